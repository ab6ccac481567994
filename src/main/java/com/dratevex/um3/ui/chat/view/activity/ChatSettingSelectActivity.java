/*
 * Lets the user pick one option for a chat setting; the PAGE_TYPE extra chooses which one. Types 1
 * and 2 load voice lists through ChatViewModel, and type 3 lists the target languages of the
 * chat's cached Settings. onCreate reads the extras, looks up the settings in the application-wide
 * cache, opens the user's chat room DAO, binds the layout, titles the page by type, and then fills
 * or requests the list. It also observes the view model's setting and voice results. onDestroy
 * stops and releases the player held in translator.
 */
package com.dratevex.um3.ui.chat.view.activity;

import app.adapter.MultiTypeAdapter2;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.row.IncludeTopBinding;

import app.chat.ui.ActionClickListener;
import app.chat.ui.ChatSettingSelectArgs;
import app.chat.ui.ObserverAdapter;
import app.chat.ui.SettingSelectCallback;

import app.chat.ChatViewModel;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.database.Um3Database;
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao;
import com.dratevex.um3.ui.chat.entity.SettingLange;
import com.dratevex.um3.ui.chat.entity.Settings;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.SimpleExoPlayer;

import views.ViewFinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ChatSettingSelectActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    public ChatRoomDao chatRoomDao;
    public String friendId;
    public String selectKey;
    public String settingLang;
    public IncludeTopBinding binding;
    public Settings settings;
    public Long chatId;
    public SimpleExoPlayer translator;
    public ChatViewModel viewModel;
    /**
     * Defaults to 1, the same default used when reading PAGE_TYPE, so a missing extra opens the
     * page titled with tv_my_voice_t.
     */
    public int pageType = 1;
    public int selectedIndex;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.chatId = Long.valueOf(getIntent().getLongExtra("CHAT_ID", -1L));
        this.pageType = getIntent().getIntExtra("PAGE_TYPE", 1);
        this.selectKey = getIntent().getStringExtra("SELECT_KEY");
        this.friendId = getIntent().getStringExtra("PAGE_FRIEND_ID");
        this.settingLang = getIntent().getStringExtra("SETTING_LANG");
        Settings settings = null;
        // Settings come only from ApeApplication.cacheMap, keyed by the boxed chat id. With no
        // CHAT_ID the id is -1, the lookup is skipped and settings stays null, so page type 3 then
        // shows no list.
        if (this.chatId != null && this.chatId.longValue() > 0) {
            LinkedHashMap cacheMap = ApeApplication.cacheMap;
            // This check could throw only if chatId were null, which the condition above already
            // rules out.
            Intrinsics.checkNotNull(this.chatId);
            settings = (Settings) cacheMap.get(this.chatId);
        }
        this.settings = settings;
        // The DAO is opened only for a user with a non-empty uuid; otherwise chatRoomDao stays
        // null.
        if (this.user != null && this.user.getUuid() != null && !this.user.getUuid().isEmpty()) {
            this.chatRoomDao = Um3Database.Companion.getDatabase(this, this.user.getUuid()).chatRoomDao();
        }
        View root = getLayoutInflater().inflate(R.layout.chat_setting_select_ac, null, false);
        // Bind the layout's views; a missing one fails with its resource name
        int viewId = R.id.in_top;
        // Each missing view breaks out of this labeled block to the throw at its end, which names
        // the id last assigned to viewId. A layout lacking rv_content, for example, fails with
        // that resource's name.
        missingId:
        {
            View inTopView = ViewFinder.findChildViewById(viewId, root);
            if (inTopView == null) {
                break missingId;
            }
            IncludeTopBinding inTop = IncludeTopBinding.bind(inTopView);
            viewId = R.id.rv_content;
            RecyclerView rvContent = (RecyclerView) ViewFinder.findChildViewById(viewId, root);
            if (rvContent == null) {
                break missingId;
            }
            viewId = R.id.v_d;
            View divider = ViewFinder.findChildViewById(viewId, root);
            if (divider == null) {
                break missingId;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) root;
            // The binding groups the root layout, the included header binding, the RecyclerView
            // and the third view looked up above.
            IncludeTopBinding include = new IncludeTopBinding(rootLayout, inTop, rvContent, divider);
            this.binding = include;

            // Resolve the view model from the activity's store, keyed by its class name
            ViewModelStore viewModelStore = getViewModelStore();
            ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
            CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
            this.viewModel = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,
                    defaultViewModelCreationExtras).get(ChatViewModel.class);

            if (include != null) {
                setContentView((ConstraintLayout) include.root);
            }
            IncludeTopBinding include1 = this.binding;
            applyLightSystemBars(include1 != null ? ((IncludeTopBinding) include1.header).root : null, true);
            IncludeTopBinding include2 = this.binding;
            if (include2 != null) {
                TextView textView = ((IncludeTopBinding) include2.header).tvTitle;
                String str = "";
                int i = this.pageType;
                // The title depends on the page type: 1 uses tv_my_voice_t, 2 uses
                // tv_friend_voice_t and 3 uses tv_translate_language. Any other value keeps the
                // empty string, so the title stays blank.
                if (i != 1) {
                    if (i != 2) {
                        if (i == 3) {
                            str = getActivityContext().getString(R.string.tv_translate_language);
                        }
                    } else {
                        str = getActivityContext().getString(R.string.tv_friend_voice_t);
                    }
                } else {
                    str = getActivityContext().getString(R.string.tv_my_voice_t);
                }
                textView.setText(str);
            }
            IncludeTopBinding include3 = this.binding;
            if (include3 != null) {
                ((IncludeTopBinding) include3.header).ivBack.setOnClickListener(new ActionClickListener(1, this));
            }
            IncludeTopBinding include4 = this.binding;
            if (include4 != null) {
                ((RecyclerView) include4.recyclerView).setLayoutManager(new LinearLayoutManager(this));
            }
            int i2 = this.pageType;
            if (i2 != 1) {
                if (i2 != 2) {
                    if (i2 == 3) {
                        Settings settings2 = this.settings;
                        if (settings2 != null) {
                            ArrayList<SettingLange> target_language = settings2.getTarget_language();
                            // An adapter is set only for a non-empty target language list; a null
                            // or empty list leaves the RecyclerView without one.
                            if (!(target_language == null || target_language.isEmpty())) {
                                Settings settings3 = this.settings;
                                if (settings3 != null) {
                                    ArrayList<SettingLange> target_language2 = settings3.getTarget_language();
                                    if (target_language2 != null) {
                                        // An entry is marked selected exactly when its code equals
                                        // selectKey. For example, selectKey "en" over codes "en"
                                        // and "fr" selects only the first. areEqual is null-safe,
                                        // so with no SELECT_KEY any entry whose code is also null
                                        // is marked.
                                        for (Object obj : target_language2) {
                                            ((SettingLange) obj).setSelected(Intrinsics.areEqual(this.selectKey, ((SettingLange) obj).getCode()));
                                        }
                                    }
                                }
                                IncludeTopBinding include5 = this.binding;
                                if (include5 != null) {
                                    RecyclerView recyclerView = (RecyclerView) include5.recyclerView;
                                    Settings settings4 = this.settings;
                                    ArrayList<SettingLange> languages = settings4 != null ? settings4.getTarget_language() : null;
                                    // This cannot fail here, because the list was just checked to
                                    // be non-null and non-empty.
                                    Intrinsics.checkNotNull(languages);
                                    recyclerView.setAdapter(new MultiTypeAdapter2(this, languages, new ChatSettingSelectArgs(this, 0)));
                                }
                            }
                        }
                    }
                } else {
                    ChatViewModel chatViewModel = this.viewModel;
                    if (chatViewModel != null) {
                        // Page 2 requests voices for the friend from PAGE_FRIEND_ID, together with
                        // the SETTING_LANG value.
                        chatViewModel.loadVoices(this.friendId, this.settingLang);
                    }
                }
            } else {
                ChatViewModel chatViewModel2 = this.viewModel;
                if (chatViewModel2 != null) {
                    // Page 1 passes null instead of a friend id, with the same SETTING_LANG value.
                    chatViewModel2.loadVoices(null, this.settingLang);
                }
            }
            ChatViewModel chatViewModel3 = this.viewModel;
            if (chatViewModel3 != null) {
                LiveData settingData = chatViewModel3.chatSettingResult;
                if (settingData != null) {
                    // The observers are registered after the load calls; a LiveData value set
                    // before registration is still delivered once the activity is started.
                    SettingSelectCallback settingSelectCallback = new SettingSelectCallback(this, 0);
                    settingData.observe(this, new ObserverAdapter(settingSelectCallback, 1));
                }
            }
            ChatViewModel chatViewModel4 = this.viewModel;
            if (chatViewModel4 != null) {
                LiveData voicesData = chatViewModel4.voicesResult;
                if (voicesData != null) {
                    SettingSelectCallback settingSelectCallback2 = new SettingSelectCallback(this, 1);
                    voicesData.observe(this, new ObserverAdapter(settingSelectCallback2, 1));
                }
            }
            return;
        }
        // This is reached only through a break above, so viewId names the view that was missing.
        String s = "Missing required view with ID: ".concat(root.getResources().getResourceName(viewId));
        throw new NullPointerException(s);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The player is stopped first, then released, and the field is cleared, so no reference to
        // the released player remains.
        SimpleExoPlayer exoMediaPlayer = this.translator;
        if (exoMediaPlayer != null) {
            exoMediaPlayer.stop();
        }
        SimpleExoPlayer exoMediaPlayer2 = this.translator;
        if (exoMediaPlayer2 != null) {
            exoMediaPlayer2.release();
        }
        this.translator = null;
    }
}
