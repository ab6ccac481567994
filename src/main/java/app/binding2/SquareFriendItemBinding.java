/*
 * Inflates square_friend_item under a parent and exposes its views for one item. inflate resolves
 * eighteen ids in a fixed order, throws at the first absent one, and passes the views it keeps to
 * the first constructor. Several fields have broad types such as View, ViewGroup or Object, and a
 * second constructor fills them with different view classes. Callers must therefore cast before
 * using any type-specific method.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

import app.ui.row.IncludeTopBinding;

import com.dratevex.um3.R;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;
import com.google.android.flexbox.FlexboxLayout;

import pl.droidsonroids.gif.GifImageView;

public final class SquareFriendItemBinding {
    /**
     * After inflate this holds the btn_invite Button; the second constructor puts a CardView here
     * instead.
     */
    public final View btnInvite;
    /**
     * Holds the cl_hi ConstraintLayout after inflate, or a GifImageView from the second
     * constructor.
     */
    public final View clHi;
    /**
     * Typed Object: inflate stores the cl_null ConstraintLayout here, while the second constructor
     * stores an IncludeTopBinding, which is not a View.
     */
    public final Object clNull;
    /**
     * Holds a CardView under both constructors; inflate fills it from cv_item.
     */
    public final CardView cvItem;
    /**
     * Holds the fgl_lang FlexboxLayout after inflate, or an ImageView from the second constructor.
     */
    public final View fglLang;
    public final GifImageView gifView;
    public final ImageView ivHead;
    public final ImageView ivHi;
    /**
     * Holds the ll_age LinearLayout after inflate, or a RecycleViewScroll from the second
     * constructor.
     */
    public final ViewGroup llAge;
    public final ConstraintLayout root;
    public final TextView tvAge;
    public final TextView tvCity;
    public final TextView tvCompany;
    public final TextView tvName;
    public final TextView tvSend;
    /**
     * Holds the tv_wish TextView after inflate, or a ScrollView from the second constructor.
     */
    public final View tvWish;
    /**
     * Holds the v_d child, kept as a plain View.
     */
    public final View vD;

    /**
     * inflate calls this constructor. Its parameter order follows the lookup order of the kept
     * views, with the six TextViews ordered tv_age, tv_city, tv_company, tv_name, tv_send and
     * tv_wish.
     */
    public SquareFriendItemBinding(ConstraintLayout constraintLayout, Button button, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, CardView cardView, FlexboxLayout flexboxLayout, GifImageView gifImageView, ImageView imageView, ImageView imageView2, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View view) {
        this.root = constraintLayout;
        this.btnInvite = button;
        this.clHi = constraintLayout2;
        this.clNull = constraintLayout3;
        this.cvItem = cardView;
        this.fglLang = flexboxLayout;
        this.gifView = gifImageView;
        this.ivHead = imageView;
        this.ivHi = imageView2;
        this.llAge = linearLayout;
        this.tvAge = textView;
        this.tvCity = textView2;
        this.tvCompany = textView3;
        this.tvName = textView4;
        this.tvSend = textView5;
        this.tvWish = textView6;
        this.vD = view;
    }

    /**
     * The parent gives the root its LayoutParams without attaching it, so the caller adds the root
     * itself. Each id is then checked in turn, and any null falls through to the throw.
     */
    public static SquareFriendItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.square_friend_item, viewGroup, false);
        // i is overwritten before each lookup, so the throw reports the last id tried.
        int i = R.id.btn_invite;
        // A view of another class under btn_invite fails this cast with ClassCastException before
        // any null check is reached.
        Button button = (Button) ViewFinder.findChildViewById(i, inflate);
        if (button != null) {
            i = R.id.cl_hi;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
            if (constraintLayout != null) {
                i = R.id.cl_null;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                if (constraintLayout2 != null) {
                    i = R.id.cv_item;
                    CardView cardView = (CardView) ViewFinder.findChildViewById(i, inflate);
                    if (cardView != null) {
                        i = R.id.fgl_lang;
                        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewFinder.findChildViewById(i, inflate);
                        if (flexboxLayout != null) {
                            i = R.id.gif_view;
                            GifImageView gifImageView = (GifImageView) ViewFinder.findChildViewById(i, inflate);
                            if (gifImageView != null) {
                                i = R.id.iv_head;
                                ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                if (imageView != null) {
                                    i = R.id.iv_hi;
                                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                    if (imageView2 != null) {
                                        // iv_null must exist but is not kept.
                                        i = R.id.iv_null;
                                        if (((ImageView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                            i = R.id.ll_age;
                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(i, inflate);
                                            if (linearLayout != null) {
                                                i = R.id.tv_age;
                                                TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                if (textView != null) {
                                                    i = R.id.tv_city;
                                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                    if (textView2 != null) {
                                                        i = R.id.tv_company;
                                                        TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                        if (textView3 != null) {
                                                            i = R.id.tv_name;
                                                            TextView textView4 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                            if (textView4 != null) {
                                                                // tv_null is likewise required but not stored.
                                                                i = R.id.tv_null;
                                                                if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                                    i = R.id.tv_send;
                                                                    TextView textView5 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                    if (textView5 != null) {
                                                                        i = R.id.tv_wish;
                                                                        TextView textView6 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                        if (textView6 != null) {
                                                                            i = R.id.v_d;
                                                                            View vDView = ViewFinder.findChildViewById(i, inflate);
                                                                            if (vDView != null) {
                                                                                // Mapping example: tv_send arrives as textView5 and
                                                                                // lands in tvSend, and tv_wish arrives as textView6
                                                                                // and lands in tvWish.
                                                                                return new SquareFriendItemBinding((ConstraintLayout) inflate, button, constraintLayout, constraintLayout2, cardView, flexboxLayout, gifImageView, imageView, imageView2, linearLayout, textView, textView2, textView3, textView4, textView5, textView6, vDView);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If, say, gif_view is absent, i equals R.id.gif_view here and the message names that
        // resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * inflate does not call this constructor. It stores a different set of classes into the same
     * fields, for example a CardView in btnInvite and an IncludeTopBinding in clNull.
     */
    public SquareFriendItemBinding(ConstraintLayout constraintLayout, CardView cardView, CardView cardView2, GifImageView gifImageView, GifImageView gifImageView2, IncludeTopBinding includeTopBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, RecycleViewScroll recycleViewScroll, ScrollView scrollView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, View view) {
        this.root = constraintLayout;
        this.cvItem = cardView;
        this.btnInvite = cardView2;
        this.gifView = gifImageView;
        this.clHi = gifImageView2;
        this.clNull = includeTopBinding;
        this.ivHead = imageView;
        this.ivHi = imageView2;
        this.fglLang = imageView3;
        this.llAge = recycleViewScroll;
        this.tvWish = scrollView;
        this.tvAge = textView;
        this.tvCity = textView2;
        this.tvCompany = textView3;
        this.tvName = textView4;
        this.tvSend = textView5;
        this.vD = view;
    }
}
