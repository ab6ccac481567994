/*
 * Builds a TouchInterceptor from an owner and that owner's ViewModelStore. The owner must also
 * implement ViewModelStoreOwner, or the cast throws ClassCastException.
 */
package viewmodel;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.w_2;

public abstract class ViewModelHelper {
    public static TouchInterceptor createProvider(w_2 owner) {
        return new TouchInterceptor(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }
}
