package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class UserProfileViewModel extends ViewModel {
    /**
     * The user client and the Gson are built separately, each on its first use.
     */
    public final Lazy userApi = LazyKt.lazy(new AppInfoProvider(21));
    public final Lazy gson = LazyKt.lazy(new AppInfoProvider(22));
    public final MutableLiveData state = new MutableLiveData();
}
