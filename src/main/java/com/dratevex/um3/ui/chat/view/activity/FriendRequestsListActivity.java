/*
 * Shows the incoming friend-request list, checking each required child view of the inflated layout
 * and throwing with the name of the first one missing. Once the binding is built it wires the
 * back, search and more buttons and pull-to-refresh with load-more on the refresh layout, and
 * gives the list a linear layout manager. It observes the view model's friendRequestPageLive and
 * sendResultLive, and subscribes to FriendRequestEvent posts on RxBus. After that setup it
 * requests the page at pageNumber. onDestroy closes the invite popup and share dialog if they are
 * showing.
 */
package com.dratevex.um3.ui.chat.view.activity;

import app.adapter.MultiTypeAdapter2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.entity.FriendRequestEvent;
import com.dratevex.um3.weight.dialog.ShareLinkDialog;
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;
import com.google.android.material.datepicker.RootSevenViewsBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.chat.ui.CallbackDispatcher;
import app.chat.ui.FriendRequestsClickListener;
import app.chat.ui.FriendRequestsRefreshListener;
import app.chat.ui.FriendRequestsResultHandler;
import app.chat.ui.ObserverAdapter;

import app.chat.FriendViewModel;

import views.ViewFinder;

public final class FriendRequestsListActivity extends BaseActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public RootSevenViewsBinding binding;

    public FriendViewModel viewModel;

    public MultiTypeAdapter2 adapter;

    /**
     * Closed in onDestroy when showing; may be null.
     */
    public InviteFriendPopupWindow invitePopup;

    public ShareLinkDialog shareDialog;
    /** Whether the server has more pages of requests after the last one loaded. */
    public boolean hasMore;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(R.layout.friend_requests_list_ac, null, false);
        // id tracks the view currently being looked up, so the throw after the block names the one
        // that failed.
        int id = R.id.cl_null;
        missingId:
        {
            // ll_null, tv_left, tv_title and tv_um3 are only checked for presence and are not kept
            // in the binding.
            ConstraintLayout clNull = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (clNull == null) {
                break missingId;
            }
            id = R.id.cl_search;
            ConstraintLayout clSearch = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (clSearch == null) {
                break missingId;
            }
            id = R.id.cl_top;
            ConstraintLayout clTop = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (clTop == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, view);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ll_null;
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.rv_content;
            RecyclerView rvContent = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (rvContent == null) {
                break missingId;
            }
            id = R.id.srl_content;
            SmartRefreshLayout srlContent = (SmartRefreshLayout) ViewFinder.findChildViewById(id, view);
            if (srlContent == null) {
                break missingId;
            }
            id = R.id.tv_left;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.tv_more;
            TextView tvMore = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvMore == null) {
                break missingId;
            }
            id = R.id.tv_title;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.tv_um3;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            // The root and the seven kept views are passed in the order they were looked up.
            binding = new RootSevenViewsBinding((ConstraintLayout) view, clNull, clSearch, clTop, ivBack, rvContent, srlContent, tvMore, 1);

            // 获取当前的ViewModelStore
            ViewModelStore viewModelStore = getViewModelStore();
            // 获取默认的ViewModelProvider.Factory
            ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
            // 获取默认的CreationExtras
            CreationExtras defaultCreationExtras = getDefaultViewModelCreationExtras();
            // 使用ViewModelProvider获取ViewModel实例
            viewModel = new ViewModelProvider(viewModelStore, factory, defaultCreationExtras).get(FriendViewModel.class);

            if (binding != null) {
                setContentView((ConstraintLayout) binding.b);
            }
            applyLightSystemBars((ConstraintLayout) binding.e, true);

            ((ImageView) binding.f).setOnClickListener(new FriendRequestsClickListener(this, 0));

            ((ConstraintLayout) binding.d).setOnClickListener(new FriendRequestsClickListener(this, 1));

            ((SmartRefreshLayout) binding.h).setOnRefreshListener(new FriendRequestsRefreshListener(this));
            ((SmartRefreshLayout) binding.h).setOnLoadMoreListener(new FriendRequestsRefreshListener(this));

            ((TextView) binding.i).setOnClickListener(new FriendRequestsClickListener(this, 2));

            ((RecyclerView) binding.g).setLayoutManager(new LinearLayoutManager(getActivityContext()));

            if (viewModel != null && viewModel.friendRequestPageLive != null) {
                // Both observers use this activity as lifecycle owner, so results delivered after
                // destruction are not handled.
                viewModel.friendRequestPageLive.observe(this, new ObserverAdapter(new FriendRequestsResultHandler(this, 1), 2));
            }

            if (viewModel != null && viewModel.sendResultLive != null) {
                viewModel.sendResultLive.observe(this, new ObserverAdapter(new FriendRequestsResultHandler(this, 2), 2));
            }

            // The subscription is kept in the subscription field, and each FriendRequestEvent
            // posted on the default bus reaches a FriendRequestsResultHandler built with 0 through
            // a CallbackDispatcher.
            subscription = RxBus.getDefault().toObservable(FriendRequestEvent.class)
                    .subscribe(new CallbackDispatcher(3, new FriendRequestsResultHandler(this, 0)));

            // The first load is requested only after the observers are registered, so the page
            // result has an observer to reach.
            if (viewModel != null) {
                // Loads the page numbered by the inherited pageNumber through the static helper,
                // which takes the view model as its first argument.
                FriendViewModel.loadFriendRequests(viewModel, pageNumber);
            }
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The popup and the dialog are dismissed so that neither window stays attached to the
        // destroyed activity.
        if (invitePopup != null && true == invitePopup.isShowing()) {
            if (invitePopup != null) {
                invitePopup.dismiss();
            }
        }

        if (shareDialog != null && shareDialog.isShowing()) {
            if (shareDialog != null) {
                shareDialog.dismiss();
            }
        }
    }
}
