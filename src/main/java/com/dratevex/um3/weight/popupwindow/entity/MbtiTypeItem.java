/*
 * Holds one MBTI entry: a fixed name and type string plus a mutable selected flag. The
 * two-argument constructor starts it unselected; after construction only setSelected changes it,
 * so a list of these can keep which entries are chosen.
 */
package com.dratevex.um3.weight.popupwindow.entity;

/**
 * One MBTI type chip (e.g. "INTJ"); selected marks it chosen in the square filter.
 */
public class MbtiTypeItem {
    private final String name;
    private final String mbtiType;
    /**
     * The only field that can change after construction.
     */
    private boolean selected;

    public MbtiTypeItem(String name, String mbtiType) {
        this(name, mbtiType, false);
    }

    public MbtiTypeItem(String name, String mbtiType, boolean selected) {
        this.name = name;
        this.mbtiType = mbtiType;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getMbtiType() {
        return mbtiType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
