package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.auth.GuideViewModel;

/**
 * Same work as PhotosSaveCoroutine: saves the photos as JSON into the "photos" profile field.
 */
public final class PhotosSaveCoroutineAlt extends wh.i_2 implements ei.e_2 {
    public final UserInfoEditActivity activity;
    public final ArrayList photos;

    public PhotosSaveCoroutineAlt(UserInfoEditActivity activity, ArrayList photos, uh.e_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public final uh.e_2 create(Object value, uh.e_2 completion) {
        return new PhotosSaveCoroutineAlt(activity, photos, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Creates a fresh instance and runs its body at once, returning unit.
        PhotosSaveCoroutineAlt coroutine = (PhotosSaveCoroutineAlt) create((pi.b0_2) scope, (uh.e_2) completion);
        qh.q_2 unit = qh.q_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t5.a_2.D(result);
        UserInfoEditActivity activity = this.activity;
        GuideViewModel viewModel = activity.viewModel;
        if (viewModel != null) {
            Gson gson = activity.gson;
            // A null gson stores null in the field. A null viewModel skips the save entirely.
            viewModel.fillProfileField("photos", gson != null ? gson.toJson(photos) : null);
        }
        return qh.q_2.a;
    }
}
