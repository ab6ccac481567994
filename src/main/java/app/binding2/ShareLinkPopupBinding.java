/*
 * Inflates share_link_popup without a parent and exposes its copy button and its cancel, message
 * and URL text views. inflate resolves five ids in order and builds the binding only when all of
 * them exist; otherwise it throws, naming the first absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import views.ViewFinder;

import com.dratevex.um3.R;

public final class ShareLinkPopupBinding {
    public final Button copyButton;
    public final TextView cancelText;
    public final TextView msgText;
    public final ConstraintLayout root;
    public final TextView urlText;

    /**
     * Argument order is the button, then tv_cancel, tv_msg and tv_url. The three TextViews share a
     * type, so a call that swaps them still compiles.
     */
    public ShareLinkPopupBinding(ConstraintLayout constraintLayout, Button button, TextView textView, TextView textView2, TextView textView3) {
        this.root = constraintLayout;
        this.copyButton = button;
        this.cancelText = textView;
        this.msgText = textView2;
        this.urlText = textView3;
    }

    public static ShareLinkPopupBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.share_link_popup, null, false);
        // i tracks the id being tried, so the final throw names, for example, tv_url when only
        // that view is absent.
        int i = R.id.btn_copy;
        Button button = (Button) ViewFinder.findChildViewById(i, inflate);
        if (button != null) {
            // textView29 must exist but is not stored.
            i = R.id.textView29;
            if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                i = R.id.tv_cancel;
                TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                if (textView != null) {
                    i = R.id.tv_msg;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                    if (textView2 != null) {
                        i = R.id.tv_url;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                        if (textView3 != null) {
                            return new ShareLinkPopupBinding((ConstraintLayout) inflate, button, textView, textView2, textView3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
