package app.callbacks

import android.view.View
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import app.binding.IntroduceBinding
import app.friendlist.CollectWordFragment as FriendCollectFragment
import com.dratevex.um3.ui.chat.view.activity.MyWordDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import pl.droidsonroids.gif.GifImageView

/**
 * Kind chooses which holder type the shared callbacks cast to. A callback reached with a holder of
 * another type throws ClassCastException.
 * (The library bodies R8 merged in are in MultiListenerLibrary.kt, outside the build; the home tab
 * selection of kind 25 is HomeActivity.onTabSelected.)
 */
class MultiListener(
    val kind: Int,
    @JvmField var holder: Any?
) : OnRefreshLoadMoreListener, Player.Listener {
    /**
     * The byte argument is ignored and holder stays null.
     */
    constructor(listener: Byte, kind: Int) : this(kind, null)

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        val fragment = (holder as FriendCollectFragment)
        // Page is incremented before the request, so it advances even when viewModel is null. With
        // no more pages, the refresh layout's finishLoadMore() is called instead.
        if (fragment.isLoaded) {
            fragment.pageIndex++
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                val collectLanguage = fragment.collectLanguage
                viewModel.getWordList(fragment.pageIndex, fragment.pageSize, collectLanguage)
                return
            }
            return
        }
        val collectWordFragmentBinding = fragment.binding
        if (collectWordFragmentBinding != null) {
            ((collectWordFragmentBinding.secondary as IntroduceBinding).refreshLayout as SmartRefreshLayout).finishLoadMore()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        val fragment = holder as FriendCollectFragment
        // Resets to page 1 before the request, so the next load-more asks for page 2.
        fragment.pageIndex = 1

        val viewModel = fragment.viewModel
        if (viewModel != null) {
            val collectLanguage = fragment.collectLanguage
            viewModel.getWordList(fragment.pageIndex, fragment.pageSize, collectLanguage)
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {

    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val activity = (holder as MyWordDetailActivity)

        // State 3 starts the player (playWhenReady) and shows gifView or clHi depending on autoPlay.
        // State 4 hides both.
        when (playbackState) {
            3 -> {
                activity.player?.playWhenReady = true
                if (activity.autoPlay) {
                    activity.binding?.let { (it.gifView as GifImageView).setVisibility(View.VISIBLE) }
                    activity.binding?.let { (it.clHi as GifImageView).setVisibility(View.GONE) }
                } else {
                    activity.binding?.let { (it.clHi as GifImageView).setVisibility(View.VISIBLE) }
                    activity.binding?.let { (it.gifView as GifImageView).setVisibility(View.GONE) }
                }
            }

            4 -> {
                activity.binding?.let { (it.gifView as GifImageView).setVisibility(View.GONE) }
                activity.binding?.let { (it.clHi as GifImageView).setVisibility(View.GONE) }
            }

            else -> {
            }
        }
    }

    override fun onPlayerError(error: ExoPlaybackException) {

    }

    override fun onPositionDiscontinuity(reason: Int) {

    }

}
