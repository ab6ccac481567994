/*
 * Relays the city-setting popup's three callbacks into a SquareFragment. change opens the
 * country-or-city picker, dismiss clears the fragment's popup reference, and sure logs an
 * analytics event and submits the chosen location's ISO codes to the fragment's view model. It
 * keeps no state of its own: all reads and writes go to public fields of the fragment passed in.
 */
package app.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dratevex.um3.ui.home.entity.IpLocation;
import com.dratevex.um3.ui.home.view.activity.SelectCountryOrCityActivity;
import com.dratevex.um3.weight.popupwindow.CitySettingPopupWindow;

import app.analytics.Analytics;
import app.auth.GuideViewModel;
import androidx.activity.result.ActivityResultLauncher;
import collection.ParamMap;

public final class CitySelectCallback implements CitySettingPopupWindow.SureClickListener {
    public final SquareFragment fragment;

    public CitySelectCallback(SquareFragment squareFragment) {
        this.fragment = squareFragment;
    }

    @Override
    public final void change() {
        Bundle bundle = new Bundle();
        // SELECT_TYPE 1 and the fragment's current ipLocation are passed to the picker; the bundle
        // is stored on the fragment before the intent is built, so savedBundle keeps the last
        // request's extras.
        bundle.putInt("SELECT_TYPE", 1);
        SquareFragment f = fragment;
        bundle.putSerializable("IP_LOCATION", f.ipLocation);
        f.savedBundle = bundle;
        Context context = f.getContext();
        Bundle bundle1 = f.savedBundle;
        ActivityResultLauncher<Intent> launcher = f.resultLauncher;
        Intent intent = new Intent(context, SelectCountryOrCityActivity.class);
        if (bundle1 != null) {
            intent.putExtras(bundle1);
        }
        // Prefer the result launcher; fall back to a plain activity start.
        if (launcher != null) {
            launcher.launch(intent);
        } else if (context != null) {
            context.startActivity(intent);
        }
    }

    @Override
    public final void dismiss() {
        // Clearing the reference makes ClickActionListener's case 1 take its fetch path again
        // instead of reusing a closed popup.
        fragment.cityPopup = null;
    }

    @Override
    public final void sure(IpLocation location) {
        Analytics.onEvent("100039");
        ParamMap params = new ParamMap(0);
        // A null location still submits all three keys, each with a null value.
        params.put("country", location != null ? location.getCountry_iso_code() : null);
        params.put("province", location != null ? location.getProvince_iso_code() : null);
        params.put("city", location != null ? location.getCity_iso_code() : null);
        GuideViewModel viewModel = fragment.squareViewModel;
        // Without a view model the selection is dropped after the event has been logged.
        if (viewModel != null) {
            viewModel.submitOtherFill(params);
        }
    }
}
