/*
 * Adds 24dp of bottom space under one edge item of a RecyclerView: the first item when isFirst is
 * true, otherwise the last. The top, left and right offsets are zeroed for each laid-out item, and
 * so is the bottom offset for every other item.
 */
package chat.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public final boolean isFirst;

    public EdgeSpacingDecoration(boolean isFirst) {
        this.isFirst = isFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent,
                               RecyclerView.State state) {

        super.getItemOffsets(outRect, view, parent, state);

        int itemPosition = parent.getChildAdapterPosition(view);

        RecyclerView.Adapter adapter = parent.getAdapter();

        int itemCount = adapter != null ? adapter.getItemCount() : 0;

        // A view being removed reports NO_POSITION, and with no adapter or no items there is no
        // edge, so the offsets from super stay as they are.
        if (itemPosition == RecyclerView.NO_POSITION || itemCount == 0) {
            return;
        }
        if ((isFirst && itemPosition == 0) || (!isFirst && itemPosition == itemCount -1)) {
            // Converts 24dp to pixels; at density 3.0 this gives (int) 72.0 = 72 px.
            outRect.bottom = (int) (24 * view.getContext().getResources().getDisplayMetrics().density);
        } else {
            outRect.bottom = 0;
        }
        outRect.top = 0;
        outRect.left = 0;
        outRect.right = 0;
    }
}
