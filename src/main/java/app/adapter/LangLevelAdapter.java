/*
 * Shows a list of LangLevel entries, one row each with a language name, a title and a divider.
 * onCreateViewHolder inflates user_info_lang_item, checks its three children and wraps them in an
 * IncludeTopBinding held by a LangLevelHolder. onBindViewHolder fills that binding from the item
 * at the position, applies itemWidth to the divider and hides the divider on the last row. The
 * context and the list reach BaseRecyclerAdapter through the constructor.
 */
package app.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.row.IncludeTopBinding;
import views.ViewFinder;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseRecyclerAdapter;
import com.dratevex.um3.ui.home.entity.LangLevel;

import java.util.List;

public final class LangLevelAdapter extends BaseRecyclerAdapter {
    /**
     * When nonzero, replaces the divider's layout width at bind time; zero leaves the width from
     * the layout.
     */
    public int itemWidth;
    public int extraPadding;

    @Override
    public final int getItemViewType(int i) {
        // Only one row type exists, so onCreateViewHolder ignores its viewType argument.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Log.e("TAG", "onBindViewHolder: " + this.itemWidth);
        if (holder instanceof LangLevelHolder) {
            // Items in the base adapter's list must be LangLevel instances; the language is
            // followed by a full-width colon.
            LangLevel langLevel = (LangLevel) this.list.get(i);
            IncludeTopBinding includeTopBinding = ((LangLevelHolder) holder).binding;
            ((TextView) includeTopBinding.tvName).setText(langLevel.getLanguage() + "：");
            ((TextView) includeTopBinding.tvTitle).setText(langLevel.getTitle());
            View view = (View) includeTopBinding.vDivider;
            if (this.itemWidth != 0) {
                view.getLayoutParams().width = this.itemWidth;
            }
            // The posted runnable runs after the divider is attached and laid out, and receives
            // both the binding and this adapter.
            view.post(new androidx.appcompat.app.ViewPostRunnable(13, includeTopBinding, this));
            // The last row shows no divider
            if (i == getItemCount() - 1) {
                view.setVisibility(View.INVISIBLE);
                return;
            }
            // Holders are recycled, so one hidden as the last row must be made visible again when
            // it shows another position.
            view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutId = R.layout.user_info_lang_item;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        // viewId always holds the id being checked, so the exception below names whichever child
        // was missing.
        int viewId = R.id.tv_name;
        TextView nameView = (TextView) ViewFinder.findChildViewById(viewId, view);
        if (nameView != null) {
            viewId = R.id.tv_title;
            TextView titleView = (TextView) ViewFinder.findChildViewById(viewId, view);
            if (titleView != null) {
                viewId = R.id.v_d;
                View divider = ViewFinder.findChildViewById(viewId, view);
                if (divider != null) {
                    return new LangLevelHolder(new IncludeTopBinding((ConstraintLayout) view, nameView, titleView, divider));
                }
            }
        }
        // Reached when any of the three children is absent; the row cannot be built without all of
        // them.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    public LangLevelAdapter(Context context, List list, boolean z) {
        super(context, list, z);
    }
}
