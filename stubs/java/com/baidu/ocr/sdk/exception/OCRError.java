// Stand-in for the Baidu OCR SDK (com.baidu.ocr; vendor download, not served here): an outside service. A failed call.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {
    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
