/*
 * Shows and edits the settings of one chat, identified by the CHAT_ID and FRIEND_ID extras.
 * onCreate checks that every required view of the layout exists, builds the binding and gets the
 * ChatViewModel. It then opens the current user's chat room and message DAOs and hooks listeners
 * to the back button, the three switches and the language and voice rows. The view model's
 * chatListResult is observed for the activity's lifetime. Each onResume asks the server for this
 * chat's settings when the chat id is positive, then reloads the room through ChatSettingJobs.
 */
package com.dratevex.um3.ui.chat.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import collection.ParamMap;
import androidx.compose.runtime.ResultObserverFunction;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.ui.row.IncludeTopBinding;

import app.chat.ui.ChatSettingCheckedListener;
import app.chat.ui.ChatSettingClickListener;
import app.chat.ui.ChatSettingJobs;
import app.chat.ui.ObserverAdapter;

import app.chat.ChatResultCallback;
import app.chat.ChatViewModel;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.database.Um3Database;
import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao;
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao;
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo;
import com.dratevex.um3.ui.chat.entity.Settings;
import com.dratevex.um3.ui.chat.network.ChatController;
import com.dratevex.um3.utils.ParamUtils;
import com.dratevex.um3.weight.scrollerview.MyScrollerView;

import kotlin.jvm.internal.Intrinsics;

import app.binding2.ActivityChatSettingBinding;

import views.ViewFinder;

public final class ChatSettingActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public ChatRoomDao chatRoomDao;
    public ChatMessageDao chatMessageDao;
    public ActivityChatSettingBinding binding;
    public ChatRoomInfo chatRoomInfo;
    public String friendId;
    public Settings settings;
    /**
     * Boxed so onCreate can store the extra directly. It holds -1 when the intent carries no
     * CHAT_ID, and onResume treats that as no chat.
     */
    public Long chatId;
    public ChatViewModel viewModel;
    public boolean autoTranslate = true;
    public boolean hideMessage = true;
    public boolean showOriginal = true;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getLongExtra returns the default -1 when the extra is absent, so a missing id ends up as
        // -1 and never as null.
        this.chatId = Long.valueOf(getIntent().getLongExtra("CHAT_ID", -1L));
        this.friendId = getIntent().getStringExtra("FRIEND_ID");
        View root = getLayoutInflater().inflate(R.layout.chat_setting_ac, null, false);
        // Bind the layout's views; a missing one fails with its resource name
        int viewId = R.id.cl_auto;
        // Each failed lookup breaks out of this labeled block to the throw after it, carrying the
        // id most recently assigned to viewId. Several views are only checked for presence and not
        // kept, because the binding built below takes only a subset of them.
        missingId:
        {
            if ((ConstraintLayout) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.cl_friend_voice;
            ConstraintLayout clFriendVoice = (ConstraintLayout) ViewFinder.findChildViewById(viewId, root);
            if (clFriendVoice == null) {
                break missingId;
            }
            viewId = R.id.cl_hide;
            if ((ConstraintLayout) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.cl_lang;
            ConstraintLayout clLang = (ConstraintLayout) ViewFinder.findChildViewById(viewId, root);
            if (clLang == null) {
                break missingId;
            }
            viewId = R.id.cl_my_voice;
            ConstraintLayout clMyVoice = (ConstraintLayout) ViewFinder.findChildViewById(viewId, root);
            if (clMyVoice == null) {
                break missingId;
            }
            viewId = R.id.cl_trans;
            if ((ConstraintLayout) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.in_top;
            View inTopView = ViewFinder.findChildViewById(viewId, root);
            if (inTopView == null) {
                break missingId;
            }
            // The included top bar gets its own binding, which later supplies the title text view
            // and the back button.
            IncludeTopBinding inTop = IncludeTopBinding.bind(inTopView);
            viewId = R.id.ll_trans;
            LinearLayout llTrans = (LinearLayout) ViewFinder.findChildViewById(viewId, root);
            if (llTrans == null) {
                break missingId;
            }
            viewId = R.id.msv_content;
            if ((MyScrollerView) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.sw_auto;
            if ((Switch) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.sw_hide;
            Switch swHide = (Switch) ViewFinder.findChildViewById(viewId, root);
            if (swHide == null) {
                break missingId;
            }
            viewId = R.id.sw_oringal;
            Switch swOriginal = (Switch) ViewFinder.findChildViewById(viewId, root);
            if (swOriginal == null) {
                break missingId;
            }
            viewId = R.id.sw_trans;
            Switch swTrans = (Switch) ViewFinder.findChildViewById(viewId, root);
            if (swTrans == null) {
                break missingId;
            }
            viewId = R.id.textView31;
            if ((TextView) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.textView33;
            if ((TextView) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.tv_auto_t;
            if ((TextView) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.tv_friend_voice;
            TextView tvFriendVoice = (TextView) ViewFinder.findChildViewById(viewId, root);
            if (tvFriendVoice == null) {
                break missingId;
            }
            viewId = R.id.tv_friend_voice_t;
            if ((TextView) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.tv_hide_t;
            if ((TextView) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.tv_lang;
            TextView tvLang = (TextView) ViewFinder.findChildViewById(viewId, root);
            if (tvLang == null) {
                break missingId;
            }
            viewId = R.id.tv_lang_t;
            if ((TextView) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.tv_my_voice;
            TextView tvMyVoice = (TextView) ViewFinder.findChildViewById(viewId, root);
            if (tvMyVoice == null) {
                break missingId;
            }
            viewId = R.id.tv_my_voice_t;
            if ((TextView) ViewFinder.findChildViewById(viewId, root) == null) {
                break missingId;
            }
            viewId = R.id.tv_orignal;
            TextView tvOrignal = (TextView) ViewFinder.findChildViewById(viewId, root);
            if (tvOrignal == null) {
                break missingId;
            }
            viewId = R.id.tv_trans_t;
            TextView tvTransT = (TextView) ViewFinder.findChildViewById(viewId, root);
            if (tvTransT == null) {
                break missingId;
            }
            // The root cast assumes the layout's top element is a ConstraintLayout.
            ActivityChatSettingBinding binding = new ActivityChatSettingBinding((ConstraintLayout) root,
                    clFriendVoice, clLang, clMyVoice, inTop, llTrans, swHide, swOriginal, swTrans, tvFriendVoice,
                    tvLang, tvMyVoice, tvOrignal, tvTransT);
            this.binding = binding;

            // Resolve the view model from the activity's store, keyed by its class name
            ViewModelStore viewModelStore = getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
            // The provider returns the instance already held in this activity's ViewModelStore if
            // there is one, so an activity recreated after a configuration change keeps the same
            // ChatViewModel.
            this.viewModel = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras).get(ChatViewModel.class);

            if (binding != null) {
                setContentView(binding.root);
            }
            // The database is opened per user uuid, so each account reads its own rooms and
            // messages. With no user or an empty uuid, both DAO fields stay null.
            if (this.user != null && this.user.getUuid() != null && !this.user.getUuid().isEmpty()) {
                Um3Database.Companion companion = Um3Database.Companion;
                this.chatRoomDao = companion.getDatabase(this, this.user.getUuid()).chatRoomDao();
                this.chatMessageDao = companion.getDatabase(this, this.user.getUuid()).messageDao();
            }
            applyLightSystemBars(this.binding != null ? this.binding.inTop.root : null, true);
            ActivityChatSettingBinding binding2 = this.binding;
            if (binding2 != null) {
                binding2.inTop.tvTitle.setText(getActivityContext().getString(R.string.tv_chat_setting));
            }

            ActivityChatSettingBinding binding3 = this.binding;
            if (binding3 != null) {
                // Each click listener receives this activity and a distinct index: 0 for the back
                // button, and 1, 2 and 3 for the language, own-voice and friend-voice rows below.
                binding3.inTop.ivBack.setOnClickListener(new ChatSettingClickListener(this, 0));
            }

            ActivityChatSettingBinding binding4 = this.binding;
            if (binding4 != null) {
                // The three switches share one listener type and are told apart by index: 0 for
                // the translate switch, 1 for the original-text switch and 2 for the hide switch.
                binding4.swTrans.setOnCheckedChangeListener(new ChatSettingCheckedListener(this, 0));
            }

            ActivityChatSettingBinding binding5 = this.binding;
            if (binding5 != null) {
                binding5.swOriginal.setOnCheckedChangeListener(new ChatSettingCheckedListener(this, 1));
            }

            ActivityChatSettingBinding binding6 = this.binding;
            if (binding6 != null) {
                binding6.swHide.setOnCheckedChangeListener(new ChatSettingCheckedListener(this, 2));
            }

            ActivityChatSettingBinding binding7 = this.binding;
            if (binding7 != null) {
                binding7.clLang.setOnClickListener(new ChatSettingClickListener(this, 1));
            }

            ActivityChatSettingBinding binding8 = this.binding;
            if (binding8 != null) {
                binding8.clMyVoice.setOnClickListener(new ChatSettingClickListener(this, 2));
            }

            ActivityChatSettingBinding binding9 = this.binding;
            if (binding9 != null) {
                binding9.clFriendVoice.setOnClickListener(new ChatSettingClickListener(this, 3));
            }
            ChatViewModel chatViewModel = this.viewModel;
            if (chatViewModel != null) {
                LiveData resultData = chatViewModel.chatListResult;
                if (resultData != null) {
                    // With this activity as the lifecycle owner, the observer receives updates
                    // only while the activity is started and is removed when it is destroyed.
                    resultData.observe(this, new ObserverAdapter(new ResultObserverFunction(6, this), 0));
                }
            }
            return;
        }
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        Long l = this.chatId;
        // The settings request runs only for a positive chat id. With the default -1, for example,
        // the network call is skipped, but the room is still loaded below.
        if (l != null && l.longValue() > 0) {
            ChatViewModel chatViewModel = this.viewModel;
            if (chatViewModel != null) {
                Long l2 = this.chatId;
                // This asserts non-null on the re-read field, which the condition above already
                // guarantees.
                Intrinsics.checkNotNull(l2);
                long longValue = l2.longValue();
                // The request carries a single entry, "chat_id" mapped to the id, which ParamUtils
                // converts before it is handed to getChatSetting.
                ParamMap kv = new ParamMap(0);
                kv.put("chat_id", Long.valueOf(longValue));
                // Any loading dialog still open is closed before the new request starts. The
                // controller is then taken from the view model's delegate and given a subscriber
                // holding two callbacks bound to the view model.
                BaseSubscriber.closeCurrentLoadingDialog();
                ((ChatController) chatViewModel.chatController$delegate.getValue()).getChatSetting(new BaseSubscriber<>(Utils.context, new ChatResultCallback(chatViewModel, 0), new ChatResultCallback(chatViewModel, 1)), ParamUtils.convertParam(kv));
            }
        }
        // This runs on every resume, whether or not a chat id was given, so the room data is
        // refreshed each time the screen returns to the foreground.
        ChatSettingJobs.loadRoom(this);
    }
}
