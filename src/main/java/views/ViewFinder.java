package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view below a binding's root by id, as the view bindings do before they check that each
 * required view is there.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first descendant of rootView with the id, or null; rootView itself is not matched. */
    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** findChildViewById under the name some bindings call it by. */
    public static View findView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    /** findChildViewById under the name some popups call it by. */
    public static View findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    /** findChildViewById in androidx.viewbinding's argument order, typed for the caller. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return (T) findChildViewById(id, rootView);
    }
}
