/*
 * Carries extra data attached to a message: an action string, two client ids, an H5 link, a nested
 * native-page descriptor, a reference object, an extend map and a list of quota types. Every field
 * starts null and changes only through its setter. No method validates, converts or derives any
 * value.
 */
package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;
import java.util.List;

public class XszExtendInfoBean implements Serializable{

    private String action;
    private String clientId;
    private String h5Link;
    private NativeInfoBean nativeInfo;
    private String bClientId;
    private XszReferenceBean reference;
    private XszExtendMapBean extendMap;

    /**
     * The getter hands back this same list object, so a caller that adds or removes elements
     * changes this bean's contents too. The list stays null until setQuotaTypeList is called.
     */
    private List<XszQuotaTypeListBean> quotaTypeList;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getH5Link() {
        return h5Link;
    }

    public void setH5Link(String h5Link) {
        this.h5Link = h5Link;
    }

    public NativeInfoBean getNativeInfo() {
        return nativeInfo;
    }

    public void setNativeInfo(NativeInfoBean nativeInfo) {
        this.nativeInfo = nativeInfo;
    }

    public String getBClientId() {
        return bClientId;
    }

    public void setBClientId(String bClientId) {
        this.bClientId = bClientId;
    }

    public XszReferenceBean getReference() {
        return reference;
    }

    public void setReference(XszReferenceBean reference) {
        this.reference = reference;
    }

    public XszExtendMapBean getExtendMap() {
        return extendMap;
    }

    public void setExtendMap(XszExtendMapBean extendMap) {
        this.extendMap = extendMap;
    }

    public List<XszQuotaTypeListBean> getQuotaTypeList() {
        return quotaTypeList;
    }

    public void setQuotaTypeList(List<XszQuotaTypeListBean> quotaTypeList) {
        this.quotaTypeList = quotaTypeList;
    }
    /**
     * Static, so it can be built without an outer instance, and Serializable, so a NativeInfoBean
     * held in nativeInfo can be written out along with its parent.
     */
    public static class NativeInfoBean implements Serializable{

        private String activity;

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }
    }
}
