package com.dratevex.um3.ui.base;

import androidx.appcompat.app.f0_2;
import androidx.recyclerview.widget.GridLayoutManager;

public final class GridSpanSizeLookup extends f0_2 {
    public final BaseRecyclerAdapter adapter;

    public final GridLayoutManager layoutManager;

    public GridSpanSizeLookup(BaseRecyclerAdapter baseRecyclerAdapter,
                              GridLayoutManager gridLayoutManager) {
        super(1, false);

        this.adapter = baseRecyclerAdapter;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int p(int i) {
        BaseRecyclerAdapter currentAdapter = adapter;
        // Items of view type 257, the adapter's TYPE_FOOTER, take layoutManager.b spans; every
        // other item takes one span.
        return currentAdapter.getItemViewType(i) == 257 ? layoutManager.b : 1;
    }
}
