package app.chat.span;

import com.dratevex.apebase.base.AppInfo;
import com.dratevex.apebase.util.Utils;
import com.dratevex.apebase.util.sp.SPUtils;

import kotlin.jvm.functions.Function0;

/** Kind 0: the app info saved under "app_key", or a new one when none is saved yet. */
public final class AppInfoFactory implements Function0<AppInfo> {
    public final int kind;

    public AppInfoFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public AppInfo invoke() {
        AppInfo info = SPUtils.getApeInfo(Utils.context);
        return info != null ? info : new AppInfo();
    }
}
