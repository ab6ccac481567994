package com.google.gson.internal;

import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener;
import com.dratevex.apebase.base.BaseEntity;
import com.dratevex.apebase.base.User;
import com.dratevex.apebase.base.UserInfo;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.um3.ui.home.entity.UserEvent;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * App code that the build had moved into Gson's package: GuideViewModel.fetchAccountInfo's listener.
 * It stores the fetched user, with the token it was asked with, as JSON under user_file/user_key,
 * and tells the screens that show the user to refresh (UserEvent).
 */
public final class AccountInfoListener implements SubscriberOnNextListener {
    public final String token;
    public final int kind;

    public AccountInfoListener(String token, int kind) {
        this.token = token;
        this.kind = kind;
    }

    @Override
    public void onNext(Object t) {
        UserInfo data = (UserInfo) ((BaseEntity) t).getData();
        User user = data != null ? data.getUser() : null;
        if (user == null) {
            return;
        }
        user.setToken(token);
        HashMap<String, String> map = new HashMap<>();
        map.put("user_key", new Gson().toJson(user));
        SPUtils.saveDatas(Utils.context, "user_file", 0, map);
        RxBus.getDefault().post(new UserEvent(true));
    }
}
