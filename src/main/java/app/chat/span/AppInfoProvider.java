package app.chat.span;

import api.ApiService;

import com.dratevex.um3.ui.chat.network.ChatController;
import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

/**
 * The view models' lazy factory: kind 7, 8, 9 and 16 make a ChatController, 22 and 24 a Gson, every
 * other kind an ApiService.
 */
public final class AppInfoProvider implements Function0<Object> {
    public final int kind;

    public AppInfoProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 7:
            case 8:
            case 9:
            case 16:
                return new ChatController();
            case 22:
            case 24:
                return new Gson();
            default:
                return new ApiService();
        }
    }
}
