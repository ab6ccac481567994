/*
 * Lets the user pick a place by stepping through country, province and city lists, all shown one
 * at a time in a single RecyclerView. onCreate reads an optional IpLocation and a select type from
 * the intent, binds the views, and picks a starting step: load countries, load provinces for a
 * known or default country, or save a known country and province pair at once. The level field (1
 * country, 2 province, 3 city) is shared state: showList uses it to decide which list it is
 * drawing, and onKeyDown uses it to decide where back goes. The three cached lists and scroll
 * positions let back navigation redraw a level without reloading it when the cache is filled.
 */
package com.dratevex.um3.ui.home.view.activity;

import views.ViewFinder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.ui.ActionClickListener;
import app.chat.ui.CallbackDispatcher;
import app.chat.ui.ObserverAdapter;

import app.binding2.SelectCountryOrCityBinding;

import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseActivity;
import com.dratevex.um3.ui.home.entity.CityInfo;
import com.dratevex.um3.ui.home.entity.IpLocation;
import com.dratevex.um3.weight.scrollerview.WaveSideBar;

import app.adapter.MixedItemAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.ui.callbacks.CityTypeCallback;
import app.ui.callbacks.CountryCityState;

import app.auth.GuideViewModel;
import app.auth.RegionViewModel;

import java.util.ArrayList;
import java.util.Collection;

import app.binding.ObjectHolder;

import kotlin.collections.CollectionsKt;

public final class SelectCountryOrCityActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Stays null until a level is set; showList ignores any value other than 1, 2 or 3, and
     * onKeyDown closes the screen for null or any other value.
     */
    public Integer level;
    /**
     * Cached lists of CityInfo, filled by showList for their level so back navigation can redraw
     * without a new request.
     */
    public ArrayList countryList;
    public ArrayList provinceList;
    public ArrayList cityList;
    public MixedItemAdapter adapter;
    /**
     * Set in onCreate from the locale default or the IP location; its iso code picks the province
     * list reloaded on back and decides whether the extra China-only province entry is added.
     */
    public CityInfo selectedCountry;
    public CityInfo selectedProvince;
    public CityInfo selectedCity;
    public IpLocation ipLocation;
    /**
     * 0 shows the hometown title, 1 the live-city title, and any other value leaves the title
     * empty.
     */
    public int selectType;
    public RegionViewModel locationViewModel;
    public GuideViewModel cityViewModel;
    /**
     * Chooses the root screen for back handling: true makes the country list the root, false makes
     * the province list the root, with countries reached after it.
     */
    public boolean countryFirst = true;
    /**
     * showList scrolls to these after each rebuild, because a new layout manager is created every
     * time and keeps no earlier position.
     */
    public int countryScrollPosition;
    public int provinceScrollPosition;
    public int cityScrollPosition;
    public LinearLayoutManager layoutManager;
    public SelectCountryOrCityBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent, which sends onCreate down the same path as a location
        // with no country code.
        ipLocation = (IpLocation) getIntent().getSerializableExtra("IP_LOCATION");
        selectType = getIntent().getIntExtra("SELECT_TYPE", 0);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.select_country_or_city_ac, null, false);
        // id keeps the last looked-up view id, so a missing view can be reported by name
        SelectCountryOrCityBinding inflated = null;
        int id = R.id.in_top;
        View headerView = ViewFinder.findChildViewById(id, view);
        if (headerView != null) {
            ObjectHolder header = ObjectHolder.bind(headerView);
            id = R.id.rv_city;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerView != null) {
                id = R.id.tv_city;
                TextView titleView = (TextView) ViewFinder.findChildViewById(id, view);
                if (titleView != null) {
                    id = R.id.ws_bar;
                    WaveSideBar sideBar = (WaveSideBar) ViewFinder.findChildViewById(id, view);
                    if (sideBar != null) {
                        inflated = new SelectCountryOrCityBinding((ConstraintLayout) view, header, recyclerView, titleView, sideBar, 11);
                    }
                }
            }
        }
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        // Scoped to this activity, so both view models are shared by everything that asks this
        // provider.
        ViewModelProvider provider = new ViewModelProvider(this);
        locationViewModel = provider.get(RegionViewModel.class);
        cityViewModel = provider.get(GuideViewModel.class);
        if (binding != null) {
            setContentView((ConstraintLayout) binding.root);
        }
        // Example: selectType 1 gives the live-city string; 2 gives an empty title.
        if (binding != null) {
            ((TextView) ((ObjectHolder) binding.header).tertiary).setText(selectType == 0 ?
                    getActivityContext().getString(R.string.tv_my_hometown_t) :
                    selectType == 1 ? getActivityContext().getString(R.string.tv_live_city_t) : "");
        }

        applyLightSystemBars(binding != null ? (ConstraintLayout) ((ObjectHolder) binding.header).primary : null, true);
        applyBottomInset(binding != null ? (RecyclerView) binding.recyclerView : null);

        if (binding != null) {
            ((ImageView) ((ObjectHolder) binding.header).secondary).setOnClickListener(new ActionClickListener(22, this));
        }

        // A null location or a location with an empty country code both fall back to the locale.
        // Chinese locale fixes the country to CN and loads its provinces; any other locale loads
        // the full country list.
        if (ipLocation == null) {
            // isChineseLocale is inherited from BaseActivity.
            if (isChineseLocale) {
                selectedCountry = new CityInfo(getActivityContext().getString(R.string.tv_china_within_three_place), "CN");
                if (locationViewModel != null) {
                    locationViewModel.loadProvinces("CN");
                }
            } else {
                if (locationViewModel != null) {
                    locationViewModel.loadCountries();
                }
            }
        } else if (TextUtils.isEmpty(ipLocation.getCountry_iso_code())) {
            if (isChineseLocale) {
                selectedCountry = new CityInfo(getActivityContext().getString(R.string.tv_china_within_three_place), "CN");
                if (locationViewModel != null) {
                    locationViewModel.loadProvinces("CN");
                }
            } else {
                if (locationViewModel != null) {
                    locationViewModel.loadCountries();
                }
            }
        } else if (TextUtils.isEmpty(ipLocation.getProvince_iso_code())) {
            selectedCountry = new CityInfo(ipLocation.getCountry(), ipLocation.getCountry_iso_code());
            if (locationViewModel != null) {
                locationViewModel.loadProvinces(ipLocation.getCountry_iso_code());
            }
        } else {
            selectedCountry = new CityInfo(ipLocation.getCountry(), ipLocation.getCountry_iso_code());
            selectedProvince = new CityInfo(ipLocation.getProvince(), ipLocation.getProvince_iso_code());

            if (locationViewModel != null) {
                locationViewModel.saveRegion(ipLocation.getCountry_iso_code(), ipLocation.getProvince_iso_code());
            }
        }

        if (binding != null) {
            ((WaveSideBar) binding.sideBar).setOnSelectIndexItemListener(new CallbackDispatcher(21, this));
        }

        // The two CityTypeCallback instances differ only in their second argument, 0 for region
        // results and 1 for upload results; both observers follow this activity's lifecycle.
        if (locationViewModel != null) {
            if (locationViewModel.result != null) {
                locationViewModel.result.observe(this, new ObserverAdapter(new CityTypeCallback(this, 0), 12));
            }
        }
        if (cityViewModel != null) {
            if (cityViewModel.uploadResult != null) {
                cityViewModel.uploadResult.observe(this, new ObserverAdapter(new CityTypeCallback(this, 1), 12));
            }
        }
    }

    /**
     * Back walks up one level instead of closing; super is not called for the back key, and every
     * back branch returns false.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // At level 1 with countryFirst the country list is the root, so back closes; otherwise
            // back moves on to the cached province list.
            if (level != null && level == 1) {
                if (countryFirst) {
                    if (appManager != null) {
                        appManager.finishActivity(this);
                    }
                } else {
                    level = 2;
                    showList(provinceList);
                }
                return false;
            } else if (level != null && level == 2) {
                if (countryFirst) {
                    level = 1;
                    // A null or empty cache means countries were never shown here, so they are
                    // requested again instead of drawing an empty list.
                    if (countryList == null || countryList.isEmpty()) {
                        if (locationViewModel != null) {
                            locationViewModel.loadCountries();
                        }
                    } else {
                        showList(countryList);
                    }
                } else {
                    if (appManager != null) {
                        appManager.finishActivity(this);
                    }
                }
                return false;
            } else if (level != null && level == 3) {
                level = 2;
                if (provinceList == null || provinceList.isEmpty()) {
                    if (locationViewModel != null) {
                        locationViewModel.loadProvinces(selectedCountry != null ? selectedCountry.getIso_code() : null);
                    }
                } else {
                    showList(provinceList);
                }
                return false;
            }
            // Reached with a null level (no list drawn yet) or an unknown value.
            if (appManager != null) {
                appManager.finishActivity(this);
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Caches the given list under the current level, then rebuilds layout manager and adapter and
     * restores that level's scroll position; level must be set before the call. The third
     * CountryCityState argument is level minus one (0, 1, 2).
     */
    public final void showList(ArrayList list) {
        if (level != null && level == 1) {
            countryList = list;
            if (binding != null) {
                ((TextView) binding.titleView).setVisibility(View.GONE);
            }
            if (binding != null) {
                ((WaveSideBar) binding.sideBar).setVisibility(View.VISIBLE);
            }

            // Index letters for the side bar, taken from the countries' initials
            String[] array = null;
            // A null list leaves array null, which is still passed to setIndexItems.
            if (list != null) {
                // Capacity is taken from the list's size. distinct keeps first-occurrence order,
                // so initials A, A, B give side-bar letters A, B in list order.
                ArrayList temp = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                for (Object item : list) {
                    temp.add(((CityInfo) item).getInitial());
                }
                array = (String[]) ((Collection) CollectionsKt.distinct(temp)).toArray(new String[0]);
            }
            if (binding != null) {
                ((WaveSideBar) binding.sideBar).setIndexItems(array);
            }

            layoutManager = new LinearLayoutManager(getActivityContext());
            if (binding != null) {
                ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
            }
            adapter = new MixedItemAdapter(getActivityContext(), countryList, new CountryCityState(this, 0), 1);
            if (binding != null) {
                ((RecyclerView) binding.recyclerView).setAdapter(adapter);
            }
            if (binding != null) {
                ((RecyclerView) binding.recyclerView).scrollToPosition(countryScrollPosition);
            }

        } else if (level != null && level == 2) {
            // The list is stored and then changed in place, so the extra entry below also lands in
            // the caller's list.
            provinceList = list;

            // China's province list gets one extra entry for other countries
            if ("CN".equals(selectedCountry != null ? selectedCountry.getIso_code() : null) && provinceList != null) {
                CityInfo other = null;
                for (Object item : provinceList) {
                    if (Intrinsics.areEqual(((CityInfo) item).getIso_code(), "OTHER_COUNTRY")) {
                        other = (CityInfo) item;
                        break;
                    }
                }
                if (other == null) {
                    provinceList.add(new CityInfo(getActivityContext().getString(R.string.tv_other_country), "OTHER_COUNTRY"));
                }
            }

            if (binding != null) {
                ((TextView) binding.titleView).setVisibility(View.VISIBLE);
            }
            if (binding != null) {
                ((TextView) binding.titleView).setText(String.valueOf(selectedCountry != null ? selectedCountry.getName() : null));
            }

            // The side bar is used only for the country level; province and city lists hide it.
            if (binding != null) {
                ((WaveSideBar) binding.sideBar).setVisibility(View.GONE);
            }

            layoutManager = new LinearLayoutManager(getActivityContext());
            if (binding != null) {
                ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
            }
            adapter = new MixedItemAdapter(getActivityContext(), provinceList, new CountryCityState(this, 1), 1);
            if (binding != null) {
                ((RecyclerView) binding.recyclerView).setAdapter(adapter);
            }
            if (binding != null) {
                ((RecyclerView) binding.recyclerView).scrollToPosition(provinceScrollPosition);
            }

        } else if (level != null && level == 3) {
            // Cities are cached like the other levels, though back from cities always goes to
            // provinces.
            cityList = list;

            if (binding != null) {
                ((TextView) binding.titleView).setVisibility(View.VISIBLE);
            }
            if (binding != null) {
                ((TextView) binding.titleView).setText(
                        (selectedCountry != null ? selectedCountry.getName() : null) + " " +
                                "> " + (selectedProvince != null ? selectedProvince.getName() : null)
                );
            }

            if (binding != null) {
                ((WaveSideBar) binding.sideBar).setVisibility(View.GONE);
            }

            layoutManager = new LinearLayoutManager(getActivityContext());
            if (binding != null) {
                ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
            }
            adapter = new MixedItemAdapter(getActivityContext(), cityList, new CountryCityState(this, 2), 1);
            if (binding != null) {
                ((RecyclerView) binding.recyclerView).setAdapter(adapter);
            }
            // Restores the city position, which starts at 0 unless set on this activity.
            if (binding != null) {
                ((RecyclerView) binding.recyclerView).scrollToPosition(cityScrollPosition);
            }
        }
    }
}
