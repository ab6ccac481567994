/*
 * Shows another user's profile screen and keeps it in step with that user's relation to the
 * viewer. onCreate reads the USER_UUID and FROM_TYPE extras and builds ActivityUserInfoBinding by
 * hand from user_info_ac. It then wires click listeners, observes five LiveData streams on two
 * view models plus an RxBus stream, and finally passes a uuid to GuideViewModel.bindUuid. bindUser
 * fills the screen from a User: it picks the action views from the relation string and fromType,
 * loads the avatar, and builds the name line, language chips, about-me chips and a list that
 * interleaves text sections with photos. Methods share state through fields such as binding,
 * user2, chatId, imageUrls and the cached dialogs and popups, which onDestroy and onKeyDown
 * dismiss. bindUser shows nothing until onCreate has set binding, because every view step is
 * null-checked on it.
 */
package com.dratevex.um3.ui.home.view.activity;

import views.ViewFinder;


import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.CallbackDispatcher;
import app.chat.ui.ClickHandler;
import app.chat.ui.DeleteFriendClickListener;
import app.chat.ui.ObserverAdapter;

import com.dratevex.apebase.base.AuditStatus;
import com.dratevex.apebase.base.Avatar;
import com.dratevex.apebase.base.RelationDetail;
import com.dratevex.apebase.base.TargetLanguage;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.apebase.util.ImageManager;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.database.Um3Database;
import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao;
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao;
import com.dratevex.um3.ui.home.entity.AboutMe;
import com.dratevex.um3.ui.home.entity.EducationLevel;
import com.dratevex.um3.ui.home.entity.LangLevel;
import com.dratevex.um3.ui.home.entity.PublicInfoEvent;
import com.dratevex.um3.ui.home.entity.UserDescInfo;
import com.dratevex.um3.utils.DensityUtils;
import com.dratevex.um3.weight.dialog.ToastDialog;
import com.dratevex.um3.weight.popupwindow.LanguageLevelPopupWindow;
import com.dratevex.um3.weight.popupwindow.MutableOptionPopupWindow;
import com.dratevex.um3.weight.scrollerview.MyScrollerView;
import com.dratevex.um3.weight.scrollerview.RecycleViewScroll;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayout;

import app.ui.row.IncludeTopBinding;

import app.chat.FriendViewModel;

import app.adapter.LangLevelComparator;
import app.adapter.MultiItemAdapter;

import app.binding2.ActivityUserInfoBinding;

import app.ui.callbacks.ProfileImageTarget;
import app.ui.callbacks.UpdateChatUserTask;
import app.ui.callbacks.UserInfoClickListener;
import app.ui.callbacks.UserInfoEventHandler;
import app.actions.Disposable;
import app.ui.callbacks.UserInfoScrollListener;

import app.auth.GuideViewModel;



import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

import rx.Observable;

/**
 * Extends BaseActivity. getActivityContext, applyLightSystemBars, applyBottomInset and the user
 * and subscription members used in onCreate are not declared in this class, so they come from that
 * superclass or its ancestors. All shown methods run on the main thread except the coroutine
 * launched for friends in bindUser.
 */
public final class UserInfoActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Assigned once in onCreate, after every required view has been found. Each other method
     * copies it to a local and null-checks it before touching a view, so a call made before
     * onCreate finishes skips the view updates instead of throwing.
     */
    public ActivityUserInfoBinding binding;
    /**
     * Chat id of the shown user. bindUser copies it from the User only while it is still null, so
     * a later bind with another id keeps the first one. A non-null value is what lets the friend
     * branch start the chat-user update.
     */
    public Long chatId;
    /**
     * Opened in onCreate only when the user member has a non-empty uuid. chatRoomDao below follows
     * the same rule, so both stay null otherwise, and any code that reads them must allow for
     * that.
     */
    public ChatMessageDao messageDao;
    public ChatRoomDao chatRoomDao;
    /**
     * Cached so onDestroy can dismiss it if it is still on screen when the activity goes away.
     */
    public MutableOptionPopupWindow optionPopup;
    /**
     * Built once by showBlockedDialog and reused on later calls. onDestroy dismisses it if it is
     * showing.
     */
    public ToastDialog blockedDialog;
    /**
     * Replaced by showBlockOrDeleteDialog on each call made while it is not showing, so it always
     * carries the block flag of the latest request.
     */
    public ToastDialog blockOrDeleteDialog;
    /**
     * Holds a FriendViewModel despite its name. onCreate observes its requestStateLive,
     * deleteResult and greetResult streams.
     */
    public FriendViewModel publicInfoViewModel;
    /**
     * Holds a GuideViewModel. onCreate observes its guideResult and uuidResult streams and calls
     * bindUuid on it last.
     */
    public GuideViewModel userInfoViewModel;
    /**
     * onKeyDown and onDestroy both check this popup. A back press while it is open only closes it.
     */
    public LanguageLevelPopupWindow languageLevelPopup;
    /**
     * Cleared and refilled by every bindUser call. When the avatar is shown its URL comes first at
     * index 0, then each approved photo URL in list order. Entries keep their original scheme,
     * unlike the https form handed to the image loader.
     */
    public final ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Bound to the main looper, so any Runnable posted through it runs on the UI thread and may
     * touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Comes from the FROM_TYPE extra: -1 when the extra is absent, null only when there is no
     * intent. bindUser compares it with 51 to choose between two layouts for strangers and for
     * sent requests. A null value counts as not 51.
     */
    public Integer fromType;
    /**
     * Comes from the USER_UUID extra. onCreate prefers it over the user member's uuid when binding
     * the view model. A null value, or one equal to the user member's uuid, hides the top bar's
     * more icon.
     */
    public String userUuid;
    /**
     * Last User given to bindUser whose relation was not blocked_by_me or blocked_by_other,
     * because those cases return before this assignment. showBlockOrDeleteDialog reads its
     * nickname for the delete title.
     */
    public User user2;
    public Disposable disposable;

    /**
     * Builds the block or delete dialog and caches it in blockOrDeleteDialog. It is rebuilt on
     * each call while not showing, so the block flag and the nickname match the current call.
     * Nothing happens while the dialog is already showing.
     */
    public static final void showBlockOrDeleteDialog(UserInfoActivity activity, boolean block) {
        // A second tap while the dialog is up does nothing at all. A dismissed dialog is not
        // reused but replaced by a fresh build.
        if (activity.blockOrDeleteDialog == null || !activity.blockOrDeleteDialog.isShowing()) {
            // The button and title codes 274 and 275 are passed as they stand to
            // ToastDialog.Builder. Both the block and the delete variant use the same pair, unlike
            // showBlockedDialog, which uses 273 and 277.
            ToastDialog.Builder builder = new ToastDialog.Builder().setContext(activity.getActivityContext()).setBtnStatus(274)
                    .setContainsTitle(275);
            String title;
            if (block) {
                title = activity.getActivityContext().getString(R.string.tv_add_to_black_list);
            } else {
                // The delete title is a format string filled with user2's nickname. If no user has
                // been bound yet, String.format gets null for %s and prints the word null in the
                // title.
                String format = activity.getActivityContext().getString(R.string.tv_you_will_delete_firend);
                User shownUser = activity.user2;
                String nickname = shownUser != null ? shownUser.getNickname() : null;
                title = String.format(format, nickname);
            }
            // Both variants share the cancel text on the main button, which uses
            // UserInfoClickListener code 1. The secondary button passes the block flag into
            // DeleteFriendClickListener, so one dialog serves both actions. Gravity 8388611 is
            // Gravity.START and 17 is Gravity.CENTER, so block text is start-aligned and delete
            // text is centred.
            activity.blockOrDeleteDialog = builder.setTitle(title)
                    .setMessage(activity.getActivityContext().getString(block ? R.string.tv_block_msg : R.string.tv_delete_firend_msg))
                    .setSecondaryBtnText(activity.getActivityContext().getString(block ? R.string.tv_sure_block : R.string.tv_sure_to_delete))
                    .setMainBtnText(activity.getActivityContext().getString(R.string.tv_cancel_null))
                    .setMainColor(activity.getActivityContext().getColor(R.color.color_333333))
                    .setSecondColor(activity.getActivityContext().getColor(R.color.color_FF6666)).setGravity(block ? 8388611 : 17)
                    .setSecondaryClickListener(new DeleteFriendClickListener(activity, block, 1))
                    .setMainClickListener(new UserInfoClickListener(activity, 1))
                    .create();
        }
        // The field is read again after the build so the show step runs the same way whether the
        // dialog was just created or was already cached and hidden.
        Dialog dialog = activity.blockOrDeleteDialog;
        if (dialog != null && !dialog.isShowing()) {
            ToastDialog dialog1 = activity.blockOrDeleteDialog;
            if (dialog1 != null) {
                dialog1.show();
            }
        }
    }

    /**
     * Replaces every chip in fglContent with one item_about_me view per entry, in list order; an
     * empty list just clears the container. Each chip's text comes from getContent and its
     * drawable from getIcon. The drawable is set as the relative start drawable, so it sits on the
     * right in right-to-left layouts.
     */
    public final void showAboutMe(ArrayList<AboutMe> aboutMeList) {
        ActivityUserInfoBinding activityUserInfoBinding = binding;
        if (activityUserInfoBinding != null) {
            ((FlexboxLayout) activityUserInfoBinding.fglContent).removeAllViews();
        }
        for (AboutMe aboutMe : aboutMeList) {
            LayoutInflater from = LayoutInflater.from(getActivityContext());
            int layoutRes = R.layout.item_about_me;
            // Inflated with no parent, so the root's layout attributes in the XML are not applied.
            // The later addView gives the chip the container's default layout params.
            View view = from.inflate(layoutRes, null, false);
            int itemId = R.id.tv_item;
            // Checked by hand in the same way as onCreate. A layout without tv_item aborts here
            // with the id's resource name instead of failing later on a null TextView.
            TextView itemText = (TextView) ViewFinder.findChildViewById(itemId, view);
            if (itemText == null) {
                String resourceName = view.getResources().getResourceName(itemId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The cast requires the root of item_about_me to be a LinearLayout; any other root
            // type throws ClassCastException.
            LinearLayout itemLayout = (LinearLayout) view;
            itemText.setText(aboutMe.getContent());
            itemText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    aboutMe.getIcon(),
                    0,
                    0,
                    0
            );
            // Re-read per item instead of once before the loop, so each add is skipped on its own
            // if binding is null.
            ActivityUserInfoBinding activityUserInfoBinding2 = binding;
            if (activityUserInfoBinding2 != null) {
                ((FlexboxLayout) activityUserInfoBinding2.fglContent).addView(itemLayout);
            }
        }
    }

    /**
     * Rebuilds fglLang with one item_language_level view per entry, in the order given; bindUser
     * sorts the list before calling. A null level shows the plain level icon and hides the row of
     * five boxes. A known level string checks a prefix of the boxes, one for beginner up to five
     * for proficient. Any other string leaves the row visible with no box checked.
     */
    public final void showLanguageLevels(ArrayList<LangLevel> langLevels) {
        ActivityUserInfoBinding activityUserInfoBinding = binding;
        if (activityUserInfoBinding != null) {
            ((FlexboxLayout) activityUserInfoBinding.fglLang).removeAllViews();
        }
        // A new view is inflated for every entry, so the check state never carries over from one
        // language to the next.
        for (LangLevel langLevel : langLevels) {
            LayoutInflater from = LayoutInflater.from(getActivityContext());
            int layoutRes = R.layout.item_language_level;
            View view = from.inflate(layoutRes, null, false);
            // All eight child views are required. Each lookup throws with the missing id's
            // resource name before any text or check state is set on the item.
            int i2 = R.id.cb_1;
            CompoundButton checkBox1 = (CheckBox) ViewFinder.findChildViewById(i2, view);
            if (checkBox1 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
            }
            int i3 = R.id.cb_2;
            CompoundButton checkBox2 = (CheckBox) ViewFinder.findChildViewById(i3, view);
            if (checkBox2 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i3)));
            }
            int i4 = R.id.cb_3;
            CompoundButton checkBox3 = (CheckBox) ViewFinder.findChildViewById(i4, view);
            if (checkBox3 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i4)));
            }
            int i5 = R.id.cb_4;
            CompoundButton checkBox4 = (CheckBox) ViewFinder.findChildViewById(i5, view);
            if (checkBox4 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i5)));
            }
            int i6 = R.id.cb_5;
            CompoundButton checkBox5 = (CheckBox) ViewFinder.findChildViewById(i6, view);
            if (checkBox5 == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i6)));
            }
            // The cast requires the item's root to be a ConstraintLayout. The same root gets the
            // click listener and is added to fglLang.
            ConstraintLayout layout = (ConstraintLayout) view;
            int i7 = R.id.iv_level;
            ImageView levelIcon = (ImageView) ViewFinder.findChildViewById(i7, view);
            if (levelIcon == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i7)));
            }
            int i8 = R.id.ll_level;
            View levelContainer = (LinearLayout) ViewFinder.findChildViewById(i8, view);
            if (levelContainer == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i8)));
            }
            int i9 = R.id.tv_lang;
            TextView langText = (TextView) ViewFinder.findChildViewById(i9, view);
            if (langText == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i9)));
            }
            // Locale.ROOT makes the upper-casing independent of the device locale, so a value en
            // shows as EN everywhere. A Turkish default locale would otherwise turn a lowercase i
            // into a dotted capital.
            String displayCode = langLevel.getLanguage().toUpperCase(Locale.ROOT);
            langText.setText(displayCode);
            // bindUser builds the native language entry with a null level. That entry therefore
            // gets the icon, and every target language gets the box row.
            if (langLevel.getLevel() == null) {
                levelIcon.setVisibility(View.VISIBLE);
                levelContainer.setVisibility(View.GONE);
            } else {
                levelIcon.setVisibility(View.GONE);
                levelContainer.setVisibility(View.VISIBLE);
                String level = langLevel.getLevel();
                if (level != null) {
                    // Matching is exact and case-sensitive. For example, intermediate checks cb_1
                    // to cb_3 and leaves cb_4 and cb_5 as inflated, while a value such as
                    // Intermediate matches no case and checks nothing.
                    switch (level) {
                        case "beginner":
                            checkBox1.setChecked(true);
                            break;
                        case "elementary":
                            checkBox1.setChecked(true);
                            checkBox2.setChecked(true);
                            break;
                        case "intermediate":
                            checkBox1.setChecked(true);
                            checkBox2.setChecked(true);
                            checkBox3.setChecked(true);
                            break;
                        case "advanced":
                            checkBox1.setChecked(true);
                            checkBox2.setChecked(true);
                            checkBox3.setChecked(true);
                            checkBox4.setChecked(true);
                            break;
                        case "proficient":
                            checkBox1.setChecked(true);
                            checkBox2.setChecked(true);
                            checkBox3.setChecked(true);
                            checkBox4.setChecked(true);
                            checkBox5.setChecked(true);
                            break;
                    }
                }
            }
            // Every item gets a listener built from the code 16, this activity and the whole
            // langLevels list, not its own entry. Nothing in that call tells the items apart.
            layout.setOnClickListener(new ClickHandler(
                    16,
                    this,
                    langLevels
            ));
            // Items are added in loop order, so the flex container shows them in the sorted order
            // bindUser produced.
            ActivityUserInfoBinding activityUserInfoBinding2 = binding;
            if (activityUserInfoBinding2 != null) {
                ((FlexboxLayout) activityUserInfoBinding2.fglLang).addView(layout);
            }
        }
    }

    /**
     * Fills the whole screen from one User and can run again with fresh data. Each call clears
     * imageUrls, both flex containers and the list adapter and rebuilds them. For the two blocked
     * relations it hides the content, shows the blocked dialog and returns, so nothing after the
     * switch runs and user2 keeps its earlier value. Otherwise it records user2, decides the
     * avatar, and builds the name line, languages, about-me chips and the intro list.
     */
    public final void bindUser(User user) {
        // Filled only while null, so the id from the first bound user stays even if a later user
        // carries another chat id.
        if (chatId == null) {
            chatId = user.getChat_id();
        }
        // Cleared before the avatar and photo URLs are added again further down, so repeated binds
        // never duplicate entries.
        imageUrls.clear();
        String relation = user.getRelation();
        // An unknown or missing relation falls through to the default layout
        switch (relation != null ? relation : "") {
            // Friend: hides the bottom button card and the say-hi views, and turns the option card
            // into a chat entry with the chat icon and text.
            case "friend":
                ActivityUserInfoBinding activityUserInfoBinding = binding;
                if (activityUserInfoBinding != null) {
                    activityUserInfoBinding.cvBtn.setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding2 = binding;
                if (activityUserInfoBinding2 != null) {
                    ((ImageView) activityUserInfoBinding2.ivHi).setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding3 = binding;
                if (activityUserInfoBinding3 != null) {
                    activityUserInfoBinding3.tvHi.setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding4 = binding;
                if (activityUserInfoBinding4 != null) {
                    activityUserInfoBinding4.cvOption.setVisibility(View.VISIBLE);
                }
                ActivityUserInfoBinding activityUserInfoBinding5 = binding;
                if (activityUserInfoBinding5 != null) {
                    ((ImageView) activityUserInfoBinding5.ivOption).setVisibility(View.VISIBLE);
                }
                ActivityUserInfoBinding activityUserInfoBinding6 = binding;
                if (activityUserInfoBinding6 != null) {
                    activityUserInfoBinding6.tvOption.setVisibility(View.VISIBLE);
                }
                ActivityUserInfoBinding activityUserInfoBinding7 = binding;
                if (activityUserInfoBinding7 != null) {
                    ((ImageView) activityUserInfoBinding7.ivOption).setImageResource(R.drawable.ic_user_chat);
                }
                ActivityUserInfoBinding activityUserInfoBinding8 = binding;
                if (activityUserInfoBinding8 != null) {
                    activityUserInfoBinding8.tvOption.setText(getActivityContext().getString(R.string.tv_chat_n));
                }
                // The chat-user update runs in the activity's lifecycle scope on the IO
                // dispatcher. It stays off the main thread and is cancelled when the activity is
                // destroyed. It starts only when a chat id is known, from the user or an earlier
                // bind.
                if (chatId != null) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                            (scope, continuation) -> new UpdateChatUserTask(this, user).update(continuation));
                }
                break;
            case "stranger":
                // For strangers, a fromType other than 51, including null, shows the option card
                // and say-hi views with purple say-hi text. A fromType of 51 instead shows only
                // the bottom card with an enabled request-to-add button.
                Integer num = fromType;
                if (num == null || 51 != num.intValue()) {
                    ActivityUserInfoBinding activityUserInfoBinding9 = binding;
                    if (activityUserInfoBinding9 != null) {
                        activityUserInfoBinding9.cvBtn.setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding10 = binding;
                    if (activityUserInfoBinding10 != null) {
                        ((ImageView) activityUserInfoBinding10.ivOption).setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding11 = binding;
                    if (activityUserInfoBinding11 != null) {
                        activityUserInfoBinding11.cvOption.setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding12 = binding;
                    if (activityUserInfoBinding12 != null) {
                        activityUserInfoBinding12.tvOption.setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding13 = binding;
                    if (activityUserInfoBinding13 != null) {
                        ((ImageView) activityUserInfoBinding13.ivHi).setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding14 = binding;
                    if (activityUserInfoBinding14 != null) {
                        activityUserInfoBinding14.tvHi.setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding15 = binding;
                    if (activityUserInfoBinding15 != null) {
                        activityUserInfoBinding15.tvHi.setText(getActivityContext().getString(R.string.tv_user_info_hi));
                    }
                    ActivityUserInfoBinding activityUserInfoBinding16 = binding;
                    if (activityUserInfoBinding16 != null) {
                        activityUserInfoBinding16.tvHi.setTextColor(getActivityContext().getColor(R.color.color_7340FF));
                    }
                    ActivityUserInfoBinding activityUserInfoBinding17 = binding;
                    if (activityUserInfoBinding17 != null) {
                        ((ImageView) activityUserInfoBinding17.ivHi).setImageResource(R.mipmap.pic_hi);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding18 = binding;
                    if (activityUserInfoBinding18 != null) {
                        ((ImageView) activityUserInfoBinding18.ivOption).setImageResource(R.drawable.ic_user_hi);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding19 = binding;
                    if (activityUserInfoBinding19 != null) {
                        activityUserInfoBinding19.tvOption.setText(getActivityContext().getString(R.string.tv_say_hi));
                        // This break leaves the switch early. The break after the if/else ends the
                        // case too, so the outcome is the same when binding is null.
                        break;
                    }
                } else {
                    // fromType 51 branch: the left button is hidden and the right one is enabled
                    // with white text, while every option and say-hi view is hidden.
                    ActivityUserInfoBinding activityUserInfoBinding20 = binding;
                    if (activityUserInfoBinding20 != null) {
                        activityUserInfoBinding20.cvBtn.setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding21 = binding;
                    if (activityUserInfoBinding21 != null) {
                        ((Button) activityUserInfoBinding21.btnRight).setTextColor(getActivityContext().getColor(R.color.color_FFFFFF));
                    }
                    ActivityUserInfoBinding activityUserInfoBinding22 = binding;
                    if (activityUserInfoBinding22 != null) {
                        ((Button) activityUserInfoBinding22.btnRight).setText(getActivityContext().getString(R.string.tv_request_to_add));
                    }
                    ActivityUserInfoBinding activityUserInfoBinding23 = binding;
                    if (activityUserInfoBinding23 != null) {
                        ((Button) activityUserInfoBinding23.btnRight).setEnabled(true);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding24 = binding;
                    if (activityUserInfoBinding24 != null) {
                        ((Button) activityUserInfoBinding24.btnLeft).setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding25 = binding;
                    if (activityUserInfoBinding25 != null) {
                        ((ImageView) activityUserInfoBinding25.ivOption).setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding26 = binding;
                    if (activityUserInfoBinding26 != null) {
                        activityUserInfoBinding26.cvOption.setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding27 = binding;
                    if (activityUserInfoBinding27 != null) {
                        activityUserInfoBinding27.tvOption.setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding28 = binding;
                    if (activityUserInfoBinding28 != null) {
                        ((ImageView) activityUserInfoBinding28.ivHi).setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding29 = binding;
                    if (activityUserInfoBinding29 != null) {
                        activityUserInfoBinding29.tvHi.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            // Request already sent: the say-hi views are hidden in both layouts. With fromType not
            // 51, the whole bottom bar clBottom is hidden and a waiting badge shows in the option
            // card. With 51, the right button shows the same waiting text with greyed colour and
            // is disabled, so the request cannot be sent again from here.
            case "pending_sent":
                ActivityUserInfoBinding activityUserInfoBinding30 = binding;
                if (activityUserInfoBinding30 != null) {
                    ((ImageView) activityUserInfoBinding30.ivHi).setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding31 = binding;
                if (activityUserInfoBinding31 != null) {
                    activityUserInfoBinding31.tvHi.setVisibility(View.GONE);
                }
                Integer num2 = fromType;
                if (num2 == null || 51 != num2.intValue()) {
                    ActivityUserInfoBinding activityUserInfoBinding82 = binding;
                    if (activityUserInfoBinding82 != null) {
                        ((ConstraintLayout) activityUserInfoBinding82.clBottom).setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding32 = binding;
                    if (activityUserInfoBinding32 != null) {
                        activityUserInfoBinding32.cvOption.setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding33 = binding;
                    if (activityUserInfoBinding33 != null) {
                        ((ImageView) activityUserInfoBinding33.ivOption).setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding34 = binding;
                    if (activityUserInfoBinding34 != null) {
                        activityUserInfoBinding34.tvOption.setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding35 = binding;
                    if (activityUserInfoBinding35 != null) {
                        ((ImageView) activityUserInfoBinding35.ivOption).setImageResource(R.drawable.ic_user_waiting);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding36 = binding;
                    if (activityUserInfoBinding36 != null) {
                        activityUserInfoBinding36.tvOption.setText(getActivityContext().getString(R.string.tv_waiting_to_pass));
                        break;
                    }
                } else {
                    ActivityUserInfoBinding activityUserInfoBinding37 = binding;
                    if (activityUserInfoBinding37 != null) {
                        ((ImageView) activityUserInfoBinding37.ivOption).setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding38 = binding;
                    if (activityUserInfoBinding38 != null) {
                        activityUserInfoBinding38.cvOption.setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding39 = binding;
                    if (activityUserInfoBinding39 != null) {
                        activityUserInfoBinding39.tvOption.setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding40 = binding;
                    if (activityUserInfoBinding40 != null) {
                        activityUserInfoBinding40.cvBtn.setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding41 = binding;
                    if (activityUserInfoBinding41 != null) {
                        ((Button) activityUserInfoBinding41.btnLeft).setVisibility(View.GONE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding42 = binding;
                    if (activityUserInfoBinding42 != null) {
                        ((Button) activityUserInfoBinding42.btnRight).setText(getActivityContext().getString(R.string.tv_waiting_to_pass));
                    }
                    ActivityUserInfoBinding activityUserInfoBinding43 = binding;
                    if (activityUserInfoBinding43 != null) {
                        ((Button) activityUserInfoBinding43.btnRight).setTextColor(getActivityContext().getColor(R.color.color_333333_50));
                    }
                    ActivityUserInfoBinding activityUserInfoBinding44 = binding;
                    if (activityUserInfoBinding44 != null) {
                        ((Button) activityUserInfoBinding44.btnRight).setEnabled(false);
                        break;
                    }
                }
                break;
            // Request received: both bottom buttons are shown, with the right one enabled as add
            // to friend, and the option and say-hi views are hidden. The notice card is shown and
            // filled only when relation_detail is present; otherwise it keeps its earlier
            // visibility.
            case "pending_received":
                ActivityUserInfoBinding activityUserInfoBinding45 = binding;
                if (activityUserInfoBinding45 != null) {
                    activityUserInfoBinding45.cvBtn.setVisibility(View.VISIBLE);
                }
                ActivityUserInfoBinding activityUserInfoBinding46 = binding;
                if (activityUserInfoBinding46 != null) {
                    ((ImageView) activityUserInfoBinding46.ivOption).setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding47 = binding;
                if (activityUserInfoBinding47 != null) {
                    activityUserInfoBinding47.cvOption.setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding48 = binding;
                if (activityUserInfoBinding48 != null) {
                    activityUserInfoBinding48.tvOption.setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding49 = binding;
                if (activityUserInfoBinding49 != null) {
                    ((ImageView) activityUserInfoBinding49.ivHi).setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding50 = binding;
                if (activityUserInfoBinding50 != null) {
                    activityUserInfoBinding50.tvHi.setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding51 = binding;
                if (activityUserInfoBinding51 != null) {
                    ((Button) activityUserInfoBinding51.btnLeft).setVisibility(View.VISIBLE);
                }
                ActivityUserInfoBinding activityUserInfoBinding55 = binding;
                if (activityUserInfoBinding55 != null) {
                    ((Button) activityUserInfoBinding55.btnRight).setTextColor(getActivityContext().getColor(R.color.color_FFFFFF));
                }
                ActivityUserInfoBinding activityUserInfoBinding56 = binding;
                if (activityUserInfoBinding56 != null) {
                    ((Button) activityUserInfoBinding56.btnRight).setText(getActivityContext().getString(R.string.tv_add_to_friend));
                }
                ActivityUserInfoBinding activityUserInfoBinding59 = binding;
                if (activityUserInfoBinding59 != null) {
                    ((Button) activityUserInfoBinding59.btnRight).setEnabled(true);
                }
                if (user.getRelation_detail() != null) {
                    ActivityUserInfoBinding activityUserInfoBinding60 = binding;
                    if (activityUserInfoBinding60 != null) {
                        activityUserInfoBinding60.cvNotice.setVisibility(View.VISIBLE);
                    }
                    ActivityUserInfoBinding activityUserInfoBinding61 = binding;
                    if (activityUserInfoBinding61 != null) {
                        RelationDetail relationDetail = user.getRelation_detail();
                        // A null relation detail would set null text, which a TextView shows as
                        // empty. Inside this branch the detail was non-null when checked just
                        // above.
                        activityUserInfoBinding61.tvMsg.setText(relationDetail != null ? relationDetail.getContent() : null);
                    }
                    RelationDetail relationDetail2 = user.getRelation_detail();
                    // The source string picks the notice label: search and square each have their
                    // own text. Any other source, including null, leaves tvNt with whatever text
                    // it already had.
                    if ("search".equals(relationDetail2 != null ? relationDetail2.getSource() : null)) {
                        ActivityUserInfoBinding activityUserInfoBinding62 = binding;
                        if (activityUserInfoBinding62 != null) {
                            activityUserInfoBinding62.tvNt.setText(getActivityContext().getString(R.string.tv_id_search));
                            break;
                        }
                    } else {
                        RelationDetail relationDetail3 = user.getRelation_detail();
                        if ("square".equals(relationDetail3 != null ? relationDetail3.getSource() : null)) {
                            ActivityUserInfoBinding activityUserInfoBinding63 = binding;
                            if (activityUserInfoBinding63 != null) {
                                activityUserInfoBinding63.tvNt.setText(getActivityContext().getString(R.string.tv_home_ground));
                            }
                        }
                    }
                }
                break;
            // Both blocked cases hide the scrollable profile and return at once. The avatar, name,
            // lists, imageUrls refill and user2 are all left as they were.
            case "blocked_by_me":
                ActivityUserInfoBinding activityUserInfoBinding64 = binding;
                if (activityUserInfoBinding64 != null) {
                    ((MyScrollerView) activityUserInfoBinding64.msvContent).setVisibility(View.GONE);
                }
                showBlockedDialog(false);
                return;
            // Passes true, which selects the been-blocked message rather than the blocked-someone
            // one.
            case "blocked_by_other":
                ActivityUserInfoBinding activityUserInfoBinding65 = binding;
                if (activityUserInfoBinding65 != null) {
                    ((MyScrollerView) activityUserInfoBinding65.msvContent).setVisibility(View.GONE);
                }
                showBlockedDialog(true);
                return;
            // Any other relation, including null, which the switch maps to an empty string, shows
            // a back-last prompt in grey with the back image. The option card and the bottom
            // buttons are hidden.
            default:
                ActivityUserInfoBinding activityUserInfoBinding66 = binding;
                if (activityUserInfoBinding66 != null) {
                    ((ImageView) activityUserInfoBinding66.ivOption).setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding67 = binding;
                if (activityUserInfoBinding67 != null) {
                    activityUserInfoBinding67.cvOption.setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding68 = binding;
                if (activityUserInfoBinding68 != null) {
                    activityUserInfoBinding68.tvOption.setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding69 = binding;
                if (activityUserInfoBinding69 != null) {
                    ((ImageView) activityUserInfoBinding69.ivHi).setVisibility(View.VISIBLE);
                }
                ActivityUserInfoBinding activityUserInfoBinding70 = binding;
                if (activityUserInfoBinding70 != null) {
                    activityUserInfoBinding70.tvHi.setVisibility(View.VISIBLE);
                }
                ActivityUserInfoBinding activityUserInfoBinding71 = binding;
                if (activityUserInfoBinding71 != null) {
                    activityUserInfoBinding71.cvBtn.setVisibility(View.GONE);
                }
                ActivityUserInfoBinding activityUserInfoBinding72 = binding;
                if (activityUserInfoBinding72 != null) {
                    activityUserInfoBinding72.tvHi.setText(getActivityContext().getString(R.string.tv_back_last));
                }
                ActivityUserInfoBinding activityUserInfoBinding73 = binding;
                if (activityUserInfoBinding73 != null) {
                    activityUserInfoBinding73.tvHi.setTextColor(getActivityContext().getColor(R.color.color_999999));
                }
                ActivityUserInfoBinding activityUserInfoBinding74 = binding;
                if (activityUserInfoBinding74 != null) {
                    ((ImageView) activityUserInfoBinding74.ivHi).setImageResource(R.mipmap.bg_back);
                    break;
                }
                break;
        }
        // Set after the switch so that a blocked user, which returns above, never becomes user2.
        this.user2 = user;
        // The four alternatives reduce to one rule: the avatar is shown only when it exists, has
        // an audit status, that status is exactly approved, and its URL is non-empty. For example,
        // an approved avatar with an empty URL is hidden, and so is a pending one that has a URL.
        if ((user.getAvatar() == null) || (user.getAvatar() != null && user.getAvatar().getAudit_status() == null) || (user.getAvatar() != null && user.getAvatar().getAudit_status() != null && !TextUtils.equals("approved", user.getAvatar().getAudit_status().getStatus())) || (user.getAvatar() != null && user.getAvatar().getAudit_status() != null && TextUtils.equals("approved", user.getAvatar().getAudit_status().getStatus()) && TextUtils.isEmpty(user.getAvatar().getUrl()))) {
            ActivityUserInfoBinding activityUserInfoBinding75 = binding;
            if (activityUserInfoBinding75 != null) {
                activityUserInfoBinding75.ivHead.setVisibility(View.GONE);
            }
        } else {
            ActivityUserInfoBinding activityUserInfoBinding76 = binding;
            if (activityUserInfoBinding76 != null) {
                activityUserInfoBinding76.ivHead.setVisibility(View.VISIBLE);
            }
            String string = null;
            // The avatar URL is added before any photo, so it is always the first entry of
            // imageUrls when the avatar is shown.
            ArrayList<String> photoUrl = imageUrls;
            String url = user.getAvatar().getUrl();
            Objects.requireNonNull(url);
            photoUrl.add(url);
            Avatar userAvatar = user.getAvatar();
            if (userAvatar != null) {
                String userUrl = userAvatar.getUrl();
                if (userUrl != null) {
                    String httpReplace = "http://";
                    String httpUrl = "https://";
                    userUrl = userUrl.replace(httpReplace, httpUrl);
                }
                string = userUrl;
            }
            ActivityUserInfoBinding activityUserInfoBinding77 = binding;
            // loadAvatar always loads without rounding. A null binding hands a null ImageView to
            // the load.
            loadAvatar(this, string, activityUserInfoBinding77 != null ? activityUserInfoBinding77.ivHead : null);
        }
        // Each approved photo with a non-empty URL is appended after the avatar in list order, not
        // by its position value. Null photos, photos without an audit status and unapproved photos
        // are skipped.
        ArrayList<UserContent> photos = user.getPhotos();
        if (photos != null) {
            for (UserContent userPhoto : photos) {
                if (userPhoto != null && userPhoto.getAudit_status() != null) {
                    AuditStatus auditStatus = userPhoto.getAudit_status();
                    Objects.requireNonNull(auditStatus);
                    if ("approved".equals(auditStatus.getStatus()) && !TextUtils.isEmpty(userPhoto.getUrl())) {
                        String url2 = userPhoto.getUrl();
                        Objects.requireNonNull(url2);
                        imageUrls.add(url2);
                    }
                }
            }
        }
        ActivityUserInfoBinding activityUserInfoBinding78 = binding;
        if (activityUserInfoBinding78 != null) {
            // String.valueOf turns a null nickname into the text null, so the name line never
            // starts empty.
            activityUserInfoBinding78.tvName.setText(String.valueOf(user.getNickname()));
        }
        if (user.getAge() != null) {
            ActivityUserInfoBinding activityUserInfoBinding79 = binding;
            if (activityUserInfoBinding79 != null) {
                // The appended parts build one line. For example, nickname Kiwi with age 24 and
                // gender female reads Kiwi | 24 followed by the girl icon span.
                activityUserInfoBinding79.tvName.append(" | " + user.getAge());
            }
        }
        if (!TextUtils.isEmpty(user.getGender())) {
            ActivityUserInfoBinding activityUserInfoBinding80 = binding;
            if (activityUserInfoBinding80 != null) {
                // Only the exact string female maps to the girl icon. Any other non-empty gender
                // gets the boy icon, and an empty or null gender adds nothing.
                activityUserInfoBinding80.tvName.append(ImageManager.setSpan(getActivityContext(), "female".equals(user.getGender()) ? R.drawable.ic_sex_girl : R.drawable.ic_sex_boy));
            }
        }
        ActivityUserInfoBinding activityUserInfoBinding81 = binding;
        if (activityUserInfoBinding81 != null) {
            // The id line is the literal prefix followed by the uuid; a null uuid prints as null.
            activityUserInfoBinding81.tvUuid.setText("ID : " + user.getUuid());
        }
        // The language list holds the native language first with a null level, then each non-null
        // target language with its own level. The sort below reorders it.
        ArrayList<LangLevel> arrayList = new ArrayList<>();
        // The native entry needs both the language object and its display code. Its level is
        // passed as null, which gives it rank 0 in the sort and the icon in showLanguageLevels.
        if (user.getNative_language() != null && (user.getNative_language() != null ? user.getNative_language().getDisplay_code() : null) != null) {
            ArrayList<LangLevel> arrayList2 = arrayList;
            TargetLanguage native_language = user.getNative_language();
            Objects.requireNonNull(native_language);
            String display_code = native_language.getDisplay_code();
            Objects.requireNonNull(display_code);
            TargetLanguage native_language2 = user.getNative_language();
            Objects.requireNonNull(native_language2);
            String name = native_language2.getName();
            String str = null;
            arrayList2.add(new LangLevel(display_code, str, name));
        }
        ArrayList<TargetLanguage> targetLangs = user.getTarget_language();
        if (targetLangs != null) {
            for (TargetLanguage targetLang : targetLangs) {
                if (targetLang != null) {
                    String display_code2 = targetLang.getDisplay_code();
                    // A target language whose display code is null throws here. Only null list
                    // entries are skipped.
                    Objects.requireNonNull(display_code2);
                    String level = targetLang.getLevel();
                    String name2 = targetLang.getName();
                    arrayList.add(new LangLevel(display_code2, level, name2));
                }
            }
        }
        // Rank of each level in display order, used to sort the languages
        Iterable<String> levelOrder = Arrays.asList(
                null, "proficient", "advanced", "intermediate", "elementary", "beginner"
        );
        // Worked ranks: null gets 0, proficient 1, advanced 2, intermediate 3, elementary 4 and
        // beginner 5. LinkedHashMap accepts a null key, which is what gives the level-less native
        // entry a rank.
        LinkedHashMap<String, Integer> levelRanks = new LinkedHashMap<>();
        int rank = 0;
        for (String levelName : levelOrder) {
            levelRanks.put(levelName, rank);
            rank++;
        }
        // A list of zero or one entries is left as is. Collections.sort is stable, so entries the
        // comparator treats as equal keep their insertion order.
        if (arrayList.size() > 1) {
            Collections.sort(
                    arrayList,
                    new LangLevelComparator(levelRanks, 2)
            );
        }
        // Called even for an empty list, so a user without languages clears the previous chips.
        showLanguageLevels(arrayList);
        ArrayList<AboutMe> aboutMeList = new ArrayList<>();
        // Height is shown only when it is above zero, as the number followed by cm; for example,
        // 172 gives 172cm. Zero or a negative value adds no chip.
        if (user.getHeight() != null && user.getHeight() != null) {
            Integer height = user.getHeight();
            Objects.requireNonNull(height);
            if (height.intValue() > 0) {
                aboutMeList.add(
                        new AboutMe(
                                R.drawable.ic_info_height,
                                user.getHeight() + "cm"
                        )
                );
            }
        }
        // The constellation and MBTI chips, each with its own icon, are added only when the string
        // is non-empty, and their text is used as given.
        if (!TextUtils.isEmpty(user.getConstellation())) {
            aboutMeList.add(
                    new AboutMe(
                            R.drawable.ic_info_star,
                            Objects.requireNonNull(user.getConstellation())
                    )
            );
        }
        if (!TextUtils.isEmpty(user.getMbti_type())) {
            aboutMeList.add(
                    new AboutMe(R.drawable.ic_info_mbti,
                            Objects.requireNonNull(user.getMbti_type()))
            );
        }
        // City and country join as city, comma, space, country. With only one of them present,
        // that one is used alone, and with neither the string is empty and no chip is added. For
        // example, city Lyon with an empty country fills tv_address_now with Lyon.
        String position_cur = (TextUtils.isEmpty(user.getCity()) && TextUtils.isEmpty(user.getCountry()))
            ? ""
            : !TextUtils.isEmpty(user.getCity())
            ? (!TextUtils.isEmpty(user.getCountry()) ? user.getCity() + ", " + user.getCountry() : user.getCity())
            : user.getCountry();
        if (!TextUtils.isEmpty(position_cur)) {
            aboutMeList.add(
                    new AboutMe(R.drawable.ic_info_address,
                            String.format(getString(R.string.tv_address_now), position_cur))
            );
        }
        // Hometown follows the same rule with hometown_city and hometown_country, is filled into
        // tv_hometown_is, and reuses the address icon.
        String position_ht = (TextUtils.isEmpty(user.getHometown_city()) && TextUtils.isEmpty(user.getHometown_country()))
            ? ""
            : !TextUtils.isEmpty(user.getHometown_city())
            ? (!TextUtils.isEmpty(user.getHometown_country()) ? user.getHometown_city() + ", " + user.getHometown_country() : user.getHometown_city())
            : user.getHometown_country();
        if (!TextUtils.isEmpty(position_ht)) {
            aboutMeList.add(
                    new AboutMe(R.drawable.ic_info_address,
                            String.format(getString(R.string.tv_hometown_is), position_ht))
            );
        }
        // Work joins industry and occupation with a single space, not a comma, then fills
        // tv_work_is. With only one of them present, that one is used alone.
        String work = (TextUtils.isEmpty(user.getCompany_industry()) && TextUtils.isEmpty(user.getOccupation()))
            ? ""
            : !TextUtils.isEmpty(user.getCompany_industry())
            ? (!TextUtils.isEmpty(user.getOccupation()) ? user.getCompany_industry() + " " + user.getOccupation() : user.getCompany_industry())
            : user.getOccupation();
        if (!TextUtils.isEmpty(work)) {
            aboutMeList.add(
                    new AboutMe(R.drawable.ic_info_work,
                            String.format(getString(R.string.tv_work_is), work))
            );
        }
        // Education: with both school and level, the chip is the level name, a full-width colon,
        // then the school. With only one of them, that one is shown alone; the level name comes
        // from EducationLevel for the stored type, and the school goes through String.valueOf.
        if (!TextUtils.isEmpty(user.getSchool()) && !TextUtils.isEmpty(user.getEducation_level())) {
            String levelNameByType = EducationLevel.Companion.getLevelNameByType(user.getEducation_level());
            aboutMeList.add(
                    new AboutMe(R.drawable.ic_info_school,
                            levelNameByType + "\uFF1A" + user.getSchool())
            );
        } else if (!TextUtils.isEmpty(user.getSchool())) {
            aboutMeList.add(
                    new AboutMe(R.drawable.ic_info_school, String.valueOf(user.getSchool()))
            );
        } else if (!TextUtils.isEmpty(user.getEducation_level())) {
            String levelNameByType = EducationLevel.Companion.getLevelNameByType(user.getEducation_level());
            aboutMeList.add(
                    new AboutMe(R.drawable.ic_info_school, levelNameByType)
            );
        }
        // The chips appear in the order added: height, constellation, MBTI, current place,
        // hometown, work, education.
        showAboutMe(aboutMeList);
        // Photos are interleaved with the other sections in order of their position
        ArrayList<UserDescInfo> userDescInfoList = new ArrayList<>();
        // Rows of the intro list go in a fixed order: daily_life, a photo, wishes, a photo,
        // question 0, a photo, question 1, a photo, question 2, then two more photos. A null or
        // empty daily_life or wishes list is left out.
        if (user.getDaily_life() != null && !user.getDaily_life().isEmpty()) {
            userDescInfoList.add(
                    new UserDescInfo("daily_life", user.getDaily_life(), null)
            );
        }
        ArrayList<UserContent> photos4 = user.getPhotos();
        UserContent photo5 = null;
        if (photos4 != null) {
            // Picks the first photo whose position is 0, wherever it sits in the list. Any later
            // photo with the same position is ignored.
            for (UserContent candidate : photos4) {
                if (candidate != null) {
                    Integer position = candidate.getPosition();
                    if (position != null && position.intValue() == 0) {
                        photo5 = candidate;
                        break;
                    }
                }
            }
        }
        // idx is the next photo position to show and moves up only when a photo is added. With
        // approved photos at positions 0 to 5, the list reads daily_life, p0, wishes, p1, q0, p2,
        // q1, p3, q2, p4, p5. No photo at position 6 or above is ever shown.
        int idx = 0;
        if (photo5 != null) {
            AuditStatus audit4 = photo5.getAudit_status();
            // Because idx moves only when a photo is added, a photo at the current position that
            // is not approved keeps every later lookup at that same position.
            if ("approved".equals(audit4 != null ? audit4.getStatus() : null)) {
                userDescInfoList.add(
                        new UserDescInfo("photos", null, photo5)
                );
                idx++;
            }
        }
        // Wishes come after the first photo slot and before the second, whether or not a photo was
        // added.
        if (user.getWishes() != null && !user.getWishes().isEmpty()) {
            userDescInfoList.add(
                    new UserDescInfo("wishes", user.getWishes(), null)
            );
        }
        ArrayList<UserContent> photos6 = user.getPhotos();
        UserContent photo7 = null;
        if (photos6 != null) {
            for (UserContent candidate : photos6) {
                if (candidate != null) {
                    Integer position2 = candidate.getPosition();
                    if (position2 != null && position2.intValue() == idx) {
                        photo7 = candidate;
                        break;
                    }
                }
            }
        }
        if (photo7 != null) {
            AuditStatus audit6 = photo7.getAudit_status();
            if ("approved".equals(audit6 != null ? audit6.getStatus() : null)) {
                userDescInfoList.add(
                        new UserDescInfo("photos", null, photo7)
                );
                idx++;
            }
        }
        // The three question lookups take the first question at positions 0, 1 and 2. Questions at
        // any other position never reach the list.
        ArrayList<UserContent> qaList5 = user.getQa_questions();
        UserContent qaQuestion1 = null;
        if (qaList5 != null) {
            for (UserContent candidate : qaList5) {
                if (candidate != null) {
                    Integer position3 = candidate.getPosition();
                    if (position3 != null && position3.intValue() == 0) {
                        qaQuestion1 = candidate;
                        break;
                    }
                }
            }
        }
        ArrayList<UserContent> qaList6 = user.getQa_questions();
        UserContent qaQuestion2 = null;
        if (qaList6 != null) {
            for (UserContent candidate : qaList6) {
                if (candidate != null) {
                    Integer position4 = candidate.getPosition();
                    if (position4 != null && 1 == position4.intValue()) {
                        qaQuestion2 = candidate;
                        break;
                    }
                }
            }
        }
        ArrayList<UserContent> qaList7 = user.getQa_questions();
        UserContent qaQuestion31 = null;
        if (qaList7 != null) {
            for (UserContent candidate : qaList7) {
                if (candidate != null) {
                    Integer position5 = candidate.getPosition();
                    if (position5 != null && 2 == position5.intValue()) {
                        qaQuestion31 = candidate;
                        break;
                    }
                }
            }
        }
        // Each question goes in as its own one-element list, so the adapter gets up to three
        // separate qa_questions rows, each placed between photo slots.
        if (qaQuestion1 != null) {
            userDescInfoList.add(
                    new UserDescInfo("qa_questions", new ArrayList<>(Arrays.asList(qaQuestion1)), null)
            );
        }
        ArrayList<UserContent> photos8 = user.getPhotos();
        UserContent photo9 = null;
        if (photos8 != null) {
            for (UserContent candidate : photos8) {
                if (candidate != null) {
                    Integer position6 = candidate.getPosition();
                    if (position6 != null && idx == position6.intValue()) {
                        photo9 = candidate;
                        break;
                    }
                }
            }
        }
        if (photo9 != null) {
            AuditStatus audit8 = photo9.getAudit_status();
            if ("approved".equals(audit8 != null ? audit8.getStatus() : null)) {
                userDescInfoList.add(
                        new UserDescInfo("photos", null, photo9)
                );
                idx++;
            }
        }
        if (qaQuestion2 != null) {
            userDescInfoList.add(
                    new UserDescInfo("qa_questions", new ArrayList<>(Arrays.asList(qaQuestion2)), null)
            );
        }
        ArrayList<UserContent> photos10 = user.getPhotos();
        UserContent photo11 = null;
        if (photos10 != null) {
            for (UserContent candidate : photos10) {
                if (candidate != null) {
                    Integer position7 = candidate.getPosition();
                    if (position7 != null && idx == position7.intValue()) {
                        photo11 = candidate;
                        break;
                    }
                }
            }
        }

        if (photo11 != null) {
            AuditStatus status11 = photo11.getAudit_status();
            if ("approved".equals(status11 != null ? status11.getStatus() : null)) {
                userDescInfoList.add(
                        new UserDescInfo("photos", null, photo11)
                );
                idx++;
            }
        }
        if (qaQuestion31 != null) {
            userDescInfoList.add(
                    new UserDescInfo("qa_questions", new ArrayList<>(Arrays.asList(qaQuestion31)), null)
            );
        }
        ArrayList<UserContent> photos12 = user.getPhotos();
        UserContent photo13 = null;
        if (photos12 != null) {
            for (UserContent candidate : photos12) {
                if (candidate != null) {
                    Integer position8 = candidate.getPosition();
                    if (position8 != null && idx == position8.intValue()) {
                        photo13 = candidate;
                        break;
                    }
                }
            }
        }

        if (photo13 != null) {
            AuditStatus status13 = photo13.getAudit_status();
            if ("approved".equals(status13 != null ? status13.getStatus() : null)) {
                userDescInfoList.add(
                        new UserDescInfo("photos", null, photo13)
                );
                idx++;
            }
        }

        ArrayList<UserContent> photos14 = user.getPhotos();
        UserContent photo15 = null;
        if (photos14 != null) {
            for (UserContent candidate : photos14) {
                if (candidate != null) {
                    Integer position = candidate.getPosition();
                    if (position != null && idx == position.intValue()) {
                        photo15 = candidate;
                        break;
                    }
                }
            }
        }
        // The last photo slot does not move idx, since no lookup follows it.
        if (photo15 != null) {
            AuditStatus audit = photo15.getAudit_status();
            if ("approved".equals(audit != null ? audit.getStatus() : null)) {
                userDescInfoList.add(
                        new UserDescInfo("photos", null, photo15)
                );
            }
        }
        ActivityUserInfoBinding activityUserInfoBinding = binding;
        if (activityUserInfoBinding != null) {
            // The layout manager is set on every bind, and a new adapter below replaces the old
            // one, so a rebind rebuilds the whole list from scratch.
            RecyclerView userRecyclerView = (RecycleViewScroll) activityUserInfoBinding.rvIntroduce;
            userRecyclerView.setLayoutManager(new LinearLayoutManager(getActivityContext()));
        }
        ActivityUserInfoBinding activityUserInfoBinding2 = binding;
        if (activityUserInfoBinding2 != null) {
            RecyclerView userDescRecyclerView = (RecycleViewScroll) activityUserInfoBinding2.rvIntroduce;
            Context context2 = getActivityContext();
            // MultiItemAdapter gets the context, the ordered rows and the code 0 as they stand;
            // each row carries a section key of daily_life, photos, wishes or qa_questions.
            userDescRecyclerView.setAdapter(new MultiItemAdapter(
                    context2,
                    userDescInfoList,
                    0
            ));
        }
    }

    /**
     * Static bridge used for the avatar; it always asks loadImage for an unrounded load.
     */
    public static void loadAvatar(UserInfoActivity activity, String extraUrl, ImageView imageView) {
        activity.loadImage(extraUrl, imageView, false);
    }

    /**
     * Loads url as a Bitmap and hands it to a ProfileImageTarget built from the rounded flag, the
     * view and this activity. Both the memory and the disk cache are bypassed, so every call
     * fetches the image again. placeholder(0) sets no placeholder resource, and dontAnimate drops
     * the default crossfade.
     */
    public final void loadImage(String url, ImageView imageView, boolean rounded) {
        // RoundedCorners takes pixels, so the 24 dp radius is converted first. It is built on
        // every call but applied only when rounded is true.
        int radiusInDp = DensityUtils.dp2px(getActivityContext(), 24.0f);
        RoundedCorners circleTransform = new RoundedCorners(radiusInDp);
        RequestOptions requestOptions = new RequestOptions().placeholder(0).skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE).dontAnimate();

        if (rounded) {
            // CenterCrop runs before RoundedCorners, so the corners are cut from the already
            // cropped frame. Without the crop, the rounding would apply to the unscaled bitmap's
            // edges.
            requestOptions = requestOptions.transform(new CenterCrop(), circleTransform);
        }
        // Glide.with(this) ties the request to this activity's lifecycle, so it is cleared when
        // the activity is destroyed.
        Glide.with(this).asBitmap().load(url).apply(requestOptions)
                .into(new ProfileImageTarget(rounded, imageView, this));
    }

    /**
     * Sets the screen up in a fixed order: it reads the extras, builds the binding, sets the
     * content view and opens the chat daos. It then styles the top bar, attaches listeners and
     * observers, and calls bindUuid last. The required child views are looked up in nested checks;
     * the first one missing falls through to the throw at the end, so nothing after the lookups
     * runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra leaves userUuid null, which hides the more icon and makes the user
        // member's uuid the one sent to bindUuid.
        userUuid = getIntent().getStringExtra("USER_UUID");
        Intent intent = getIntent();
        // FROM_TYPE defaults to -1 when absent. The null branch applies only when there is no
        // intent at all.
        fromType = intent != null ? Integer.valueOf(intent.getIntExtra("FROM_TYPE", -1)) : null;
        View inflate = getLayoutInflater().inflate(R.layout.user_info_ac, null, false);
        // i always holds the id of the last view looked up. When a lookup returns null, the nested
        // ifs unwind to the throw at the end with exactly that id; for example, a layout without
        // tv_msg reports tv_msg's resource name.
        int i = R.id.btn_left;
        Button btnLeft = (Button) ViewFinder.findChildViewById(i, inflate);
        if (btnLeft != null) {
            i = R.id.btn_right;
            Button btnRight = (Button) ViewFinder.findChildViewById(i, inflate);
            if (btnRight != null) {
                i = R.id.cl_bottom;
                ConstraintLayout clBottom = (ConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                if (clBottom != null) {
                    i = R.id.cv_btn;
                    CardView cvBtn = (CardView) ViewFinder.findChildViewById(i, inflate);
                    if (cvBtn != null) {
                        i = R.id.cv_me;
                        CardView cvMe = (CardView) ViewFinder.findChildViewById(i, inflate);
                        if (cvMe != null) {
                            i = R.id.cv_notice;
                            CardView cvNotice = (CardView) ViewFinder.findChildViewById(i, inflate);
                            if (cvNotice != null) {
                                i = R.id.cv_option;
                                CardView cvOption = (CardView) ViewFinder.findChildViewById(i, inflate);
                                if (cvOption != null) {
                                    i = R.id.cv_top;
                                    CardView cvTop = (CardView) ViewFinder.findChildViewById(i, inflate);
                                    if (cvTop != null) {
                                        i = R.id.fgl_content;
                                        FlexboxLayout fglContent = (FlexboxLayout) ViewFinder.findChildViewById(i, inflate);
                                        if (fglContent != null) {
                                            i = R.id.fgl_lang;
                                            FlexboxLayout fglLang = (FlexboxLayout) ViewFinder.findChildViewById(i, inflate);
                                            if (fglLang != null) {
                                                i = R.id.in_top;
                                                View inTop = ViewFinder.findChildViewById(i, inflate);
                                                if (inTop != null) {
                                                    // The included top bar gets its own binding; its
                                                    // tvTitle, ivMore and ivBack are set up further
                                                    // down.
                                                    IncludeTopBinding includeTop = IncludeTopBinding.bind(inTop);
                                                    i = R.id.iv_head;
                                                    ImageView ivHead = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                                    if (ivHead != null) {
                                                        i = R.id.iv_hi;
                                                        ImageView ivHi = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                                        if (ivHi != null) {
                                                            i = R.id.iv_option;
                                                            ImageView ivOption = (ImageView) ViewFinder.findChildViewById(i, inflate);
                                                            if (ivOption != null) {
                                                                i = R.id.msv_content;
                                                                MyScrollerView msvContent = (MyScrollerView) ViewFinder.findChildViewById(i, inflate);
                                                                if (msvContent != null) {
                                                                    i = R.id.rv_introduce;
                                                                    RecycleViewScroll rvIntroduce = (RecycleViewScroll) ViewFinder.findChildViewById(i, inflate);
                                                                    if (rvIntroduce != null) {
                                                                        i = R.id.textView9;
                                                                        TextView tvSay = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                        if (tvSay != null) {
                                                                            i = R.id.tv_hi;
                                                                            TextView tvHi = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                            if (tvHi != null) {
                                                                                i = R.id.tv_msg;
                                                                                TextView tvMsg = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                if (tvMsg != null) {
                                                                                    i = R.id.tv_name;
                                                                                    TextView tvName = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                    if (tvName != null) {
                                                                                        i = R.id.tv_nt;
                                                                                        TextView tvNt = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                        if (tvNt != null) {
                                                                                            i = R.id.tv_option;
                                                                                            TextView tvOption = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                            if (tvOption != null) {
                                                                                                i = R.id.tv_uuid;
                                                                                                TextView tvUuid = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                                if (tvUuid != null) {
                                                                                                    // The binding keeps every view found above. From
                                                                                                    // here on, the class reaches its views only through
                                                                                                    // this object.
                                                                                                    this.binding = new ActivityUserInfoBinding(
                                                                                                        (ConstraintLayout) inflate,
                                                                                                        btnLeft,
                                                                                                        btnRight,
                                                                                                        clBottom,
                                                                                                        cvBtn,
                                                                                                        cvMe,
                                                                                                        cvNotice,
                                                                                                        cvOption,
                                                                                                        cvTop,
                                                                                                        fglContent,
                                                                                                        fglLang,
                                                                                                        includeTop,
                                                                                                        ivHead,
                                                                                                        ivHi,
                                                                                                        ivOption,
                                                                                                        msvContent,
                                                                                                        rvIntroduce,
                                                                                                        tvHi,
                                                                                                        tvMsg,
                                                                                                        tvName,
                                                                                                        tvNt,
                                                                                                        tvOption,
                                                                                                        tvUuid
                                                                                                    );
                                                                                                    // A ViewModelProvider on this activity's store
                                                                                                    // returns the same instances across configuration
                                                                                                    // changes, so state held in both view models
                                                                                                    // survives a rotation.
                                                                                                    this.userInfoViewModel = new ViewModelProvider(
                                                                                                            getViewModelStore(),
                                                                                                            getDefaultViewModelProviderFactory(),
                                                                                                            getDefaultViewModelCreationExtras()
                                                                                                    )
                                                                                                            .get(GuideViewModel.class);
                                                                                                    this.publicInfoViewModel = new ViewModelProvider(
                                                                                                            getViewModelStore(),
                                                                                                            getDefaultViewModelProviderFactory(),
                                                                                                            getDefaultViewModelCreationExtras()
                                                                                                    )
                                                                                                            .get(FriendViewModel.class);
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding = this.binding;
                                                                                                    if (activityUserInfoBinding != null) {
                                                                                                        setContentView(activityUserInfoBinding.root);
                                                                                                    }
                                                                                                    // Both daos come from the database opened for the
                                                                                                    // user member's uuid. With that uuid null or empty,
                                                                                                    // neither is opened and both fields stay null.
                                                                                                    if (!TextUtils.isEmpty(user != null
                                                                                                        ? user.getUuid()
                                                                                                        : null)) {
                                                                                                        Um3Database.Companion companion = Um3Database.Companion;
                                                                                                        String uuid = user != null
                                                                                                            ? user.getUuid()
                                                                                                            : null;
                                                                                                        Objects.requireNonNull(uuid);
                                                                                                        this.messageDao = companion.getDatabase(
                                                                                                                this,
                                                                                                                uuid
                                                                                                        ).messageDao();
                                                                                                        String uuid2 = user != null
                                                                                                            ? user.getUuid()
                                                                                                            : null;
                                                                                                        Objects.requireNonNull(uuid2);
                                                                                                        this.chatRoomDao = companion.getDatabase(
                                                                                                                this,
                                                                                                                uuid2
                                                                                                        ).chatRoomDao();
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding2 = this.binding;
                                                                                                    applyLightSystemBars(
                                                                                                        activityUserInfoBinding2 != null
                                                                                                            ? (ConstraintLayout) ((IncludeTopBinding) activityUserInfoBinding2.inTop).root
                                                                                                            : null,
                                                                                                        true
                                                                                                    );
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding3 = this.binding;
                                                                                                    applyBottomInset(
                                                                                                        activityUserInfoBinding3 != null
                                                                                                            ? (Button) activityUserInfoBinding3.btnRight
                                                                                                            : null
                                                                                                    );
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding4 = this.binding;
                                                                                                    applyBottomInset(
                                                                                                        activityUserInfoBinding4 != null
                                                                                                            ? activityUserInfoBinding4.tvOption
                                                                                                            : null
                                                                                                    );
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding5 = this.binding;
                                                                                                    applyBottomInset(
                                                                                                        activityUserInfoBinding5 != null
                                                                                                            ? (ImageView) activityUserInfoBinding5.ivHi
                                                                                                            : null
                                                                                                    );
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding6 = this.binding;
                                                                                                    applyBottomInset(
                                                                                                        activityUserInfoBinding6 != null
                                                                                                            ? (RecycleViewScroll) activityUserInfoBinding6.rvIntroduce
                                                                                                            : null
                                                                                                    );
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding7 = this.binding;
                                                                                                    applyBottomInset(
                                                                                                        activityUserInfoBinding7 != null
                                                                                                            ? activityUserInfoBinding7.cvMe
                                                                                                            : null
                                                                                                    );
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding8 = this.binding;
                                                                                                    applyBottomInset(
                                                                                                        activityUserInfoBinding8 != null
                                                                                                            ? (CardView) activityUserInfoBinding8.cvTop
                                                                                                            : null
                                                                                                    );
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding9 = this.binding;
                                                                                                    if (activityUserInfoBinding9 != null) {
                                                                                                        activityUserInfoBinding9.inTop.tvTitle
                                                                                                                .setText(getActivityContext().getString(R.string.tv_user_info_t));
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding10 = this.binding;
                                                                                                    if (activityUserInfoBinding10 != null) {
                                                                                                        // Worked case: with USER_UUID equal to the user
                                                                                                        // member's uuid the icon is GONE, and with any other
                                                                                                        // non-null value it is VISIBLE.
                                                                                                        ImageView rightIcon = activityUserInfoBinding10.inTop.ivMore;
                                                                                                        String str = userUuid;
                                                                                                        // Hidden when no user is given or the shown user is the logged-in one
                                                                                                        rightIcon.setVisibility(
                                                                                                                str == null || str.equals(user != null
                                                                                                                        ? user.getUuid()
                                                                                                                        : null)
                                                                                                                    ? View.GONE
                                                                                                                    : View.VISIBLE
                                                                                                        );
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding11 = this.binding;
                                                                                                    if (activityUserInfoBinding11 != null) {
                                                                                                        activityUserInfoBinding11.inTop.ivMore
                                                                                                                .setImageResource(R.drawable.ic_info_more);
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding12 = this.binding;
                                                                                                    if (activityUserInfoBinding12 != null) {
                                                                                                        // Views are told apart by the UserInfoClickListener
                                                                                                        // code. The shown code uses each of 0 to 10 once: 3
                                                                                                        // to 10 and 0 here, 1 and 2 on the dialog buttons.
                                                                                                        activityUserInfoBinding12.inTop.ivBack
                                                                                                                .setOnClickListener(new UserInfoClickListener(this, 3));
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding13 = this.binding;
                                                                                                    if (activityUserInfoBinding13 != null) {
                                                                                                        activityUserInfoBinding13.inTop.ivMore
                                                                                                                .setOnClickListener(new UserInfoClickListener(this, 4));
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding14 = this.binding;
                                                                                                    if (activityUserInfoBinding14 != null) {
                                                                                                        ((Button) activityUserInfoBinding14.btnRight)
                                                                                                                .setOnClickListener(new UserInfoClickListener(this, 5));
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding15 = this.binding;
                                                                                                    if (activityUserInfoBinding15 != null) {
                                                                                                        ((Button) activityUserInfoBinding15.btnLeft)
                                                                                                                .setOnClickListener(new UserInfoClickListener(this, 6));
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding16 = this.binding;
                                                                                                    if (activityUserInfoBinding16 != null) {
                                                                                                        ((ImageView) activityUserInfoBinding16.ivOption)
                                                                                                                .setOnClickListener(new UserInfoClickListener(this, 7));
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding17 = this.binding;
                                                                                                    if (activityUserInfoBinding17 != null) {
                                                                                                        activityUserInfoBinding17.tvOption.setOnClickListener(new UserInfoClickListener(this, 8));
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding18 = this.binding;
                                                                                                    if (activityUserInfoBinding18 != null) {
                                                                                                        ((ImageView) activityUserInfoBinding18.ivHi)
                                                                                                                .setOnClickListener(new UserInfoClickListener(this, 9));
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding19 = this.binding;
                                                                                                    if (activityUserInfoBinding19 != null) {
                                                                                                        activityUserInfoBinding19.ivHead.setOnClickListener(new UserInfoClickListener(this, 10));
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding20 = this.binding;
                                                                                                    if (activityUserInfoBinding20 != null) {
                                                                                                        activityUserInfoBinding20.tvUuid.setOnClickListener(new UserInfoClickListener(this, 0));
                                                                                                    }
                                                                                                    ActivityUserInfoBinding activityUserInfoBinding21 = this.binding;
                                                                                                    // The scroll listener is bound to this activity and
                                                                                                    // reacts to msvContent, the same view the blocked
                                                                                                    // cases hide.
                                                                                                    if (activityUserInfoBinding21 != null) {
                                                                                                        ((MyScrollerView) activityUserInfoBinding21.msvContent)
                                                                                                                .setOnScrollChangeListener(new UserInfoScrollListener(this));
                                                                                                    }
                                                                                                    GuideViewModel userInfoViewModel = this.userInfoViewModel;
                                                                                                    if (userInfoViewModel != null) {
                                                                                                        // These observers are tied to this activity's
                                                                                                        // lifecycle, so they get values only while it is at
                                                                                                        // least started and are removed when it is
                                                                                                        // destroyed. Each LiveData has its own
                                                                                                        // UserInfoEventHandler code, 1 to 5, and code 0 goes
                                                                                                        // to the RxBus handler below.
                                                                                                        LiveData liveData = userInfoViewModel.guideResult;
                                                                                                        if (liveData != null) {
                                                                                                            UserInfoEventHandler eventHandlerA = new UserInfoEventHandler(this, 1);
                                                                                                            liveData.observe(this, new ObserverAdapter(eventHandlerA, 13));
                                                                                                        }
                                                                                                    }
                                                                                                    GuideViewModel userInfoViewModel2 = this.userInfoViewModel;
                                                                                                    if (userInfoViewModel2 != null) {
                                                                                                        LiveData liveData2 = userInfoViewModel2.uuidResult;
                                                                                                        if (liveData2 != null) {
                                                                                                            UserInfoEventHandler eventHandlerB = new UserInfoEventHandler(this, 2);
                                                                                                            liveData2.observe(this, new ObserverAdapter(eventHandlerB, 13));
                                                                                                        }
                                                                                                    }
                                                                                                    FriendViewModel publicInfoViewModel = this.publicInfoViewModel;
                                                                                                    if (publicInfoViewModel != null) {
                                                                                                        LiveData liveData3 = publicInfoViewModel.requestStateLive;
                                                                                                        if (liveData3 != null) {
                                                                                                            UserInfoEventHandler eventHandlerC = new UserInfoEventHandler(this, 3);
                                                                                                            liveData3.observe(this, new ObserverAdapter(eventHandlerC, 13));
                                                                                                        }
                                                                                                    }
                                                                                                    FriendViewModel publicInfoViewModel2 = this.publicInfoViewModel;
                                                                                                    if (publicInfoViewModel2 != null) {
                                                                                                        LiveData liveData4 = publicInfoViewModel2.deleteResult;
                                                                                                        if (liveData4 != null) {
                                                                                                            UserInfoEventHandler eventHandlerD = new UserInfoEventHandler(this, 4);
                                                                                                            liveData4.observe(this, new ObserverAdapter(eventHandlerD, 13));
                                                                                                        }
                                                                                                    }
                                                                                                    FriendViewModel publicInfoViewModel3 = this.publicInfoViewModel;
                                                                                                    if (publicInfoViewModel3 != null) {
                                                                                                        LiveData liveData5 = publicInfoViewModel3.greetResult;
                                                                                                        if (liveData5 != null) {
                                                                                                            UserInfoEventHandler eventHandlerE = new UserInfoEventHandler(this, 5);
                                                                                                            liveData5.observe(this, new ObserverAdapter(eventHandlerE, 13));
                                                                                                        }
                                                                                                    }
                                                                                                    // Events of type PublicInfoEvent from the app's
                                                                                                    // RxBus reach the handler with code 0. The returned
                                                                                                    // subscription is stored in the subscription member.
                                                                                                    Observable observable = RxBus.getDefault().toObservable(PublicInfoEvent.class);
                                                                                                    UserInfoEventHandler eventHandlerF = new UserInfoEventHandler(this, 0);
                                                                                                    this.subscription = observable.subscribe(new CallbackDispatcher(22, eventHandlerF));
                                                                                                    // Called after every observer and the bus
                                                                                                    // subscription are in place, so results the view
                                                                                                    // model posts for this uuid have somewhere to go.
                                                                                                    // USER_UUID wins over the user member's uuid; if
                                                                                                    // both are null, null is passed.
                                                                                                    GuideViewModel userInfoViewModel3 = this.userInfoViewModel;
                                                                                                    if (userInfoViewModel3 != null) {
                                                                                                        String uuid3 = userUuid != null
                                                                                                            ? userUuid
                                                                                                            : user != null
                                                                                                            ? user.getUuid()
                                                                                                            : null;
                                                                                                        userInfoViewModel3.bindUuid(uuid3);
                                                                                                    }
                                                                                                    // Normal exit. Leaving any of the nested ifs instead
                                                                                                    // means a required view was not found.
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. i names that view, and the throw ends onCreate
        // after the layout was inflated but before any content view was set.
        String missingName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * Dismisses the option popup, both dialogs and the language popup when they are showing, so no
     * window outlives the activity. Windows that are hidden or were never built are left alone.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        MutableOptionPopupWindow optionMenu = optionPopup;
        if (optionMenu != null && true == optionMenu.isShowing()) {
            MutableOptionPopupWindow optionMenu2 = optionPopup;
            if (optionMenu2 != null) {
                optionMenu2.dismiss();
            }
        }
        Dialog safeBlockOrDeleteDialog = blockOrDeleteDialog;
        if (safeBlockOrDeleteDialog != null && true == safeBlockOrDeleteDialog.isShowing()) {
            Dialog safeBlockOrDeleteDialog2 = blockOrDeleteDialog;
            if (safeBlockOrDeleteDialog2 != null) {
                safeBlockOrDeleteDialog2.dismiss();
            }
        }
        Dialog safeBlockedDialog = blockedDialog;
        if (safeBlockedDialog != null && true == safeBlockedDialog.isShowing()) {
            Dialog safeBlockedDialog2 = blockedDialog;
            if (safeBlockedDialog2 != null) {
                safeBlockedDialog2.dismiss();
            }
        }
        LanguageLevelPopupWindow safeLanguageLevelPopup = languageLevelPopup;
        if (safeLanguageLevelPopup != null && safeLanguageLevelPopup.isShowing()) {
            safeLanguageLevelPopup.dismiss();
        }
    }

    /**
     * A back press while the language-level popup is open only closes the popup, because the
     * method returns without calling super and the default back handling never starts. Any other
     * key, or back with no popup open, goes to super as usual.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LanguageLevelPopupWindow languageLevelPopup2 = languageLevelPopup;
            if (languageLevelPopup2 != null && languageLevelPopup2.isShowing()) {
                LanguageLevelPopupWindow languageLevelPopup3 = languageLevelPopup;
                if (languageLevelPopup3 != null) {
                    languageLevelPopup3.dismiss();
                }
                return false;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the dialog once and caches it, so the message chosen by the first call stays for
     * later calls. Nothing happens while the dialog is already showing.
     */
    public final void showBlockedDialog(boolean blockedByOther) {
        // The message is chosen from blockedByOther: true gives tv_you_have_be_block, false gives
        // tv_you_have_block_other. The button code 273 and title code 277 are passed as they stand
        // and differ from the pair the block-or-delete dialog uses.
        if (blockedDialog == null) {
            ToastDialog.Builder builder = new ToastDialog.Builder().setContext(getActivityContext()).setBtnStatus(273)
                    .setContainsTitle(277);
            Context context;
            int messageRes;
            if (blockedByOther) {
                context = getActivityContext();
                messageRes = R.string.tv_you_have_be_block;
            } else {
                context = getActivityContext();
                messageRes = R.string.tv_you_have_block_other;
            }
            // The dialog has one button, tv_i_know, using UserInfoClickListener code 2. Gravity 17
            // is Gravity.CENTER, so the text is centred.
            blockedDialog = builder.setMessage(context.getString(messageRes))
                    .setMainBtnText(getActivityContext().getString(R.string.tv_i_know)).setGravity(17)
                    .setMainClickListener(new UserInfoClickListener(this, 2)).create();
        }
        // Shown only when not already up, so a second bind of a blocked user does not stack
        // another window.
        Dialog dialog = blockedDialog;
        if (dialog != null && !dialog.isShowing()) {
            ToastDialog dialog1 = blockedDialog;
            if (dialog1 != null) {
                dialog1.show();
            }
        }
    }
}
