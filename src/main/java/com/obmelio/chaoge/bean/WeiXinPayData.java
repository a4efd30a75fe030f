/*
 * Gson model of the WeChat order answer. Gson matches field names to JSON keys, so renaming a
 * field stops it from being filled unless the field gets a SerializedName.
 */
package com.obmelio.chaoge.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The WeChat order answer: Status, and under Result what a PayReq carries.
 */
public class WeiXinPayData {

    private ResultBean Result;
    private int Status;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * package is a Java keyword, so the field is named packageX and mapped back to the
         * "package" key.
         */
        @SerializedName("package")
        private String packageX;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public String getAppId() {
            return appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
