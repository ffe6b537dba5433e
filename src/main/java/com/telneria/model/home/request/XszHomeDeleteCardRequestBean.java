package com.telneria.model.home.request;

import com.telneria.lib.common.module_base.base.BaseBean;

import java.util.List;

/**
 * 首页删除卡片参数
 */
public class XszHomeDeleteCardRequestBean extends BaseBean{
    //用户编码
    public String userCode;
    //公司编码
    public String companyCode;
    //何种消息  字典类型
    public String collectionType;
    //消息编码集合
    public List<String> messageCodes;
    //是否是删除全部
    public boolean isDeleteAll;

}
