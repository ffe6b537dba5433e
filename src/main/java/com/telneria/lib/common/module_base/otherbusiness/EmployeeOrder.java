package com.telneria.lib.common.module_base.otherbusiness;

import java.io.Serializable;
import java.util.List;

/**
 * 1 网上商城  2差旅平台 (出租车平台) 3 火车票机票，4 加油邦，5 零售餐厅
 */
public class EmployeeOrder implements Serializable {

    /**
     * Amount and count fields are boxed Doubles and Integers and may be null when absent. Unboxing
     * a null one throws.
     */
    public Double orderAmount;//订单金额
    public String name; //名称
    public String sellerName; //供应商名称

    public String orderType; //订单类型
    public String orderTypeName; //订单类型名称
    public String orderTitle;//加油次数
    public String orderTime;//订单时间
    public String orderNo;//订单号
    public Double payAmount;//订单付款金额
    public Integer goodsNum;//商品件数
    public Double money;//票面价值

    public Double invoiceTotalAmount;//发票总金额
    public Integer invoiceCount;//关联发票数量
    public String invoiceId;//发票id

    public String payTime;
    public String payTimeView;
    public String orderCode;
    public String imgUrl; //图片地址
    public String dataType;//（7：线上办公，8：线下出票，9:第三方出票,10:提交失败）
    public String type;//（差旅服务/餐厅类型/餐厅订单类型 1：半支持，2：不支持，3，支持 ，4差旅领用机票/餐厅领用券包（第三方商城订单）
    public String clientId;//对接的平台类型 XszBusinessClientIDConst
    public String createTime;
    public String orderSourceCode;//订单来源Code（ERP=erp,SZFL=szfl,STCJ=stcj,SCJJ=scjj）
    public String shopId;//餐厅id
    public String mrchName;//商户名称
    public String channelName;//付款渠道
    public String channelCode;//付款渠道编码

    public Integer isBigInvoice;//是否是大票（0：是，1：否）
    /**
     * Java serialization of this order also serializes the invoices, so the list and its elements
     * must themselves be Serializable.
     */
    public List<EmployeeInvoice> invoiceList;//关联发票列表
    public EmployeeInvoice invoiceInfo; //关联发票
    public boolean isSelect;

    public Integer isUsed; //是否使用过0：未使用，1：使用过

    public String quotaTypeCode;//邦餐办可用消费

}
