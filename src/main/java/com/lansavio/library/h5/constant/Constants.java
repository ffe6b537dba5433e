/*
 * Groups the string tags for the two web page modes, plain H5 and H5 with native features, under
 * the nested WebType class.
 */
package com.lansavio.library.h5.constant;

public class Constants {

    public static class WebType {
        /**
         * H5
         */
        @SuppressWarnings("WeakerAccess")
        public static final String WEB_TYPE_H5 = "h5";

        /**
         * H5原生
         */
        @SuppressWarnings("WeakerAccess")
        public static final String WEB_TYPE_H5_NATIVE = "h5_native";
    }
}
