/*
 * Coroutine body that writes the photo list, as JSON from the activity's Gson, into the photos
 * profile field through GuideViewModel.fillProfileField. It does not suspend, so a call to invoke
 * finishes the whole body before returning Unit. A missing view model skips the save, and a
 * missing Gson stores null.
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

public final class PhotosSaveCoroutineAlt extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final UserInfoEditActivity activity;
    public final ArrayList photos;

    public PhotosSaveCoroutineAlt(UserInfoEditActivity activity, ArrayList photos, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance shares the captured activity and photo list and is tied to the given
        // completion.
        return new PhotosSaveCoroutineAlt(activity, photos, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        PhotosSaveCoroutineAlt coroutine = (PhotosSaveCoroutineAlt) create(scope, completion);
        Unit unit = Unit.INSTANCE;
        // Runs the body in place; its return value is not used.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume value is rethrown here, so nothing is saved in that case.
        ResultKt.throwOnFailure(result);
        UserInfoEditActivity activity = this.activity;
        GuideViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            Gson gson = activity.gson;
            viewModel.fillProfileField("photos", gson != null ? gson.toJson(photos) : null);
        }
        return Unit.INSTANCE;
    }
}
