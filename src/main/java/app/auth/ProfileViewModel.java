/*
 * Holds a lazily created api value and a result LiveData; no requests or posts happen here.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class ProfileViewModel extends ViewModel {
    public final Lazy api = LazyKt.lazy(new AppInfoProvider(12));
    public final MutableLiveData result = new MutableLiveData();
}
