/*
 * Immutable holder of three spelling strings. They sit in public final fields that the getters
 * also return, and none is checked for null.
 */
package com.dratevex.um3.ui.chat.entity;

public final class Spellings {
    public Spellings(String UK, String US, String st) {
        this.UK = UK;
        this.US = US;
        this.st = st;
    }

    public final String getUK() {
        return UK;
    }

    public final String getUS() {
        return US;
    }

    public final String getSt() {
        return st;
    }

    public final String UK;
    public final String US;
    public final String st;
}
