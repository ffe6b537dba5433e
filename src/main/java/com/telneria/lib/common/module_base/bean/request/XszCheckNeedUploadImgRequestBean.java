package com.telneria.lib.common.module_base.bean.request;

import com.telneria.lib.common.module_base.base.BaseBean;

/**
 * <p>Profile: 检查分公司是否需要上传图片Bean.</p>
 * <p>请求参数：</p>
 */
public class XszCheckNeedUploadImgRequestBean extends BaseBean {
    /**
     * (必传)公司编码
     */
    public String companyCode;
}
