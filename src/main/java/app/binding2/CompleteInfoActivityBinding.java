/*
 * Inflates the complete_info_activity layout and exposes its required child views as final fields.
 * inflate looks up each child by id in a fixed order and stops at the first one it cannot find,
 * throwing an error that names that id. It calls the constructor only when every id resolves. Some
 * views are checked but not kept, yet they must still exist in the layout, so deleting one from
 * the XML makes inflation throw. The in_top child is wrapped by IncludeTopBinding.bind instead of
 * being stored as a raw view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import views.ViewFinder;

import app.ui.row.IncludeTopBinding;

import com.dratevex.um3.R;

/**
 * Every field is final and set once by the constructor, so one binding describes one inflated view
 * tree for its whole life.
 */
public final class CompleteInfoActivityBinding {
    public final Button btnNext;
    public final Button btnPermission;
    public final ConstraintLayout clBirthday;
    public final ConstraintLayout clLanguage;
    public final ConstraintLayout clPermission;
    public final EditText etName;
    /**
     * Built by IncludeTopBinding.bind from the in_top child, so callers reach that include's views
     * through this object rather than through a plain View.
     */
    public final IncludeTopBinding inTop;
    public final ImageView ivCamera;
    public final ImageView ivHead;
    public final ImageView ivStep;
    public final RadioButton rbBoy;
    public final RadioButton rbGirl;
    /**
     * The inflated layout's root. inflate casts it to ConstraintLayout, so the layout's top
     * element must be one or that cast throws ClassCastException.
     */
    public final ConstraintLayout root;
    /**
     * Holds the child whose id is view, kept as a plain View with no narrower type assumed.
     */
    public final View separator;
    public final TextView tvBirthday;
    public final TextView tvJump;
    public final TextView tvLearnLanguage;
    public final TextView tvMyLanguage;
    public final TextView tvStep;
    public final TextView tvStepDes;

    /**
     * Parameters run root, two buttons, three containers, the EditText, the include binding, three
     * images, two radio buttons, six TextViews and then the separator, which is not the field
     * order. Six arguments share the TextView type, so swapping two still compiles but points,
     * say, tvJump at the wrong view.
     */
    public CompleteInfoActivityBinding(ConstraintLayout constraintLayout, Button button, Button button2, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, EditText editText, IncludeTopBinding includeTopBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, RadioButton radioButton, RadioButton radioButton2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, View view) {
        this.root = constraintLayout;
        this.btnNext = button;
        this.btnPermission = button2;
        this.clBirthday = constraintLayout2;
        this.clLanguage = constraintLayout3;
        this.clPermission = constraintLayout4;
        this.etName = editText;
        this.inTop = includeTopBinding;
        this.ivCamera = imageView;
        this.ivHead = imageView2;
        this.ivStep = imageView3;
        this.rbBoy = radioButton;
        this.rbGirl = radioButton2;
        this.tvBirthday = textView;
        this.tvJump = textView2;
        this.tvLearnLanguage = textView3;
        this.tvMyLanguage = textView4;
        this.tvStep = textView5;
        this.tvStepDes = textView6;
        this.separator = view;
    }

    /**
     * Each lookup runs under the freshly inflated root, with one nested null check per id. The
     * first null skips every deeper branch and falls through to the throw at the end, so a binding
     * is built only when all 24 ids resolve.
     */
    public static CompleteInfoActivityBinding inflate(LayoutInflater layoutInflater) {
        // With no parent and attachToRoot false, the root comes back unattached and its own
        // layout_ attributes are not turned into LayoutParams. The caller must attach the root
        // itself.
        View inflate = layoutInflater.inflate(R.layout.complete_info_activity, null, false);
        // i always holds the id tried last, which is what lets the final throw name the view that
        // was absent.
        int i = R.id.btn_next;
        // Each cast assumes the element type in the layout. A view of another class under this id
        // throws ClassCastException instead of reaching the null check.
        Button button = (Button) ViewFinder.findChildViewById(i, inflate);
        if (button != null) {
            i = R.id.btn_permission;
            Button button2 = (Button) ViewFinder.findChildViewById(i, inflate);
            if (button2 != null) {
                i = R.id.cl_birthday;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                if (constraintLayout != null) {
                    i = R.id.cl_language;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                    if (constraintLayout2 != null) {
                        i = R.id.cl_permission;
                        ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                        if (constraintLayout3 != null) {
                            i = R.id.constraintLayout2;
                            // The view with id constraintLayout2 only has to exist; its reference
                            // is not kept after this check.
                            if (((ConstraintLayout) ViewFinder.findChildViewById(i, inflate)) != null) {
                                i = R.id.et_name;
                                EditText editText = (EditText) ViewFinder.findChildViewById(i, inflate);
                                if (editText != null) {
                                    i = R.id.guideline;
                                    // The guideline gets the same presence-only check.
                                    if (((Guideline) ViewFinder.findChildViewById(i, inflate)) != null) {
                                        i = R.id.in_top;
                                        View inTopView = ViewFinder.findChildViewById(i, inflate);
                                        if (inTopView != null) {
                                            // This runs only once in_top is found, and before the
                                            // remaining lookups, so any exception from bind
                                            // surfaces before the later ids are checked.
                                            IncludeTopBinding bind = IncludeTopBinding.bind(inTopView);
                                            i = R.id.iv_camera;
                                            ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                            if (imageView != null) {
                                                i = R.id.iv_head;
                                                ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                                if (imageView2 != null) {
                                                    i = R.id.iv_step;
                                                    ImageView imageView3 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                                    if (imageView3 != null) {
                                                        i = R.id.rb_boy;
                                                        RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(i, inflate);
                                                        if (radioButton != null) {
                                                            i = R.id.rb_girl;
                                                            RadioButton radioButton2 = (RadioButton) ViewFinder.findChildViewById(i, inflate);
                                                            if (radioButton2 != null) {
                                                                i = R.id.rg_sex;
                                                                // The RadioGroup rg_sex must exist but is not
                                                                // stored; callers see only rb_boy and rb_girl.
                                                                if (((RadioGroup) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                                    i = R.id.textView;
                                                                    // The views textView and, next, textView3 are
                                                                    // likewise required but not kept.
                                                                    if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                                        i = R.id.textView3;
                                                                        if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                                            i = R.id.tv_birthday;
                                                                            TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                            if (textView != null) {
                                                                                i = R.id.tv_jump;
                                                                                TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                if (textView2 != null) {
                                                                                    i = R.id.tv_learn_language;
                                                                                    TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                    if (textView3 != null) {
                                                                                        i = R.id.tv_my_language;
                                                                                        TextView textView4 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                        if (textView4 != null) {
                                                                                            i = R.id.tv_step;
                                                                                            TextView textView5 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                            if (textView5 != null) {
                                                                                                i = R.id.tv_step_des;
                                                                                                TextView textView6 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                                if (textView6 != null) {
                                                                                                    i = R.id.view;
                                                                                                    // The child with id view becomes the separator
                                                                                                    // field.
                                                                                                    View separatorView = ViewFinder.findChildViewById(i, inflate);
                                                                                                    if (separatorView != null) {
                                                                                                        // Mapping is by position: tv_birthday through
                                                                                                        // tv_step_des arrive as textView through textView6
                                                                                                        // and land in tvBirthday, tvJump, tvLearnLanguage,
                                                                                                        // tvMyLanguage, tvStep and tvStepDes in that order.
                                                                                                        return new CompleteInfoActivityBinding((ConstraintLayout) inflate, button, button2, constraintLayout, constraintLayout2, constraintLayout3, editText, bind, imageView, imageView2, imageView3, radioButton, radioButton2, textView, textView2, textView3, textView4, textView5, textView6, separatorView);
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
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check. For example, if tv_jump is absent, i equals R.id.tv_jump
        // here and the message ends with that id's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
