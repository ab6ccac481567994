package app.ui.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.dratevex.apebase.base.UserContent;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.base.BaseRecyclerAdapter;
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;

import java.util.Iterator;
import java.util.List;

public final class UploadFailureCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserInfoEditActivity activity;

    public UploadFailureCoroutine(UserInfoEditActivity userInfoEditActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = userInfoEditActivity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new UploadFailureCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        UploadFailureCoroutine uploadFailureCoroutine = (UploadFailureCoroutine) create(obj, obj2);
        Unit unit = Unit.INSTANCE;
        uploadFailureCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        UserInfoEditActivity userInfoEditActivity = this.activity;
        BaseRecyclerAdapter adapter = userInfoEditActivity.photoAdapter;
        if (adapter != null) {
            List list = adapter.list;
            if (list != null) {
                Iterator it = list.iterator();
                // i follows the iterator's position so the clear and the row refresh hit the same
                // index. throwIndexOverflow fires only if the count wraps past Integer.MAX_VALUE.
                int i = 0;
                while (it.hasNext()) {
                    Object next = it.next();
                    int i2 = i + 1;
                    if (i < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    UserContent userContent = (UserContent) next;
                    if (userContent != null) {
                        String str = userContent.getUrl();
                        // entries whose url is not a remote one are cleared
                        if (str != null && !kotlin.text.StringsKt.contains(str, "https://", false) && !kotlin.text.StringsKt.contains(str, "http://", false)) {
                            BaseRecyclerAdapter adapter2 = userInfoEditActivity.photoAdapter;
                            if (adapter2 != null) {
                                List list2 = adapter2.list;
                                if (list2 != null) {
                                    UserContent userContent2 = (UserContent) list2.set(i, null);
                                }
                            }
                            BaseRecyclerAdapter adapter3 = userInfoEditActivity.photoAdapter;
                            if (adapter3 != null) {
                                // Only the changed row is refreshed, not the whole list.
                                adapter3.notifyItemChanged(i);
                            }
                        }
                    }
                    i = i2;
                }
            }
        }
        // The toast is shown even when there is no adapter or list to clean.
        ToastUtils toastUtils = userInfoEditActivity.toastUtils;
        if (toastUtils != null) {
            toastUtils.shortToast(userInfoEditActivity.getActivityContext().getString(R.string.tv_upload_fail));
        }
        return Unit.INSTANCE;
    }
}
