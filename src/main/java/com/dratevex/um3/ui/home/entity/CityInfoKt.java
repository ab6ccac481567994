/*
 * Integer levels for a three-tier place hierarchy, country 1 through city 3, plus a string key for
 * other countries.
 */
package com.dratevex.um3.ui.home.entity;

public final class CityInfoKt {

    /**
     * 第一层国家，第二层省市，第三层城市
     */
    public static final int TYPE_COUNTRY = 1;

    /**
     * 省市
     */
    public static final int TYPE_PROVINCE = 2;

    /**
     * 城市
     */
    public static final int TYPE_CITY = 3;


    /**
     * 其它国家
     */
    public static final String OTHER_COUNTRY = "OTHER_COUNTRY";
}
