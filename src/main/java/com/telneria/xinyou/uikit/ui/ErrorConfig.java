/*
 * Holds one shared integer error-code constant.
 */
package com.telneria.xinyou.uikit.ui;

public class ErrorConfig {

    public static final int FILE_INVALID = 101;
}
