package com.telneria.model.home.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

/**
 * 是否需要上传打卡照片
 */
public class XszCheckNeedUploadImgBean implements IBaseResponseBean {
    //{"status":1000,"data":null,"total":1,"msg":"是打卡时间"}
}
