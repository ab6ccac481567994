/*
 * Posts a subscription's outcome into SquareViewModel. Type 0 posts the greet count to
 * squareState. Any other type posts the square users and sets greetCount false, and an error posts
 * null users and sets greetCount true.
 */
package app.auth

import com.dratevex.apebase.api.rxjava.SubscriberOnErrorListener
import com.dratevex.apebase.api.rxjava.SubscriberOnNextListener
import com.dratevex.apebase.base.BaseEntity
import com.dratevex.um3.ui.home.entity.GreetCount
import com.dratevex.um3.ui.home.entity.SquareInfo

class GreetListener(private val commonViewModel: SquareViewModel, private val type: Int) :
    SubscriberOnNextListener, SubscriberOnErrorListener {
    override fun onError(e: Any?) {
        commonViewModel.squareUsers.postValue(null)
        commonViewModel.greetCount.postValue(true)
    }

    override fun onNext(entity: Any?) {
        when (type) {
            0 -> {
                commonViewModel.squareState.postValue((entity as BaseEntity<GreetCount>).data)
            }
            else -> {
                // greetCount is posted false here and true in onError, so observers can tell which
                // path ran.
                commonViewModel.greetCount.postValue(false)
                // Either branch posts the payload as it is, so a null data still reaches observers
                // as a null value.
                if ((entity as BaseEntity<SquareInfo>).data!=null){
                    commonViewModel.squareUsers.postValue(entity.data)
                }else{
                    commonViewModel.squareUsers.postValue(null)
                }
            }
        }
    }
}
