// Stand-in for the Baidu OCR SDK (com.baidu.ocr; vendor download, not served here): an outside service. What to read: a bank card on an image file.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class BankCardParams {
    private File imageFile;

    public File getImageFile() { return imageFile; }
    public void setImageFile(File imageFile) { this.imageFile = imageFile; }
}
