/*
 * Describes one recommendation card built on a server card entity and maps its message type to an
 * adapter item type and a card enum. getItemType re-derives both from getMessageType on every
 * call, so a type set earlier survives only when no branch assigns one. Travel accessors read the
 * message travel info and fall back to empty strings or one day. Weather is kept in memory and in
 * ACache, keyed by the destination city from getRealEndCity. Equality and hashing use only the
 * message code and the tax service id.
 */
package com.telneria.model.home.entity;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.base.BaseApplication;
import com.telneria.lib.common.module_base.bean.response.XmlWeatherBean;
import com.telneria.lib.common.module_base.entity.XszQueryHomeCardBean;
import com.telneria.lib.common.module_base.utils.ACache;
import com.telneria.lib.common.module_base.utils.CommonUtils;
import com.telneria.lib.common.module_base.utils.JsonUitls;
import com.telneria.lib.network.xxp.network.IBaseResponseBean;
import com.telneria.model.home.XszHomeConst;
import com.telneria.model.home.enums.XszHomeRecommendEnum;
import com.telneria.model.home.response.XszQueryTravelTimeBean;
import com.telneria.model.home.utils.XszSubmitTripRegisterUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class XszHomeRecommendCardBean extends XszQueryHomeCardBean
        implements MultiItemEntity, IBaseResponseBean {

    /**
     * Filter is -1, the same value itemType starts with, so an untouched card reports the filter
     * type.
     */
    public static final int HomeRecommend_Filter = -1; //筛选栏
    public static final int HomeRecommend_LBS = 0;    //LBS定位本地差旅
    public static final int HomeRecommend_GoOut_Subsidies = 1;   //外出出差补助调整
    public static final int HomeRecommend_Class_Quota = 2;       //消费额度
    public static final int HomeRecommend_TotalPay = 3;        //总额计算
    public static final int HomeRecommend_Income_Digital_Zone = 4;    //收入专区
    public static final int HomeRecommend_TaxService_One_Photo = 5;    //系统税服  1张图
    public static final int HomeRecommend_TaxService_Three_Photo = 6;    //系统税服  3张图
    public static final int HomeRecommend_TaxService_Hot = 7;    //系统税服  热点提醒
    public static final int HomeRecommend_Employees_Search = 8;    //员工搜索
    public static final int HomeRecommend_Employees_Look = 9;    //员工实发
    public static final int HomeRecommend_Special_Compare = 10;    //特殊人群比较
    public static final int HomeRecommend_Calculating_Test = 11;    //计算器测试消息
    public static final int HomeRecommend_Hot_Search = 12;    //热点搜索
    public static final int HomeRecommend_Hit_Change_Company = 13;    //变更单位提醒
    /**
     * Memo for getRealEndCity when the allowance type is 1; once non-empty it is returned without
     * resolving the city code again, even if the travel info changes.
     */
    private String realLocalCity = "";
    /**
     * Fallback for getGoOutMoney, used only when the content list has fewer than three entries.
     */
    private String goOutMoney = "";
    /**
     * Filled lazily from getRealEndCity the first time it is read while empty.
     */
    private String GWCChooseCity = "";
    public String allowanceTypeName;                  //补贴名称
    public boolean hasApprover; // 控制主审批人展示 编辑
    public boolean isCheck;
    public boolean isEdit; // 编辑
    public boolean insufficientQuotaFlag = false;
    public String mealImageUrl;// 城市图片URL
    public boolean collectionMode;
    /**
     * Starts as the static list from XszHomeConst, so every card refers to that same list object
     * unless this field is reassigned.
     */
    public List<XszQueryTravelTimeBean> mDataQueryTravelTimeList = XszHomeConst.sDataQueryTravelTimeList;
    private int itemType = -1;
    private XszHomeRecommendEnum enumType;
    /**
     * In-memory weather, filled from ACache on the first successful read or by the setter.
     */
    private XmlWeatherBean xmlWeatherBean;

    public XszHomeRecommendCardBean() {
    }

    public XszHomeRecommendCardBean(int itemType) {
        this.itemType = itemType;
        // Only the LBS type presets the enum to LocationType; other types leave it null until
        // setItemType() assigns one.
        if (itemType == HomeRecommend_LBS) {
            setEnumType(XszHomeRecommendEnum.LocationType);
        }
    }


    public XszHomeRecommendEnum getEnumType() {
        return enumType;
    }

    public void setEnumType(XszHomeRecommendEnum enumType) {
        this.enumType = enumType;
    }

    /**
     * A value set here is overwritten by the next getItemType call whenever setItemType() reaches
     * a branch that assigns a type.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        // Recomputing here keeps the adapter's view type in step with the current message type. A
        // constructor value survives only when the TAX_INFORMATION case or the default case finds
        // no extend info or map.
        setItemType();
        return itemType;
    }

    // 根据消息类型确定列表项类型和卡片类型
    public void setItemType() {
        // A null or empty message type is turned into "" because switching on a null String
        // throws; "" then falls to the default branch.
        switch (TextUtils.isEmpty(getMessageType()) ? "" : getMessageType()) {
            // The three SUBSIDY travel messages share the LBS layout and differ only in the card
            // enum.
            case "SUBSIDY_LBS":
                setEnumType(XszHomeRecommendEnum.LocationType);
                itemType = HomeRecommend_LBS;
                break;
            case "SUBSIDY_GWC":
                setEnumType(XszHomeRecommendEnum.GWCType);
                itemType = HomeRecommend_LBS;
                break;
            case "SUBSIDY_TRAVELORDER":
                setEnumType(XszHomeRecommendEnum.TravelOrderType);
                itemType = HomeRecommend_LBS;
                break;
            // All six subsidy quota messages use the GoOut_Subsidies layout with one shared enum.
            case "SUBSIDY_QUOTA_ADD":
            case "SUBSIDY_QUOTA_ADJUST":
            case "SUBSIDY_QUOTA_RESET":
            case "SUBSIDY_QUOTA_SURPLUS":
            case "SUBSIDY_QUOTA_PASS":
            case "SUBSIDY_QUOTA_REJECT":
                itemType = HomeRecommend_GoOut_Subsidies;
                setEnumType(XszHomeRecommendEnum.AdjustSubsidiesType);
                break;
            // Consume quota messages and the two order messages all use the Class_Quota layout.
            case "CONSUME_QUOTA_ADD":
            case "CONSUME_QUOTA_ADJUST":
            case "CONSUME_QUOTA_RESET":
            case "CONSUME_QUOTA_SURPLUS":
            case "CONSUME_QUOTA_PASS":
            case "CONSUME_QUOTA_REJECT":
            case "NEW_REIMBURSEMENT_ORDER":
            case "WEEK_REMAINING_ORDER":
                setEnumType(XszHomeRecommendEnum.AdjustQuotaType);
                itemType = HomeRecommend_Class_Quota;
                break;
            // Both bill messages use the TotalPay layout; the enum separates shopping totals from
            // income and expense totals.
            case "NEW_PAY_ORDER":
                setEnumType(XszHomeRecommendEnum.ShoppingTotalPayType);
                itemType = HomeRecommend_TotalPay;
                break;
            case "INCOME_EXPEND_BILL":
                setEnumType(XszHomeRecommendEnum.InAndOutTotalPayType);
                itemType = HomeRecommend_TotalPay;
                break;
            // Sets only the layout, so enumType keeps whatever value it had before.
            case "TAX_HOT":
                itemType = HomeRecommend_TaxService_Hot;
                break;
            case "TAX_INFORMATION":
                if (getExtendInfo() != null && getExtendInfo().getExtendMap() != null) {
                    // Fewer than three images, including zero, picks the one-photo layout; three
                    // or more picks three-photo. For example, 2 images gives type 5 and 4 images
                    // gives type 6. Without extend info or its map, both the item type and the
                    // enum keep their previous values.
                    if (getExtendInfo().getExtendMap().getImageList().size() < 3) { //1图
                        setEnumType(XszHomeRecommendEnum.OneShortPhotoTaxServiceType);
                        itemType = HomeRecommend_TaxService_One_Photo;
                    } else {
                        setEnumType(XszHomeRecommendEnum.ThreePhotoTaxServiceType);
                        itemType = HomeRecommend_TaxService_Three_Photo;
                    }
                }
                break;
            // The search, hot search and employee look messages all land on the Filter type (-1)
            // and set no enum.
            case "EMPLOYEES_SEARCH"://员工搜索
                itemType = HomeRecommend_Filter;
                break;
            case "HOT_SEARCH"://热点搜索
                itemType = HomeRecommend_Filter;
                break;
            case "EMPLOYEES_LOOK"://员工实发
                itemType = HomeRecommend_Filter;
                break;
            // The case label is mixed case, unlike the others, and matching is case-sensitive.
            case "Hit_Change_Company"://变更单位提醒
                itemType = HomeRecommend_Hit_Change_Company;
                break;
            case "SPECIAL_COMPARE":
                itemType = HomeRecommend_Special_Compare;
                break;
            case "CALCULATING_TEST":
                itemType = HomeRecommend_Calculating_Test;
                break;
            default:
                // Unmatched types are treated as tax service cards. The "2" branch and its else
                // branch run the same image-count choice, so the result does not depend on
                // getType().
                if (TextUtils.equals("2", getType())) {
                    if (getExtendInfo() != null && getExtendInfo().getExtendMap() != null) {
                        if (getExtendInfo().getExtendMap().getImageList().size() < 3) { //1图
                            setEnumType(XszHomeRecommendEnum.OneShortPhotoTaxServiceType);
                            itemType = HomeRecommend_TaxService_One_Photo;
                        } else {
                            setEnumType(XszHomeRecommendEnum.ThreePhotoTaxServiceType);
                            itemType = HomeRecommend_TaxService_Three_Photo;
                        }
                    }
                } else {
                    if (getExtendInfo() != null && getExtendInfo().getExtendMap() != null) {
                        if (getExtendInfo().getExtendMap().getImageList().size() < 3) { //1图
                            setEnumType(XszHomeRecommendEnum.OneShortPhotoTaxServiceType);
                            itemType = HomeRecommend_TaxService_One_Photo;
                        } else {
                            setEnumType(XszHomeRecommendEnum.ThreePhotoTaxServiceType);
                            itemType = HomeRecommend_TaxService_Three_Photo;
                        }
                    }
                }
                break;
        }


    }

    public String getRealStartCity() {
        return getMessageTravelInfo() != null ? getMessageTravelInfo().getDepartureCity() : "";
    }

    /**
     * With allowance type 1, the destination city code is resolved through
     * XszSubmitTripRegisterUtils and memoized. With any other type, the first destination city
     * name is used, or "" when the list is empty. With no travel info the result is "", which is
     * not memoized, so the next call tries again.
     */
    public String getRealEndCity() {
        if (getAllowanceType() == 1) {
            if (!TextUtils.isEmpty(realLocalCity)) {
                return realLocalCity;
            }
            realLocalCity = getMessageTravelInfo() != null ? XszSubmitTripRegisterUtils.getInstance().getCityByCode(getMessageTravelInfo().getDestinationCityCode()) : "";
            return realLocalCity;
        } else {
            return getMessageTravelInfo() != null ? (CommonUtils.isListEmpty(getMessageTravelInfo().getDestCityList()) ? "" : getMessageTravelInfo().getDestCityList().get(0).getDestCityName()) : "";
        }
    }

    /**
     * Always uses the first destination name, whatever the allowance type.
     */
    public String getRealLocalEndCity() {
        return getMessageTravelInfo() != null ? (CommonUtils.isListEmpty(getMessageTravelInfo().getDestCityList()) ? "" : getMessageTravelInfo().getDestCityList().get(0).getDestCityName()) : "";
    }

    public String getRealBeginDate() {
        return getMessageTravelInfo() != null ? getMessageTravelInfo().getBeginDate() : "";
    }

    public String getRealEndDate() {
        return getMessageTravelInfo() != null ? getMessageTravelInfo().getEndDate() : "";
    }

    public Integer getRealTravelDays() {
        // One day is the default only when there is no travel info; otherwise the travel info
        // value is returned as it is.
        return getMessageTravelInfo() != null ? getMessageTravelInfo().getTravelDays() : 1;
    }

    public String getRealReferenceId() {
        return getExtendInfo() != null && getExtendInfo().getReference() != null ? getExtendInfo().getReference().getReferenceId() : "";
    }

    public void setRealReferenceId(String referenceId) {
        // Does nothing when the extend info or reference is missing, so the id is dropped without
        // notice.
        if (getExtendInfo() != null && getExtendInfo().getReference() != null) {
            getExtendInfo().getReference().setReferenceId(referenceId);
        }
    }

    public String getTaxServiceId() {
        // Returns "" without an extend map. Otherwise the concatenation gives a non-null string,
        // which equals and hashCode rely on.
        return getExtendInfo() != null && getExtendInfo().getExtendMap() != null ? getExtendInfo().getExtendMap().getId() + "" : "";
    }

    public String getTaxServiceTitle() {
        return getExtendInfo() != null && getExtendInfo().getExtendMap() != null ? getExtendInfo().getExtendMap().getTitle() + "" : "";
    }

    public XmlWeatherBean getXmlWeatherBean() {
        if (xmlWeatherBean != null) {
            return xmlWeatherBean;
        }
        // The cache key is the end city, so cards with the same destination share one entry. An
        // empty entry returns null and stores nothing, so the cache is checked again on the next
        // call.
        String weather = ACache.get(BaseApplication.getContext()).getAsString(getRealEndCity());
        return TextUtils.isEmpty(weather) ? null : (xmlWeatherBean = JsonUitls.toModel(weather, XmlWeatherBean.class));
    }

    public void setXmlWeatherBean(XmlWeatherBean xmlWeatherBean) {
        this.xmlWeatherBean = xmlWeatherBean;
        // Stores the value in memory and writes its JSON under the end city for 60 * 60 * 3 =
        // 10800 seconds.
        ACache.get(BaseApplication.getContext()).put(getRealEndCity(),
                JsonUitls.modelToStr(xmlWeatherBean), 60 * 60 * 3);
    }

    public String getGoOutMoney() { //外出差旅
        // Reads the third content entry (index 2) when the list has at least three items. For
        // example, a two-item list returns the goOutMoney field instead.
        if (!CommonUtils.isListEmpty(getContentList()) && getContentList().size() > 2) {
            return getContentList().get(2).getContentValue() + "";
        }
        return goOutMoney;
    }

    /**
     * Writes both the field and the content entry, so the getter returns the new value whether or
     * not a third entry exists.
     */
    public void setGoOutMoney(String goOutMoney) {
        this.goOutMoney = goOutMoney;
        if (!CommonUtils.isListEmpty(getContentList()) && getContentList().size() > 2) {
            getContentList().get(2).setContentValue(goOutMoney);
        }
    }

    public String getCollectionType() { // 收藏消息类型
        // Uses the stored itemType without recomputing, so it reflects the last getItemType call.
        // Every type other than LBS, subsidies, quota and total pay, Filter included, falls to the
        // tax news constant.
        switch (itemType) {
            case HomeRecommend_LBS:
            case HomeRecommend_GoOut_Subsidies:
                return XszHomeConst.MESSAGE_ALLOWANCE;
            case HomeRecommend_Class_Quota:
                return XszHomeConst.MESSAGE_QUATO;
            case HomeRecommend_TotalPay:
                return XszHomeConst.MESSAGE_SYNTHETICAL_INCOME_EXPEND;
            default:
                return XszHomeConst.INDIVIDUALTAX_NEWS;
        }
    }

    public String getGWCChooseCity() {
        if (TextUtils.isEmpty(GWCChooseCity)) {
            GWCChooseCity = getRealEndCity();
        }
        return GWCChooseCity;
    }

    public void setGWCChooseCity(String GWCChooseCity) {
        this.GWCChooseCity = GWCChooseCity;
    }

    /**
     * 补贴类型
     *
     * @return 无出行信息时为0
     */
    public int getAllowanceType() {
        return getMessageTravelInfo() == null ? 0 : getMessageTravelInfo().getAllowanceType();
    }

    // 目前就两字段定位
    @Override
    public boolean equals(Object obj) {
        // TextUtils.equals lets two null message codes match; because instanceof is used,
        // subclasses can compare equal too.
        if (obj instanceof XszHomeRecommendCardBean) {
            XszHomeRecommendCardBean cardBean = (XszHomeRecommendCardBean) obj;
            return TextUtils.equals(getMessageCode(), cardBean.getMessageCode())
                    && TextUtils.equals(getTaxServiceId(), cardBean.getTaxServiceId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same two fields as equals with the 31 multiplier. getTaxServiceId never
        // returns null, so its hashCode call needs no null check.
        int result = getMessageCode() == null ? 0 : getMessageCode().hashCode();
        return 31 * result + getTaxServiceId().hashCode();
    }
}
