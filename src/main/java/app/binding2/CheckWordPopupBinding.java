/*
 * Builds the word-meaning popup's views in one call through inflate. The static factory inflates
 * check_word_popup without a parent, looks up each child by id and hands the children to the
 * constructor, which only stores the references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.um3.R;

import pl.droidsonroids.gif.GifImageView;

/** Views of check_word_popup, the meanings of a tapped word. */
public final class CheckWordPopupBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clLoading;
    public final GifImageView gifUk;
    public final GifImageView gifUs;
    public final ImageView ivClose;
    public final ImageView ivColl;
    public final ImageView ivUk;
    public final ImageView ivUs;
    public final LinearLayout llNull;
    public final RecyclerView rvWord;
    public final NestedScrollView scrollview;
    public final TextView tvNotice;
    public final TextView tvUk;
    public final TextView tvUs;
    public final TextView tvWord;

    public CheckWordPopupBinding(ConstraintLayout root, ConstraintLayout clLoading, GifImageView gifUk, GifImageView gifUs,
            ImageView ivClose, ImageView ivColl, ImageView ivUk, ImageView ivUs, LinearLayout llNull, RecyclerView rvWord,
            NestedScrollView scrollview, TextView tvNotice, TextView tvUk, TextView tvUs, TextView tvWord) {
        this.root = root;
        this.clLoading = clLoading;
        this.gifUk = gifUk;
        this.gifUs = gifUs;
        this.ivClose = ivClose;
        this.ivColl = ivColl;
        this.ivUk = ivUk;
        this.ivUs = ivUs;
        this.llNull = llNull;
        this.rvWord = rvWord;
        this.scrollview = scrollview;
        this.tvNotice = tvNotice;
        this.tvUk = tvUk;
        this.tvUs = tvUs;
        this.tvWord = tvWord;
    }

    /**
     * The root is cast to ConstraintLayout, so the layout's top element must be one, or the call
     * throws ClassCastException. An id missing from the layout makes findViewById return null, and
     * that field stays null. A child of the wrong class fails with ClassCastException when it is
     * converted to its parameter type.
     */
    public static CheckWordPopupBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the inflated root itself, with no layout
        // params from a parent, so the caller must attach it somewhere.
        View root = inflater.inflate(R.layout.check_word_popup, null, false);
        return new CheckWordPopupBinding((ConstraintLayout) root, root.findViewById(R.id.cl_loading),
                root.findViewById(R.id.gif_uk), root.findViewById(R.id.gif_us), root.findViewById(R.id.iv_close),
                root.findViewById(R.id.iv_coll), root.findViewById(R.id.iv_uk), root.findViewById(R.id.iv_us),
                root.findViewById(R.id.ll_null), root.findViewById(R.id.rv_word), root.findViewById(R.id.scrollview),
                root.findViewById(R.id.tv_notice), root.findViewById(R.id.tv_uk), root.findViewById(R.id.tv_us),
                root.findViewById(R.id.tv_word));
    }
}
