package com.dratevex.um3.ui.home.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.application.ApeApplication;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.chat.database.Um3Database;
import com.dratevex.um3.ui.chat.database.dao.ChatMessageDao;
import com.dratevex.um3.ui.chat.database.dao.ChatRoomDao;
import com.dratevex.um3.ui.chat.entity.FriendList;
import com.dratevex.um3.ui.chat.network.MessageWebsocketService;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.utils.FragmentChangeManager;
import com.dratevex.um3.weight.dialog.ToastDialog;

import java.util.ArrayList;

import app.analytics.Analytics;
import app.auth.GuideViewModel;
import app.binding2.HomeActivityBinding;
import app.chat.ChatActionViewModel;
import app.chat.ChatViewModel;
import app.chat.FriendViewModel;
import app.chat.ui.ObserverAdapter;
import app.ui.callbacks.HomeClickListener;
import app.ui.callbacks.HomeEventHandler;
import app.ui.callbacks.NotifyHomeCoroutine;
import kotlinx.coroutines.BuildersKt;
import launcher.PageLauncher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The home screen: four tabs (UM3 chats, friends, square, me) over one page container, the
 * unread-chat and friend-request badges, the chat socket, the invite link the app was opened
 * with, and the pages a tapped push notification asks for (GOTO_PAGE).
 */
public final class HomeActivity extends BaseActivity {
    /** The page shown when nothing asks for another one: the UM3 (chats) tab. */
    public static final int DEFAULT_TAB = 0;

    public HomeActivityBinding binding;
    public Dialog blockToastDialog;
    public ToastDialog toastDialog;
    public MessageWebsocketService messageWebsocketService;
    public ChatViewModel messageViewModel;
    public FriendViewModel friendViewModel;
    public GuideViewModel tabViewModel;
    public ChatRoomDao chatRoomDao;
    public ChatMessageDao chatMessageDao;
    public FragmentChangeManager fragmentChangeManager;
    public Fragment currentFragment;
    /** Whether the square page is the one shown; the square asks for a city only then. */
    public boolean isSquareVisible;
    /** Opened from the guide with SELECT_GROUND: start on the square. */
    public boolean selectGround;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.home_activity, null, false);
        binding = HomeActivityBinding.bind(view);
        setContentView(binding.root);
        applyBottomInset(binding.navView);

        Menu menu = binding.navView.getMenu();
        menu.add(Menu.NONE, R.id.home_um3, 0, R.string.tv_home_um3).setIcon(R.drawable.ic_home_um3);
        menu.add(Menu.NONE, R.id.home_friends, 1, R.string.tv_home_friends).setIcon(R.drawable.ic_home_friend);
        menu.add(Menu.NONE, R.id.home_ground, 2, R.string.tv_home_ground).setIcon(R.drawable.ic_home_ground);
        menu.add(Menu.NONE, R.id.home_mine, 3, R.string.tv_home_mine).setIcon(R.drawable.ic_home_mine);
        binding.navView.setItemIconTintList(null);
        binding.tipButton.setOnClickListener(new HomeClickListener(this, 0));

        // The pages, in the order of the tabs.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new app.friendlist.MessageListFragment());
        fragments.add(new app.friendlist.FriendsListFragment());
        fragments.add(new app.action.SquareFragment());
        fragments.add(new app.action.HomeFragment());
        fragmentChangeManager = new FragmentChangeManager(getSupportFragmentManager(), R.id.fl_home, fragments);

        ViewModelProvider provider = new ViewModelProvider(this);
        messageViewModel = provider.get(ChatViewModel.class);
        friendViewModel = provider.get(FriendViewModel.class);
        tabViewModel = provider.get(GuideViewModel.class);

        if (user != null) {
            Um3Database database = Um3Database.getDatabase(this, user.getUuid());
            chatRoomDao = database.chatRoomDao();
            chatMessageDao = database.messageDao();
            messageWebsocketService = MessageWebsocketService.getInstance(this);
        }
        // The socket hands on the ids of chats that have messages but no room yet (a String),
        // and whether there is news for the friends tab (a Boolean).
        FlowLiveDataConversions.asLiveData(ChatActionViewModel.chatSettingFlow).observe(this, value -> {
            if (value instanceof String) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain(),
                        CoroutineStart.DEFAULT, new NotifyHomeCoroutine(this, (String) value, null));
            } else if (value instanceof Boolean) {
                binding.friendUnread.setVisibility((Boolean) value ? View.VISIBLE : View.GONE);
            }
        });

        // The invite answer, and the chats the socket named, loaded from the server.
        friendViewModel.acceptResultLive.observe(this, new ObserverAdapter(new HomeEventHandler(this, 0), 0));
        messageViewModel.chatListResult.observe(this, new ObserverAdapter(new HomeEventHandler(this, 1), 1));

        // The friends list carries the count of requests waiting: the friends tab's badge.
        friendViewModel.friendRequestsLive.observe(this, value -> binding.friendUnread.setVisibility(
                value instanceof FriendList && ((FriendList) value).getPending_requests_count() > 0 ? View.VISIBLE : View.GONE));

        binding.navView.setOnItemSelectedListener(this::onTabSelected);
        selectGround = Boolean.TRUE.equals(getIntent().getSerializableExtra("SELECT_GROUND"));
        binding.navView.setSelectedItemId(selectGround ? R.id.home_ground : tabIdAt(DEFAULT_TAB));
        acceptInvite();
        openPushPage(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        friendViewModel.loadFriends();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openPushPage(intent);
    }

    private static int tabIdAt(int index) {
        int[] ids = {R.id.home_um3, R.id.home_friends, R.id.home_ground, R.id.home_mine};
        return ids[index];
    }

    /** A tab was tapped: shows its page and the views that belong to it. */
    public boolean onTabSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Only the me tab shows mineImage, and every tab but UM3 hides the tip.
        if (itemId == R.id.home_um3) {
            Analytics.onEvent("100001");
            binding.mineImage.setVisibility(View.GONE);
            fragmentChangeManager.setFragments(0);
        } else if (itemId == R.id.home_friends) {
            Analytics.onEvent("100002");
            binding.mineImage.setVisibility(View.GONE);
            fragmentChangeManager.setFragments(1);
            binding.tipLayout.setVisibility(View.GONE);
        } else if (itemId == R.id.home_ground) {
            Analytics.onEvent("100003");
            binding.mineImage.setVisibility(View.GONE);
            fragmentChangeManager.setFragments(2);
            binding.tipLayout.setVisibility(View.GONE);
        } else if (itemId == R.id.home_mine) {
            Analytics.onEvent("100004");
            binding.mineImage.setVisibility(View.VISIBLE);
            fragmentChangeManager.setFragments(3);
            binding.tipLayout.setVisibility(View.GONE);
        }
        isSquareVisible = itemId == R.id.home_ground;
        // The page is shown, not resumed, by the switch: it is told here, and the account info
        // is fetched again.
        currentFragment = fragmentChangeManager.getCurrentFragment();
        if (currentFragment.isResumed()) {
            currentFragment.onResume();
        }
        tabViewModel.fetchAccountInfo();
        return true;
    }

    /** The app was opened by an invite link (sessionToken): the invite is accepted once. */
    private void acceptInvite() {
        String token = ApeApplication.sessionToken;
        if (token != null && user != null) {
            ApeApplication.sessionToken = null;
            ApeApplication.sessionKey = null;
            friendViewModel.acceptInvite(token);
        }
    }

    /** A tapped push notification: GOTO_CHAT opens the chats tab and its chat, GOTO_REQUEST the friends tab and the requests. */
    private void openPushPage(Intent intent) {
        String page = intent.getStringExtra("GOTO_PAGE");
        if ("GOTO_CHAT".equals(page)) {
            binding.navView.setSelectedItemId(R.id.home_um3);
            if (intent.getSerializableExtra("PUSH_CHAT_ID") != null) {
                startActivity(new Intent(this, ChatActivity.class).putExtra("CHAT_ID", intent.getSerializableExtra("PUSH_CHAT_ID")));
            }
        } else if ("GOTO_REQUEST".equals(page)) {
            binding.navView.setSelectedItemId(R.id.home_friends);
            PageLauncher.launch(this);
        }
    }

    /** The chats page tells whether it is empty: the tip to go to the square shows then. */
    public void setChatLayerVisible(boolean visible) {
        boolean onChats = binding.navView.getSelectedItemId() == R.id.home_um3;
        binding.tipLayout.setVisibility(visible && onChats ? View.VISIBLE : View.GONE);
    }

    /** The unread-chat badge of the UM3 tab. */
    public void setHomeIconVisible(boolean visible) {
        binding.msgUnread.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The invite link came from someone blocked: byOther tells whether they blocked this user or
     * this user blocked them.
     */
    public void showBlockedDialog(boolean byOther) {
        if (blockToastDialog != null && blockToastDialog.isShowing()) {
            return;
        }
        blockToastDialog = new ToastDialog.Builder().setContext(getActivityContext())
                .setBtnStatus(ToastDialog.TOAST_SINGLE_BTN).setContainsTitle(ToastDialog.TOAST_NOT_CONTAIN_TITLE)
                .setMessage(getString(byOther ? R.string.tv_invite_blocked_by_other : R.string.tv_invite_blocked_by_me))
                .setMainBtnText(getString(R.string.tv_i_know)).setMainClickListener(new HomeClickListener(this, 1)).create();
        blockToastDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (blockToastDialog != null) {
            blockToastDialog.dismiss();
        }
        if (toastDialog != null) {
            toastDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * The suspend function that HomeStartTask wraps and HomeSuspendContinuation re-enters. The
     * first commit gives it no body, and nothing calls it, so it returns at once.
     */
    public static Object waitForConfig(HomeActivity activity, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /** waitForConfig as Kotlin code calls it. */
    public static void waitForConfig(HomeActivity activity) {
    }
}
