/*
 * Shows one chat photo full screen from the PHOTO_URL intent extra and offers a download action
 * beside it. onCreate inflates the layout, binds the download icon and the zoomable photo view
 * into one binding, wires their listeners, applies the base activity's system-bar and inset
 * handling, and starts the image load. The download icon is hidden when there is no URL to fetch.
 */
package com.dratevex.um3.ui.chat.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.row.AddItemBinding;

import app.chat.ui.ActionClickListener;
import app.chat.ui.CallbackDispatcher;

import com.dratevex.apebase.util.ImageManager;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.luck.picture.lib.photoview.PhotoView;

import kotlin.text.StringsKt;

import views.ViewFinder;

public final class ChatPhotoShowActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public AddItemBinding binding;
    public String photoUrl;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.photoUrl = getIntent().getStringExtra("PHOTO_URL");
        View root = getLayoutInflater().inflate(R.layout.chat_photo_show_ac, null, false);
        // Bind the layout's views; a missing one fails with its resource name
        int viewId = R.id.iv_download;
        // viewId is reassigned before each lookup, so when either view is missing, control falls
        // through to the throw at the end with the id of the view that was not found.
        ImageView downloadView = (ImageView) ViewFinder.findChildViewById(viewId, root);
        if (downloadView != null) {
            viewId = R.id.ph_view;
            PhotoView photoView = (PhotoView) ViewFinder.findChildViewById(viewId, root);
            if (photoView != null) {
                // The cast assumes the layout's top element is a ConstraintLayout; any other root
                // type fails here with a ClassCastException.
                ConstraintLayout rootLayout = (ConstraintLayout) root;
                this.binding = new AddItemBinding(rootLayout, downloadView, photoView);
                setContentView(rootLayout);
                AddItemBinding addItemBinding = this.binding;
                if (addItemBinding != null) {
                    ((PhotoView) addItemBinding.contentView).setOnPhotoTapListener(new CallbackDispatcher(2, this));
                }

                AddItemBinding addItemBinding2 = this.binding;
                applyLightSystemBars(addItemBinding2 != null ? (PhotoView) addItemBinding2.contentView : null, false);

                AddItemBinding addItemBinding3 = this.binding;
                applyBottomInset(addItemBinding3 != null ? (PhotoView) addItemBinding3.contentView : null);

                AddItemBinding addItemBinding4 = this.binding;
                applyBottomInset(addItemBinding4 != null ? (ImageView) addItemBinding4.actionView : null);

                ImageManager.loadImageDetail(getActivityContext(), this.photoUrl != null ? StringsKt.replace(this.photoUrl, "http://", "https://", false) : null, this.binding != null ? (PhotoView) this.binding.contentView : null, R.drawable.ic_error_image);

                String str = this.photoUrl;
                // A missing extra and an empty string both count as no photo, so the download icon
                // is shown only for a non-empty URL.
                if (str == null || str.length() == 0) {
                    AddItemBinding addItemBinding5 = this.binding;
                    if (addItemBinding5 != null) {
                        ((ImageView) addItemBinding5.actionView).setVisibility(View.GONE);
                    }
                } else {
                    AddItemBinding addItemBinding6 = this.binding;
                    if (addItemBinding6 != null) {
                        ((ImageView) addItemBinding6.actionView).setVisibility(View.VISIBLE);
                    }
                }

                AddItemBinding addItemBinding7 = this.binding;
                if (addItemBinding7 != null) {
                    ((ImageView) addItemBinding7.actionView).setOnClickListener(new ActionClickListener(0, this));
                }
                return;
            }
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
