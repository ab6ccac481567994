/*
 * Handles two kinds of value for the setting selection screen, chosen by type. For 0 it marks each
 * loaded voice as selected or as the friend's own voice and installs a new list adapter. For any
 * other type it closes the activity through the app manager when the value is true.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.recyclerview.widget.RecyclerView;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.um3.ui.chat.entity.Settings;
import com.dratevex.um3.ui.chat.entity.Voice;
import com.dratevex.um3.ui.chat.view.activity.ChatSettingSelectActivity;

import java.util.Collection;
import java.util.List;

import app.adapter.MultiTypeAdapter2;
import app.ui.row.IncludeTopBinding;

/**
 * Type 0 shows the loaded voices, any other type closes the screen when the value is true.
 */
public final class SettingSelectCallback implements Function1 {
    public final int type;
    public final ChatSettingSelectActivity activity;

    /**
     * type is fixed at construction, so one instance always takes the same branch of invoke.
     */
    public SettingSelectCallback(ChatSettingSelectActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        ChatSettingSelectActivity activity = this.activity;
        switch (this.type) {
            case 0:
                {
                    List list = (List) value;
                    int stability = ChatSettingSelectActivity.DEFAULT_INDEX;
                    // A null list throws here, and an empty list leaves the current adapter in
                    // place.
                    Intrinsics.checkNotNull(list);
                    if (!((Collection) list).isEmpty()) {
                        for (Voice voice : (List<Voice>) list) {
                            // areEqual treats two nulls as equal, so with no selectKey only a
                            // voice whose value is null is selected; a matching value selects the
                            // voice and all others are cleared.
                            voice.setSelected(Intrinsics.areEqual(activity.selectKey, voice.getValue()));
                            // Only page type 2 marks the friend's own voice; other pages leave
                            // that flag as it was.
                            if (activity.pageType == 2) {
                                Settings settings = activity.settings;
                                Voice friendSelfVoice;
                                String friendSelfValue;
                                if (settings != null && (friendSelfVoice = settings.getFriend_self_voice()) != null) {
                                    friendSelfValue = friendSelfVoice.getValue();
                                } else {
                                    friendSelfValue = null;
                                }
                                // With no settings or no friend voice the comparison is against
                                // null, so only a voice with a null value is marked.
                                voice.setFriendSelf(Intrinsics.areEqual(friendSelfValue, voice.getValue()));
                            }
                        }
                        IncludeTopBinding binding = activity.binding;
                        // The flags are set before the adapter is built, so it sees their final
                        // state; it receives the whole list and a ChatSettingSelectArgs made with
                        // 1.
                        if (binding != null) {
                            ((RecyclerView) binding.recyclerView).setAdapter(new MultiTypeAdapter2(activity, list, new ChatSettingSelectArgs(activity, 1)));
                        }
                    }
                    return unit;
                }
            default:
                {
                    Boolean finished = (Boolean) value;
                    int stability = ChatSettingSelectActivity.DEFAULT_INDEX;
                    // Unboxing throws NullPointerException for a null value, and false does
                    // nothing.
                    if (finished) {
                        AppManager appManager = activity.appManager;
                        if (appManager != null) {
                            // Closing is skipped when no app manager is set.
                            appManager.finishActivity(activity);
                        }
                    }
                    return unit;
                }
        }
    }
}
