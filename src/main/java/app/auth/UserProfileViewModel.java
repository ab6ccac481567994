package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import lazy.LazyValue;

import util.MapCapacity;

public final class UserProfileViewModel extends ViewModel {
    /**
     * The user and chat clients are built separately, each on its first use.
     */
    public final LazyValue userApi = MapCapacity.lazy(new AppInfoProvider(21));
    public final LazyValue chatApi = MapCapacity.lazy(new AppInfoProvider(22));
    public final MutableLiveData state = new MutableLiveData();
}
