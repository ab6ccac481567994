/*
 * Publishes a fetched CityInfo list to the view model's result as a CityType tagged 1, 2 or 3
 * according to the listener's type.
 */
package app.auth

import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.um3.ui.home.entity.CityInfo
import com.dratevex.um3.ui.home.entity.CityType

class CityListListener(private val viewModel: RegionViewModel, private val type: Int) :
    SubscriberOnNextListener {
    override fun onNext(entity: Any?) {
        // Type 0 gives tag 1, type 1 gives tag 2, and any other value, negatives included, gives
        // tag 3.
        if (type == 0) {
            viewModel.result.setValue(CityType(1,(entity as BaseEntity<List<CityInfo>>).data))
        } else if (type == 1) {
            viewModel.result.setValue(CityType(2,(entity as BaseEntity<List<CityInfo>>).data))
        } else {
            viewModel.result.setValue(CityType(3,(entity as BaseEntity<List<CityInfo>>).data))
        }
    }
}
