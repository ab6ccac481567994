/*
 * Singleton holding the two audit status strings; its private constructor leaves INSTANCE as the
 * only instance.
 */
package com.dratevex.um3.ui.home.entity;

public final class StatusAudit {

    public static final int $stable = 0;

    /**
     * 通过
     */
    public static final String STATUS_APPROVED = "approved";

    /**
     * 不通过
     */
    public static final String STATUS_REJECTED = "rejected";

    public static final StatusAudit INSTANCE = new StatusAudit();

    private StatusAudit() {}
}
