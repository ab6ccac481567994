/*
 * Holds a SelectCountryOrCityActivity and an int type, both fixed at construction, and defines no
 * behavior for them.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.SelectCountryOrCityActivity;

public final class CountryCityState {
    public final int type;
    public final SelectCountryOrCityActivity activity;
    
    public CountryCityState(SelectCountryOrCityActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
