/*
 * Holds a lazily created api value, built on its first getValue call, and an empty result
 * LiveData; no code here sends requests or posts values.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class ContactViewModel extends ViewModel {
    public final MutableLiveData result = new MutableLiveData();
    public final Lazy api = LazyKt.lazy(new AppInfoProvider(20));
}
