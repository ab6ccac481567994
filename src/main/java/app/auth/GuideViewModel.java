/*
 * Sends the profile, guide, block, lookup and IP-location requests of the onboarding flow through
 * one lazily built ApiService. Each method builds a ParamMap, turns it into request parameters
 * with ParamUtils.convertParam, and passes a BaseSubscriber that holds a success listener and, for
 * most calls, an error listener. The listeners get this view model and a kind number that tells
 * them which call answered. Several methods first read the saved user's token from SPUtils, so
 * they expect a user to be stored. The LiveData fields are exposed for observers, and no method
 * here posts to them directly.
 */
package app.auth;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.GuideInfo;
import com.dratevex.apebase.base.TargetLanguage;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.utils.ParamUtils;
import com.google.gson.Gson;

import api.ApiService;

import kotlin.Lazy;

import app.chat.TaskHandler;

import kotlin.LazyKt;

import collection.ParamMap;

import java.util.ArrayList;

public final class GuideViewModel extends ViewModel {
    public final Lazy api = LazyKt.lazy(new AppInfoProvider(23));
    public final MutableLiveData uploadResult = new MutableLiveData();
    public final MutableLiveData logoutResult = new MutableLiveData();
    public final MutableLiveData guideResult = new MutableLiveData();
    public final MutableLiveData uuidResult = new MutableLiveData();
    public final MutableLiveData submitResult = new MutableLiveData();
    /**
     * Gson is built on first use, which happens only in submitGuideInfo.
     */
    public final Lazy gson = LazyKt.lazy(new AppInfoProvider(24));

    /**
     * A null value returns at once and sends nothing. Otherwise the request carries exactly two
     * entries: the named field with its value, and fill_type "other".
     */
    public final void fillProfileField(String field, String value) {
        if (value == null) {
            return;
        }
        String token = SPUtils.getUserInfo(Utils.context).getToken();
        ParamMap params = new ParamMap(0);
        params.put(field, value);
        params.put("fill_type", "other");
        ApiService api = getApi();
        // The token is read before the request and handed to TaskHandler with the field name.
        api.fillProfile(new BaseSubscriber<>(Utils.context, new TaskHandler(token, this, field, 1), new UserStateListener(this, 9)), ParamUtils.convertParam(params));
    }

    /**
     * The caller's own map gets fill_type "other" added, so a map reused for a later call still
     * carries that entry.
     */
    public final void submitOtherFill(ParamMap params) {
        String token = SPUtils.getUserInfo(Utils.context).getToken();
        params.put("fill_type", "other");
        ApiService api = getApi();
        // Success goes to a UserInfoSaver that holds the token read just above; errors go to
        // listener kind 0.
        api.fillProfile(new BaseSubscriber<>(Utils.context, new UserInfoSaver(token, this, 0), new UserStateListener(this, 0)), ParamUtils.convertParam(params));
    }

    public final void fetchIpLocation() {
        // Any open loading dialog is closed before the request, and no parameters are sent.
        BaseSubscriber.closeCurrentLoadingDialog();
        ApiService api = getApi();
        api.getIpLocation(new BaseSubscriber<>(Utils.context, new UserStateListener(this, 7), new UserStateListener(this, 8)), ParamUtils.convertParam(null));
    }

    /**
     * The first call builds the client through the Lazy. Every later call returns that same
     * instance.
     */
    public final ApiService getApi() {
        return (ApiService) api.getValue();
    }

    /**
     * Looks up another user's info by uuid through getOtherUserInfo, with kind 3 for success and
     * kind 4 for error. A null or empty uuid sends nothing.
     */
    public final void bindUuid(String uuid) {
        if (uuid == null || uuid.length() == 0) {
            return;
        }
        ParamMap params = new ParamMap(0);
        params.put("uuid", uuid);
        ApiService api = getApi();
        api.getOtherUserInfo(new BaseSubscriber<>(Utils.context, new UserStateListener(this, 3), new UserStateListener(this, 4)), ParamUtils.convertParam(params));
    }

    /**
     * Blocks another user; on success uuidResult gets true. An empty or null uuid sends nothing.
     */
    public final void blockUser(String uuid) {
        if (uuid == null || uuid.length() == 0) {
            return;
        }
        ParamMap params = new ParamMap(0);
        params.put("user_uuid", uuid);
        // Success and error both go to listener kind 2, so that listener gets both outcomes.
        getApi().blockUser(new BaseSubscriber<>(Utils.context, new UserStateListener(this, 2), new UserStateListener(this, 2)), ParamUtils.convertParam(params));
    }

    /**
     * The dialog is closed even when no request follows. A missing user or an empty token ends the
     * call after that step.
     */
    public final void fetchAccountInfo() {
        User userInfo = SPUtils.getUserInfo(Utils.context);
        String token = null;
        if (userInfo != null) {
            token = userInfo.getToken();
        }
        BaseSubscriber.closeCurrentLoadingDialog();
        if (token == null || token.length() == 0) {
            return;
        }
        ApiService api = getApi();
        // Only a success listener is given, and it holds the token and kind 6.
        api.getUserInfo(new BaseSubscriber<>(Utils.context, new com.google.gson.internal.AccountInfoListener(token, 6)), ParamUtils.convertParam(null));
    }

    /**
     * Builds the "guide" profile fill from the locally saved GuideInfo, plus an avatar URL when
     * one is given. guideInfo may be null, and every read below is guarded for that case.
     */
    public final void submitGuideInfo(String avatarUrl) {
        GuideInfo guideInfo = SPUtils.getUserInfo(Utils.context).getGuideInfo();
        ParamMap params = new ParamMap(0);
        ArrayList targetLanguages = new ArrayList();
        // The target_language list gets one entry only when both the target language and the level
        // are set. Otherwise it stays empty and is sent as an empty JSON array. For example, level
        // "B1" with language "es" gives TargetLanguage("B1", "es", "es", null, null, null, false).
        if (guideInfo != null && guideInfo.getTarget_language() != null && guideInfo.getTarget_level() != null) {
            String targetLevel = guideInfo.getTarget_level();
            String targetLang = guideInfo.getTarget_language();
            String targetLang2 = guideInfo.getTarget_language();
            targetLanguages.add(new TargetLanguage(targetLevel, targetLang, targetLang2, null, null, null, false));
        }
        params.put("fill_type", "guide");
        // nickname and native_language are put even when they are null. avatar, gender and
        // birthday are added only when they are non-empty.
        params.put("nickname", guideInfo != null ? guideInfo.getNickname() : null);
        if (!TextUtils.isEmpty(avatarUrl)) {
            params.put("avatar", avatarUrl);
        }
        if (!TextUtils.isEmpty(guideInfo != null ? guideInfo.getGender() : null)) {
            params.put("gender", guideInfo != null ? guideInfo.getGender() : null);
        }
        if (!TextUtils.isEmpty(guideInfo != null ? guideInfo.getBirthday() : null)) {
            params.put("birthday", guideInfo != null ? guideInfo.getBirthday() : null);
        }
        params.put("native_language", guideInfo != null ? guideInfo.getNative_language() : null);
        params.put("target_language", ((Gson) gson.getValue()).toJsonTree(targetLanguages));
        // Unlike the other calls, this one opens the loading dialog before sending.
        BaseSubscriber.openCurrentLoadingDialog();
        ApiService api = getApi();
        // Success goes to listener kind 5 and failure to kind 6.
        api.fillProfile(new BaseSubscriber<>(Utils.context, new UserStateListener(this, 5), new UserStateListener(this, 6)), ParamUtils.convertParam(params));
    }
}
