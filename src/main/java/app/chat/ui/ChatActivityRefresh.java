package app.chat.ui;

import android.widget.TextView;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;

import java.util.Locale;

import app.binding2.ActivityChatBinding;
import app.chat.ChatViewModel;

/**
 * Refreshes the chat header: nickname, languages, deleted banner and translate button.
 */
public final class ChatActivityRefresh extends wh.i_2 implements ei.e_2 {
    public final ChatActivity activity;

    /**
     * The arity 2 matches the (scope, continuation) pair that invoke receives.
     */
    public ChatActivityRefresh(ChatActivity activity, uh.e_2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final uh.e_2 create(Object value, uh.e_2 completion) {
        return new ChatActivityRefresh(activity, completion);
    }

    /**
     * Each call runs a fresh copy built by create in a single pass, so the caller always gets Unit
     * back.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ChatActivityRefresh refresh = (ChatActivityRefresh) create((pi.b0_2) scope, (uh.e_2) continuation);
        qh.q_2 unit = qh.q_2.a;
        refresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vh.a_2 suspended = vh.a_2.COROUTINE_SUSPENDED;
        t5.a_2.D(result);
        ChatActivity activity = this.activity;
        // The chat list is reloaded once per pending request. Clearing the flag afterwards keeps
        // later header refreshes from reloading it again.
        if (activity.showTranslate) {
            ChatViewModel chatViewModel = activity.chatViewModel;
            if (chatViewModel != null) {
                chatViewModel.loadChatList(String.valueOf(activity.chatId));
            }
            activity.showTranslate = false;
        }
        // Every view update re-reads activity.binding and is skipped when it is null. A refresh
        // after the views are gone changes nothing and does not throw.
        ActivityChatBinding binding = activity.binding;
        String noText = null;
        if (binding != null) {
            TextView nicknameText = binding.nicknameText;
            ChatRoomInfo info = activity.chatRoomInfo;
            // A null room info clears the nickname.
            nicknameText.setText(info != null ? info.getNickname() : null);
        }
        ActivityChatBinding languageBinding = activity.binding;
        if (languageBinding != null) {
            TextView languageText = languageBinding.languageText;
            ChatRoomInfo info = activity.chatRoomInfo;
            String nativeLanguage;
            String nativeText;
            if (info != null && (nativeLanguage = info.getDisplay_native_language()) != null) {
                // Locale.ROOT keeps the upper-casing independent of the device language.
                nativeText = nativeLanguage.toUpperCase(Locale.ROOT);
                fi.l_2.d(nativeText, "toUpperCase(...)");
            } else {
                nativeText = null;
            }
            ChatRoomInfo transInfo = activity.chatRoomInfo;
            String transLanguage;
            String transText;
            if (transInfo != null && (transLanguage = transInfo.getDisplay_trans_language()) != null) {
                transText = transLanguage.toUpperCase(Locale.ROOT);
                fi.l_2.d(transText, "toUpperCase(...)");
            } else {
                transText = null;
            }
            // A missing language is joined as the literal text null. For example, native "en" with
            // no translation language shows "EN > null".
            languageText.setText(nativeText + " > " + transText);
        }
        ActivityChatBinding transBinding = activity.binding;
        if (transBinding != null) {
            TextView myTransLanguageText = transBinding.myTransLanguageText;
            ChatRoomInfo info = activity.chatRoomInfo;
            myTransLanguageText.setText(info != null ? info.getMy_trans_language_name() : noText);
        }
        ChatRoomInfo deletedInfo = activity.chatRoomInfo;
        String uuid;
        // The banner is VISIBLE (0) only when the uuid passes the check against the deleted
        // marker. A null info or uuid hides it with GONE (8), which also removes its layout space.
        if (deletedInfo != null && (uuid = deletedInfo.getUuid()) != null && true == ni.h.S(uuid, "&DELETED")) {
            ActivityChatBinding bannerBinding = activity.binding;
            if (bannerBinding != null) {
                bannerBinding.deletedBanner.setVisibility(0);
            }
        } else {
            ActivityChatBinding bannerBinding = activity.binding;
            if (bannerBinding != null) {
                bannerBinding.deletedBanner.setVisibility(8);
            }
        }
        ChatRoomInfo translateInfo = activity.chatRoomInfo;
        // The button is enabled only when the room info reports showTranslate. A null info counts
        // as off and gets the grey disabled style.
        if (translateInfo != null && true == translateInfo.getShowTranslate()) {
            ActivityChatBinding enableBinding = activity.binding;
            if (enableBinding != null) {
                enableBinding.translateButton.setEnabled(true);
            }
            ChatRoomInfo hideInfo = activity.chatRoomInfo;
            // Both enabled styles share colour and background and differ only in the icon. A null
            // info at this point takes the hidden-text icon.
            if (hideInfo != null && !hideInfo.getHideText()) {
                ActivityChatBinding colorBinding = activity.binding;
                if (colorBinding != null) {
                    colorBinding.translateButton.setTextColor(activity.getActivityContext().getColor(R.color.color_5C65B8));
                }
                ActivityChatBinding backgroundBinding = activity.binding;
                if (backgroundBinding != null) {
                    backgroundBinding.translateButton.setBackgroundResource(R.drawable.bg_5c65bb_circle_50_null__1);
                }
                ActivityChatBinding iconBinding = activity.binding;
                if (iconBinding != null) {
                    iconBinding.translateButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_original_text, 0, 0, 0);
                }
            } else {
                ActivityChatBinding colorBinding = activity.binding;
                if (colorBinding != null) {
                    colorBinding.translateButton.setTextColor(activity.getActivityContext().getColor(R.color.color_5C65B8));
                }
                ActivityChatBinding backgroundBinding = activity.binding;
                if (backgroundBinding != null) {
                    backgroundBinding.translateButton.setBackgroundResource(R.drawable.bg_5c65bb_circle_50_null__1);
                }
                ActivityChatBinding iconBinding = activity.binding;
                if (iconBinding != null) {
                    iconBinding.translateButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_msg_text_hide, 0, 0, 0);
                }
            }
        } else {
            ActivityChatBinding enableBinding = activity.binding;
            if (enableBinding != null) {
                enableBinding.translateButton.setEnabled(false);
            }
            ActivityChatBinding colorBinding = activity.binding;
            if (colorBinding != null) {
                colorBinding.translateButton.setTextColor(activity.getActivityContext().getColor(R.color.color_CCCCCC));
            }
            ActivityChatBinding backgroundBinding = activity.binding;
            if (backgroundBinding != null) {
                backgroundBinding.translateButton.setBackgroundResource(R.drawable.bg_cccccc_circle_50_null_1);
            }
            ActivityChatBinding iconBinding = activity.binding;
            if (iconBinding != null) {
                iconBinding.translateButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_original_text_un_ccc, 0, 0, 0);
            }
        }
        return qh.q_2.a;
    }
}
