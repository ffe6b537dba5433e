/*
 * Keeps a maximum time, 10 by default, that is set only through the nested Builder, whose
 * builder() copies the value into a new instance.
 */
package com.telneria.lib.network.xxp.network.rx;

/**
 * <pre>
 *     desc   : 倒计时模块
 * </pre>
 */
public class RxCountDown {

    private long MAX_TIME = 10;


    public RxCountDown(Builder builder) {
        MAX_TIME = builder.MAX_TIME;
    }


    public static class Builder {

        long MAX_TIME = 10;

        public Builder() {
        }


        /**
         * The boxed Long is unboxed into the primitive field, so passing null throws
         * NullPointerException.
         */
        public Builder setMaxTime(Long MAX_TIME) {
            this.MAX_TIME = MAX_TIME;
            return this;
        }


        public RxCountDown builder() {
            return new RxCountDown(this);
        }
    }
}
