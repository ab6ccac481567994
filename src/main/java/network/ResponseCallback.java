package network;

import com.dratevex.apebase.api.ApiHelper;

import java.io.IOException;

import kotlin.jvm.internal.Ref;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer of ServerSettingViewModel.testServerUrl's probe. When the API host answers the probe,
 * its base URL becomes ApiHelper's. A failed probe, or the websocket host's probe (checkWs), leaves
 * the base URL as it is.
 */
public class ResponseCallback implements Callback {
    public final int kind;
    public final String serverUrl;
    public final Ref.ObjectRef<String> baseUrl;
    public final boolean checkWs;

    public ResponseCallback(int kind, String serverUrl, Ref.ObjectRef<String> baseUrl, boolean checkWs) {
        this.kind = kind;
        this.serverUrl = serverUrl;
        this.baseUrl = baseUrl;
        this.checkWs = checkWs;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
        if (response.isSuccessful() && !checkWs) {
            ApiHelper.baseUrl = baseUrl.element;
        }
    }
}
