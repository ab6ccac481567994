package com.dratevex.um3.weight.wheel.adapter;

import java.util.List;

/** The items of a WheelView, taken from a list; each is shown by its toString. */
public final class ArrayWheelAdapter<T> {
    private final List<T> items;

    public ArrayWheelAdapter(List<T> items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.size();
    }

    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }
}
