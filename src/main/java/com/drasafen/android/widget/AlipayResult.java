/*
 * Copies the three known keys out of the result map into public fields; a null map or a missing
 * key leaves the field null.
 */
package com.drasafen.android.widget;

import java.util.Map;

/**
 * The map PayTask.payV2 returns: resultStatus (9000 paid, 6001 cancelled, ...), result, memo.
 */
public class AlipayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public AlipayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    @Override
    public String toString() {
        // Each value goes between braces, so a null value shows as {null}.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
