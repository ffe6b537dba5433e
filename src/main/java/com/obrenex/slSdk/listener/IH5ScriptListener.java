/*
 * Success and failure callbacks for a script result; only success carries an event code.
 */
package com.obrenex.slSdk.listener;

/**
 * h5脚本执行结果回调：code 为事件编号，js 为要在页面执行的脚本
 */
public interface IH5ScriptListener {
    void onH5Success(int code, String js);

    void onH5Fail(String js);
}
