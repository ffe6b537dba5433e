/*
 * One flat holder for every kind of card: each field is private with a getter and setter and no
 * logic, so a card type uses only the fields it needs and leaves the rest at null or 0. Numbers
 * come in mixed forms, some as String (amount, payAmount, orderCount), some as int, long or
 * double, so callers must handle each field by its own type. It implements Serializable; list is
 * an Object, and Java serialization succeeds only if its runtime value is Serializable too.
 */
package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The card's business data (extendInfo.extendMap): the figures, trip, order, tax-news and list fields the home cards show.
 */
public class XszExtendMapBean implements Serializable {
    /**
     * In a new object the int and long fields (id, publishTimestamp, the counts) start at 0, so 0
     * cannot tell an unset value from a real zero.
     */
    private String title;
    private long id;
    private String name;
    private String source;
    private String pureText;
    /**
     * publishTimestamp is a long; this class applies no unit or conversion to it.
     */
    private long publishTimestamp;
    /**
     * imageList and images are two separate lists with nothing linking them; either may be null,
     * and the getters return the stored list itself, not a copy.
     */
    private List<String> imageList;
    private List<String> images;
    private int viewCount;
    private int shareCount;
    private int collectionCount;
    /**
     * Typed as Object, so it holds whatever value was set; callers must check its runtime type
     * before casting, or a ClassCastException follows.
     */
    private Object list;
    /**
     * The money and count fields from here to thisMonth are Strings, kept as given; parse them
     * before any sum or comparison.
     */
    private String amount;
    private String cumulativeReceivable;
    private String incomeAmount;
    private String expenditureAmount;
    private String num;
    private String thisMonth;
    private String quotaTypeName;
    /**
     * channelCode and clientId are plain text, with no check on their content.
     */
    private String channelCode;
    private String clientId;
    /**
     * Trip fields: the cities and both times are Strings, while travelTime below is an int.
     */
    private String departureCity;
    private String destinationCity;
    private String travelStartTime;
    private String travelEndTime;
    private int travelTime;
    /**
     * Order fields: orderNum is an int but orderCount a String, and orderAmount a double but
     * payAmount a String, so the two of each pair cannot be compared without conversion.
     */
    private String orderNo;
    private int orderNum;
    private String orderType;
    private String orderTitle;
    private double orderAmount;
    private String orderCount;
    private String payAmount;
    private String goodsNum;
    private String productImgUrl;
    private String sellerName;
    private String mrchName;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns a long, so a caller holding the id in an int needs a narrowing cast that can lose
     * the high bits.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPureText() {
        return pureText;
    }

    public void setPureText(String pureText) {
        this.pureText = pureText;
    }

    public long getPublishTimestamp() {
        return publishTimestamp;
    }

    public void setPublishTimestamp(long publishTimestamp) {
        this.publishTimestamp = publishTimestamp;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getShareCount() {
        return shareCount;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public void setCollectionCount(int collectionCount) {
        this.collectionCount = collectionCount;
    }

    /**
     * Returns the raw Object as stored; with nothing set it returns null.
     */
    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCumulativeReceivable() {
        return cumulativeReceivable;
    }

    public void setCumulativeReceivable(String cumulativeReceivable) {
        this.cumulativeReceivable = cumulativeReceivable;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public String getExpenditureAmount() {
        return expenditureAmount;
    }

    public void setExpenditureAmount(String expenditureAmount) {
        this.expenditureAmount = expenditureAmount;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getThisMonth() {
        return thisMonth;
    }

    public void setThisMonth(String thisMonth) {
        this.thisMonth = thisMonth;
    }

    public String getQuotaTypeName() {
        return quotaTypeName;
    }

    public void setQuotaTypeName(String quotaTypeName) {
        this.quotaTypeName = quotaTypeName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getDepartureCity() {
        return departureCity;
    }

    public void setDepartureCity(String departureCity) {
        this.departureCity = departureCity;
    }

    public String getDestinationCity() {
        return destinationCity;
    }

    public void setDestinationCity(String destinationCity) {
        this.destinationCity = destinationCity;
    }

    public String getTravelStartTime() {
        return travelStartTime;
    }

    public void setTravelStartTime(String travelStartTime) {
        this.travelStartTime = travelStartTime;
    }

    public String getTravelEndTime() {
        return travelEndTime;
    }

    public void setTravelEndTime(String travelEndTime) {
        this.travelEndTime = travelEndTime;
    }

    public int getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(int travelTime) {
        this.travelTime = travelTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderTitle() {
        return orderTitle;
    }

    public void setOrderTitle(String orderTitle) {
        this.orderTitle = orderTitle;
    }

    /**
     * A double, so binary fractions apply: a value such as 0.1 is not held exactly, and sums can
     * show long tails unless rounded before display.
     */
    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    /**
     * The URL string is stored and returned as given; nothing here checks its form.
     */
    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    /**
     * sellerName and mrchName are separate fields; setting one leaves the other unchanged.
     */
    public String getMrchName() {
        return mrchName;
    }

    public void setMrchName(String mrchName) {
        this.mrchName = mrchName;
    }
}
