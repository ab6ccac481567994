package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.auth.GuideViewModel;

/**
 * Saves the photo list as JSON into the "photos" profile field.
 */
public final class PhotosSaveCoroutine extends wh.i_2 implements ei.e_2 {
    public final UserInfoEditActivity activity;
    public final ArrayList photos;

    public PhotosSaveCoroutine(UserInfoEditActivity userInfoEditActivity, ArrayList arrayList, uh.e_2 continuation) {
        super(2, continuation);
        this.activity = userInfoEditActivity;
        this.photos = arrayList;
    }

    @Override
    public final uh.e_2 create(Object obj, uh.e_2 continuation) {
        return new PhotosSaveCoroutine(this.activity, this.photos, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance and runs its body immediately, returning unit.
        PhotosSaveCoroutine photosSaveCoroutine = (PhotosSaveCoroutine) create((pi.b0_2) obj, (uh.e_2) obj2);
        qh.q_2 unit = qh.q_2.a;
        photosSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        t5.a_2.D(obj);
        UserInfoEditActivity userInfoEditActivity = this.activity;
        GuideViewModel guideViewModel = userInfoEditActivity.viewModel;
        if (guideViewModel != null) {
            Gson gson = userInfoEditActivity.gson;
            // With gson null the field is filled with null rather than skipped. With viewModel
            // null nothing is saved.
            guideViewModel.fillProfileField("photos", gson != null ? gson.toJson(this.photos) : null);
        }
        return qh.q_2.a;
    }
}
