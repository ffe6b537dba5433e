/*
 * Request body for real-name verification: name, ID number, and image URLs for the front and back
 * of the card.
 */
package com.telneria.model.me.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

@SuppressWarnings("FieldCanBeLocal")
public class XszUpdateRealNameRequest extends BaseBean {

    public String name;
    public String idCardNo;
    public String idCardFrontUrl;
    public String idCardBackUrl;
}
