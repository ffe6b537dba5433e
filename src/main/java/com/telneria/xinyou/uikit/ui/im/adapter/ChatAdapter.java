/*
 * Declares an empty adapter class with no fields or behaviour.
 */
package com.telneria.xinyou.uikit.ui.im.adapter;

public class ChatAdapter {}
