// Stand-in for the Baidu OCR SDK (com.baidu.ocr; vendor download, not served here): an outside service. The base of every recognition result.
package com.baidu.ocr.sdk.model;

public class ResponseResult {
    private String jsonRes;

    public String getJsonRes() {
        return jsonRes;
    }

    public void setJsonRes(String jsonRes) {
        this.jsonRes = jsonRes;
    }
}
