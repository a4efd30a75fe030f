package com.obmelio.chaoge.bean;

import java.util.List;

/**
 * The city list answer: Status, and under Result one entry per city.
 */
public class CityListBean {

    /**
     * Gson fills fields by name, so renaming Result or Status breaks parsing.
     */
    private List<MyCityBean.ResultBean> Result;
    private int Status;

    public List<MyCityBean.ResultBean> getResult() {
        return Result;
    }
}
