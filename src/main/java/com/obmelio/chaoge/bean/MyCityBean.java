package com.obmelio.chaoge.bean;

/**
 * A city answer: Status, and under Result the city's id and name (the JSON keys as they stand).
 */
public class MyCityBean {

    private ResultBean Result;
    private int Status;

    public ResultBean getResult() {
        return Result;
    }

    public static class ResultBean {
        /**
         * These names must match the JSON keys exactly, case included, for Gson to fill them.
         */
        private int CityID;
        private String CityName;

        public int getCityID() {
            return CityID;
        }

        public String getCityName() {
            return CityName;
        }
    }
}
