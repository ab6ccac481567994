/*
 * Holds the views of one outgoing message row as public final fields. They are filled only through
 * the constructor, which stores each of its 27 arguments in the field of the same name and looks
 * nothing up itself.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.weight.CustomCircleProgressBar;
import pl.droidsonroids.gif.GifImageView;

/** Views of item_right_msg, a message of the user. */
public final class RightItemHolder {
    /**
     * Shares most names and types with LeftItemHolder. It has no ivHead or ivRedDot and adds
     * clPhoto, cpBar, cvPhoto, ivImageAudit, ivMsgLoading, llPicRetry and tvProgress, so code
     * written for one holder needs checking before use on the other.
     */
    public final ConstraintLayout root;
    /**
     * A LinearLayout despite the cl prefix, as in LeftItemHolder.
     */
    public final LinearLayout clContent;
    public final ConstraintLayout clPhoto;
    public final ConstraintLayout clSquare;
    public final ConstraintLayout clText;
    public final ConstraintLayout clTrans;
    public final CustomCircleProgressBar cpBar;
    public final CardView cvPhoto;
    public final GifImageView gifPlay;
    public final ImageView ivAudioStatus;
    public final ImageView ivImage;
    public final ImageView ivImageAudit;
    public final ImageView ivMsgLoading;
    public final ImageView ivTransStatus;
    public final LinearLayout llOption;
    public final LinearLayout llPicRetry;
    public final TextView tvAudioFailed;
    public final TextView tvCheck;
    public final TextView tvOriginal;
    public final TextView tvProgress;
    public final TextView tvShowOriginal;
    public final TextView tvTip;
    public final TextView tvTrans;
    public final TextView tvTransStatus;
    public final View vD;
    public final View vPlay;
    public final View vsD;

    /**
     * Order matters. Eight TextViews run from tvAudioFailed to tvTransStatus and five ImageViews
     * from ivAudioStatus to ivTransStatus, so a swap between neighbours compiles and only shows as
     * the wrong view.
     */
    public RightItemHolder(ConstraintLayout root, LinearLayout clContent, ConstraintLayout clPhoto, ConstraintLayout clSquare, ConstraintLayout clText, ConstraintLayout clTrans, CustomCircleProgressBar cpBar, CardView cvPhoto, GifImageView gifPlay, ImageView ivAudioStatus, ImageView ivImage, ImageView ivImageAudit, ImageView ivMsgLoading, ImageView ivTransStatus, LinearLayout llOption, LinearLayout llPicRetry, TextView tvAudioFailed, TextView tvCheck, TextView tvOriginal, TextView tvProgress, TextView tvShowOriginal, TextView tvTip, TextView tvTrans, TextView tvTransStatus, View vD, View vPlay, View vsD) {
        this.root = root;
        this.clContent = clContent;
        this.clPhoto = clPhoto;
        this.clSquare = clSquare;
        this.clText = clText;
        this.clTrans = clTrans;
        this.cpBar = cpBar;
        this.cvPhoto = cvPhoto;
        this.gifPlay = gifPlay;
        this.ivAudioStatus = ivAudioStatus;
        this.ivImage = ivImage;
        this.ivImageAudit = ivImageAudit;
        this.ivMsgLoading = ivMsgLoading;
        this.ivTransStatus = ivTransStatus;
        this.llOption = llOption;
        this.llPicRetry = llPicRetry;
        this.tvAudioFailed = tvAudioFailed;
        this.tvCheck = tvCheck;
        this.tvOriginal = tvOriginal;
        this.tvProgress = tvProgress;
        this.tvShowOriginal = tvShowOriginal;
        this.tvTip = tvTip;
        this.tvTrans = tvTrans;
        this.tvTransStatus = tvTransStatus;
        this.vD = vD;
        this.vPlay = vPlay;
        this.vsD = vsD;
    }
}
