/*
 * Generic holder into which a Baidu OCR JSON reply is parsed, with T the shape of words_result.
 * The field names keep the JSON keys' underscores, so a name-matching parser fills them without a
 * mapping.
 */
package com.lansavio.ocr.bean;

import com.baidu.ocr.sdk.model.ResponseResult;

/**
 * A Baidu OCR REST answer: {error_code, error_msg, words_result}; error_code 0 means recognised.
 */
public class BaseResponseResult<T> extends ResponseResult {
    private int error_code;
    private String error_msg;
    /**
     * This stays null when the reply has no words_result.
     */
    private T words_result;

    public int getError_code() {
        return error_code;
    }

    public void setError_code(int error_code) {
        this.error_code = error_code;
    }

    public String getError_msg() {
        return error_msg;
    }

    public void setError_msg(String error_msg) {
        this.error_msg = error_msg;
    }

    public T getWords_result() {
        return words_result;
    }

    public void setWords_result(T words_result) {
        this.words_result = words_result;
    }
}
