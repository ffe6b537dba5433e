/*
 * Serializable holder for a list of permission entries, each with an id, three text fields, two
 * string lists and an int state. Every field except state has no setter and no initializer.
 * Outside this class, only reflective field writing can fill them, and each stays null or zero
 * until then.
 */
package com.telneria.model.me.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The permission groups the settings screen lists, read from the asset system_permission_settings.json.
 */
public class DataSystemPermissionSettings implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private String titile;
        private String subTitle;
        private String detail;
        private List<String> permission;
        private List<String> permissionName;
        private int state;

        public int getId() {
            return id;
        }

        public String getTitile() {
            return titile;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public String getDetail() {
            return detail;
        }

        public List<String> getPermission() {
            return permission;
        }

        public List<String> getPermissionName() {
            return permissionName;
        }

        public int getState() {
            return state;
        }

        /**
         * The only mutator, so state is the one value callers can change after the object is
         * filled.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
