/*
 * Carries one travel record that keeps the travel application (tr fields) beside its travel
 * subsidy (ta fields), plus two public fields, goOutDate and isCustomFalseData, that this class
 * never sets itself. Most accessors pass values through, but some derive their results. The "New"
 * city getters fall back to the older city field when the new one is empty, and the approval-type
 * getters turn their text into an int. getLongTrCreateTime converts the creation time into a
 * timestamp. getTaStartTime and getTaEndTime format the planned trip times as HH:mm and store the
 * result.
 */
package com.telneria.model.home.response;

import android.text.TextUtils;

import com.telneria.lib.common.module_base.utils.FormatUtil;
import com.telneria.lib.common.module_base.utils.TimeFormatUtil;
import com.telneria.lib.network.xxp.network.IBaseResponseBean;

public class XszQueryTravelSubsAllBean implements IBaseResponseBean {

    /**
     * tr-prefixed fields describe the application and ta-prefixed fields the subsidy; the class
     * keeps them side by side and checks no consistency between them.
     */
    private String trTripCode;//差旅申请单号
    private String taSubsidiesCode;//差旅补贴单号

    private String trUserCode; //差旅申请申请人
    private String taUserCode; //差旅补贴申请人
    private String trDepartureCity; //出发地
    /**
     * Each city has an old and a "New" field, and the getter for the New one falls back to the
     * old, so read through the getter rather than the field.
     */
    private String trDepartureCityNew; //出发地

    private String trDestinationCity; //目的地
    private String trDestinationCityNew; //目的地

    private String trPlannedTravelTime; //预计出发时间
    private String trplannedTravelStartTime; //行程开始时间
    private String trplannedTravelEndTime; //行程结束时间
    private String trTravelReason; //出差事由
    /**
     * Approval types arrive as text but are exposed as int through their getters, while the
     * setters still take String.
     */
    private String trApproveType; //出差审批状态
    private String trCreateTime; //出差申请创建时间
    private String trOperateFeedback; //出差申请操作意见
    private String trRegisterSource; //出差申请登记来源
    private String trApproveId;//差旅申请单审批编码（查询进度用）

    private String taActualDepartureCity; //实际出发地
    private String taActualDestinationCity; //实际目的地
    private String taActualTravelTime; //出行时间/起止时间
    private String taAllowanceType; //补助方式
    /**
     * Allowances are doubles and read 0.0 until set, so a zero amount cannot be told apart from a
     * value that was never filled in.
     */
    private double taMealAllowance; //膳食费补
    private double taTravelAllowance; //交通费补
    private String taApproveType; //出差审批状态
    private String taCreateTime; //差旅补助创建时间
    /**
     * taEnable is kept as text with no getter logic, so its dictionary values must be compared as
     * strings.
     */
    private String taEnable; //差旅补助允许补登（字典：1-能补登2-不能补登）（查询是否能提交，同时确认补助申请时是否能填写开始时间与终止时间）
    private String taOperateFeedback; //差旅补助操作意见
    private String taTimeType;//时间类型(0上午 1下午 2全天)
    private String taApproveId;//差旅补助审批编码（查询进度用）


    /**
     * goOutDate is a public display string that no method here fills in, so whatever code builds
     * the list must set it.
     */
    public String goOutDate;//MM.dd 星期X
    /**
     * taStartTime and taEndTime have no setters; their getters overwrite them from the planned
     * trip times on each call.
     */
    private String taStartTime; //行程开始时间
    private String taEndTime; //行程结束时间
    /**
     * isCustomFalseData defaults to false, so records built from a response count as real unless a
     * caller sets it.
     */
    public boolean isCustomFalseData;//标识是否为自定义的假数据

    public String getTrDepartureCityNew() {
        // TextUtils.isEmpty is true for both null and "", so either makes the getter return
        // trDepartureCity; for example, trDepartureCityNew "" with trDepartureCity "A" returns
        // "A", and if both are empty the old value, possibly null, comes back.
        if (TextUtils.isEmpty(trDepartureCityNew)){
            return trDepartureCity;
        }
        return trDepartureCityNew;
    }

    public void setTrDepartureCityNew(String trDepartureCityNew) {
        this.trDepartureCityNew = trDepartureCityNew;
    }

    public String getTrDestinationCityNew() {
        // Same fallback as for departure: an empty or null trDestinationCityNew yields
        // trDestinationCity.
        if (TextUtils.isEmpty(trDestinationCityNew)){
            return trDestinationCity;
        }
        return trDestinationCityNew;
    }

    public void setTrDestinationCityNew(String trDestinationCityNew) {
        this.trDestinationCityNew = trDestinationCityNew;
    }

    public String getTrRegisterSource() {
        return trRegisterSource;
    }

    public void setTrRegisterSource(String trRegisterSource) {
        this.trRegisterSource = trRegisterSource;
    }

    public String getTrplannedTravelEndTime() {
        return trplannedTravelEndTime;
    }

    public void setTrplannedTravelEndTime(String trplannedTravelEndTime) {
        this.trplannedTravelEndTime = trplannedTravelEndTime;
    }

    public String getTrplannedTravelStartTime() {
        return trplannedTravelStartTime;
    }

    public void setTrplannedTravelStartTime(String trplannedTravelStartTime) {
        this.trplannedTravelStartTime = trplannedTravelStartTime;
    }

    public String getTrTravelReason() {
        return trTravelReason;
    }

    public void setTrTravelReason(String trTravelReason) {
        this.trTravelReason = trTravelReason;
    }

    public String getTrTripCode() {
        return trTripCode;
    }

    public void setTrTripCode(String trTripCode) {
        this.trTripCode = trTripCode;
    }

    public String getTaSubsidiesCode() {
        return taSubsidiesCode;
    }

    public void setTaSubsidiesCode(String taSubsidiesCode) {
        this.taSubsidiesCode = taSubsidiesCode;
    }

    public String getTrDepartureCity() {
        return trDepartureCity;
    }

    public void setTrDepartureCity(String trDepartureCity) {
        this.trDepartureCity = trDepartureCity;
    }

    public String getTrDestinationCity() {
        return trDestinationCity;
    }

    public void setTrDestinationCity(String trDestinationCity) {
        this.trDestinationCity = trDestinationCity;
    }

    public String getTrPlannedTravelTime() {
        return trPlannedTravelTime;
    }

    public void setTrPlannedTravelTime(String trPlannedTravelTime) {
        this.trPlannedTravelTime = trPlannedTravelTime;
    }

    /**
     * Null or empty text maps to 0; otherwise Integer.parseInt converts it, so "3" gives 3, while
     * any non-numeric text such as " 3" throws NumberFormatException.
     */
    public int getTrApproveType() {
        if (TextUtils.isEmpty(trApproveType)) {
            return 0;
        }
        return Integer.parseInt(trApproveType);
    }

    public void setTrApproveType(String trApproveType) {
        this.trApproveType = trApproveType;
    }

    public String getTrCreateTime() {
        return trCreateTime;
    }

    public void setTrCreateTime(String trCreateTime) {
        this.trCreateTime = trCreateTime;
    }

    public String getTaActualDepartureCity() {
        return taActualDepartureCity;
    }

    public void setTaActualDepartureCity(String taActualDepartureCity) {
        this.taActualDepartureCity = taActualDepartureCity;
    }

    public String getTaActualDestinationCity() {
        return taActualDestinationCity;
    }

    public void setTaActualDestinationCity(String taActualDestinationCity) {
        this.taActualDestinationCity = taActualDestinationCity;
    }

    public String getTaAllowanceType() {
        return taAllowanceType;
    }

    public void setTaAllowanceType(String taAllowanceType) {
        this.taAllowanceType = taAllowanceType;
    }

    public double getTaMealAllowance() {
        return taMealAllowance;
    }

    public void setTaMealAllowance(double taMealAllowance) {
        this.taMealAllowance = taMealAllowance;
    }

    public double getTaTravelAllowance() {
        return taTravelAllowance;
    }

    public void setTaTravelAllowance(double taTravelAllowance) {
        this.taTravelAllowance = taTravelAllowance;
    }

    /**
     * Same conversion as getTrApproveType, applied to the subsidy's approval type.
     */
    public int getTaApproveType() {
        if (TextUtils.isEmpty(taApproveType)) {
            return 0;
        }
        return Integer.parseInt(taApproveType);
    }

    public void setTaApproveType(String taApproveType) {
        this.taApproveType = taApproveType;
    }

    public String getTaCreateTime() {
        return taCreateTime;
    }

    public void setTaCreateTime(String taCreateTime) {
        this.taCreateTime = taCreateTime;
    }

    public String getTaEnable() {
        return taEnable;
    }

    public void setTaEnable(String taEnable) {
        this.taEnable = taEnable;
    }

    public String getTrUserCode() {
        return trUserCode;
    }

    public void setTrUserCode(String trUserCode) {
        this.trUserCode = trUserCode;
    }

    public String getTaUserCode() {
        return taUserCode;
    }

    public void setTaUserCode(String taUserCode) {
        this.taUserCode = taUserCode;
    }

    public String getTaApproveId() {
        return taApproveId;
    }

    public void setTaApproveId(String taApproveId) {
        this.taApproveId = taApproveId;
    }

    public String getTrApproveId() {
        return trApproveId;
    }

    public void setTrApproveId(String trApproveId) {
        this.trApproveId = trApproveId;
    }

    public String getTaActualTravelTime() {
        return taActualTravelTime;
    }

    public void setTaActualTravelTime(String taActualTravelTime) {
        this.taActualTravelTime = taActualTravelTime;
    }

    public String getTrOperateFeedback() {
        return trOperateFeedback;
    }

    public void setTrOperateFeedback(String trOperateFeedback) {
        this.trOperateFeedback = trOperateFeedback;
    }

    public String getTaOperateFeedback() {
        return taOperateFeedback;
    }

    public void setTaOperateFeedback(String taOperateFeedback) {
        this.taOperateFeedback = taOperateFeedback;
    }

    public String getTaTimeType() {
        return taTimeType;
    }

    public void setTaTimeType(String taTimeType) {
        this.taTimeType = taTimeType;
    }

    /**
     * 出差申请创建时间的时间戳，为空时返回 0
     *
     * @return long
     */
    public long getLongTrCreateTime() {
        if (TextUtils.isEmpty(trCreateTime)) {
            return 0;
        } else {
            // Non-empty text is handed to TimeFormatUtil unchanged, so the result depends on that
            // helper accepting the string's format.
            return TimeFormatUtil.getTimeStampFromStringNotSecond(trCreateTime);
        }
    }

    public String getTaStartTime() {
        // Reads trplannedTravelStartTime rather than taStartTime and formats it through FormatUtil
        // with the "HH:mm" pattern; the assignment on return stores that result in taStartTime,
        // replacing any earlier value.
        String timeFormate = FormatUtil.stringToTimeFormate(trplannedTravelStartTime, "HH:mm");
        return taStartTime = timeFormate;
    }

    public String getTaEndTime() {
        // Mirrors getTaStartTime using trplannedTravelEndTime, and writes the formatted value into
        // taEndTime.
        String timeFormate = FormatUtil.stringToTimeFormate(trplannedTravelEndTime, "HH:mm");
        return  taEndTime = timeFormate;
    }
}
