/*
 * Names the sub-type numbers 1 to 20 as constants, each name spelling out its own value, so ONE is
 * 1 and TWENTY is 20.
 */
package com.telneria.xinyoulib.chat;

/**
 * 用于消息子类型枚举
 */

public interface XYSubType {
    /**
     * Values are consecutive with no gaps, and as compile-time constants they are inlined into
     * callers.
     */
    public final static int ONE = 1;
    public final static int TWO = 2;
    public final static int THREE = 3;
    public final static int FOUR = 4;
    public final static int FIVE = 5;
    public final static int SIX = 6;
    public final static int SEVEN = 7;
    public final static int EIGHT = 8;
    public final static int NINE = 9;
    public final static int TEN = 10;
    public final static int ELEVEN = 11;
    public final static int TWELVE = 12;
    public final static int THIRTEEN = 13;
    public final static int FOURTEEN = 14;
    public final static int FIFTEEN = 15;
    public final static int SIXTEEN = 16;
    public final static int SEVENTEEN = 17;
    public final static int EIGHTEEN = 18;
    public final static int NINETEEN = 19;
    public final static int TWENTY = 20;

}
