/*
 * Abstract list adapter that keeps a mutable item list, a hasNext paging flag, the current user
 * and a locale string, and leaves item view types to subclasses. When it is attached to a
 * RecyclerView with a GridLayoutManager, it installs a GridSpanSizeLookup. That lookup asks this
 * adapter for each position's type, so footer rows fill the whole row.
 */
package com.dratevex.um3.ui.base;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.utils.language.AppLanguageUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * View type that GridSpanSizeLookup treats as full-width.
     */
    protected static final int TYPE_FOOTER = 257;

    protected Bundle bundle;

    protected Context context;

    protected boolean hasNext;

    protected boolean isChinese;

    public List<Object> list;

    protected String locale;

    protected User mUser;

    public void updateList(List<Object> list) {
        updateList(list, false);
    }

    /**
     * Appends rather than replaces, and does not notify the RecyclerView; hasNext is updated even
     * when the new list is null or empty.
     */
    public void updateList(List<Object> list, boolean hasNext) {
        this.hasNext = hasNext;
        if (list != null && list.size() > 0) {
            this.list.addAll(list);
        }
    }

    public BaseRecyclerAdapter(Context context, List list, boolean hasNext) {
        this.context = context;
        // Keeps the caller's list object, so later appends and clears change that list too; a null
        // list becomes a new empty list.
        this.list = list == null ? new ArrayList() : list;
        this.hasNext = hasNext;
        User userInfo = SPUtils.getUserInfo(context);
        this.mUser = userInfo;
        this.isChinese = "zh-CN".equals(AppLanguageUtils.getLocale(this.context));
        // Any locale other than exactly "zh-CN" maps to "en".
        this.locale = this.isChinese ? "zh-CN" : "en";
    }
    public void clearList() {
        List<Object> currentList = this.list;
        if (currentList != null) {
            currentList.clear();
        }
    }

    public void colearList() {
        this.list.clear();
    }

    @Override
    public int getItemCount() {
        // Counts list items only; no footer row is added here.
        return this.list.size();
    }

    @Override
    public abstract int getItemViewType(int i);

    public List<Object> getList() {
        return this.list;
    }

    public boolean isDark() {
        // Masks uiMode with 48 (UI_MODE_NIGHT_MASK) and compares the result with 32
        // (UI_MODE_NIGHT_YES), so night mode off or undefined gives false.
        return (this.context.getResources().getConfiguration().uiMode & 48) == 32;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(this, gridLayoutManager));
        }
    }

}
