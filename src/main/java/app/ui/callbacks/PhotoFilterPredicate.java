/*
 * Adapts three kinds of target into a java.util.function.Predicate, for calls such as removeIf.
 * Kinds 0 and 1 call the target function and unbox its Boolean result. Any other kind tests
 * membership in a target collection.
 */
package app.ui.callbacks;

import com.dratevex.um3.ui.home.view.activity.PhotoShowActivity;

import java.util.Collection;
import app.chat.span.WordTransform;

import java.util.function.Predicate;

public final class PhotoFilterPredicate implements Predicate {
    public final int kind;
    /**
     * Its type must match kind, or the cast in test throws ClassCastException.
     */
    public final Object target;

    public PhotoFilterPredicate(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object value) {
        Object targetObject = this.target;
        switch (this.kind) {
            case 0:
                int defaultValue = PhotoShowActivity.DEFAULT_VALUE;
                return ((Boolean) ((PhotoShowCallback) targetObject).invoke(value)).booleanValue();
            case 1:
                return ((Boolean) ((WordTransform) targetObject).invoke(value)).booleanValue();
            default:
                return ((Collection) targetObject).contains(value);
        }
    }
}
