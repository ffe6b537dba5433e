package com.lansavio.base.utils;

/**
 * Pattern checks.
 */
public class RegexUtils {

    /** 11 digits starting with 1. */
    public static boolean isMobileSimple(CharSequence input) {
        return input != null && input.toString().matches("^1\\d{10}$");
    }
}
