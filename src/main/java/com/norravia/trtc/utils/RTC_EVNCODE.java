package com.norravia.trtc.utils;

public enum RTC_EVNCODE {

    //测试&开发&灰度&正式4个环境
    EVN_TEST(2),  //测试环境
    /**
     * Declaration order differs from the codes, so ordinal() never equals code.
     */
    EVN_BATE(3), //灰度环境
    EVN_DEV(1), //开发环境
    EVN_RELEASE(4); //正式环境


    public int code;

    private RTC_EVNCODE(int code) {
        this.code = code;
    }
}
