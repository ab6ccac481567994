/*
 * String constants only: browser and blog link types, soft and hard update types, and a VIP page
 * key.
 */
package com.dratevex.um3.ui.home.entity;

public final class SetUpInfoKt {

    /**
     * 浏览器跳转类型
     */
    public static final String BROWSER = "browser";

    /**
     * 软件更新类型
     */
    public static final String TYPE_SOFT = "soft";

    /**
     * APP更新类型
     */
    public static final String TYPE_HARD = "hard";

    public static final String BLOG = "blog";

    public static final String VIP_PAGE = "VIP_PAGE";
}
