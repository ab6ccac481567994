/*
 * Every path starts with v1 and is grouped by its second segment. As compile-time constants, their
 * values are copied into the calling classes, so a changed path takes effect only once those
 * callers are rebuilt.
 */
package com.dratevex.um3.ui.chat.network;

/**
 * Paths of the account, profile, square and lookup endpoints that api.ApiService calls, in the
 * style of ChatURLConstants: compile-time constants, relative to the base URL (no leading slash).
 */
public final class ApiURLConstants {
    /**
     * The private constructor means no instance is ever made; the class is only a holder of static
     * strings.
     */
    private ApiURLConstants() {
    }

    public static final String SEND_OTP = "v1/auth/send_otp";
    public static final String VERIFY_OTP = "v1/auth/verify_otp";
    public static final String LOGOUT = "v1/auth/logout";
    public static final String USER_INFO = "v1/users/info";
    public static final String OTHER_USER_INFO = "v1/users/detail";
    public static final String FILL_PROFILE = "v1/users/fill";
    public static final String HIDE_FROM_SQUARE = "v1/users/hide_from_square";
    public static final String REPORT = "v1/users/report";
    /**
     * The BLOCK_* constants point under blacklist, not a block segment.
     */
    public static final String BLOCK_LIST = "v1/blacklist/list";
    public static final String BLOCK_USER = "v1/blacklist/add";
    public static final String CANCEL_BLOCK = "v1/blacklist/cancel";
    public static final String DELETE_ACCOUNT_SEND_OTP = "v1/account/delete/send_otp";
    public static final String DELETE_ACCOUNT_VERIFY_OTP = "v1/account/delete/verify_otp";
    /**
     * This path is a prefix of both delete OTP paths above, so a startsWith check could not tell
     * the three apart.
     */
    public static final String DELETE_ACCOUNT = "v1/account/delete";
    public static final String SQUARE_USERS = "v1/square/users";
    public static final String APP_INFO = "v1/app/info";
    public static final String IP_LOCATION = "v1/lookup/ip_location";
    public static final String COUNTRIES = "v1/lookup/countries";
    public static final String PROVINCES = "v1/lookup/provinces";
    public static final String CITIES = "v1/lookup/cities";
    public static final String AREA_CODES = "v1/lookup/area_codes";
    public static final String QUESTIONS = "v1/lookup/questions";
    public static final String LANGUAGES = "v1/lookup/languages";
}
