/*
 * Inflates a search screen's layout, checks that each required child view exists and then builds a
 * binding from the views it keeps. It gets two view models, wires the click, text-change and
 * keyboard-action listeners, and observes one LiveData from each view model. If any required view
 * is missing, onCreate throws instead of showing the screen. The binding field is the shared state
 * that every later step reads and null-checks. onDestroy dismisses the popup window and share
 * dialog, but only if those fields are set and currently showing.
 */
package com.dratevex.um3.ui.chat.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.InputTextWatcher;
import androidx.appcompat.widget.FriendSearchActionListener;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.Analytics;
import app.auth.GuideViewModel;
import app.binding2.FriendSearchViewBinding;
import app.chat.FriendViewModel;
import app.chat.ui.FriendSearchClickListener;
import app.chat.ui.FriendSearchResultHandler;
import app.chat.ui.ObserverAdapter;
import views.ViewFinder;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.weight.dialog.ShareLinkDialog;
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;

public final class FriendSearchActivity extends BaseActivity {
    public static final int $stable = 0;
    /**
     * Stays null until every required view has been found; all later reads null-check it instead
     * of assuming onCreate completed.
     */
    public FriendSearchViewBinding binding;
    public InviteFriendPopupWindow invitePopup;
    public boolean isFirstOpen = true;
    public String searchText;
    public GuideViewModel searchViewModel;
    public ShareLinkDialog shareDialog;
    public FriendViewModel linkViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is logged before inflation, so it is recorded even when a missing view makes
        // onCreate throw further down.
        Analytics.onEvent("100060");
        LayoutInflater layoutInflater = getLayoutInflater();
        // The view is inflated with no parent and is not attached here; it becomes the window
        // content only through setContentView once the binding exists.
        View view = layoutInflater.inflate(R.layout.friend_search_ac, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported below.
        int missingId = R.id.cl_null;
        ConstraintLayout nullLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
        if (nullLayout != null) {
            missingId = R.id.cl_search;
            ConstraintLayout searchLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
            if (searchLayout != null) {
                missingId = R.id.cl_top;
                ConstraintLayout topLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
                if (topLayout != null) {
                    missingId = R.id.cl_visit;
                    ConstraintLayout visitLayout = (ConstraintLayout) ViewFinder.findChildViewById(missingId, view);
                    if (visitLayout != null) {
                        missingId = R.id.et_uuid;
                        EditText uuidInput = (EditText) ViewFinder.findChildViewById(missingId, view);
                        if (uuidInput != null) {
                            missingId = R.id.imageView12;
                            // These views, like iv_null, iv_s, textView26 and tv_s_t below, are
                            // only checked for presence and are not passed into the binding, so
                            // nothing later can reach them through it.
                            if ((ImageView) ViewFinder.findChildViewById(missingId, view) != null) {
                                missingId = R.id.imageView14;
                                if ((ImageView) ViewFinder.findChildViewById(missingId, view) != null) {
                                    missingId = R.id.iv_back;
                                    ImageView backButton = (ImageView) ViewFinder.findChildViewById(missingId, view);
                                    if (backButton != null) {
                                        missingId = R.id.iv_delete;
                                        ImageView deleteButton = (ImageView) ViewFinder.findChildViewById(missingId, view);
                                        if (deleteButton != null) {
                                            missingId = R.id.iv_null;
                                            if ((ImageView) ViewFinder.findChildViewById(missingId, view) != null) {
                                                missingId = R.id.iv_s;
                                                if ((ImageView) ViewFinder.findChildViewById(missingId, view) != null) {
                                                    missingId = R.id.textView26;
                                                    if ((TextView) ViewFinder.findChildViewById(missingId, view) != null) {
                                                        missingId = R.id.tv_content;
                                                        TextView contentText = (TextView) ViewFinder.findChildViewById(missingId, view);
                                                        if (contentText != null) {
                                                            missingId = R.id.tv_s_t;
                                                            if ((TextView) ViewFinder.findChildViewById(missingId, view) != null) {
                                                                // Only the root and the eight views passed here are
                                                                // available through the binding afterwards; the
                                                                // listener setup below goes through it rather than
                                                                // through the local variables.
                                                                this.binding = new FriendSearchViewBinding((ConstraintLayout) view,
                                                                        nullLayout, searchLayout, topLayout, visitLayout,
                                                                        uuidInput, backButton, deleteButton, contentText);
                                                                // ViewModelProvider over this activity's store
                                                                // returns the same instance on later requests within
                                                                // that store, so the view model and its LiveData
                                                                // survive configuration changes such as rotation.
                                                                this.searchViewModel = new ViewModelProvider(getViewModelStore(),
                                                                        getDefaultViewModelProviderFactory(),
                                                                        getDefaultViewModelCreationExtras())
                                                                        .get(GuideViewModel.class);
                                                                this.linkViewModel = new ViewModelProvider(getViewModelStore(),
                                                                        getDefaultViewModelProviderFactory(),
                                                                        getDefaultViewModelCreationExtras())
                                                                        .get(FriendViewModel.class);
                                                                FriendSearchViewBinding current = this.binding;
                                                                if (current != null) {
                                                                    // The content view is set before the bar and focus
                                                                    // calls, so those calls act on views that are
                                                                    // already in the window.
                                                                    setContentView((ConstraintLayout) current.root);
                                                                }
                                                                current = this.binding;
                                                                // The top bar view is passed in, or null when there
                                                                // is no binding, together with the flag true.
                                                                applyLightSystemBars(current != null ? (ConstraintLayout) current.topBar : null, true);
                                                                current = this.binding;
                                                                if (current != null) {
                                                                    ((EditText) current.uuidInput).requestFocus();
                                                                }
                                                                current = this.binding;
                                                                if (current != null) {
                                                                    ((ImageView) current.backButton)
                                                                            .setOnClickListener(new FriendSearchClickListener(this, 0));
                                                                }
                                                                current = this.binding;
                                                                if (current != null) {
                                                                    ((ImageView) current.deleteButton)
                                                                            .setOnClickListener(new FriendSearchClickListener(this, 1));
                                                                }
                                                                current = this.binding;
                                                                if (current != null) {
                                                                    ((EditText) current.uuidInput)
                                                                            .addTextChangedListener(new InputTextWatcher(this, 3));
                                                                }
                                                                current = this.binding;
                                                                if (current != null) {
                                                                    ((ConstraintLayout) current.searchPanel)
                                                                            .setOnClickListener(new FriendSearchClickListener(this, 2));
                                                                }
                                                                current = this.binding;
                                                                if (current != null) {
                                                                    ((ConstraintLayout) current.visitPanel)
                                                                            .setOnClickListener(new FriendSearchClickListener(this, 3));
                                                                }
                                                                current = this.binding;
                                                                if (current != null) {
                                                                    ((EditText) current.uuidInput)
                                                                            .setOnEditorActionListener(new FriendSearchActionListener(this, 1));
                                                                }
                                                                GuideViewModel guideViewModel = this.searchViewModel;
                                                                if (guideViewModel != null) {
                                                                    LiveData guideResult = guideViewModel.guideResult;
                                                                    if (guideResult != null) {
                                                                        FriendSearchResultHandler handler = new FriendSearchResultHandler(this, 0);
                                                                        // Observing with this activity as lifecycle owner
                                                                        // delivers values only while it is at least started
                                                                        // and removes the observer on destroy, so no manual
                                                                        // unregistering is needed.
                                                                        guideResult.observe(this, new ObserverAdapter(handler, 3));
                                                                    }
                                                                }
                                                                FriendViewModel friendViewModel = this.linkViewModel;
                                                                if (friendViewModel != null) {
                                                                    LiveData sendResultLive = friendViewModel.sendResultLive;
                                                                    if (sendResultLive != null) {
                                                                        FriendSearchResultHandler handler = new FriendSearchResultHandler(this, 1);
                                                                        // The second result stream is wired the same way,
                                                                        // with handler index 1 instead of 0.
                                                                        sendResultLive.observe(this, new ObserverAdapter(handler, 3));
                                                                    }
                                                                }
                                                                // Returning here skips the throw below, which is
                                                                // reached only when a lookup failed.
                                                                return;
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
        // missingId still holds the id set just before the failed lookup. getResourceName turns it
        // into a name such as "com.dratevex.um3:id/cl_top".
        String resourceName = view.getResources().getResourceName(missingId);
        // Throwing stops activity creation, so a layout missing any required id fails immediately
        // with that id's name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Showing windows are dismissed on destroy so that none outlives the activity, which
        // Android would otherwise report as a leaked window.
        super.onDestroy();
        InviteFriendPopupWindow popup = this.invitePopup;
        // true == isShowing() is just isShowing(); the field is read again and null-checked before
        // dismiss.
        if (popup != null && true == popup.isShowing()) {
            popup = this.invitePopup;
            if (popup != null) {
                popup.dismiss();
            }
        }

        ShareLinkDialog dialog = this.shareDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog = this.shareDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }
}
