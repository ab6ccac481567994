/*
 * Refreshes the chat screen header from the activity's current room info in a single coroutine
 * step. If the activity's showTranslate flag is set, it first asks the view model to reload the
 * chat list and clears the flag. It then writes the nickname, the "native > translation" language
 * line and the user's own translation language, shows or hides the deleted banner, and styles the
 * original-text button. Each view write re-reads activity.binding and each room field is
 * null-checked on activity.chatRoomInfo, so a missing binding or room skips or blanks that view
 * instead of failing.
 */
package app.chat.ui;

import android.widget.TextView;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.chat.database.table.ChatRoomInfo;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;

import java.util.Locale;

import app.binding2.ChatAcBinding;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.chat.ChatViewModel;
import android.view.View;

/**
 * Refreshes the chat header: nickname, languages, deleted banner and translate button.
 */
public final class ChatActivityRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatActivity activity;

    /**
     * The arity 2 passed to super matches the two-argument invoke below, and the activity is kept
     * so create can build a copy for each new run.
     */
    public ChatActivityRefresh(ChatActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored, and only the activity and the completion continuation
        // carry into the fresh instance.
        return new ChatActivityRefresh(activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance through create and runs its body at once with Unit as
        // the resumed result; the body never suspends, so Unit is returned directly.
        ChatActivityRefresh refresh = (ChatActivityRefresh) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, before any view is touched.
        ResultKt.throwOnFailure(result);
        ChatActivity activity = this.activity;
        if (activity.showTranslate) {
            ChatViewModel chatViewModel = activity.chatViewModel;
            if (chatViewModel != null) {
                // chatId is converted to text for loadChatList; with no view model the reload is
                // skipped, but the flag below is still cleared.
                chatViewModel.loadChatList(String.valueOf(activity.chatId));
            }
            // Clearing the flag makes the reload happen once for each time showTranslate is set,
            // rather than on every refresh.
            activity.showTranslate = false;
        }
        ChatAcBinding binding = activity.binding;
        String noText = null;
        if (binding != null) {
            TextView nicknameText = binding.tvTitle;
            ChatRoomInfo info = activity.chatRoomInfo;
            // With no room info the title is set to null, which leaves the title empty.
            nicknameText.setText(info != null ? info.getNickname() : null);
        }
        ChatAcBinding languageBinding = activity.binding;
        if (languageBinding != null) {
            TextView languageText = languageBinding.tvFriendTrans;
            ChatRoomInfo info = activity.chatRoomInfo;
            String nativeLanguage;
            String nativeText;
            // Locale.ROOT makes the upper-casing the same on every device language, so "en" always
            // becomes "EN".
            if (info != null && (nativeLanguage = info.getDisplay_native_language()) != null) {
                nativeText = nativeLanguage.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(nativeText, "toUpperCase(...)");
            } else {
                nativeText = null;
            }
            ChatRoomInfo transInfo = activity.chatRoomInfo;
            String transLanguage;
            String transText;
            if (transInfo != null && (transLanguage = transInfo.getDisplay_trans_language()) != null) {
                transText = transLanguage.toUpperCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(transText, "toUpperCase(...)");
            } else {
                transText = null;
            }
            // For "en" and "ja" the line reads "EN > JA"; when either side is missing, string
            // concatenation writes the word null in its place, as in "EN > null".
            languageText.setText(nativeText + " > " + transText);
        }
        ChatAcBinding transBinding = activity.binding;
        if (transBinding != null) {
            TextView myTransLanguageText = transBinding.tvSetting;
            ChatRoomInfo info = activity.chatRoomInfo;
            // Shows the user's own translation language name; noText is always null here, so a
            // missing room clears the text.
            myTransLanguageText.setText(info != null ? info.getMy_trans_language_name() : noText);
        }
        ChatRoomInfo deletedInfo = activity.chatRoomInfo;
        String uuid;
        // The banner shows only when the uuid contains "&DELETED" with matching case; a missing
        // room or uuid falls through to the else branch.
        if (deletedInfo != null && (uuid = deletedInfo.getUuid()) != null && true == StringsKt.contains(uuid, "&DELETED", false)) {
            ChatAcBinding bannerBinding = activity.binding;
            if (bannerBinding != null) {
                bannerBinding.clNot.setVisibility(View.VISIBLE);
            }
        } else {
            // Setting GONE in every other case removes a banner shown by an earlier refresh once
            // the marker is no longer present.
            ChatAcBinding bannerBinding = activity.binding;
            if (bannerBinding != null) {
                bannerBinding.clNot.setVisibility(View.GONE);
            }
        }
        ChatRoomInfo translateInfo = activity.chatRoomInfo;
        // The button is enabled only when the room reports translation as shown; otherwise the
        // else branch disables it and greys it out.
        if (translateInfo != null && true == translateInfo.getShowTranslate()) {
            ChatAcBinding enableBinding = activity.binding;
            if (enableBinding != null) {
                enableBinding.tvOriginal.setEnabled(true);
            }
            ChatRoomInfo hideInfo = activity.chatRoomInfo;
            // Both branches apply the same colour and background and differ only in the start
            // icon: ic_original_text when the text is not hidden, ic_msg_text_hide when it is.
            if (hideInfo != null && !hideInfo.getHideText()) {
                ChatAcBinding colorBinding = activity.binding;
                if (colorBinding != null) {
                    colorBinding.tvOriginal.setTextColor(activity.getActivityContext().getColor(R.color.color_5C65B8));
                }
                ChatAcBinding backgroundBinding = activity.binding;
                if (backgroundBinding != null) {
                    backgroundBinding.tvOriginal.setBackgroundResource(R.drawable.bg_5c65bb_circle_50_null__1);
                }
                ChatAcBinding iconBinding = activity.binding;
                if (iconBinding != null) {
                    iconBinding.tvOriginal.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_original_text, 0, 0, 0);
                }
            } else {
                ChatAcBinding colorBinding = activity.binding;
                if (colorBinding != null) {
                    colorBinding.tvOriginal.setTextColor(activity.getActivityContext().getColor(R.color.color_5C65B8));
                }
                ChatAcBinding backgroundBinding = activity.binding;
                if (backgroundBinding != null) {
                    backgroundBinding.tvOriginal.setBackgroundResource(R.drawable.bg_5c65bb_circle_50_null__1);
                }
                ChatAcBinding iconBinding = activity.binding;
                if (iconBinding != null) {
                    iconBinding.tvOriginal.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_msg_text_hide, 0, 0, 0);
                }
            }
        } else {
            // The disabled state resets enabled, colour, background and icon together, so nothing
            // from an earlier enabled look remains.
            ChatAcBinding enableBinding = activity.binding;
            if (enableBinding != null) {
                enableBinding.tvOriginal.setEnabled(false);
            }
            ChatAcBinding colorBinding = activity.binding;
            if (colorBinding != null) {
                colorBinding.tvOriginal.setTextColor(activity.getActivityContext().getColor(R.color.color_CCCCCC));
            }
            ChatAcBinding backgroundBinding = activity.binding;
            if (backgroundBinding != null) {
                backgroundBinding.tvOriginal.setBackgroundResource(R.drawable.bg_cccccc_circle_50_null_1);
            }
            ChatAcBinding iconBinding = activity.binding;
            if (iconBinding != null) {
                iconBinding.tvOriginal.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_original_text_un_ccc, 0, 0, 0);
            }
        }
        // Returned as the finished result, since nothing in this body suspends.
        return Unit.INSTANCE;
    }
}
