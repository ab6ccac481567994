package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import lazy.LazyValue;

import util.MapCapacity;

public final class ProfileViewModel extends ViewModel {
    /**
     * The API client is built on the first getValue, not when the view model is created.
     */
    public final LazyValue api = MapCapacity.lazy(new AppInfoProvider(12));
    public final MutableLiveData result = new MutableLiveData();
}
