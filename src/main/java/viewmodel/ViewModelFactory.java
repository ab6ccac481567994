/*
 * A factory handed to ViewModelProvider: it ignores the requested class and returns a new
 * StoreViewModel each time.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

public final class ViewModelFactory implements ViewModelProvider.Factory {
    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class cls) {
        return new StoreViewModel();
    }
}
