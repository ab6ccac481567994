/*
 * Collects the views of another user's profile page into final public fields that the constructor
 * fills in parameter order, with no inflation, lookup or checks of its own. The page mixes plain
 * Android widgets with AndroidX CardView, FlexboxLayout for fglContent and fglLang, and two custom
 * scroll views from the weight.scrollerview package.
 */
package app.binding2;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.row.IncludeTopBinding;

import com.dratevex.um3.weight.scrollerview.MyScrollerView;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;
import com.google.android.flexbox.FlexboxLayout;

/** Views of user_info_ac, another user's profile page. */
public final class ActivityUserInfoBinding {
    public final ConstraintLayout root;
    public final Button btnLeft;
    public final Button btnRight;
    public final ConstraintLayout clBottom;
    public final CardView cvBtn;
    public final CardView cvMe;
    public final CardView cvNotice;
    public final CardView cvOption;
    public final CardView cvTop;
    public final FlexboxLayout fglContent;
    public final FlexboxLayout fglLang;
    public final IncludeTopBinding inTop;
    public final ImageView ivHead;
    public final ImageView ivHi;
    public final ImageView ivOption;
    /**
     * msvContent and rvIntroduce are held by their custom types, so any scroll handling they add
     * is reached through these fields without a cast.
     */
    public final MyScrollerView msvContent;
    public final RecycleViewScroll rvIntroduce;
    public final TextView tvHi;
    public final TextView tvMsg;
    public final TextView tvName;
    public final TextView tvNt;
    public final TextView tvOption;
    public final TextView tvUuid;

    /**
     * Many of the 23 parameters share a type: five CardViews run in a row and six TextViews close
     * the list. The compiler cannot tell same-typed arguments apart, so a caller that swaps cvMe
     * and cvNotice builds a binding whose fields point at the wrong cards.
     */
    public ActivityUserInfoBinding(ConstraintLayout root, Button btnLeft, Button btnRight, ConstraintLayout clBottom, CardView cvBtn, CardView cvMe, CardView cvNotice, CardView cvOption, CardView cvTop, FlexboxLayout fglContent, FlexboxLayout fglLang, IncludeTopBinding inTop, ImageView ivHead, ImageView ivHi, ImageView ivOption, MyScrollerView msvContent, RecycleViewScroll rvIntroduce, TextView tvHi, TextView tvMsg, TextView tvName, TextView tvNt, TextView tvOption, TextView tvUuid) {
        this.root = root;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.clBottom = clBottom;
        this.cvBtn = cvBtn;
        this.cvMe = cvMe;
        this.cvNotice = cvNotice;
        this.cvOption = cvOption;
        this.cvTop = cvTop;
        this.fglContent = fglContent;
        this.fglLang = fglLang;
        this.inTop = inTop;
        this.ivHead = ivHead;
        this.ivHi = ivHi;
        this.ivOption = ivOption;
        this.msvContent = msvContent;
        this.rvIntroduce = rvIntroduce;
        this.tvHi = tvHi;
        this.tvMsg = tvMsg;
        this.tvName = tvName;
        this.tvNt = tvNt;
        this.tvOption = tvOption;
        this.tvUuid = tvUuid;
    }
}
