/*
 * Serves two callbacks of the photo screen, chosen by kind. Kind 0 handles a Boolean outcome: it
 * shows a success toast, posts a SquareRefresh on RxBus, and finishes the screen when the
 * activity's uploading flag is set. Any other kind tests whether a UserContent belongs to the
 * activity's itemId. PhotoShowClickListener wraps that kind in PhotoFilterPredicate to remove the
 * shown photo.
 */
package app.ui.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.dratevex.apebase.base.AppManager;
import com.dratevex.apebase.base.UserContent;
import com.dratevex.apebase.rxbus.RxBus;
import com.dratevex.apebase.util.ToastUtils;
import com.dratevex.um3.R;
import com.dratevex.um3.ui.home.entity.SquareRefresh;
import com.dratevex.um3.ui.home.view.activity.PhotoShowActivity;

public final class PhotoShowCallback implements Function1 {
    public final int kind;
    public final PhotoShowActivity activity;

    public PhotoShowCallback(PhotoShowActivity photoShowActivity, int kind) {
        this.kind = kind;
        this.activity = photoShowActivity;
    }

    @Override
    public final Object invoke(Object value) {
        boolean matches;
        PhotoShowActivity photoShowActivity = this.activity;
        switch (this.kind) {
            case 0:
                Boolean success = (Boolean) value;
                int defaultValue = PhotoShowActivity.DEFAULT_VALUE;
                // A null or false value does nothing and still returns Unit.
                if (Boolean.TRUE.equals(success)) {
                    ToastUtils toastUtils = photoShowActivity.toastUtils;
                    if (toastUtils != null) {
                        toastUtils.shortToast(photoShowActivity.getActivityContext().getString(R.string.tv_update_success));
                    }
                    RxBus.getDefault().post(new SquareRefresh(3, null));
                    // The delete branch of PhotoShowClickListener sets uploading, and its pick
                    // branch clears it. When the flag is false the screen stays open.
                    if (photoShowActivity.uploading) {
                        AppManager appManager = photoShowActivity.appManager;
                        if (appManager != null) {
                            appManager.finishActivity(photoShowActivity);
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                UserContent userContent = (UserContent) value;
                int fallbackValue = PhotoShowActivity.DEFAULT_VALUE;
                if (userContent == null) {
                    matches = false;
                } else {
                    Integer profile_item_id = userContent.getProfile_item_id();
                    int itemId = photoShowActivity.itemId;
                    // A null id never matches. For example, with itemId 20 an item with id 20
                    // matches, while ids 10 or null do not.
                    if (profile_item_id != null && profile_item_id.intValue() == itemId) {
                        matches = true;
                    } else {
                        matches = false;
                    }
                }
                return Boolean.valueOf(matches);
        }
    }
}
