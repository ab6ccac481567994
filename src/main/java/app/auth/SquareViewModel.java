/*
 * Loads the paged list of square users, filtered by the saved square preferences, and the greet
 * count from the chat controller. Both request paths close any loading dialog and then hand
 * GreetListener instances the view model and a kind. Kind 0 is the greet count, 1 a user-list
 * success and 2 a user-list error. The API client and the chat controller are each built lazily on
 * first use.
 */
package app.auth;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.chat.span.AppInfoProvider;

import com.dratevex.apebase.api.rxjava.BaseSubscriber;
import com.dratevex.apebase.base.BaseEntity;
import com.dratevex.apebase.base.SquareLike;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.um3.ui.chat.network.ChatController;
import com.dratevex.um3.ui.home.entity.GreetCount;
import com.dratevex.um3.utils.ParamUtils;

import api.ApiService;

import kotlin.Lazy;

import kotlin.LazyKt;


import collection.ParamMap;

import java.util.List;

public final class SquareViewModel extends ViewModel {
    public final Lazy api = LazyKt.lazy(new AppInfoProvider(15));
    public final Lazy chatController = LazyKt.lazy(new AppInfoProvider(16));
    public final MutableLiveData squareUsers = new MutableLiveData();
    public final MutableLiveData greetCount = new MutableLiveData();
    public final MutableLiveData squareState = new MutableLiveData();

    /**
     * Static, so the view model is passed in. Its lazy api value sends the request, and its
     * listeners receive the result.
     */
    public static void loadSquareUsers(SquareViewModel viewModel, int page) {
        SPUtils.getUserInfo(Utils.context);
        SquareLike squareInfo = SPUtils.getSquareInfo(Utils.context);
        ParamMap param = new ParamMap(0);
        String language = null;
        if (squareInfo != null) {
            language = squareInfo.getLanguage();
        }
        // language and gender are sent only when they are saved and non-empty. Otherwise the
        // filter is left out.
        if (language != null && language.length() != 0) {
            param.put("language", squareInfo.getLanguage());
        }
        String gender = null;
        if (squareInfo != null) {
            gender = squareInfo.getGender();
        }
        if (gender != null && gender.length() != 0) {
            param.put("gender", squareInfo.getGender());
        }
        // A missing age bound falls back to 18 for the minimum and 100 for the maximum. With no
        // saved square info, the range is 18 to 100.
        if ((squareInfo != null ? squareInfo.getFromAge() : null) == null) {
            param.put("age_min", 18);
        } else {
            param.put("age_min", squareInfo.getFromAge());
        }
        if ((squareInfo != null ? squareInfo.getToAge() : null) == null) {
            param.put("age_max", 100);
        } else {
            param.put("age_max", squareInfo.getToAge());
        }
        List mbtiTypes = squareInfo != null ? squareInfo.getMbtiType() : null;
        // Saved MBTI types are joined with commas, so ["INTJ", "ENFP"] is sent as "INTJ,ENFP". A
        // null or empty list sends no entry.
        if (mbtiTypes != null && !mbtiTypes.isEmpty()) {
            List mbtiType = squareInfo.getMbtiType();
            param.put("mbti_types", TextUtils.join(",", mbtiType));
        }
        param.put("page", page);
        // page comes from the caller, while page_size is fixed at 20.
        param.put("page_size", 20);
        BaseSubscriber.closeCurrentLoadingDialog();
        ApiService api = (ApiService) viewModel.api.getValue();
        api.getSquareUsers(new BaseSubscriber<>(Utils.context, new GreetListener(viewModel, 1), new GreetListener(viewModel, 2)), ParamUtils.convertParam(param));
    }

    /**
     * Only a success listener, kind 0, is given, and no parameters are sent.
     */
    public final void loadGreetCount() {
        BaseSubscriber.closeCurrentLoadingDialog();
        ChatController chatController = (ChatController) this.chatController.getValue();
        chatController.getGreetCount(new BaseSubscriber<BaseEntity<GreetCount>>(Utils.context, new GreetListener(this, 0)), ParamUtils.convertParam(null));
    }
}
