package com.obmelio.chaoge.bean;

/**
 * One search row: a category's name, its result count and its page URL.
 */
public class SearchBean {
    private String name;
    /**
     * Kept as a String and shown as text as it is.
     */
    private String count;
    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
