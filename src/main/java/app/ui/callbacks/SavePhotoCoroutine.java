/*
 * Saves the path of an uploaded photo into the profile being edited, as a coroutine body launched
 * after the upload succeeds. An avatar goes straight to the avatar field; any other photo type
 * updates the matching entry in the user's photo list and then sends the whole list, serialised as
 * JSON, to the photos field. All of it runs in one pass without suspending.
 */
package app.ui.callbacks;

import com.dratevex.apebase.base.User;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.um3.ui.home.view.activity.PhotoShowActivity;
import com.google.gson.Gson;

import app.auth.GuideViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;

public final class SavePhotoCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PhotoShowActivity activity;
    public final String path;

    public SavePhotoCoroutine(PhotoShowActivity activity, String path, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance carrying the same activity and path, as the coroutine
        // machinery expects.
        return new SavePhotoCoroutine(activity, path, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        SavePhotoCoroutine savePhotoCoroutine = (SavePhotoCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit $completion = Unit.INSTANCE;
        // The body runs synchronously here, and Unit is returned whatever it produced.
        savePhotoCoroutine.invokeSuspend($completion);
        return $completion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any profile field is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        if (Intrinsics.areEqual("avatar", activity.photoType)) {
            GuideViewModel guideViewModel = activity.viewModel;
            if (guideViewModel != null) {
                guideViewModel.fillProfileField("avatar", path);
            }
        } else {
            UserContent userContent;
            ArrayList<UserContent> list;
            User user = activity.user;
            if (user != null && (list = user.getPhotos()) != null) {
                // Find the photo entry that belongs to the edited profile item.
                Object found;
                // Linear search for the first non-null entry whose profile item id equals the
                // activity's itemId; entries with a null id never match, and no match leaves
                // userContent null.
                int i = 0;
                int length = list.size();
                while (true) {
                    if (i >= length) {
                        found = null;
                        break;
                    }
                    Object next = list.get(i);
                    i++;
                    UserContent item = (UserContent) next;
                    if (item == null) {
                        continue;
                    }
                    Integer profileItemId = item.getProfile_item_id();
                    if (profileItemId != null && activity.itemId == profileItemId.intValue()) {
                        found = next;
                        break;
                    }
                }
                userContent = (UserContent) found;
            } else {
                userContent = null;
            }
            // The new url and a cleared blob id are set together; with no matching entry neither
            // changes, yet the unchanged list is still sent below.
            if (userContent != null) {
                userContent.setUrl(path);
            }
            if (userContent != null) {
                userContent.setBlob_id(null);
            }
            GuideViewModel guideViewModel2 = activity.viewModel;
            if (guideViewModel2 != null) {
                PhotoShowActivity photoShowActivity2 = activity;
                Gson gson = photoShowActivity2.gson;
                String json = null;
                // Without Gson the field is filled with null, while a missing user makes Gson
                // serialise a null list as the text null.
                if (gson != null) {
                    User user2 = photoShowActivity2.user;
                    json = gson.toJson(user2 != null ? user2.getPhotos() : null);
                }
                guideViewModel2.fillProfileField("photos", json);
            }
        }
        return Unit.INSTANCE;
    }
}
