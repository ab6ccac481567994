package com.tencent.qcloud.tuicore.util;

/**
 * Stands in for the string-joining helpers that the shrinking build outlined into this package of
 * Tencent TUICore (served by no registry here): each joins its arguments in order.
 */
public final class a_2 {
    public static String k(String a, String b) {
        return a + b;
    }

    public static String m(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }
}
