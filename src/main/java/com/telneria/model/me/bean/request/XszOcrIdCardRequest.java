/*
 * Request body for ID-card OCR, which sends one card side as Base64 text.
 */
package com.telneria.model.me.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

@SuppressWarnings("FieldCanBeLocal")
public class XszOcrIdCardRequest extends BaseBean {

    /**
     * Preset to a fixed caller name, so callers fill in only the image and the side.
     */
    public String ocrCaller = "telneria-Tool";

    public String base64Image;

    public String idCardSide;
}
