/*
 * Models a share code as an outer title and app name, which appear as plain text around the code,
 * and a nested ShareContent holding product id, price, inner title and device id.
 * ShareContent.toString produces the comma-joined text that SlShareCodeUtils Base64-encodes when
 * building a code, and parsing splits that text back into the four fields.
 */
package com.obrenex.slSdk.shareCode.model.javabean;

import android.text.TextUtils;

import com.obrenex.slSdk.shareCode.utils.SlShareCodeUtils;

import java.io.Serializable;

public class ShareData implements Serializable {
    public String title;
    public ShareContent shareContent;
    public String appName;

    public ShareData(String title, ShareContent content,String appName) {
        this.title = title;
        this.shareContent = content;
        this.appName = appName;
    }

    public String getAppName() {
        return appName;
    }

    public ShareContent getShareContent() {
        return shareContent;
    }

    public String getTitle() {
        return title;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setShareContent(ShareContent shareContent) {
        this.shareContent = shareContent;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public static class ShareContent implements Serializable {
        public String skuId;
        public String price;
        public String title;
        public String deviceId;

        public String getPrice() {
            return price;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public String getSkuId() {
            return skuId;
        }

        /**
         * Named getTitle2 to keep the inner title apart from the outer ShareData title, since both
         * fields are called title.
         */
        public String getTitle2() {
            return title;
        }

        /**
         * The three-argument form fills deviceId from SlShareCodeUtils.getDeviceId, so every such
         * construction goes through the singleton and reads device build info.
         */
        public ShareContent(String skuId, String price, String title) {
            this(skuId, price, title, SlShareCodeUtils.getInstance().getDeviceId());
        }

        public ShareContent(String skuId, String price, String title, String deviceId) {
            this.skuId = skuId;
            this.price = price;
            this.title = title;
            this.deviceId = deviceId;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public void setTitle2(String title) {
            this.title = title;
        }

        @Override
        public String toString() {
            // Joins the four fields with commas. A null or empty title becomes an empty slot,
            // while a null skuId, price or deviceId prints as the text null: skuId 100, price 9.9,
            // no title and deviceId d give 100,9.9,,d. A comma inside any value adds a field, and
            // parseShareCode then rejects the code.
            StringBuilder builder = new StringBuilder();
            builder.append(skuId).append(",").append(price).append(",")
                    .append(TextUtils.isEmpty(title) ? "" : title).append(",").append(deviceId);
            return builder.toString();
        }
    }
}
