/*
 * Describes one row of a channel-picking list. The row can be persisted through LitePal, shown by
 * a multi-type RecyclerView adapter and sorted by its sort value. The itemType set at construction
 * selects one of four row kinds: a selected or unselected channel, or the title row of either
 * group. The other fields hold channel settings and paging values. The public isEdit and
 * isFirstItem flags can be changed directly by outside code without going through a setter.
 */
package com.telneria.lib.common.module_base.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class XszLabelSelectionItem extends LitePalSupport implements Serializable, MultiItemEntity, Comparable<XszLabelSelectionItem> {

    private int itemType ;
    /**
     * Values 5 to 8 are the only item types defined here. An item made with the no-argument
     * constructor has itemType 0, which matches none of them until setItemType is called.
     */
    public static final int TYPE_LABEL_SELECT_CHANNEL=5;
    public static final int TYPE_LABEL_UNSELECT_CHANNEL=6;
    public static final int TYPE_LABEL_SELECT_CHANNEL_TITLE=7;
    public static final int TYPE_LABEL_UNSELECT_CHANNEL_TITLE=8;

    private int id;
    private String applicationServer;
    private String channelName;
    private String accessMode;
    private String businessLine;
    private int sort;
    private int status;
    private String url;
    private int pageNum;
    private int pageSize;
    private String otherRemark;
    private String updateTime;
    public boolean isEdit;
    public boolean isFirstItem;
    private boolean myChannel;

    public XszLabelSelectionItem() {
    }

    /**
     * Sets only the row kind and display name, so id stays 0 and every other field keeps its
     * default.
     */
    public XszLabelSelectionItem(int itemType, String channelName) {
        this.itemType = itemType;
        this.channelName = channelName;
    }

    public XszLabelSelectionItem(int itemType, int id, String channelName) {
        this.itemType = itemType;
        this.id = id;
        this.channelName = channelName;
    }

    /**
     * Works like the three-argument form but also sets isFirstItem, the only public flag that a
     * constructor accepts.
     */
    public XszLabelSelectionItem(int itemType, int id, String channelName, boolean isFirstItem) {
        this.itemType = itemType;
        this.id = id;
        this.channelName = channelName;
        this.isFirstItem = isFirstItem;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Returns exactly the int last stored by a constructor or setItemType, so any layout choice
     * keyed on it follows the most recent setItemType call.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getApplicationServer() {
        return applicationServer;
    }

    public void setApplicationServer(String applicationServer) {
        this.applicationServer = applicationServer;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getAccessMode() {
        return accessMode;
    }

    public void setAccessMode(String accessMode) {
        this.accessMode = accessMode;
    }

    public String getBusinessLine() {
        return businessLine;
    }

    public void setBusinessLine(String businessLine) {
        this.businessLine = businessLine;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getOtherRemark() {
        return otherRemark;
    }

    public void setOtherRemark(String otherRemark) {
        this.otherRemark = otherRemark;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isMyChannel() {
        return myChannel;
    }

    public void setMyChannel(boolean myChannel) {
        this.myChannel = myChannel;
    }

    @Override
    public String toString() {
        // Labels itself LabelSelectionItem and prints the id, names, paging values, update time
        // and both public flags. Unlike the other strings, url is printed without quotes.
        return "LabelSelectionItem{" +
                "id=" + id +
                ", applicationServer='" + applicationServer + '\'' +
                ", channelName='" + channelName + '\'' +
                ", accessMode='" + accessMode + '\'' +
                ", businessLine='" + businessLine + '\'' +
                ", sort=" + sort +
                ", status=" + status +
                ", url=" + url +
                ", pageNum=" + pageNum +
                ", pageSize=" + pageSize +
                ", updateTime='" + updateTime + '\'' +
                ", isEdit=" + isEdit +
                ", isFirstItem=" + isFirstItem +
                '}';
    }

    /**
     * Subtracts one sort value from the other, so a negative result orders this item first. For
     * example, sort 3 against sort 7 gives -4. Equal sorts give 0, and the sorting routine then
     * decides their relative order.
     */
    @Override
    public int compareTo(XszLabelSelectionItem item) {
        return this.getSort() - item.getSort();
    }
}
