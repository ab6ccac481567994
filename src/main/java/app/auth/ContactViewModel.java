package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import lazy.LazyValue;

import util.MapCapacity;

public final class ContactViewModel extends ViewModel {
    public final MutableLiveData result = new MutableLiveData();
    /**
     * The API client is built on the first getValue.
     */
    public final LazyValue api = MapCapacity.lazy(new AppInfoProvider(20));
}
