/*
 * Distinguishes creating a JieLong from adding to an existing one.
 */
package com.telneria.xinyou.uikit.ui.im.jielong;

public enum JieLongType{
        CREATE,//创建接龙
        ADD//添加接龙
        }
