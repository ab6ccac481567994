/*
 * Handles the three actions of the city settings popup on the user edit screen. Closing it clears
 * the activity's popup reference, and confirming sends the chosen country, province and city codes
 * to the view model. Asking to change opens the country or city picker with the current location.
 * All state lives on the activity passed in; the listener keeps only that reference.
 */
package app.ui.callbacks;

import androidx.activity.result.ActivityResultLauncher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratevex.um3.ui.home.entity.IpLocation;
import com.dratevex.um3.ui.home.view.activity.SelectCountryOrCityActivity;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.dratevex.um3.weight.popupwindow.CitySettingPopupWindow;

/**
 * Edit the city information popup click listener
 * 编辑城市信息弹窗点击监听
 */
public final class CitySettingListener implements CitySettingPopupWindow.SureClickListener {

    public final UserInfoEditActivity activity;

    public CitySettingListener(UserInfoEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void dismiss() {
        // Clears the activity's reference so it no longer points at the dismissed popup.
        activity.cityPopup = null;
    }

    @Override
    public final void sure(IpLocation location) {

        collection.ParamMap param = new collection.ParamMap(0);
        // A null location still submits all three keys, each with a null value.
        param.put("country", location != null ? location.getCountry_iso_code() : null);
        param.put("province", location != null ? location.getProvince_iso_code() : null);
        param.put("city", location != null ? location.getCity_iso_code() : null);
        if (activity.viewModel != null) {
            activity.viewModel.submitOtherFill(param);
        }
    }

    @Override
    public final void change() {
        Bundle bundle = new Bundle();
        bundle.putInt("SELECT_TYPE", 1);
        // activity.ipLocation has IpLocation type
        bundle.putSerializable("IP_LOCATION", activity.ipLocation);
        // The extras replace whatever the activity's savedState held and are read straight back
        // below to build the intent.
        activity.savedState = bundle;
        Context context = activity.getActivityContext();
        Bundle bundle2 = activity.savedState;
        ActivityResultLauncher launcher = activity.activityLauncher;
        Intent intent = new Intent(context, SelectCountryOrCityActivity.class);
        if (bundle2 != null) {
            intent.putExtras(bundle2);
        }
        // With a launcher, the picker's result returns to the activity; started through the
        // context instead, no result is delivered here.
        if (launcher != null) {

            launcher.launch(intent);
        } else {

            context.startActivity(intent);
        }
    }
}
