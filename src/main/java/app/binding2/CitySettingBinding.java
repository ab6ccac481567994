/*
 * Holds the city-setting popup's views. The constructor takes them under the layout's id-style
 * names and stores them under readable ones.
 */
package app.binding2;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of city_settint_pup: title, the proposed city, confirm / change / cancel. */
public final class CitySettingBinding {
    public final ConstraintLayout root;
    public final Button btnCancel;
    public final Button changeButton;
    public final Button sureButton;
    public final ConstraintLayout cityLayout;
    public final TextView cityText;
    public final TextView titleText;

    /**
     * btnNot becomes changeButton, btnSure becomes sureButton, clCity becomes cityLayout, tvCity
     * becomes cityText and tvTitle becomes titleText; only btnCancel keeps its name.
     */
    public CitySettingBinding(ConstraintLayout root, Button btnCancel, Button btnNot, Button btnSure,
            ConstraintLayout clCity, TextView tvCity, TextView tvTitle) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.changeButton = btnNot;
        this.sureButton = btnSure;
        this.cityLayout = clCity;
        this.cityText = tvCity;
        this.titleText = tvTitle;
    }
}
