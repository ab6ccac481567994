/*
 * Span lookup that makes footer items fill a whole grid row while every other item takes one span.
 */
package com.dratevex.um3.ui.base;

import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final BaseRecyclerAdapter adapter;

    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(BaseRecyclerAdapter baseRecyclerAdapter,
                              GridLayoutManager gridLayoutManager) {
        super();

        this.adapter = baseRecyclerAdapter;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int i) {
        BaseRecyclerAdapter currentAdapter = adapter;
        // With a span count of 3, a position of type 257 returns 3 and any other position returns
        // 1; the span count is read on each call, so later changes are picked up.
        return currentAdapter.getItemViewType(i) == 257 ? layoutManager.getSpanCount() : 1;
    }
}
