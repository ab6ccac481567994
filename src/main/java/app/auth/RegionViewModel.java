/*
 * Loads region lists in three steps: countries, then the provinces of a country, then the cities
 * of a country and province, all identified by ISO codes. All three calls pass a CityListListener
 * holding this view model and a kind that marks the step: 0 for countries, 1 for provinces, 2 for
 * cities. Only success listeners are given.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.util.Utils;
import com.dratevex.um3.utils.ParamUtils;

import api.ApiService;

import kotlin.Lazy;

import kotlin.LazyKt;

import collection.ParamMap;

public final class RegionViewModel extends ViewModel {
    public final Lazy api = LazyKt.lazy(new AppInfoProvider(13));
    public final MutableLiveData result = new MutableLiveData();

    /**
     * Despite its name, this method requests the city list for the pair of codes. If either code
     * is null, nothing is sent.
     */
    public final void saveRegion(String countryIsoCode, String provinceIsoCode) {
        if (countryIsoCode == null || provinceIsoCode == null) {
            return;
        }
        ParamMap param = new ParamMap(0);
        param.put("country_iso_code", countryIsoCode);
        param.put("province_iso_code", provinceIsoCode);
        ApiService api = (ApiService) this.api.getValue();
        api.getCities(new BaseSubscriber<>(Utils.context, new CityListListener(this, 2)), ParamUtils.convertParam(param));
    }

    public final void loadCountries() {
        ApiService api = (ApiService) this.api.getValue();
        api.getCountries(new BaseSubscriber<>(Utils.context, new CityListListener(this, 0)), ParamUtils.convertParam(null));
    }

    /**
     * A null country code sends nothing. Otherwise the single country_iso_code entry is sent.
     */
    public final void loadProvinces(String countryIsoCode) {
        if (countryIsoCode == null) {
            return;
        }
        ParamMap param = new ParamMap(0);
        param.put("country_iso_code", countryIsoCode);
        ApiService api = (ApiService) this.api.getValue();
        api.getProvinces(new BaseSubscriber<>(Utils.context, new CityListListener(this, 1)), ParamUtils.convertParam(param));
    }
}
