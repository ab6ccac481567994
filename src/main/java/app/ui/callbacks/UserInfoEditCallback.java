/*
 * Receives results for a UserInfoEditActivity, with kind choosing how the single argument is read.
 * Kind 0 treats it as a Boolean success flag, 1 stores it as the activity's IpLocation, and any
 * other value treats it as a UserEvent. Every branch returns Unit. The nickname and city popup
 * fields cleared here are the ones UserInfoEditClickListener fills when it opens those editors.
 */
package app.ui.callbacks;

import com.dratevex.apebase.rxbus.RxBus;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.dratevex.um3.ui.home.entity.IpLocation;
import com.dratevex.um3.ui.home.entity.SquareRefresh;
import com.dratevex.um3.ui.home.entity.UserEvent;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.utils.listener.KeyboardUtils;
import com.dratevex.um3.weight.popupwindow.CitySettingPopupWindow;
import com.dratevex.um3.weight.popupwindow.NickNamePopupWindow;
import com.dratevex.um3.weight.popupwindow.UserContentInputPopupWindow;

public final class UserInfoEditCallback implements Function1 {
    public final int kind;
    public final UserInfoEditActivity activity;

    public UserInfoEditCallback(UserInfoEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        UserInfoEditActivity activity = this.activity;
        switch (kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                int defaultCode = UserInfoEditActivity.DEFAULT_CODE;
                // A null or false flag leaves everything as it is. Only true hides the keyboard,
                // posts SquareRefresh(3, null) on the default RxBus and closes the three editor
                // popups.
                if (bool != null && bool.booleanValue()) {
                    KeyboardUtils.hideSoftInput(activity);
                    RxBus.getDefault().post(new SquareRefresh(3, null));
                    NickNamePopupWindow nickNamePopupWindow = activity.nickNamePopup;
                    if (nickNamePopupWindow != null) {
                        nickNamePopupWindow.dismiss();
                    }
                    // Each popup field is set to null after dismissal, so the activity keeps no
                    // closed popup.
                    activity.nickNamePopup = null;
                    UserContentInputPopupWindow userContentInputPopupWindow = activity.contentInputPopup;
                    if (userContentInputPopupWindow != null) {
                        userContentInputPopupWindow.dismiss();
                    }
                    activity.contentInputPopup = null;
                    CitySettingPopupWindow citySettingPopupWindow = activity.cityPopup;
                    if (citySettingPopupWindow != null) {
                        citySettingPopupWindow.dismiss();
                    }
                    activity.cityPopup = null;
                }
                return unit;
            case 1:
                // A null result is stored as is, which clears any earlier location.
                activity.ipLocation = (IpLocation) obj;
                return unit;
            default:
                // The cast and the getRefresh call expect a non-null UserEvent; refreshUserInfo
                // runs only when its refresh flag is true.
                UserEvent userEvent = (UserEvent) obj;
                int defaultCode2 = UserInfoEditActivity.DEFAULT_CODE;
                if (userEvent.getRefresh()) {
                    activity.refreshUserInfo();
                }
                return unit;
        }
    }
}
