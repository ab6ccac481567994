/*
 * Holds three result slots, for code sending, code checking and the profile step, plus a lazily
 * built api value. ResultCallback posts into these slots.
 */
package app.auth;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class OtpViewModel extends ViewModel {
    public final MutableLiveData sendCodeResult = new MutableLiveData();
    public final MutableLiveData verifyCodeResult = new MutableLiveData();
    public final MutableLiveData profileResult = new MutableLiveData();
    public final Lazy api = LazyKt.lazy(new AppInfoProvider(14));
}
