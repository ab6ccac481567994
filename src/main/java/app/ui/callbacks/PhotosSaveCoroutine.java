/*
 * Coroutine body that saves the edited photo list to the profile. It serializes the list with the
 * activity's Gson and passes the JSON to GuideViewModel.fillProfileField under the key photos. The
 * body has no suspension points, so invoke runs it to the end at once. Without a view model
 * nothing is saved; without a Gson the field gets null.
 */
package app.ui.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.auth.GuideViewModel;

public final class PhotosSaveCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserInfoEditActivity activity;
    public final ArrayList photos;

    public PhotosSaveCoroutine(UserInfoEditActivity userInfoEditActivity, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.activity = userInfoEditActivity;
        this.photos = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Gives a new instance bound to the given continuation, carrying the same activity and
        // list; the scope argument is not kept.
        return new PhotosSaveCoroutine(this.activity, this.photos, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        PhotosSaveCoroutine photosSaveCoroutine = (PhotosSaveCoroutine) create(obj, obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is dropped, and Unit is returned in its place.
        photosSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resumed value holds a failure, before any profile field is touched.
        ResultKt.throwOnFailure(obj);
        UserInfoEditActivity userInfoEditActivity = this.activity;
        GuideViewModel guideViewModel = userInfoEditActivity.viewModel;
        if (guideViewModel != null) {
            Gson gson = userInfoEditActivity.gson;
            guideViewModel.fillProfileField("photos", gson != null ? gson.toJson(this.photos) : null);
        }
        return Unit.INSTANCE;
    }
}
