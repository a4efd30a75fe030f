/*
 * Models a search response as a numeric Status plus a nested ResultBean that pairs a URL string
 * with a count string for each of six categories. Every member is a plain getter or setter with no
 * checks, so each field is null, or 0 for Status, until it is set or filled by a JSON mapper. The
 * capitalised Result and Status fields match the "Status" and "Result" keys that HomeFragment
 * reads from server JSON. A mapper that binds by field name, as Gson does by default, needs that
 * exact case.
 */
package com.obmelio.chaoge.bean;

public class SearchResultBean {

    /**
     * Stays null when the payload has no "Result" key, so callers must check it before reading any
     * URL or count.
     */
    private ResultBean Result;
    /**
     * A primitive int, so a missing "Status" key reads as 0 rather than null; HomeFragment treats
     * 1 as success for its own responses.
     */
    private int Status;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public ResultBean getResult() {
        return Result;
    }

    public void setResult(ResultBean Result) {
        this.Result = Result;
    }

    /**
     * Each category is stored twice under a shared prefix (homecare, medicare, tourlive,
     * childnurs, oldapart and shopOnline), once as a Url and once as a Count.
     */
    public static class ResultBean {
        private String homecareUrl;
        private String medicareUrl;
        private String tourliveUrl;
        private String childnursUrl;
        private String oldapartUrl;
        private String shopOnlineUrl;
        /**
         * Counts are kept as Strings, so arithmetic or sorting needs Integer.parseInt first, which
         * throws on null or non-numeric text.
         */
        private String homecareCount;
        private String medicareCount;
        private String tourliveCount;
        private String childnursCount;
        private String oldapartCount;
        private String shopOnlineCount;

        public String getHomecareUrl() {
            return homecareUrl;
        }

        public void setHomecareUrl(String homecareUrl) {
            this.homecareUrl = homecareUrl;
        }

        public String getMedicareUrl() {
            return medicareUrl;
        }

        public void setMedicareUrl(String medicareUrl) {
            this.medicareUrl = medicareUrl;
        }

        public String getTourliveUrl() {
            return tourliveUrl;
        }

        public void setTourliveUrl(String tourliveUrl) {
            this.tourliveUrl = tourliveUrl;
        }

        public String getChildnursUrl() {
            return childnursUrl;
        }

        public void setChildnursUrl(String childnursUrl) {
            this.childnursUrl = childnursUrl;
        }

        public String getOldapartUrl() {
            return oldapartUrl;
        }

        public void setOldapartUrl(String oldapartUrl) {
            this.oldapartUrl = oldapartUrl;
        }

        public String getShopOnlineUrl() {
            return shopOnlineUrl;
        }

        public void setShopOnlineUrl(String shopOnlineUrl) {
            this.shopOnlineUrl = shopOnlineUrl;
        }

        public String getHomecareCount() {
            return homecareCount;
        }

        public void setHomecareCount(String homecareCount) {
            this.homecareCount = homecareCount;
        }

        public String getMedicareCount() {
            return medicareCount;
        }

        public void setMedicareCount(String medicareCount) {
            this.medicareCount = medicareCount;
        }

        public String getTourliveCount() {
            return tourliveCount;
        }

        public void setTourliveCount(String tourliveCount) {
            this.tourliveCount = tourliveCount;
        }

        public String getChildnursCount() {
            return childnursCount;
        }

        public void setChildnursCount(String childnursCount) {
            this.childnursCount = childnursCount;
        }

        public String getOldapartCount() {
            return oldapartCount;
        }

        public void setOldapartCount(String oldapartCount) {
            this.oldapartCount = oldapartCount;
        }

        public String getShopOnlineCount() {
            return shopOnlineCount;
        }

        public void setShopOnlineCount(String shopOnlineCount) {
            this.shopOnlineCount = shopOnlineCount;
        }
    }
}
