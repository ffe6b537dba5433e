// Stand-in for the Baidu OCR SDK (com.baidu.ocr; vendor download, not served here): an outside service. What to read: an identity card side ("front"/"back") on an image file.
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    public static final String ID_CARD_SIDE_FRONT = "front";
    public static final String ID_CARD_SIDE_BACK = "back";
    private File imageFile;
    private String idCardSide;

    public File getImageFile() { return imageFile; }
    public void setImageFile(File imageFile) { this.imageFile = imageFile; }
    public String getIdCardSide() { return idCardSide; }
    public void setIdCardSide(String idCardSide) { this.idCardSide = idCardSide; }
}
