/*
 * Holds a location result to hand back to an H5 page: a status, a message and a Location. Fields
 * are only set here, through setters, and coordinates are kept as strings. Location adds address
 * parts, a description and a list of points. Each point is a PoiInfoModel with its own address
 * parts but no coordinates.
 */
package com.obrenex.slSdk.h5;

import java.util.List;

/**
 * 回传h5的定位结果
 */
public class H5LocationData {
    private String status;
    private String msg;
    private Location data;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(Location data) {
        this.data = data;
    }

    /**
     * Coordinates and address of the result; each field stays null until its setter is called.
     */
    public static class Location {
        private String lat;
        private String lng;
        private String address;
        private String city;
        private String province;
        private String country;
        private String district;
        private String sematicDescription;
        /**
         * The list reference is stored as passed, so later changes to that list show here.
         */
        private List<PoiInfoModel> poiList;

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setSematicDescription(String sematicDescription) {
            this.sematicDescription = sematicDescription;
        }

        public void setPoiList(List<PoiInfoModel> poiList) {
            this.poiList = poiList;
        }
    }

    /**
     * One entry of Location's poiList, with address parts only.
     */
    public static class PoiInfoModel {
        private String country;
        private String province;
        private String city;
        private String district;
        private String address;

        public void setCountry(String country) {
            this.country = country;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
