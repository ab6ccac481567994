/*
 * Routes each touch to one handler picked by the kind number fixed at construction, passing along
 * the target object it was built with. Kinds 1 to 16 each cast the target to one popup class and
 * return that popup's handler result. Kind 17 treats the target as a Material SearchView. Every
 * other value treats it as a text-field delegate whose fields are updated on a finger lift. Kind
 * and target never change, so a mismatched pair fails with a ClassCastException on the first
 * touch, not at construction.
 */
package app.chat.ui;

import android.os.SystemClock;
import android.view.ActionMode;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.binding2.ActivityChatBinding;
import chat.adapter.ChatMessageAdapter;
import com.dratevex.um3.ui.chat.view.activity.ChatActivity;
import com.dratevex.um3.utils.listener.KeyboardUtils;
import com.dratevex.um3.weight.popupwindow.ChangeLanguageLevelPop;
import com.dratevex.um3.weight.popupwindow.CitySettingPopupWindow;
import com.dratevex.um3.weight.popupwindow.DailyAndHopePopupWindow;
import com.dratevex.um3.weight.popupwindow.DeleteAccountPopupWindow;
import com.dratevex.um3.weight.popupwindow.EduSelectedPopupWindow;
import com.dratevex.um3.weight.popupwindow.FirstPrivacyPopupWindow;
import com.dratevex.um3.weight.popupwindow.InviteFriendPopupWindow;
import com.dratevex.um3.weight.popupwindow.LanguageLevelPopupWindow;
import com.dratevex.um3.weight.popupwindow.MBTIChoicePopupWindow;
import com.dratevex.um3.weight.popupwindow.MutableOptionPopupWindow;
import com.dratevex.um3.weight.popupwindow.NickNamePopupWindow;
import com.dratevex.um3.weight.popupwindow.PrivacyPopupWindow;
import com.dratevex.um3.weight.popupwindow.ShareLinkPopupWindow;
import com.dratevex.um3.weight.popupwindow.UserContentInputPopupWindow;
import com.dratevex.um3.weight.popupwindow.UserHeightSelectPopupWindow;
import com.dratevex.um3.weight.popupwindow.UserLanguagePopupWindow;
import com.google.android.material.search.SearchView;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kinds 1 to 16 of TouchListenerDispatcher (calls of the popups' touch interceptors, whose bodies
 * stand in the popups) and the Material internals R8 merged in (kind 17 and the rest), moved here
 * unchanged; the build leaves this file out.
 */
public final class TouchListenerDispatcherLibrary implements View.OnTouchListener {
    /**
     * Values outside 1 to 17, including 0 and negatives, all reach the default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the type that the kind's branch casts to.
     */
    public final Object target;

    public TouchListenerDispatcherLibrary(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object obj = this.target;
        // In cases 1 to 16 the returned boolean is the popup handler's own, so that handler alone
        // decides whether the touch is consumed.
        switch (this.kind) {
            case 1:
                return ChangeLanguageLevelPop.initView$lambda$6((ChangeLanguageLevelPop) obj, view, motionEvent);
            case 2:
                return CitySettingPopupWindow.showSearchPopup$lambda$17((CitySettingPopupWindow) obj, view, motionEvent);
            case 3:
                return DailyAndHopePopupWindow.initView$lambda$18$lambda$16((DailyAndHopePopupWindow) obj, view, motionEvent);
            case 4:
                return DeleteAccountPopupWindow.showDeleteAccountPopup$lambda$4((DeleteAccountPopupWindow) obj, view, motionEvent);
            case 5:
                return EduSelectedPopupWindow.showEduSelectPopup$lambda$3((EduSelectedPopupWindow) obj, view, motionEvent);
            case 6:
                return FirstPrivacyPopupWindow.onCreate$lambda$3((FirstPrivacyPopupWindow) obj, view, motionEvent);
            case 7:
                return InviteFriendPopupWindow.initView$lambda$5((InviteFriendPopupWindow) obj, view, motionEvent);
            case 8:
                return LanguageLevelPopupWindow.onTouchIntercept((LanguageLevelPopupWindow) obj, view, motionEvent);
            case 9:
                return MBTIChoicePopupWindow.showMbtiPopup$lambda$3((MBTIChoicePopupWindow) obj, view, motionEvent);
            case 10:
                return MutableOptionPopupWindow.initView$lambda$8((MutableOptionPopupWindow) obj, view, motionEvent);
            case 11:
                return NickNamePopupWindow.showTagsPopup$lambda$3((NickNamePopupWindow) obj, view, motionEvent);
            case 12:
                return PrivacyPopupWindow.initView$lambda$3((PrivacyPopupWindow) obj, view, motionEvent);
            case 13:
                return ShareLinkPopupWindow.initView$lambda$8$lambda$5((ShareLinkPopupWindow) obj, view, motionEvent);
            case 14:
                return UserContentInputPopupWindow.initView$lambda$7((UserContentInputPopupWindow) obj, view, motionEvent);
            case 15:
                return UserHeightSelectPopupWindow.initView$lambda$9((UserHeightSelectPopupWindow) obj, view, motionEvent);
            case 16:
                return UserLanguagePopupWindow.showUserLanguagePopup$lambda$3((UserLanguagePopupWindow) obj, view, motionEvent);
            case 17:
                {
                    SearchView searchView = (SearchView) obj;
                    // f() runs only when h() reports true; otherwise the search view is left as it
                    // is.
                    if (searchView.h()) {
                        searchView.f();
                    }
                    // Returning false lets the touch continue to the view's own handling.
                    return false;
                }
            default:
                {
                    com.google.android.material.textfield.i_2 delegate = (com.google.android.material.textfield.i_2) obj;
                    // Only a lift does anything here; down, move and cancel events fall straight
                    // through to return false.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        // Only clear the flag when the last activation is outside the 300 ms window
                        long elapsed = SystemClock.uptimeMillis() - delegate.o;
                        // Example: with o at 1000 and the clock at 1200, elapsed is 200, so m
                        // keeps its value; at 1400 elapsed is 400 and m is cleared. A negative
                        // elapsed value also clears it.
                        if (elapsed < 0L || elapsed > 300L) {
                            delegate.m = false;
                        }
                        // u() runs with m as just decided; m is set true and o restamped only
                        // afterwards, so the next lift measures from this one.
                        delegate.u();
                        delegate.m = true;
                        delegate.o = SystemClock.uptimeMillis();
                    }
                    // The delegate never consumes the event, even on a lift.
                    return false;
                }
        }
    }
}
