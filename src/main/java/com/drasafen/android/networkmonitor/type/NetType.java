/*
 * Integer codes for network connection kinds, plus a source-retained IntDef so lint can check that
 * an annotated int holds one of these four values.
 */
package com.drasafen.android.networkmonitor.type;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NetType {

    /**
     * The networkMonitor handlers in the activities treat this value as connected, just like wifi
     * and cellular.
     */
    public static final int NETTYPE_AUTO = 0x0001;

    /**
     * wifi模式
     */
    public static final int NETTYPE_WIFI = 0x0002;
    /**
     * 移动网络
     */
    public static final int NETTYPE_CELLULAR = 0x0003;
    /**
     * 无网络状态
     */
    public static final int NETTYPE_NONE = 0x0005;


    @IntDef(value = {
            NetType.NETTYPE_AUTO,
            NetType.NETTYPE_WIFI,
            NetType.NETTYPE_CELLULAR,
            NetType.NETTYPE_NONE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NetTypes {
    }

}
