/*
 * Hashes text into a string that DownloadPictureUtil uses as the file name of saved pictures.
 */
package com.telneria.xinyou.uikit.ui.im.imagepreview.tool.text;

import com.blankj.utilcode.util.EncryptUtils;

public class MD5Util {
    /**
     * 小写十六进制的 MD5
     */
    public static String md5Encode(String text) {
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }
}
