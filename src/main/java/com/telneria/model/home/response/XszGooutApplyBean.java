/*
 * Outing application record returned by the server: employee, user and company codes, departure
 * and destination cities with their codes, planned time, approval and trip identifiers, creation
 * time, trip number, register source, reason, subsidy code, reference id and message code. Every
 * field is a private String with a matching getter and setter. The implicit no-argument
 * constructor leaves all of them null until they are set.
 */
package com.telneria.model.home.response;

import com.telneria.lib.network.xxp.network.IBaseResponseBean;

//市内外出申请
public class XszGooutApplyBean implements IBaseResponseBean {

    /**
     * employeeCode : 6329907708208649
     * userCode : 9571232151973915
     * companyCode : 9571230566113539
     * departureCity : 深圳市
     * destinationCity : 深圳市
     * plannedTravelTime : 2022-07-01 00:00:00
     * approveId : 9607623940329735
     * tripCode : 9607623940329731
     * approveType : 8
     * createTime : 20220809110812
     * tripNumber : GOOUT-20220809110811863658
     * departureCityCode : 440300
     * destinationCityCode : 440300
     * registerSource : 1
     * travelReason :
     * subsidiesCode : 222cfeab-afda-4942-a069-0272631a8a33.mittrip.9571230566113539.0.0
     * ReferenceId :
     * messageCode :
     */

    private String employeeCode;
    private String userCode;
    private String companyCode;
    /**
     * City names and city codes are separate fields; setting a name never updates the matching
     * code.
     */
    private String departureCity;
    private String destinationCity;
    /**
     * Kept as text with no parsing here, so callers format and parse times themselves.
     */
    private String plannedTravelTime;
    /**
     * approveId and tripCode are Strings like the fields of the same names in
     * XszSubmitTripRegisterRequestBean, so values can be passed across without conversion.
     */
    private String approveId;
    private String tripCode;
    /**
     * Kept as a String, so checking it against a numeric type needs parsing or a string
     * comparison.
     */
    private String approveType;
    private String createTime;
    /**
     * tripNumber is a separate identifier from tripCode; this class keeps both and never derives
     * one from the other.
     */
    private String tripNumber;
    private String departureCityCode;
    private String destinationCityCode;
    /**
     * A String, matching the registerSource field of the trip registration request.
     */
    private String registerSource;
    private String travelReason;
    private String subsidiesCode;
    private String referenceId;
    private String messageCode;

    public String getEmployeeCode() {
        return employeeCode;
    }

    /**
     * Setters assign without checks, so null or empty strings are stored exactly as given.
     */
    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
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

    public String getPlannedTravelTime() {
        return plannedTravelTime;
    }

    public void setPlannedTravelTime(String plannedTravelTime) {
        this.plannedTravelTime = plannedTravelTime;
    }

    public String getApproveId() {
        return approveId;
    }

    public void setApproveId(String approveId) {
        this.approveId = approveId;
    }

    public String getTripCode() {
        return tripCode;
    }

    public void setTripCode(String tripCode) {
        this.tripCode = tripCode;
    }

    public String getApproveType() {
        return approveType;
    }

    public void setApproveType(String approveType) {
        this.approveType = approveType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTripNumber() {
        return tripNumber;
    }

    public void setTripNumber(String tripNumber) {
        this.tripNumber = tripNumber;
    }

    public String getDepartureCityCode() {
        return departureCityCode;
    }

    /**
     * Does not touch departureCity; keep the name and code in step when changing either one.
     */
    public void setDepartureCityCode(String departureCityCode) {
        this.departureCityCode = departureCityCode;
    }

    public String getDestinationCityCode() {
        return destinationCityCode;
    }

    public void setDestinationCityCode(String destinationCityCode) {
        this.destinationCityCode = destinationCityCode;
    }

    public String getRegisterSource() {
        return registerSource;
    }

    public void setRegisterSource(String registerSource) {
        this.registerSource = registerSource;
    }

    public String getTravelReason() {
        return travelReason;
    }

    /**
     * Any value is stored, including an empty one; nothing here substitutes a default reason.
     */
    public void setTravelReason(String travelReason) {
        this.travelReason = travelReason;
    }

    public String getSubsidiesCode() {
        return subsidiesCode;
    }

    public void setSubsidiesCode(String subsidiesCode) {
        this.subsidiesCode = subsidiesCode;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }
}
