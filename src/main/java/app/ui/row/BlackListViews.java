package app.ui.row;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;

/** Views of black_list_ac, the block list: the empty view, the title bar and the list. */
public final class BlackListViews {
    public final ConstraintLayout root;
    public final ConstraintLayout emptyLayout;
    public final IncludeTopBinding includeTop;
    public final RecycleViewScroll listView;
    /** The language row (language_infor_item) that the build gave the same binding class. */
    public final ProgressBar progress;
    public final TextView name;
    public final TextView level;
    /** The square filter's language row (square_language_item): tick, name and divider. */
    public final ImageView image;
    public final TextView text;
    public final View divider;

    public BlackListViews(ConstraintLayout root, ConstraintLayout emptyLayout, IncludeTopBinding includeTop,
            RecycleViewScroll listView) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.includeTop = includeTop;
        this.listView = listView;
        this.progress = null;
        this.name = null;
        this.level = null;
        this.image = null;
        this.text = null;
        this.divider = null;
    }

    public BlackListViews(ConstraintLayout root, ProgressBar progress, TextView name, TextView level) {
        this.root = root;
        this.emptyLayout = null;
        this.includeTop = null;
        this.listView = null;
        this.progress = progress;
        this.name = name;
        this.level = level;
        this.image = null;
        this.text = null;
        this.divider = null;
    }

    public BlackListViews(ConstraintLayout root, ImageView image, TextView text, View divider) {
        this.root = root;
        this.emptyLayout = null;
        this.includeTop = null;
        this.listView = null;
        this.progress = null;
        this.name = null;
        this.level = null;
        this.image = image;
        this.text = text;
        this.divider = divider;
    }

    /** word_means_inner_item, one meaning of a word: its examples, the text and the English text. */
    public RecycleViewScroll rvExample;
    public TextView tvMean;
    public TextView tvMeanEn;

    public BlackListViews(ConstraintLayout root, RecycleViewScroll rvExample, TextView tvMean, TextView tvMeanEn) {
        this(root, null, null, (View) null);
        this.rvExample = rvExample;
        this.tvMean = tvMean;
        this.tvMeanEn = tvMeanEn;
    }
}
