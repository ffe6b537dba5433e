/*
 * Shared static values for the home module: fixed URL and message-type strings, a placeholder
 * image picker, a shared recommend-card bean, and mutable flags and collections that any caller
 * can read or change. Every field is static, so all users in the process see the same values.
 */
package com.telneria.model.home;

import com.telneria.model.home.entity.XszHomeRecommendCardBean;
import com.telneria.model.home.response.XszQueryTravelTimeBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class XszHomeConst {

    public static final String nativeQuota = "http://native/allocation/quota";
    public static final String nativeAllowance = "http://native/allocation/allowance";
    public static final String nativeInout = "http://native/allocation/inout";
    public static final String nativeRecommend = "http://native/allocation/recommand";
    public static final String nativeIIT = "http://native/allocation/IIT";
    public static String closeStr = "****";
    /**
     * Stays null until other code assigns it; nothing in this class sets it.
     */
    public static List<XszQueryTravelTimeBean> sDataQueryTravelTimeList;
    public static int[] placeHolder = {R.mipmap.xsz_icon_placeholder_1, R.mipmap.xsz_icon_placeholder_2, R.mipmap
            .xsz_icon_placeholder_3, R.mipmap.xsz_icon_placeholder_4};

    //是否显示主页的卡片
    public static boolean isHomeCard = true;

    public static boolean isNeedRefreChannel = false;

    /**
     * nextInt(placeHolder.length) covers every index, so any entry of placeHolder can be returned.
     */
    public static int getRandomImg() {
        // A new Random is created on each call, so calls share no generator state.
        Random random = new Random();
        return placeHolder[random.nextInt(placeHolder.length)];
    }

    public static String TAX_INFORMATION = "TAX_INFORMATION";
    public static String INDIVIDUALTAX_NEWS = "INDIVIDUALTAX_NEWS";
    public static String MESSAGE_QUATO = "MESSAGE_QUATO";
    public static String MESSAGE_ALLOWANCE = "MESSAGE_ALLOWANCE";

    public static String MESSAGE_SYNTHETICAL_INCOME_EXPEND = "MESSAGE_SYNTHETICAL_INCOME_EXPEND";
    public static String BUSINESS_MESSAGE = "BUSINESS_MESSAGE";
    public static String HSBC_Info = "HSBC_Info";
    public static Map<String, Boolean> sUnCollectMap = new HashMap<>();

    static XszHomeRecommendCardBean mHitChangeCompanyBean = new XszHomeRecommendCardBean();

    /**
     * Returns the same shared bean on every call, after setting its message type to
     * "Hit_Change_Company". Other changes a caller makes to the bean remain visible to later
     * callers, while the type is reset each time.
     */
    public static XszHomeRecommendCardBean getHitChangeCompanyBean() {
        mHitChangeCompanyBean.setMessageType("Hit_Change_Company");
        return mHitChangeCompanyBean;
    }
}
