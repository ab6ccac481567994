/*
 * Shows a bottom popup for one looked-up word, with its phonetic lines, meanings list and a
 * collect toggle, and plays pronunciation audio through a single ExoPlayer. The host first calls
 * setWord, which stores the lookup parameters and a request id and shows the loading state. It
 * then calls show, and later showWordInfo with the same request id to fill the views and autoplay
 * one side. A UK/US tap plays the stored audio path, or asks the listener for a URL when none is
 * known; the answer is expected to come back through showWordInfo. Collect taps only go to the
 * listener, and the icon changes when the host calls cancelColl or upDateCollect.
 */
package com.dratevex.um3.weight.popupwindow

import chat.adapter.MeaningAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.entity.Word
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.utils.cache.AudioCacheKt
import com.google.android.exoplayer2.source.TrackGroupArray
import app.binding2.CheckWordPopupBinding
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import java.util.Collections
import java.util.Objects
import com.google.android.exoplayer2.trackselection.TrackSelectionArray

class CheckWordPopupWindow(val context: Context, val listener: OnCloseListener, var notice: Boolean = false) {
    private var word: Word? = null
    private var language: String? = null
    private var ukPath: String? = null
    private var usPath: String? = null
    private var player: SimpleExoPlayer? = null
    private var sentence: String? = null
    private var sentenceParam: String? = null
    private var checkWord: String? = null
    /**
     * Never read here; it is only passed through unchanged to getAudioUrl.
     */
    private var index: Int? = -1
    /**
     * Set by setWord and compared in showWordInfo, so results carrying a different request id are
     * ignored and cannot overwrite a newer lookup.
     */
    private var requestId = ""
    /**
     * Decides which side's animation is shown when playback becomes ready; it is set by a tap or
     * by showWordInfo before startPlayer runs.
     */
    private var playUk = true
    /**
     * Kept so startPlayer can detach the previous listener before attaching a new one; without
     * this, each play would add another listener and ready events would be handled several times.
     */
    private var playerListener: Player.Listener? = null

    private lateinit var binding: CheckWordPopupBinding
    private var pupWindow: PopupWindow
    interface OnCloseListener {
        //请求URL
        fun getAudioUrl(word: String, sentence: String?, language: String, index: Int?,requestId: String,
                        playUk: Boolean
        )
        //添加笔记
        fun collect(word: Word?, sentence: String?,language: String?)
        //取消笔记
        fun cancelCollect(wordCollectId: Long)
        //弹窗关闭
        fun close()
    }

    /**
     * Order matters: the binding must exist before the PopupWindow wraps its root, and initView
     * needs the binding and creates the player.
     */
    init {
        val mLayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = CheckWordPopupBinding.inflate(mLayoutInflater)
        pupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
        initDismiss()
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initDismiss() {
        // Not focusable and not outside-touchable, and the interceptor returns false so touches
        // are handled normally; the popup closes only through ivClose or dismiss().
        pupWindow.isFocusable = false
        pupWindow.setBackgroundDrawable(BitmapDrawable())
        pupWindow.isOutsideTouchable = false
        pupWindow.setTouchInterceptor { _, _ ->
            false
        }
    }

    private fun initView() {
        noticeView()
        player = SimpleExoPlayer.Builder(context).build()
        // Only hides the window and notifies the host; the player is not released here, unlike in
        // dismiss().
        binding.ivClose.setOnClickListener {
            pupWindow.dismiss()
            listener.close()
        }
        // With a word loaded but no UK path, it shows loading and asks the host for the audio with
        // playUk=true, sending sentenceParam instead of sentence when the language is "ja".
        // Otherwise it plays ukPath, and startPlayer does nothing for null.
        binding.tvUk.setOnClickListener {
            if (word != null && (ukPath.isNullOrEmpty()) && language != null) {
                binding.clLoading.visibility = View.VISIBLE
                listener.getAudioUrl(checkWord!!, if ("ja" == language) sentenceParam else sentence, language!!,index,requestId,true)
            } else {
                playUk = true
                startPlayer(ukPath)
            }
        }
        // Same behaviour as the UK text tap, so the icon and the text act as one button.
        binding.ivUk.setOnClickListener {
            if (word != null && (ukPath.isNullOrEmpty()) && language != null) {
                binding.clLoading.visibility = View.VISIBLE
                listener.getAudioUrl(checkWord!!, if ("ja" == language) sentenceParam else sentence, language!!,index,requestId,true)
            } else {
                playUk = true
                startPlayer(ukPath)
            }
        }
        // Mirror of the UK case with playUk=false, so the host's reply is expected to autoplay the
        // US side.
        binding.tvUs.setOnClickListener {
            if (word != null && (usPath.isNullOrEmpty()) && language != null) {
                binding.clLoading.visibility = View.VISIBLE
                listener.getAudioUrl(checkWord!!, if ("ja" == language) sentenceParam else sentence, language!!,index,requestId,false)
            } else {
                playUk = false
                startPlayer(usPath)
            }
        }
        binding.ivUs.setOnClickListener {
            if (word != null && (usPath.isNullOrEmpty()) && language != null) {
                binding.clLoading.visibility = View.VISIBLE
                listener.getAudioUrl(checkWord!!, if ("ja" == language) sentenceParam else sentence, language!!,index,requestId,false)
            } else {
                playUk = false
                startPlayer(usPath)
            }
        }
        // A non-null word_collection_id means the word is already collected, so the tap cancels by
        // that id; otherwise it asks to collect the current word, sentence and language.
        binding.ivColl.setOnClickListener {
            if (word?.word_collection_id != null) {
                listener.cancelCollect(word?.word_collection_id!!)
            } else {
                listener.collect(word, sentence,language)
            }
        }



    }

    /**
     * Shows the notice label and sets the word's top margin to 16 dp, or to 27 dp when there is no
     * notice. It must be rerun whenever notice changes, as setWord and showWordInfo do.
     */
    private fun noticeView() {
        val param = binding.tvWord.layoutParams as ConstraintLayout.LayoutParams
        if (notice) {
            binding.tvNotice.visibility = View.VISIBLE
            param.topMargin = DensityUtils.dp2px(context, 16f)
        } else {
            binding.tvNotice.visibility = View.GONE
            param.topMargin = DensityUtils.dp2px(context, 27f)
        }
    }

    /**
     * A null path is ignored. Otherwise it stops any current playback, loads the new source and
     * swaps in a fresh listener.
     */
    private fun startPlayer(path: String?) {
        if (path != null) {
            if (player != null && player!!.isPlaying) {
                player!!.stop()
            }
            val listener = object : Player.Listener {
                override fun onTimelineChanged(timeline: Timeline, manifest: Any?, reason: Int) {
                }
                override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                }
                override fun onTracksChanged(trackGroups: TrackGroupArray, trackSelections: TrackSelectionArray) {
                }
                override fun onIsLoadingChanged(isLoading: Boolean) {
                    onLoadingChanged(isLoading)
                }
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                }
                override fun onIsPlayingChanged(isPlaying: Boolean) {
                }
                override fun onRepeatModeChanged(repeatMode: Int) {
                }
                override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
                }
                override fun onPlayerError(error: ExoPlaybackException) {
                }
                override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                }
                override fun onSeekProcessed() {
                }
                override fun onLoadingChanged(isLoading: Boolean) {
                }
                override fun onPlaybackStateChanged(state: Int) {
                    when(state){
                        // ready to play
                        3->{
                            // playWhenReady is set only once the source is ready, so audio starts
                            // as soon as it has buffered; only the side chosen by playUk animates.
                            player?.playWhenReady = true
                            if(playUk){
                                binding.gifUk.visibility = View.VISIBLE
                                binding.gifUs.visibility = View.GONE
                            }else{
                                binding.gifUs.visibility = View.VISIBLE
                                binding.gifUk.visibility = View.GONE
                            }
                        }
                        // playback ended
                        4->{
                            binding.gifUk.visibility = View.GONE
                            binding.gifUs.visibility = View.GONE
                        }
                    }
                }
                override fun onPositionDiscontinuity(reason: Int) {
                }
                override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
                }
                override fun onEvents(player: Player, events: Player.Events) {
                }
            }
            // The data source factory from AudioCacheKt feeds the progressive media source built
            // below.
            val dataSourceFactory = AudioCacheKt.createCacheDataSourceFactory(context)
            val uri= Uri.parse(path.replace("http:", "https:"))
            // media item for the uri with default clipping, live and metadata settings
            val mediaItem = MediaItem.fromUri(uri)
            val mediaSource: MediaSource = ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            player?.setMediaSource(mediaSource)
            player?.prepare()
            // The old listener is removed after the new source is prepared, so only the newest
            // listener stays attached.
            playerListener?.let { player?.removeListener(it) }
            playerListener = listener
            player?.addListener(listener)
        }
    }

    /**
     * context must be an Activity or the cast throws; nothing is shown while that activity is
     * finishing.
     */
    fun show(rootView: View) {
        if (!(context as Activity).isFinishing) {
            pupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0)
        }
    }
    @SuppressLint("SetTextI18n")
    fun showWordInfo(word: Word?, notice: Boolean= false, requestIdParam: String?, playUk:Boolean? = null) {
        if(requestId == requestIdParam){
            this.notice = notice
            noticeView()
            this.word = word
            player?.stop()
            binding.clLoading.visibility = View.GONE
            if (word == null) {
                binding.scrollview.visibility = View.INVISIBLE
                binding.llNull.visibility = View.VISIBLE
                binding.ivColl.visibility = View.GONE
            } else {
                binding.scrollview.visibility = View.VISIBLE
                binding.llNull.visibility = View.GONE
                binding.tvWord.text = word.word
                binding.ivColl.visibility = View.VISIBLE
                binding.ivColl.setImageResource(if (word.word_collection_id != null) R.drawable.ic_word_coll_true else R.drawable.ic_word_coll_false)
                // Cleared first so the audio of the previous word is never played for this one.
                ukPath = null
                usPath = null
                binding.tvUk.visibility = View.GONE
                binding.tvUs.visibility = View.GONE
                binding.ivUk.visibility = View.GONE
                binding.ivUs.visibility = View.GONE
                binding.gifUk.visibility = View.GONE
                binding.gifUs.visibility = View.GONE
                if (word.phonetics != null) {
                    if (word.phonetics?.UK != null) {
                        binding.tvUk.visibility = View.VISIBLE
                        if (word.spellings != null && word.spellings?.UK != null) {
                            binding.tvUk.text = "[UK] ${word.spellings?.UK} / ${word.phonetics?.UK?.ipa} /"
                        } else {
                            binding.tvUk.text = "[UK] / ${word.phonetics?.UK?.ipa} /"
                        }
                        ukPath = word.phonetics?.UK?.audio
                        binding.ivUk.visibility = View.VISIBLE
                    }
                    if (word.phonetics?.US != null) {
                        binding.tvUs.visibility = View.VISIBLE
                        if (word.spellings != null && word.spellings?.US != null) {
                            binding.tvUs.text = "[US] ${word.spellings?.US} / ${word.phonetics?.US?.ipa} /"
                        } else {
                            binding.tvUs.text = "[US] / ${word.phonetics?.US?.ipa} /"
                        }
                        usPath = word.phonetics?.US?.audio
                        binding.ivUs.visibility = View.VISIBLE
                    }
                    // The st entry overwrites the UK line's text. Its audio is used only for "ja"
                    // or "es". For example, an "en" word with only st shows the text without the
                    // icon, and ukPath stays null, so tapping the text asks the host for audio.
                    if (word.phonetics?.st != null) {
                        binding.tvUk.visibility = View.VISIBLE
                        if (word.spellings != null && word.spellings?.st != null) {
                            binding.tvUk.text = "${word.spellings?.st} / ${word.phonetics?.st?.ipa} /"
                        } else {
                            binding.tvUk.text = "/ ${word.phonetics?.st?.ipa} /"
                        }
                        if ("ja" == language||"es" == language) {
                            ukPath = word.phonetics?.st?.audio
                            binding.ivUk.visibility = View.VISIBLE
                        }
                    }
                }
                // An explicit playUk picks that side even when its path is empty, in which case
                // nothing plays. Without it, US is preferred: with both paths present, US plays
                // and this.playUk becomes false so the US animation shows.
                val url:String?
                if (playUk != null){
                    if(playUk){
                        url = ukPath
                        this.playUk = true
                    }else{
                        url = usPath
                        this.playUk = false
                    }
                }else{
                    if(!TextUtils.isEmpty(usPath)){
                        url =  usPath
                        this.playUk = false
                    }else if(!TextUtils.isEmpty(ukPath)){
                        url = ukPath
                        this.playUk = true
                    }else{
                        url = null
                    }
                }
                if (!TextUtils.isEmpty(url)) {
                    startPlayer(url)
                }
                // A new adapter is set for each result, so the list always shows the current
                // word's meanings.
                if (word.meanings != null) {
                    binding.rvWord.layoutManager = LinearLayoutManager(context)
                    binding.rvWord.adapter = MeaningAdapter(context, word.meanings!!,language,null)
                }
                // Returns to the top, so a new word is not shown at the old scroll position.
                binding.scrollview.scrollTo(0,0)
            }
        }
    }


    /**
     * Starts a lookup: it records the request id and audio-request parameters, shows the raw word
     * with loading, and hides the content and collect icon until showWordInfo arrives with the
     * same requestId.
     */
    fun setWord(word: String, language: String, sentence: String?,notice: Boolean= false,sentenceParam:String?,index:Int?, requestId:String ) {
        this.requestId = requestId
        this.sentenceParam = sentenceParam
        this.index =index
        this.checkWord = word
        binding.tvWord.text = word
        this.language = language
        this.sentence = sentence
        binding.scrollview.visibility = View.INVISIBLE
        binding.ivColl.visibility = View.GONE
        this.notice =notice
        binding.clLoading.visibility = View.VISIBLE
        noticeView()
    }

    fun isShowing(): Boolean {
        return pupWindow.isShowing
    }

    /**
     * Releases the player and sets it to null, and it is never rebuilt, so later startPlayer calls
     * cannot play anything on this instance.
     */
    fun dismiss() {
        player?.stop()
        player?.release()
        player =null
        pupWindow.dismiss()
    }

    /**
     * Acts only when id equals the current word's collection id, so a cancel answer for another
     * word leaves this popup unchanged.
     */
    fun cancelColl(id: Long) {
        if (word?.word_collection_id != null && id == word?.word_collection_id) {
            word?.word_collection_id = null
            binding.ivColl.setImageResource(R.drawable.ic_word_coll_false)
        }
    }

    /**
     * Matches by word id. A null wordCollectId marks the word as not collected and shows the empty
     * icon.
     */
    fun upDateCollect(id: Int, wordCollectId: Long?) {
        if (word != null && id == word!!.id) {
            word!!.word_collection_id = wordCollectId
            binding.ivColl.setImageResource(if (word!!.word_collection_id != null) R.drawable.ic_word_coll_true else R.drawable.ic_word_coll_false)
        }
    }
}
