package app.adapter

import android.view.View
import androidx.compose.runtime.w1_2
import app.ui.callbacks.UserInfoEditCallbacks
import app.ui.callbacks.UserInfoEditClickListener
import app.ui.widget.SelectionAdapter
import com.dratevex.apebase.base.UserContent
import com.dratevex.um3.R
import com.dratevex.um3.ui.home.entity.LanguageInfo
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity
import com.dratevex.um3.weight.dialog.ToastDialog
import com.google.android.exoplayer2.ui.StyledPlayerControlView

/**
 * The library bodies (ExoPlayer UI's track selection and playback speed lists) that the build had
 * merged into ClickListener as kind 2 and the rest, moved here unchanged; the library ships them, so
 * the build leaves this file out.
 */
class ClickListenerLibrary(
    val position: Int,
    val fun_num:Int,
    val instance: Any
    ) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(fun_num){
            2 ->{
                val adapter = instance as SelectionAdapter
                (adapter.payload as w1_2).invoke(position)
                // payload is invoked even for the current item. The old index is refreshed before
                // selectedIndex changes, so both rows rebind.
                if (position != adapter.selectedIndex) {
                    adapter.notifyItemChanged(adapter.selectedIndex)
                    adapter.notifyItemChanged(position)
                    adapter.selectedIndex = position
                }
            }
            else ->{
                val adapter = instance as SelectionAdapter
                val speedG = adapter.selectedIndex
                val playerView = adapter.playerView as StyledPlayerControlView
                // The entry is divided by 100, so 150 gives 1.5f, and it is applied only when the
                // tap differs from selectedIndex. t0 is dismissed either way.
                if (position != speedG) {
                    StyledPlayerControlView.a(playerView, (adapter.payload as IntArray)[position] / 100f)
                }
                playerView.t0.dismiss()
            }
        }
    }

}
