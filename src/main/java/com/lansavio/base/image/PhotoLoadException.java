/*
 * Checked exception carrying a message and an optional integer code that defaults to zero.
 */
package com.lansavio.base.image;

public class PhotoLoadException extends Exception {
    private int code;

    public PhotoLoadException(String message) {
        super(message);
    }

    public PhotoLoadException(int code,String message) {
        super(message);
        this.code = code;
    }
}
