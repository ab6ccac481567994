package com.dratevex.apebase.base;

/**
 * The paging data of a list response: the page given, how many pages and items there are.
 */
public class BasePageInfo {
    private Integer current_page;
    private Integer total_pages;
    private Integer total_count;

    public Integer getCurrent_page() {
        return current_page;
    }

    public Integer getTotal_pages() {
        return total_pages;
    }

    public Integer getTotal_count() {
        return total_count;
    }
}
