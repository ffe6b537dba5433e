// Stand-in for the Baidu OCR SDK (com.baidu.ocr; vendor download, not served here): an outside service. A general result: the answer's JSON in getJsonRes().
package com.baidu.ocr.sdk.model;

public class OcrResponseResult extends ResponseResult {
}
