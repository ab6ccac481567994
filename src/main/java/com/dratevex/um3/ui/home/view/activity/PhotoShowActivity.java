/*
 * Shows one photo full screen with change and delete buttons, in one of two modes picked by the
 * "PHOTO_TYPE" intent extra: avatar mode loads the user's avatar, and any other value loads the
 * photo from the user's photo list whose profile item id equals the "ITEM_ID" extra. onCreate
 * looks up each required view and throws if one is absent, then gets the view model, sets the
 * content view, sets up the mode-specific title, texts and visibility, attaches click listeners
 * with numeric codes, and observes the view model's upload result. openPhotoPicker opens a
 * one-image gallery picker whose result goes to a PhotoPickCallback. onDestroy closes any dialog
 * still showing.
 */
package com.dratevex.um3.ui.home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.chat.ui.ObserverAdapter;

import app.ui.callbacks.PhotoPickCallback;
import app.ui.callbacks.PhotoShowCallback;
import app.ui.callbacks.PhotoShowClickListener;

import app.auth.GuideViewModel;

import app.layout.LayoutBinding;

import views.ViewFinder;

import com.dratevex.apebase.base.UserContent;
import com.dratevex.apebase.util.ImageManager;
import com.dratevex.apebase.util.glide.GlideEngine;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.utils.DensityUtils;
import com.dratevex.um3.utils.alyoss.AlyOssUtils;
import com.dratevex.um3.weight.dialog.ToastDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.style.PictureSelectorStyle;

import app.ui.row.IncludeTopBinding;

import java.util.ArrayList;

/**
 * @Description: Photo preview screen
 */
public final class PhotoShowActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;


    /**
     * Closed in onDestroy if it is still showing when the screen ends.
     */
    public ToastDialog progressDialog;

    /** UI binding */
    public LayoutBinding binding;

    public GuideViewModel viewModel;

    public AlyOssUtils ossUtils;

    /**
     * Also closed in onDestroy if it is still showing.
     */
    public ToastDialog tipDialog;

    public boolean uploading;

    /**
     * The default is overwritten in onCreate from the intent, falling back to "avatar" when the
     * extra is missing.
     */
    public String photoType = "avatar";

    public ToastDialog confirmDialog;

    /**
     * -1 means no item id was passed in the intent.
     */
    public int itemId = -1;



    public final PhotoPickCallback resultCallback = new PhotoPickCallback(PhotoShowActivity.this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        photoType = getIntent().getStringExtra("PHOTO_TYPE");
        // Only the exact string "avatar" selects avatar mode; any other non-null value selects
        // regular-photo mode.
        if (photoType == null) {
            photoType = "avatar";
        }

        // With the default of -1, the regular-mode lookup matches only a photo whose profile item
        // id is -1.
        itemId = getIntent().getIntExtra("ITEM_ID", -1);

        // 1. UI Binding
        View rootView = getLayoutInflater().inflate(R.layout.photo_show_ac, null, false);
        // missingId always holds the id currently being checked, so when a lookup fails the
        // exception below can name that view.
        int missingId = R.id.btn_change;
        Button btnChange = (Button) ViewFinder.findChildViewById(missingId, rootView);
        if (btnChange != null) {
            missingId = R.id.btn_delete;
            Button btnDelete = (Button) ViewFinder.findChildViewById(missingId, rootView);
            if (btnDelete != null) {
                missingId = R.id.cl_bottom;
                // cl_bottom must exist in the layout but is not kept in the binding.
                if (ViewFinder.findChildViewById(missingId, rootView) != null) {
                    missingId = R.id.in_top;
                    View inTop = ViewFinder.findChildViewById(missingId, rootView);
                    if (inTop != null) {
                        IncludeTopBinding topBinding = IncludeTopBinding.bind(inTop);
                        missingId = R.id.ph_view;
                        PhotoView phView = (PhotoView) ViewFinder.findChildViewById(missingId, rootView);
                        if (phView != null) {
                            missingId = R.id.tv_notice;
                            TextView tvNotice = (TextView) ViewFinder.findChildViewById(missingId, rootView);
                            if (tvNotice != null) {
                                binding = new LayoutBinding((ConstraintLayout) rootView, btnChange, btnDelete,
                                        topBinding, phView, tvNotice);
                            }
                        }
                    }
                }
            }
        }
        // binding is still null only if one of the nested lookups failed; getResourceName turns
        // the failing id into a readable name for the message.
        if (binding == null) {
            String resourceName = rootView.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }

        // 2. Get ViewModel
        viewModel = new ViewModelProvider(this).get(GuideViewModel.class);

        // 3. Set content view
        setContentView((ConstraintLayout) binding.root);

        applyLightSystemBars((ConstraintLayout) ((IncludeTopBinding) binding.thirdView).root, true);
        applyBottomInset((Button) binding.button);

        // 4. Initialize logic
        ((IncludeTopBinding) binding.thirdView).ivBack.setOnClickListener(new PhotoShowClickListener(this,2));

        // Avatar mode shows the notice text and hides the delete button; regular mode does the
        // reverse.
        if("avatar".equals(photoType)){
            // Main photo
            ((IncludeTopBinding) binding.thirdView).tvTitle.setText(getActivityContext().getString(R.string.tv_my_head_t));
            ((TextView) binding.fifthView).setVisibility(View.VISIBLE);
            ((Button) binding.secondView).setVisibility(View.GONE);
            ((Button) binding.button).setText(getActivityContext().getString(R.string.tv_change_head));
            if(user!=null&&user.getAvatar()!=null){
                String avatar_url = (user != null && user.getAvatar() != null) ? user.getAvatar().getUrl() : null;
                if (avatar_url == null || avatar_url.length() == 0) {
                    ImageManager.loadRoundUrl(getActivityContext(), "", (PhotoView) binding.fourthView, DensityUtils.dp2px(getActivityContext(), 12.0F), R.drawable.ic_default_head);
                } else {
                    String avatarUrl = (user != null && user.getAvatar() != null && user.getAvatar().getUrl() != null) ? user.getAvatar().getUrl().replace("http://", "https://") : null;
                    ImageManager.loadImageDetail(getActivityContext(), avatarUrl, (PhotoView) binding.fourthView, R.drawable.ic_error_image);
                }
            }else{
                ImageManager.loadRoundUrl(getActivityContext(), "", (PhotoView) binding.fourthView, DensityUtils.dp2px(getActivityContext(), 12.0F), R.drawable.ic_default_head);
            }
        }else{
            // Regular photo
            ((IncludeTopBinding) binding.thirdView).tvTitle.setText(getActivityContext().getString(R.string.tv_my_photo_t));
            ((TextView) binding.fifthView).setVisibility(View.GONE);
            ((Button) binding.secondView).setVisibility(View.VISIBLE);
            ((Button) binding.button).setText(getActivityContext().getString(R.string.tv_change_photo));
            String photoUrl = null;
            if (user != null) {
                ArrayList<UserContent> photos = user.getPhotos();
                if (photos != null) {
                    // Takes the first photo whose profile item id equals itemId, skipping null
                    // entries and entries without an id; if several match, only the first is used.
                    UserContent targetPhoto = photos.stream()
                            .filter(photo -> photo != null && photo.getProfile_item_id() != null
                                    && itemId == photo.getProfile_item_id().intValue())
                            .findFirst()
                            .orElse(null);

                    if (targetPhoto != null) {
                        photoUrl = targetPhoto.getUrl();
                    }
                }
            }

            // photoUrl stays null when there is no user, no photo list or no match, and null is
            // then passed to the loader along with the error drawable.
            ImageManager.loadImageDetail(getActivityContext(), photoUrl != null ? photoUrl.replace("http://", "https://") : null, (PhotoView) binding.fourthView, R.drawable.ic_error_image);

        }
        ((Button) binding.secondView).setOnClickListener(new PhotoShowClickListener(this,3));
        ((Button) binding.button).setOnClickListener(new PhotoShowClickListener(this,4));


        // The observer is tied to this activity's lifecycle, so it gets no updates after the
        // screen is destroyed.
        if (viewModel.uploadResult != null) {
            viewModel.uploadResult.observe(this, new ObserverAdapter(new PhotoShowCallback(this, 0), 7));
        }
    }


    /**
     * Minimum and maximum selection are both 1, so the user must pick exactly one image; the
     * result goes to a new PhotoPickCallback rather than the resultCallback field.
     */
    public final void openPhotoPicker() {
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectorUIStyle(new PictureSelectorStyle())
                .setMaxSelectNum(1)
                .setMinSelectNum(1)//Minimum selection
                .isOriginalControl(true)//Original image switch
                .forResult(new PhotoPickCallback(this));
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dialogs still showing when the activity is destroyed are closed so their windows do not
        // outlive it.
        if (null != progressDialog && true == progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (null != tipDialog && true == tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
