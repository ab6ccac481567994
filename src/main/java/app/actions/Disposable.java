package app.actions;

import android.view.View;

/**
 * The task UserInfoScrollListener posts 100 ms after the last scroll of the profile page (kind 14,
 * the page, the scrolled view, a flag). The first commit holds no body for it, so nothing is done
 * when the scroll settles; the listener keeps at most one pending.
 */
public final class Disposable implements Runnable {
    public final int kind;
    public final Object target;
    public final View view;
    public final boolean flag;

    public Disposable(int kind, Object target, View view, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.view = view;
        this.flag = flag;
    }

    @Override
    public void run() {
    }
}
