/*
 * Holds the views of one incoming message row as public final fields. The constructor does no
 * lookup of its own: it stores each argument in the field of the same name, so the caller supplies
 * all 22 views, already found and typed.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import pl.droidsonroids.gif.GifImageView;

/** Views of item_left_msg, a message from the friend. */
public final class LeftItemHolder {
    public final ConstraintLayout root;
    /**
     * A LinearLayout, unlike the other fields whose names start with cl.
     */
    public final LinearLayout clContent;
    public final ConstraintLayout clSquare;
    public final ConstraintLayout clText;
    public final ConstraintLayout clTrans;
    /**
     * GifImageView comes from the pl.droidsonroids.gif library and is an ImageView subclass that
     * can show animated GIFs.
     */
    public final GifImageView gifPlay;
    public final ImageView ivAudioStatus;
    public final ImageView ivHead;
    public final ImageView ivImage;
    public final ImageView ivRedDot;
    public final ImageView ivTransStatus;
    public final LinearLayout llOption;
    public final TextView tvAudioFailed;
    public final TextView tvCheck;
    public final TextView tvOriginal;
    public final TextView tvShowOriginal;
    public final TextView tvTip;
    public final TextView tvTrans;
    public final TextView tvTransStatus;
    public final View vD;
    public final View vPlay;
    public final View vsD;

    /**
     * Arguments go in declaration order. Five ImageViews and seven TextViews each come in a row,
     * so two swapped neighbours still compile and only show up as the wrong view on screen.
     */
    public LeftItemHolder(ConstraintLayout root, LinearLayout clContent, ConstraintLayout clSquare, ConstraintLayout clText, ConstraintLayout clTrans, GifImageView gifPlay, ImageView ivAudioStatus, ImageView ivHead, ImageView ivImage, ImageView ivRedDot, ImageView ivTransStatus, LinearLayout llOption, TextView tvAudioFailed, TextView tvCheck, TextView tvOriginal, TextView tvShowOriginal, TextView tvTip, TextView tvTrans, TextView tvTransStatus, View vD, View vPlay, View vsD) {
        this.root = root;
        this.clContent = clContent;
        this.clSquare = clSquare;
        this.clText = clText;
        this.clTrans = clTrans;
        this.gifPlay = gifPlay;
        this.ivAudioStatus = ivAudioStatus;
        this.ivHead = ivHead;
        this.ivImage = ivImage;
        this.ivRedDot = ivRedDot;
        this.ivTransStatus = ivTransStatus;
        this.llOption = llOption;
        this.tvAudioFailed = tvAudioFailed;
        this.tvCheck = tvCheck;
        this.tvOriginal = tvOriginal;
        this.tvShowOriginal = tvShowOriginal;
        this.tvTip = tvTip;
        this.tvTrans = tvTrans;
        this.tvTransStatus = tvTransStatus;
        this.vD = vD;
        this.vPlay = vPlay;
        this.vsD = vsD;
    }
}
