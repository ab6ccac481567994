package androidx.appcompat.app;

import android.view.View;

import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity;

/**
 * App code (an R8-merged Runnable kept in a library package). Kind 16: the profile editing page
 * scrolls its content so that the view (the Q&A title) is at the top. Kind 13 is the row measuring
 * of LangLevelAdapter, whose body the first commit does not hold.
 */
public final class ViewPostRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object view;

    public ViewPostRunnable(int kind, Object owner, Object view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 16) {
            UserInfoEditActivity activity = (UserInfoEditActivity) owner;
            if (activity.binding != null) {
                activity.binding.msvContent.smoothScrollTo(0, ((View) view).getTop());
            }
        }
    }
}
