/*
 * A Serializable holder whose fields are read through getters; only departureCity, travelDays,
 * beginDate, endDate and distance also have setters, so outside code can change those alone, and
 * the rest keep the values they had when the object was filled.
 */
package com.telneria.lib.common.module_base.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The trip a go-out message is about: its type, dates, meal times and cities.
 */
public class XszMessageTravelInfoBean implements Serializable {
    private int allowanceType;
    private String beginDate;
    private String endDate;
    private String startTime;
    private String endTime;
    /**
     * mealType and mealTypeStr are stored independently; nothing keeps the text in step with the
     * value.
     */
    private String mealType;
    private String mealTypeStr;
    private String timeTypeStr;
    private String departureCity;
    private String destinationCity;
    private String destinationCityCode;
    private String departureCityCode;
    private int travelDays;
    private List<XszDataDestCityListBean> destCityList;
    /**
     * latitude and longitude are boxed Doubles and may be null; assigning one to a double unboxes
     * it and throws NullPointerException on null.
     */
    private Double latitude;
    private Double longitude;
    /**
     * radiusOfResident is an int and distance a float; this class neither compares them nor fixes
     * a unit for either.
     */
    private int radiusOfResident;
    private float distance;

    public int getAllowanceType() {
        return allowanceType;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getMealType() {
        return mealType;
    }

    public String getMealTypeStr() {
        return mealTypeStr;
    }

    public String getTimeTypeStr() {
        return timeTypeStr;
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

    public String getDestinationCityCode() {
        return destinationCityCode;
    }

    /**
     * Returns the stored list itself, or null if none was set.
     */
    public List<XszDataDestCityListBean> getDestCityList() {
        return destCityList;
    }

    public String getDepartureCityCode() {
        return departureCityCode;
    }

    public int getTravelDays() {
        return travelDays;
    }

    public void setTravelDays(int travelDays) {
        this.travelDays = travelDays;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getRadiusOfResident() {
        return radiusOfResident;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * Overwrites distance as given, with no range check, so negative or NaN values are kept.
     */
    public void setDistance(float distance) {
        this.distance = distance;
    }
}
