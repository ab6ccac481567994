/*
 * Handles view taps for several screens through one View.OnClickListener, choosing the behaviour
 * by fun_num and acting on instance. Kind 1 builds a delete confirmation dialog once, keeps it in
 * activity.tipDialog, and wires its delete button to a kind-3 listener for the same position. Kind
 * 3 then clears that photo slot, renumbers the remaining web photos, and passes them as JSON to
 * the view model for the photos field before dropping the dialog. The two kinds therefore run in
 * that order and share tipDialog.
 */
package app.adapter

import android.view.View
import app.ui.callbacks.UserInfoEditCallbacks
import app.ui.callbacks.UserInfoEditClickListener
import com.dratevex.apebase.base.UserContent
import com.dratevex.um3.R
import com.dratevex.um3.ui.home.entity.LanguageInfo
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity
import com.dratevex.um3.weight.dialog.ToastDialog

/**
 * Dispatches on fun_num, and instance must match the cast that branch makes, or a
 * ClassCastException is thrown. 0 expects LanguageAdapter, 1 MixedItemAdapter, 3
 * UserInfoEditActivity, and 2 or any other value SelectionAdapter.
 * (Kind 2 and the rest, ExoPlayer UI's track and speed lists that R8 merged in, are in
 * ClickListenerLibrary.kt, outside the build; other kinds do nothing here.)
 */
class ClickListener(
    val position: Int,
    val fun_num:Int,
    val instance: Any
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(fun_num){
            0->{
                val adapter = instance as LanguageAdapter
                // selectedPosition of -1 means no row is open. Example: with nothing open, tapping
                // row 2 opens row 2; with row 2 open, tapping row 4 closes 2, opens 4 and redraws
                // both; tapping the open row again changes nothing.
                if (adapter.selectedPosition == -1) {
                    adapter.selectedPosition = position
                    val item: LanguageInfo = adapter.list[adapter.selectedPosition] as LanguageInfo
                    item.isOpen = true
                    adapter.notifyItemChanged(adapter.selectedPosition)
                } else if (adapter.selectedPosition != position) {
                    val item: LanguageInfo = adapter.list[adapter.selectedPosition] as LanguageInfo
                    item.isOpen = false
                    adapter.notifyItemChanged(adapter.selectedPosition)
                    adapter.selectedPosition = position
                    val item1: LanguageInfo = adapter.list[adapter.selectedPosition] as LanguageInfo
                    item1.isOpen = true
                    adapter.notifyItemChanged(adapter.selectedPosition)
                }
            }
            1->{
                val adapter = instance as MixedItemAdapter
                val callbacks = adapter.listener as UserInfoEditCallbacks
                val activity = callbacks.activity
                // The dialog is built only when tipDialog is null, and its delete button keeps the
                // position given here. Clearing tipDialog, as kind 3 does, is what lets a later
                // tap build a dialog for another position.
                if (activity.tipDialog == null) {
                    activity.tipDialog = ToastDialog.Builder()
                        .setContext(activity.getActivityContext())
                        .setBtnStatus(274)
                        .setContainsTitle(277)
                        .setMessage(activity.getActivityContext().getString(R.string.tv_sure_delete_photo))
                        .setMainBtnText(activity.getActivityContext().getString(R.string.tv_cancel))
                        .setMainColor(activity.getActivityContext().getColor(R.color.color_333333))
                        .setSecondColor(activity.getActivityContext().getColor(R.color.color_FF6666))
                        .setSecondaryBtnText(activity.getActivityContext().getString(R.string.tv_delete))
                        .setSecondaryClickListener(ClickListener(position,3,activity))
                        .setMainClickListener(UserInfoEditClickListener(activity,17))
                        .create()
                }
                if (activity.tipDialog != null && !activity.tipDialog!!.isShowing())
                    activity.tipDialog!!.show()
            }
            //删除该照片，并重新整理剩余网络照片的序号
            3 ->{
                val activity = instance as UserInfoEditActivity;
                // Setting the slot to null keeps the list size, so every other row keeps its index
                // and the positions held by other listeners still match.
                activity.photoAdapter?.list?.set(position, null)
                activity.photoAdapter?.notifyItemChanged(position)

                val urlDataList = activity.photoAdapter?.list as List<UserContent?>?
                val urlDataList_
                = urlDataList?.filter { urlData ->
                    return@filter (urlData?.url?.startsWith("https://") == true)
                            || (urlData?.url?.startsWith("http://") == true)
                }
                // Example: [A, null, C] with web urls on A and C becomes [A, C] with positions 0
                // and 1 and no urlName.
                urlDataList_?.forEachIndexed { index, urlData ->
                    urlData?.urlName = null
                    urlData?.position = index
                }
                activity.viewModel?.fillProfileField("photos",activity.gson?.toJson(urlDataList_))

                activity.tipDialog?.dismiss()
                activity.tipDialog = null
            }
        }
    }

}
