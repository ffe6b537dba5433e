/*
 * View-layer contract extending IBaseDisplay with platform back, pop and recharge-success
 * callbacks; BaseDisplay leaves back and pop abstract.
 */
package com.lansavio.library.h5;

import com.lansavio.base.base.activity.IBaseDisplay;

public interface WalletBaseDisplay extends IBaseDisplay {

    /**
     * 父视图 点击返回键
     */
    void platformBack();

    /**
     * 父视图 出栈
     */
    void platformPop();

    /**
     * 平台充值成功通知
     */
    void onRechargeSuc();

}
