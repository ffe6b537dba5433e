/*
 * Holds a user's profile as returned in a network response: identity and contact fields, education
 * and nation name/code pairs, a self-check flag, and three parallel address groups. Each address
 * group is kept as separate province, city, area, street and detailed-address fields plus one
 * area-code field. Nothing links these fields to each other, so a caller that changes one level
 * must update the others itself. Every field is a String with a plain getter and setter and no
 * parsing, defaults or validation, so unset fields read back as null.
 */
package com.telneria.model.home.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

/**
 * Declared as an IBaseResponseBean so it can be used where the network layer expects a response
 * type.
 */
public class XszQueryCodeByUserBean implements IBaseResponseBean {

    /**
     * mobile stays a String, so leading zeros or a country prefix are kept exactly as received.
     */
    private String userName;
    private String mobile;
    /**
     * identifyType and identifyTypeCode further down are separate fields set independently, so
     * changing one does not change the other.
     */
    private String identifyType;
    private String identifyNo;
    /**
     * identifyNo and taxpayerNumber are text rather than numbers, so values longer than a long or
     * containing letters survive unchanged.
     */
    private String taxpayerNumber;
    /**
     * birthDate is raw text that this class never parses or checks, so callers must handle null or
     * an unexpected pattern themselves.
     */
    private String birthDate;
    private String sex;
    private String nationality;
    /**
     * domicilePlace, abodePlace and contactAddress each sit beside their own
     * province/city/area/street/detailed group, and no field is derived from another, so an area
     * code and its province and city can disagree if only some are set.
     */
    private String domicilePlace;//籍贯区代码
    private String dpProvinceCode;//造地--省
    private String dpCityCode;//造地--市
    private String dpAreaCode;//造地--区县
    private String dpDetailedAddress;//造地--详细地址
    private String abodePlace;//定居区代码
    private String apProvinceCode;//纳税人地址： 省
    private String apCityCode;//纳税人地址： 市
    private String apAreaCode;//纳税人地址：区县
    private String apDetailedAddress;//纳税人地址：详细地址
    private String contactAddress;//联系地址：区代码
    private String caProvinceCode;//联系地址：省
    private String caCityCode;//联系地址：市
    private String caAreaCode;//联系地址：区县
    private String caDetailedAddress;//联系地址：详细地址
    /**
     * education and nation come as name and code pairs; keep both in step when editing, since each
     * getter returns its field as stored.
     */
    private String education;//学历名称
    private String educationCode;//学历code
    private String nation;//民族名称
    private String nationCode;//民族code
    private String email;//邮箱
    private String identifyTypeCode;//证件类型


    /**
     * selfCheck is a String, so compare it with "1" or "0" as text, and test for null first
     * because null matches neither value.
     */
    private String selfCheck; //自查状态（字典：1-已自查，0-未自查）

    /**
     * The street codes are declared after selfCheck but belong to the three address groups above,
     * completing each group below the area level.
     */
    private String dpStreetCode;//造地--街道
    private String apStreetCode;//纳税人地址：街道
    private String caStreetCode;//联系地址：街道

    /**
     * Every getter and setter here is a plain pass-through, so null and empty strings travel
     * through unchanged.
     */
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdentifyType() {
        return identifyType;
    }

    public void setIdentifyType(String identifyType) {
        this.identifyType = identifyType;
    }

    public String getIdentifyNo() {
        return identifyNo;
    }

    public void setIdentifyNo(String identifyNo) {
        this.identifyNo = identifyNo;
    }

    public String getTaxpayerNumber() {
        return taxpayerNumber;
    }

    public void setTaxpayerNumber(String taxpayerNumber) {
        this.taxpayerNumber = taxpayerNumber;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getDomicilePlace() {
        return domicilePlace;
    }

    public void setDomicilePlace(String domicilePlace) {
        this.domicilePlace = domicilePlace;
    }

    public String getDpProvinceCode() {
        return dpProvinceCode;
    }

    public void setDpProvinceCode(String dpProvinceCode) {
        this.dpProvinceCode = dpProvinceCode;
    }

    public String getDpCityCode() {
        return dpCityCode;
    }

    public void setDpCityCode(String dpCityCode) {
        this.dpCityCode = dpCityCode;
    }

    public String getDpAreaCode() {
        return dpAreaCode;
    }

    public void setDpAreaCode(String dpAreaCode) {
        this.dpAreaCode = dpAreaCode;
    }

    public String getDpDetailedAddress() {
        return dpDetailedAddress;
    }

    public void setDpDetailedAddress(String dpDetailedAddress) {
        this.dpDetailedAddress = dpDetailedAddress;
    }

    public String getAbodePlace() {
        return abodePlace;
    }

    public void setAbodePlace(String abodePlace) {
        this.abodePlace = abodePlace;
    }

    public String getApProvinceCode() {
        return apProvinceCode;
    }

    public void setApProvinceCode(String apProvinceCode) {
        this.apProvinceCode = apProvinceCode;
    }

    public String getApCityCode() {
        return apCityCode;
    }

    public void setApCityCode(String apCityCode) {
        this.apCityCode = apCityCode;
    }

    public String getApAreaCode() {
        return apAreaCode;
    }

    public void setApAreaCode(String apAreaCode) {
        this.apAreaCode = apAreaCode;
    }

    public String getApDetailedAddress() {
        return apDetailedAddress;
    }

    public void setApDetailedAddress(String apDetailedAddress) {
        this.apDetailedAddress = apDetailedAddress;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }


    public String getCaProvinceCode() {
        return caProvinceCode;
    }

    public void setCaProvinceCode(String caProvinceCode) {
        this.caProvinceCode = caProvinceCode;
    }

    public String getCaCityCode() {
        return caCityCode;
    }

    public void setCaCityCode(String caCityCode) {
        this.caCityCode = caCityCode;
    }

    public String getCaAreaCode() {
        return caAreaCode;
    }

    public void setCaAreaCode(String caAreaCode) {
        this.caAreaCode = caAreaCode;
    }

    public String getCaDetailedAddress() {
        return caDetailedAddress;
    }

    public void setCaDetailedAddress(String caDetailedAddress) {
        this.caDetailedAddress = caDetailedAddress;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationCode() {
        return educationCode;
    }

    public void setEducationCode(String educationCode) {
        this.educationCode = educationCode;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNationCode() {
        return nationCode;
    }

    public void setNationCode(String nationCode) {
        this.nationCode = nationCode;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getIdentifyTypeCode() {
        return identifyTypeCode;
    }

    public void setIdentifyTypeCode(String identifyTypeCode) {
        this.identifyTypeCode = identifyTypeCode;
    }

    public String getDpStreetCode() {
        return dpStreetCode;
    }

    public void setDpStreetCode(String dpStreetCode) {
        this.dpStreetCode = dpStreetCode;
    }

    public String getApStreetCode() {
        return apStreetCode;
    }

    public void setApStreetCode(String apStreetCode) {
        this.apStreetCode = apStreetCode;
    }

    public String getCaStreetCode() {
        return caStreetCode;
    }

    public void setCaStreetCode(String caStreetCode) {
        this.caStreetCode = caStreetCode;
    }

    public String getSelfCheck() {
        return selfCheck;
    }

    public void setSelfCheck(String selfCheck) {
        this.selfCheck = selfCheck;
    }
}
