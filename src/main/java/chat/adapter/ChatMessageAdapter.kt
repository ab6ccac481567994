/*
 * Binds chat messages to RecyclerView rows: a message whose sender_uuid equals the stored user's
 * uuid gets the right-hand layout, and every other message gets the left-hand layout. ListAdapter
 * diffs submitted lists through BlockedSquareDiffCallback. onCreateViewHolder inflates a layout
 * and collects its child views into a LeftItemHolder or RightItemHolder; the bind methods then
 * reset those views and apply the message's type, send status, translation status and audio
 * status. Clicks go to listener objects that receive the adapter, the message and an integer code.
 * The context must be a ChatActivity, because every bind casts it and reads its isWordCheck flag.
 */
package chat.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BlockedSquareDiffCallback
import app.binding2.LeftItemHolder
import app.binding2.RightItemHolder
import app.chat.span.WordHighlighter
import app.chat.ui.ChatMessageListener
import app.download.TaggedHolder
import app.translate.TranslateRetryListener
import com.dratevex.apebase.base.User
import com.dratevex.apebase.util.ImageManager
import com.dratevex.apebase.util.date.DateUtils
import com.dratevex.apebase.util.sp.SPUtils
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.database.table.Message
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.utils.DeviceUtils
import com.dratevex.um3.utils.language.AppLanguageUtils
import com.dratevex.um3.utils.LmageLoadUtilsKt
import com.dratevex.um3.weight.CustomCircleProgressBar
import com.dratevex.um3.weight.popupwindow.PopupItemClickListener
import pl.droidsonroids.gif.GifImageView
import views.ViewFinder

/**
 * The adapter holds no list of its own: rows read messages through getItem, so displayed data
 * changes only through submitList. The diff callback is cast to DiffUtil.ItemCallback<Message>,
 * and generic erasure lets that cast compile. Payloads reach the three-argument onBindViewHolder,
 * whether they come from the diff callback or from notifyItemChanged calls elsewhere, and decide
 * between a partial rebind and a full one.
 */
class ChatMessageAdapter(
    @JvmField val context: Context,
    val imageBaseUrl: String,
    @JvmField val callback: ChatMessageListener) : ListAdapter<Message, RecyclerView.ViewHolder>(
    BlockedSquareDiffCallback(3) as DiffUtil.ItemCallback<Message>
) {
    /**
     * SPUtils is read only on first access, which is the first getItemViewType call. The same User
     * then answers every later comparison, so this adapter never sees the stored user change after
     * that.
     */
    val userLazy: Lazy<User> = lazy { SPUtils.getUserInfo(context) }
    /**
     * One Animation instance is loaded once and passed to startAnimation by every loading spinner
     * in both layouts, so all visible spinners share its timing. Each branch that stops a spinner
     * calls clearAnimation on its own view.
     */
    val loadingAnimation: Animation = AnimationUtils.loadAnimation(
        context,
        R.anim.loading_anim
    )
    /**
     * Evaluated once at construction, so a later locale change does not update it. Its only use is
     * choosing the Chinese or English overlay image for audit-failed pictures in right rows.
     */
    val isChineseLocale = "zh-CN".equals(AppLanguageUtils.getLocale(context))
    var actionMode: ActionMode? = null

    /**
     * This is the partial-bind entry point. An empty payload list means a full bind, which is
     * delegated to the two-argument overload. A non-empty list rebinds only part of the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val message = getItem(position)
        when (holder) {
            is LeftItemViewHolder -> {
                // Any payload at all rebinds the left message body. The avatar image and its click
                // listener from the last full bind are left as they are.
                if (payloads.isNotEmpty()) {
                    bindLeftMessage(holder.binding, message)
                } else {
                    // The overload has to be called explicitly. Once this three-argument version
                    // is overridden, RecyclerView no longer reaches the two-argument one by
                    // itself.
                    onBindViewHolder(holder, position)
                }
            }

            is RightItemViewHolder -> {
                if (payloads.isNotEmpty()) {
                    // Payloads are handled one at a time. A list holding two payloads other than
                    // the progress one runs bindRightMessage twice for the same message.
                    for (payload in payloads) {
                        // The progress payload only touches the upload overlay and leaves the rest
                        // of the row as the last full bind set it. Example: imgProgress 42 shows
                        // clPhoto, the bar and the text "42%", and sets the bar to 42. Any other
                        // payload value falls through to a full bindRightMessage.
                        if (payload == "imgProgress") {
                            // The retry row is hidden on every progress update, including updates
                            // whose progress is zero or below.
                            holder.binding.llPicRetry.visibility = View.GONE

                            // Only strictly positive progress shows the overlay. Zero or a
                            // negative value hides the whole clPhoto block, which takes the bar
                            // and the text with it.
                            if (message.imgProgress > 0) {
                                holder.binding.clPhoto.visibility = View.VISIBLE
                                holder.binding.cpBar.visibility = View.VISIBLE
                                holder.binding.tvProgress.visibility = View.VISIBLE
                                holder.binding.tvProgress.text = "${message.imgProgress}%"
                                holder.binding.cpBar.setProgress(message.imgProgress)
                            } else {
                                holder.binding.clPhoto.visibility = View.GONE
                            }
                        } else
                            bindRightMessage(holder.binding, message)
                    }
                } else {
                    // Full-bind fallback for right rows, for the same reason as the left branch
                    // above.
                    onBindViewHolder(holder, position)
                }
            }
        }
    }

    /**
     * This is the full bind. Left rows also get their avatar here, which payload binds skip.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = getItem(position)
        when (holder) {
            is LeftItemViewHolder -> {
                holder.binding.apply {
                    // The avatar URL is the constructor's imageBaseUrl, not a field of the
                    // message, so every left row loads the same image. Corners are rounded to 8dp
                    // and ic_error_image is the error drawable.
                    LmageLoadUtilsKt.loadImageRoundSign(context, imageBaseUrl, ivHead,
                        DensityUtils.dp2px(context, 8f), R.drawable.ic_error_image, "x-oss-process")
                    // The avatar click is wired only on full binds. After a payload bind, this
                    // listener still holds the Message object from the last full bind, which may
                    // be an older instance than the one just bound.
                    ivHead.setOnClickListener(MessageMenuClickListener(this@ChatMessageAdapter, message, 10))
                }
                // The body is then bound exactly as on a payload bind, so both paths share one
                // definition of the message layout.
                bindLeftMessage(holder.binding, message)
            }
            is RightItemViewHolder -> {
                // Right rows have no avatar, so the full and partial paths both end in
                // bindRightMessage.
                bindRightMessage(holder.binding, message)
            }
        }
    }

    /**
     * Holders are recycled, so the method first clears what a previous message may have left:
     * text, open selection modes, movement method, play listener and red dot. It then lays out the
     * row by message type, and for text by translation and audio state. Later branches set only
     * the views they care about, so any view not reset here must be set in every branch that
     * depends on it.
     */
    fun bindLeftMessage(x: LeftItemHolder, message: Message) {
        // The margin is changed on the existing params object and written back after the if/else,
        // which is what applies the new value to the view.
        val lp = x.ivHead.layoutParams as ConstraintLayout.LayoutParams
        // Throws ClassCastException unless the adapter was built with a ChatActivity context. The
        // activity is also passed to WordHighlighter further down.
        val activity = context as ChatActivity
        // The square panel shows only when the activity has word check on and the message's
        // showWordPup is set. The avatar then sits at a 0dp top margin instead of 24dp.
        if (activity.isWordCheck && message.showWordPup) {
            x.clSquare.visibility = View.VISIBLE
            lp.topMargin = DensityUtils.dp2px(context, 0f)
        } else {
            x.clSquare.visibility = View.GONE
            lp.topMargin = DensityUtils.dp2px(context, 24f)
        }
        x.ivHead.layoutParams = lp
        // Any selection toolbar still open on a recycled view is closed before its text is
        // replaced. This covers all three selectable text views.
        x.tvCheck.let { clearActionMode(it) }
        x.tvTrans.let { clearActionMode(it) }
        x.tvOriginal.let { clearActionMode(it) }

        // tvCheck's text and movement method are cleared together. In this method, tvCheck only
        // gets content again from the WordHighlighter call in the word-check branch.
        x.tvCheck.text = ""
        x.tvCheck.movementMethod = null
        x.tvTrans.text = ""
        x.tvOriginal.text = ""
        // The play area starts hidden with no listener. Only the voice-enabled audio branches show
        // it and give it a new listener.
        x.vPlay.visibility = View.GONE
        x.vPlay.setOnClickListener(null)
        // The original text is made selectable on every bind, which lets the
        // MessageActionModeCallback attached at the end of the method come into play.
        x.tvOriginal.setTextIsSelectable(true)
        x.ivRedDot.visibility = View.GONE
        // The device check in DeviceUtils picks tvCheck's width: MATCH_PARENT when it returns
        // true, WRAP_CONTENT otherwise. The params object is changed in place, not reassigned.
        if (DeviceUtils.isHuaweiDevice()) {
            x.tvCheck.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            x.tvCheck.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // On left rows, tvTip serves only as the time stamp. created_at is formatted by DateUtils
        // with the flag set to true.
        if (message.showTime) {
            x.tvTip.visibility = View.VISIBLE
            x.tvTip.text = DateUtils.getChatTimeDisplayText(context, message.created_at, true)
        } else {
            x.tvTip.visibility = View.GONE
        }
        // Only the "text" and "image" m_type values change the content views. For any other value,
        // the method applies only the reset above and the selection callback at the end.
        if ("text" == message.m_type) {
            x.llOption.visibility = View.GONE
            x.clText.visibility = View.VISIBLE
            x.ivImage.visibility = View.GONE
            x.tvOriginal.text = message.content
            // hideText chooses between showing the original text and showing the tvShowOriginal
            // prompt in its place. The translation branch below may override this choice.
            val needShowText = !message.hideText
            if (needShowText) {
                //需要展示原消息
                x.tvOriginal.visibility = View.VISIBLE
                x.tvShowOriginal.visibility = View.GONE
            } else {
                //不需要展示原消息
                x.tvOriginal.visibility = View.GONE
                x.vD.visibility = View.GONE
                x.tvShowOriginal.visibility = View.VISIBLE
            }

            // When a translation is shown, the original is dimmed to the 60% colour and the
            // translation area is revealed. The translateStatus dispatch below then fills that
            // area.
            if (message.showTrans) {
                //是否需要展示翻译消息
                x.tvOriginal.setTextColor(context.getColor(R.color.color_333333_60))
                x.clTrans.visibility = View.VISIBLE
                // vsD and the audio failure row start hidden here. Only the audio-failed branch
                // shows them again.
                x.vsD.visibility = View.GONE
                x.tvAudioFailed.visibility = View.GONE
                // The divider vD appears only when the original and the translation are both
                // visible. Example: hideText=true with showTrans=true hides vD, shows the prompt
                // inside llOption and wires it with code 21.
                if (needShowText) {
                    x.vD.visibility = View.VISIBLE
                    x.tvShowOriginal.visibility = View.GONE
                } else {
                    x.vD.visibility = View.GONE
                    x.tvShowOriginal.visibility = View.VISIBLE
                    x.llOption.visibility = View.VISIBLE
                    x.tvShowOriginal.setOnClickListener(
                        MessageMenuClickListener(this, message, 21))
                }

                // Dispatches on translateStatus by exact string. "translating", "translate_vip",
                // "translated" and "translate_null" have their own branches. Every other value,
                // null included, goes to the failure branch.
                when (message.translateStatus) {
                    "translating" -> {
                        // 翻译中
                        x.ivAudioStatus.visibility = View.GONE
                        // Both status icons lose any running animation first. Either could still
                        // be spinning from the message this holder showed before.
                        x.ivAudioStatus.clearAnimation()
                        x.ivTransStatus.clearAnimation()
                        // hideTransText folds the translation into a show-translation prompt, even
                        // while the translation is still in progress.
                        if (!message.hideTransText) {
                            // An empty or null translation shows the spinner and the translating
                            // label. A non-empty one is shown as plain text in tvTrans, with the
                            // same 24dp end padding that the translated state uses when voice is
                            // enabled.
                            if (message.translation.isNullOrEmpty()) {
                                x.ivTransStatus.visibility = View.VISIBLE
                                x.ivTransStatus.setImageResource(R.drawable.ic_msg_loading)
                                x.ivTransStatus.startAnimation(loadingAnimation)
                                x.tvTransStatus.visibility = View.VISIBLE
                                x.tvTransStatus.text = context.getString(R.string.tv_translating)
                                x.tvTrans.visibility = View.GONE
                                x.tvCheck.visibility = View.GONE
                            } else {
                                x.ivTransStatus.clearAnimation()
                                x.ivTransStatus.visibility = View.GONE
                                x.tvTransStatus.visibility = View.GONE
                                x.tvTrans.visibility = View.VISIBLE
                                x.tvCheck.visibility = View.GONE
                                x.tvTrans.setPadding(
                                    0,
                                    0,
                                    DensityUtils.dp2px(context, 24f),
                                    0
                                )
                                x.tvTrans.text = message.translation
                            }
                            // Tapping the area in this state goes to PopupItemClickListener(8),
                            // the same listener a finished, visible translation uses.
                            x.clTrans.setOnClickListener(
                                PopupItemClickListener(8)
                            )
                        } else {
                            // 需要隐藏翻译消息
                            x.tvTrans.visibility = View.GONE
                            // The hidden-translation prompt in the translating state uses
                            // PhotoClickListener with code 2. The translated state further down
                            // uses MessageMenuClickListener with code 28 for the same prompt.
                            x.tvCheck.visibility = View.GONE
                            x.tvTransStatus.visibility = View.VISIBLE
                            x.ivTransStatus.visibility = View.VISIBLE
                            x.tvTransStatus.text =
                                context.getString(R.string.tv_msg_show_translate)
                            x.ivTransStatus.setImageResource(R.drawable.ic_msg_hide)
                            x.clTrans.setOnClickListener(
                                PhotoClickListener(this, message, 2))
                        }
                    }

                    "translate_vip" -> {
                        // The label is tv_plz_update_vip_to_trans and no translation text is
                        // shown. The original text and the divider are forced visible whatever
                        // hideText says, and the show-original prompt is hidden. Clicks use code
                        // 29.
                        x.tvAudioFailed.visibility = View.GONE
                        x.ivAudioStatus.clearAnimation()
                        x.ivTransStatus.clearAnimation()
                        x.ivTransStatus.visibility = View.GONE
                        x.tvTransStatus.visibility = View.VISIBLE
                        x.tvTransStatus.text =
                            context.getString(R.string.tv_plz_update_vip_to_trans)
                        x.tvTrans.visibility = View.GONE
                        x.tvCheck.visibility = View.GONE
                        x.vD.visibility = View.VISIBLE
                        x.tvOriginal.visibility = View.VISIBLE
                        x.tvShowOriginal.visibility = View.GONE
                        x.clTrans.setOnClickListener(MessageMenuClickListener(this, message, 29))
                    }

                    "translated" -> {
                        // 翻译好了
                        x.ivTransStatus.clearAnimation()
                        // Audio controls appear only when voice_enabled is set. The audioStatus
                        // sub-state then picks the icon, the animation and the click codes.
                        if (message.voice_enabled) {
                            x.ivAudioStatus.visibility = View.VISIBLE
                            // Sub-states are matched by exact string. Any value other than the
                            // three listed, null included, is treated as audio that has not been
                            // loaded.
                            when (message.audioStatus) {
                                "audion_loading" -> {
                                    // 加载音频中
                                    x.tvAudioFailed.visibility = View.GONE
                                    // While audio loads, the icon spins and loses its listener, so
                                    // taps on it do nothing until a later bind sets a new one.
                                    x.ivAudioStatus.setImageResource(R.drawable.ic_msg_loading)
                                    x.ivAudioStatus.startAnimation(loadingAnimation)
                                    x.ivAudioStatus.setOnClickListener(null)
                                }

                                "audion_loaded" -> {
                                    // 音频加载好了
                                    val playStatus = message.isPlaying
                                    // While the audio plays, the gif takes the icon's place.
                                    // INVISIBLE keeps the icon's space in the layout, where GONE
                                    // would remove it.
                                    if (playStatus) {
                                        x.gifPlay.visibility = View.VISIBLE
                                        x.ivAudioStatus.visibility = View.INVISIBLE
                                    } else {
                                        x.gifPlay.visibility = View.GONE
                                        x.ivAudioStatus.setImageResource(R.drawable.ic_msg_audio)
                                        x.ivAudioStatus.visibility = View.VISIBLE
                                    }
                                    x.vPlay.visibility = View.VISIBLE
                                    x.tvAudioFailed.visibility = View.GONE
                                    x.ivAudioStatus.clearAnimation()
                                    // The icon, the gif and the wider vPlay area each get their
                                    // own code (0, 1 and 2) on the same listener class.
                                    x.ivAudioStatus.setOnClickListener(
                                        MessageMenuClickListener(this, message, 0))
                                    x.gifPlay.setOnClickListener(
                                        MessageMenuClickListener(this, message, 1))
                                    x.vPlay.setOnClickListener(
                                        MessageMenuClickListener(this, message, 2))
                                }

                                "audion_failed" -> {
                                    // 音频加载失败
                                    x.vPlay.visibility = View.VISIBLE
                                    // On audio failure the icon changes and both tap targets get
                                    // retry-side codes (3 and 4). The failure row inside llOption
                                    // is then shown with the retry text.
                                    x.ivAudioStatus.setImageResource(R.drawable.ic_msg_audio_failed)
                                    x.ivAudioStatus.clearAnimation()
                                    x.ivAudioStatus.setOnClickListener(
                                        MessageMenuClickListener(this, message, 3))
                                    x.vPlay.setOnClickListener(
                                        MessageMenuClickListener(this, message, 4))
                                    // vsD is shown only when the original text is hidden, which is
                                    // the case where llOption already holds the show-original
                                    // prompt.
                                    x.llOption.visibility = View.VISIBLE
                                    if (message.hideText) {
                                        x.vsD.visibility = View.VISIBLE
                                    } else {
                                        x.vsD.visibility = View.GONE
                                    }
                                    x.tvAudioFailed.visibility = View.VISIBLE
                                    x.tvAudioFailed.text =
                                        context.getString(R.string.tv_audio_failed_to_retry)
                                    x.tvAudioFailed.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                        R.drawable.ic_msg_audio_failed_12, 0, 0, 0
                                    )
                                    // The failure text has its own listener with code 5, separate
                                    // from the icon and the play area.
                                    x.tvAudioFailed.setOnClickListener(
                                        MessageMenuClickListener(this, message, 5))
                                }

                                else -> {
                                    // 音频没有加载过
                                    x.vPlay.visibility = View.VISIBLE
                                    // When audio was never loaded, the plain audio icon and the
                                    // play area use codes 6 and 27. Only this branch can show the
                                    // red dot, because the reset at the top hides it.
                                    x.tvAudioFailed.visibility = View.GONE
                                    x.ivAudioStatus.setImageResource(R.drawable.ic_msg_audio)
                                    x.ivAudioStatus.clearAnimation()
                                    x.ivAudioStatus.setOnClickListener(
                                        MessageMenuClickListener(this, message, 6))
                                    x.vPlay.setOnClickListener(
                                        MessageMenuClickListener(this, message, 27))
                                    if (message.is_unread) {//是否是未读音频
                                        x.ivRedDot.visibility = View.VISIBLE
                                    } else {
                                        x.ivRedDot.visibility = View.GONE
                                    }
                                }
                            }
                            // With an audio icon in the row, the translation gets 24dp of end
                            // padding. Without voice, the padding is 0.
                            x.tvTrans.setPadding(
                                0,
                                0,
                                DensityUtils.dp2px(context, 24f),
                                0
                            )
                        } else {
                            x.tvTrans.setPadding(
                                0,
                                0,
                                0,
                                0
                            )
                            // Without voice, the audio icon is hidden whatever audioStatus holds.
                            x.ivAudioStatus.visibility = View.GONE
                        }
                        // 翻译好了，但翻译内容被隐藏 hideTransText=true
                        if (message.hideTransText
                            && "audion_failed" != message.audioStatus
                        ) {
                            // An audio failure overrides hideTransText: the translation stays
                            // visible alongside the failure row. Example: hideTransText=true with
                            // "audion_loaded" shows the prompt (code 28); with "audion_failed" it
                            // shows the text.
                            x.tvTrans.visibility = View.GONE
                            x.tvCheck.visibility = View.GONE
                            x.tvTransStatus.visibility = View.VISIBLE
                            x.ivTransStatus.visibility = View.VISIBLE
                            x.tvTransStatus.text =
                                context.getString(R.string.tv_msg_show_translate)
                            x.ivTransStatus.setImageResource(R.drawable.ic_msg_hide)
                            x.clTrans.setOnClickListener(
                                MessageMenuClickListener(this, message, 28)
                            )
                        } else {
                            // Both status views are hidden because a finished, visible translation
                            // needs no status line.
                            x.ivTransStatus.visibility = View.GONE
                            x.tvTransStatus.visibility = View.GONE
                            val transLan = message.translateLanguage
                            // Word check needs enable_check_word to be true, with null counting as
                            // false, and a non-empty translateLanguage. Only then is the
                            // translation rendered by WordHighlighter into tvCheck. Otherwise it
                            // is set as plain text in tvTrans.
                            if ((message.enable_check_word ?: false) && !transLan.isNullOrEmpty()) {
                                x.tvTrans.visibility = View.GONE
                                x.tvCheck.visibility = View.VISIBLE
                                // The key is "CHAT&" plus the message id; for example, id 57 gives
                                // "CHAT&57". Left rows pass TaggedHolder code 22 and
                                // TranslateRetryListener code 2. Right rows pass 22 and 3.
                                WordHighlighter.renderText(
                                    activity,
                                    x.tvCheck,
                                    message.translation,
                                    "CHAT&${message.id}",
                                    TaggedHolder(22, this, message, false),
                                    TranslateRetryListener(this, message, x, 2),
                                    message.translateLanguage
                                )
                                // The selection callback goes on whichever view holds the
                                // translation, so tvCheck and tvTrans each get their own
                                // MessageActionModeCallback.
                                x.tvCheck.customSelectionActionModeCallback =
                                    MessageActionModeCallback(this, x.tvCheck, message)
                            } else {
                                x.tvCheck.visibility = View.GONE
                                x.tvTrans.visibility = View.VISIBLE
                                x.tvTrans.text = message.translation
                                x.tvTrans.customSelectionActionModeCallback =
                                    MessageActionModeCallback(this, x.tvTrans, message)
                            }
                            // Tapping a visible translation uses PopupItemClickListener(8), as in
                            // the translating state.
                            x.clTrans.setOnClickListener(
                                PopupItemClickListener(8)
                            )
                        }
                    }

                    "translate_null" -> {
                        // When there is no translation at all, the area is hidden and the original
                        // is forced visible at full colour. This undoes the dimmed colour and the
                        // hideText handling set just before the dispatch.
                        x.clTrans.visibility = View.GONE
                        x.vD.visibility = View.GONE
                        x.tvOriginal.visibility = View.VISIBLE
                        x.tvShowOriginal.visibility = View.GONE
                        x.tvOriginal.setTextColor(context.getColor(R.color.color_333333))
                    }

                    else -> {
                        // 翻译失败，展示翻译失败
                        x.ivAudioStatus.clearAnimation()
                        // On failure, the failure icon and label replace the translation. The area
                        // click uses PhotoClickListener code 0. The audio icon, hidden here, still
                        // gets PopupItemClickListener(8).
                        x.ivTransStatus.clearAnimation()
                        x.ivTransStatus.visibility = View.VISIBLE
                        x.ivAudioStatus.visibility = View.GONE
                        x.ivTransStatus.setImageResource(R.drawable.ic_msg_send_fialed)
                        x.tvTransStatus.visibility = View.VISIBLE
                        x.tvTransStatus.text = context.getString(R.string.tv_translate_failed)
                        x.tvTrans.visibility = View.GONE
                        x.tvCheck.visibility = View.GONE
                        x.clTrans.setOnClickListener(
                            PhotoClickListener(this, message, 0)
                        )
                        x.ivAudioStatus.setOnClickListener(
                            PopupItemClickListener(8)
                        )
                        // The original text and the divider are forced visible whatever hideText
                        // says, and the show-original prompt is hidden.
                        x.vD.visibility = View.VISIBLE
                        x.tvOriginal.visibility = View.VISIBLE
                        x.tvShowOriginal.visibility = View.GONE
                    }
                }
            } else {
                x.tvOriginal.setTextColor(context.getColor(R.color.color_333333)) // 字体颜色调整
                x.clTrans.visibility = View.GONE // 隐藏翻译区域
                // The divider goes with the translation area, because there is nothing left to
                // separate.
                x.vD.visibility = View.GONE
            }
        } else if ("image" == message.m_type) {
            // Image messages hide the text block and treat content as the image URL. They load it
            // with 8dp corners and the ic_error_image error drawable, and a tap uses
            // PhotoClickListener code 1.
            x.clText.visibility = View.GONE
            x.ivImage.visibility = View.VISIBLE
            ImageManager.loadRoundUrl(
                context, message.content, x.ivImage,
                DensityUtils.dp2px(context, 8f), R.drawable.ic_error_image
            )
            x.ivImage.setOnClickListener(
                PhotoClickListener(this, message, 1))
        }
        // This callback is attached after every branch, including image messages where the text
        // block is hidden.
        x.tvOriginal.customSelectionActionModeCallback =
            MessageActionModeCallback(this, x.tvOriginal, message)
    }

    /**
     * Mirrors bindLeftMessage for the user's own messages. It adds a send status (sending,
     * audit_failed, failed, failed_only, and everything else treated as sent) that is checked
     * before translation status, plus tip types and image upload states. The reset also clears
     * tvTip and restores tvAudioFailed's grey colour, because the audit_failed branch turns that
     * text red.
     */
    fun bindRightMessage(y: RightItemHolder, message: Message) {
        // Same ChatActivity precondition as the left bind.
        val activity = context as ChatActivity
        // Unlike left rows, right rows only toggle the square panel and leave the margins
        // unchanged.
        val needShowPupWord = activity.isWordCheck && message.showWordPup
        if (needShowPupWord) y.clSquare.visibility = View.VISIBLE else y.clSquare.visibility = View.GONE
        y.tvCheck.let { clearActionMode(it) }
        y.tvTrans.let { clearActionMode(it) }
        y.tvOriginal.let { clearActionMode(it) }

        y.tvCheck.text = ""
        y.tvTrans.text = ""
        y.tvOriginal.text = ""
        y.tvCheck.movementMethod = null
        y.vPlay.visibility = View.GONE
        y.vPlay.setOnClickListener(null)
        y.tvOriginal.setTextIsSelectable(true)
        // tvTip is cleared because right rows use it for tips as well as time stamps, and the
        // tip_failed branch appends to it instead of replacing its text.
        y.tvTip.text = ""
        // Resets the colour set to red by audit_failed, so a recycled row starts grey.
        y.tvAudioFailed.setTextColor(context.getColor(R.color.color_333333_60))
        if (DeviceUtils.isHuaweiDevice()) {
            y.tvCheck.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            y.tvCheck.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        // Content is split on '@'. The first part becomes the first line, the second part is
        // appended in colour_5C65B8, and the whole tip is clickable with code 7. Example: "Not
        // delivered@Resend" shows "Not delivered", then a coloured "Resend" on the next line.
        if ("tip_failed" == message.m_type) {
            y.clText.visibility = View.GONE
            y.cvPhoto.visibility = View.GONE
            y.tvTip.visibility = View.VISIBLE
            val contents = (message.content ?: "").split("@")
            y.tvTip.text = contents[0] + "\n"
            val spanStr2 = SpannableString(contents[1])
            spanStr2.setSpan(
                ForegroundColorSpan(context.getColor(R.color.color_5C65B8)),
                0,
                contents[1].length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // append keeps the ForegroundColorSpan. Concatenating into a String with '+' would
            // drop it.
            y.tvTip.append(spanStr2)
            y.tvTip.setOnClickListener(
                MessageMenuClickListener(this, message, 7))
        } else if ("tip" == message.m_type || "system" == message.m_type) {
            // Tips and system messages show the raw content without a time stamp. The listener is
            // cleared so that a recycled tip_failed row does not keep its click.
            y.clText.visibility = View.GONE
            y.cvPhoto.visibility = View.GONE
            y.tvTip.visibility = View.VISIBLE
            y.tvTip.text = message.content
            y.tvTip.setOnClickListener(null)
        } else if ("text" == message.m_type) {
            // Text messages use tvTip for the time stamp again, as left rows do.
            if (message.showTime) {
                y.tvTip.visibility = View.VISIBLE
                y.tvTip.text = DateUtils.getChatTimeDisplayText(context, message.created_at, true)
            } else {
                y.tvTip.visibility = View.GONE
            }
            y.clText.visibility = View.VISIBLE
            y.cvPhoto.visibility = View.GONE
            y.tvOriginal.text = message.content
            // Send status comes first. Only the else branch, for sent and any other status value,
            // checks showTrans and translateStatus.
            when (message.status) {
                "sending" -> {
                    y.tvAudioFailed.visibility = View.GONE
                    // With the original visible, a spinner runs next to it. With hideText set, the
                    // original is replaced by a translating spinner in the translation area plus
                    // the show-original prompt, with code 17.
                    if (!message.hideText) {
                        y.clTrans.visibility = View.GONE
                        y.llOption.visibility = View.GONE
                        y.ivMsgLoading.visibility = View.VISIBLE
                        y.tvOriginal.setTextColor(context.getColor(R.color.color_333333))
                        y.vD.visibility = View.GONE
                        y.ivMsgLoading.startAnimation(loadingAnimation)
                        y.tvOriginal.visibility = View.VISIBLE
                    } else {
                        y.clTrans.visibility = View.VISIBLE
                        y.ivMsgLoading.visibility = View.GONE
                        y.ivMsgLoading.clearAnimation()
                        y.tvOriginal.visibility = View.GONE
                        y.ivTransStatus.visibility = View.VISIBLE
                        y.ivTransStatus.setImageResource(R.drawable.ic_msg_loading)
                        y.ivTransStatus.startAnimation(loadingAnimation)
                        y.tvTransStatus.visibility = View.VISIBLE
                        y.tvTransStatus.text = context.getString(R.string.tv_translating)
                        y.tvTrans.visibility = View.GONE
                        y.tvCheck.visibility = View.GONE
                        y.vD.visibility = View.GONE
                        y.tvShowOriginal.visibility = View.VISIBLE
                        y.llOption.visibility = View.VISIBLE
                        y.tvShowOriginal.setOnClickListener(
                            MessageMenuClickListener(this, message, 17)
                        )
                    }
                }

                "audit_failed" -> {
                    // Audit failure stops the send spinner and shows the original without a
                    // translation area.
                    y.ivMsgLoading.clearAnimation()
                    y.ivMsgLoading.visibility = View.GONE
                    y.clTrans.visibility = View.GONE
                    y.llOption.visibility = View.VISIBLE
                    y.tvAudioFailed.visibility = View.VISIBLE
                    y.tvShowOriginal.visibility = View.GONE
                    y.tvOriginal.visibility = View.VISIBLE
                    y.tvOriginal.setTextColor(context.getColor(R.color.color_333333))
                    y.vD.visibility = View.GONE
                    y.vsD.visibility = View.GONE
                    // The notice is text only, with its drawable cleared, and red. Tapping it uses
                    // PopupItemClickListener(8).
                    y.tvAudioFailed.text = context.getString(R.string.tv_msg_send_failed_audit)
                    y.tvAudioFailed.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                    y.tvAudioFailed.setTextColor(context.getColor(R.color.color_FF6666))
                    y.tvAudioFailed.setOnClickListener(
                        PopupItemClickListener(8)
                    )
                }

                "failed", "failed_only" -> {
                    y.ivMsgLoading.clearAnimation()
                    y.ivMsgLoading.visibility = View.GONE
                    y.clTrans.visibility = View.GONE
                    y.llOption.visibility = View.VISIBLE
                    y.tvAudioFailed.visibility = View.VISIBLE
                    y.tvShowOriginal.visibility = View.GONE
                    y.tvOriginal.visibility = View.VISIBLE
                    y.tvOriginal.setTextColor(context.getColor(R.color.color_333333))
                    y.vD.visibility = View.GONE
                    y.vsD.visibility = View.GONE
                    // Both statuses share the send-failed icon and click code 20. Only the label
                    // differs: tv_msg_send_failed for failed_only and tv_msg_send_failed_retry for
                    // failed.
                    if (message.status == "failed_only") {
                        y.tvAudioFailed.text = context.getString(R.string.tv_msg_send_failed)
                    } else {
                        y.tvAudioFailed.text = context.getString(R.string.tv_msg_send_failed_retry)
                    }
                    y.tvAudioFailed.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_msg_send_fialed,
                        0,
                        0,
                        0
                    )
                    y.tvAudioFailed.setOnClickListener(
                        MessageMenuClickListener(this, message, 20)
                    )
                }

                else -> {
                    // sent
                    y.llOption.visibility = View.GONE
                    // The send spinner is stopped for every sent message before the translation
                    // layout is decided.
                    y.ivMsgLoading.visibility = View.GONE
                    y.ivMsgLoading.clearAnimation()
                    if (!message.hideText) { // 显示消息源
                        y.tvOriginal.visibility = View.VISIBLE
                    } else {
                        y.tvOriginal.visibility = View.GONE
                        y.vD.visibility = View.GONE
                    }
                    // From here on, the logic follows the left text branch with right-row click
                    // codes. hideText=true with showTrans=true shows the prompt with code 22.
                    if (message.showTrans) { // 需要显示翻译
                        y.tvOriginal.setTextColor(context.getColor(R.color.color_333333_60))
                        y.clTrans.visibility = View.VISIBLE
                        if (!message.hideText) {
                            y.tvShowOriginal.visibility = View.GONE
                            y.vD.visibility = View.VISIBLE
                        } else {
                            y.vD.visibility = View.GONE
                            y.tvShowOriginal.visibility = View.VISIBLE
                            y.llOption.visibility = View.VISIBLE
                            y.tvShowOriginal.setOnClickListener(
                                MessageMenuClickListener(this, message, 22))
                        }
                        // Same dispatch rules as the left rows: unlisted statuses, null included,
                        // count as failure.
                        when (message.translateStatus) {
                            "translating" -> {
                                // The audio failure row is hidden in this state. Left rows hide it
                                // earlier, at the start of the translation block.
                                y.tvAudioFailed.visibility = View.GONE
                                y.ivAudioStatus.visibility = View.GONE
                                y.ivAudioStatus.clearAnimation()
                                y.ivTransStatus.clearAnimation()
                                if (!message.hideTransText) {
                                    if (message.translation.isNullOrEmpty()) {
                                        y.ivTransStatus.visibility = View.VISIBLE
                                        y.ivTransStatus.setImageResource(R.drawable.ic_msg_loading)
                                        y.ivTransStatus.startAnimation(loadingAnimation)
                                        y.tvTransStatus.visibility = View.VISIBLE
                                        y.tvTransStatus.text =
                                            context.getString(R.string.tv_translating)
                                        y.tvTrans.visibility = View.GONE
                                        y.tvCheck.visibility = View.GONE
                                    } else {
                                        y.ivTransStatus.clearAnimation()
                                        y.ivTransStatus.visibility = View.GONE
                                        y.tvTransStatus.visibility = View.GONE
                                        y.tvTrans.visibility = View.VISIBLE
                                        y.tvCheck.visibility = View.GONE
                                        y.tvTrans.setPadding(
                                            0,
                                            0,
                                            DensityUtils.dp2px(context, 24f),
                                            0
                                        )
                                        y.tvTrans.text = message.translation
                                    }
                                    y.clTrans.setOnClickListener(
                                        PopupItemClickListener(8)
                                    )
                                } else {
                                    // 需要隐藏翻译消息
                                    y.tvTrans.visibility = View.GONE
                                    // The hidden-translation prompt uses MessageMenuClickListener
                                    // code 23 here, where left rows use PhotoClickListener code 2.
                                    y.tvCheck.visibility = View.GONE
                                    y.tvTransStatus.visibility = View.VISIBLE
                                    y.ivTransStatus.visibility = View.VISIBLE
                                    y.tvTransStatus.text =
                                        context.getString(R.string.tv_msg_show_translate)
                                    y.ivTransStatus.setImageResource(R.drawable.ic_msg_hide)
                                    y.clTrans.setOnClickListener(
                                        MessageMenuClickListener(this, message, 23)
                                    )
                                }
                            }

                            "translate_vip" -> {
                                // Same upgrade prompt as the left rows, wired with code 15. The
                                // original and the divider are forced visible.
                                y.tvAudioFailed.visibility = View.GONE
                                y.ivAudioStatus.clearAnimation()
                                y.ivTransStatus.clearAnimation()
                                y.ivTransStatus.visibility = View.GONE
                                y.tvTransStatus.visibility = View.VISIBLE
                                y.tvTransStatus.text =
                                    context.getString(R.string.tv_plz_update_vip_to_trans)
                                y.tvTrans.visibility = View.GONE
                                y.tvCheck.visibility = View.GONE
                                y.vD.visibility = View.VISIBLE
                                y.tvOriginal.visibility = View.VISIBLE
                                y.tvShowOriginal.visibility = View.GONE
                                y.clTrans.setOnClickListener(
                                    MessageMenuClickListener(this, message, 15)
                                )
                            }

                            "translated" -> {
                                // 翻译好了
                                y.ivTransStatus.clearAnimation()
                                // Audio controls are shown only when voice_enabled is set.
                                // Unmatched audioStatus values count as not loaded.
                                if (message.voice_enabled) {
                                    y.ivAudioStatus.visibility = View.VISIBLE
                                    when (message.audioStatus) {
                                        "audion_loading" -> {
                                            // 加载音频中
                                            y.tvAudioFailed.visibility = View.GONE
                                            // The icon spins while loading and loses its listener,
                                            // so taps do nothing.
                                            y.ivAudioStatus.setImageResource(R.drawable.ic_msg_loading)
                                            y.ivAudioStatus.startAnimation(loadingAnimation)
                                            y.ivAudioStatus.setOnClickListener(null)
                                        }

                                        "audion_loaded" -> {
                                            // 音频加载好了
                                            val playStatus = message.isPlaying
                                            // While the audio plays, the gif shows and the icon
                                            // stays INVISIBLE, keeping its layout space.
                                            if (playStatus) {
                                                y.gifPlay.visibility = View.VISIBLE
                                                y.ivAudioStatus.visibility = View.INVISIBLE
                                            } else {
                                                y.gifPlay.visibility = View.GONE
                                                y.ivAudioStatus.setImageResource(R.drawable.ic_msg_audio)
                                                y.ivAudioStatus.visibility = View.VISIBLE
                                            }
                                            y.vPlay.visibility = View.VISIBLE
                                            y.tvAudioFailed.visibility = View.GONE
                                            y.ivAudioStatus.clearAnimation()
                                            // The icon, the gif and the play area use codes 24, 25
                                            // and 26.
                                            y.ivAudioStatus.setOnClickListener(
                                                MessageMenuClickListener(this, message, 24)
                                            )
                                            y.gifPlay.setOnClickListener(
                                                MessageMenuClickListener(this, message, 25)
                                            )
                                            y.vPlay.setOnClickListener(
                                                MessageMenuClickListener(this, message, 26)
                                            )
                                        }

                                        "audion_failed" -> {
                                            // 音频加载失败
                                            y.ivAudioStatus.setImageResource(R.drawable.ic_msg_audio_failed)
                                            // Audio failure uses code 8 on the icon, 9 on the play
                                            // area and 11 on the failure text. vsD shows only when
                                            // hideText is set.
                                            y.ivAudioStatus.clearAnimation()
                                            y.ivAudioStatus.setOnClickListener(
                                                MessageMenuClickListener(this, message, 8)
                                            )
                                            y.vPlay.visibility = View.VISIBLE
                                            y.vPlay.setOnClickListener(
                                                MessageMenuClickListener(this, message, 9)
                                            )
                                            y.llOption.visibility = View.VISIBLE
                                            if (message.hideText) {
                                                y.vsD.visibility = View.VISIBLE
                                            } else {
                                                y.vsD.visibility = View.GONE
                                            }
                                            y.tvAudioFailed.visibility = View.VISIBLE
                                            y.tvAudioFailed.text =
                                                context.getString(R.string.tv_audio_failed_to_retry)
                                            y.tvAudioFailed.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                                R.drawable.ic_msg_audio_failed_12,
                                                0,
                                                0,
                                                0
                                            )
                                            y.tvAudioFailed.setOnClickListener(
                                                MessageMenuClickListener(this, message, 11)
                                            )
                                        }

                                        else -> {
                                            // 音频没有加载过
                                            y.tvAudioFailed.visibility = View.GONE
                                            y.ivAudioStatus.setImageResource(R.drawable.ic_msg_audio) // 播放图标
                                            y.ivAudioStatus.clearAnimation()
                                            // When audio was never loaded, the codes are 12 and
                                            // 13. Right rows have no red dot, so is_unread is not
                                            // checked here.
                                            y.ivAudioStatus.setOnClickListener(
                                                MessageMenuClickListener(this, message, 12)
                                            )
                                            y.vPlay.visibility = View.VISIBLE
                                            y.vPlay.setOnClickListener(
                                                MessageMenuClickListener(this, message, 13)
                                            )
                                        }
                                    }
                                    // The 24dp end padding with an audio icon, or 0 without one,
                                    // matches the left rows.
                                    y.tvTrans.setPadding(
                                        0,
                                        0,
                                        DensityUtils.dp2px(context, 24f),
                                        0
                                    )
                                } else {
                                    y.tvTrans.setPadding(
                                        0,
                                        0,
                                        0,
                                        0
                                    )
                                    y.ivAudioStatus.visibility = View.GONE
                                }
                                // 翻译好了，但翻译内容被隐藏 hideTransText=true
                                if (message.hideTransText
                                    && "audion_failed" != message.audioStatus
                                ) {
                                    // As on the left, a failed audio status keeps the translation
                                    // visible even when hideTransText is set. Otherwise the prompt
                                    // shows with code 14.
                                    y.tvTrans.visibility = View.GONE
                                    y.tvCheck.visibility = View.GONE
                                    y.tvTransStatus.visibility = View.VISIBLE
                                    y.ivTransStatus.visibility = View.VISIBLE
                                    y.tvTransStatus.text =
                                        context.getString(R.string.tv_msg_show_translate)
                                    y.ivTransStatus.setImageResource(R.drawable.ic_msg_hide)
                                    y.clTrans.setOnClickListener(
                                        MessageMenuClickListener(this, message, 14)
                                    )
                                } else {
                                    y.ivTransStatus.visibility = View.GONE
                                    y.tvTransStatus.visibility = View.GONE
                                    val transLan = message.translateLanguage
                                    // Word check needs enable_check_word to be true, with null
                                    // counting as false, and a non-empty translateLanguage.
                                    if ((message.enable_check_word ?: false) && !transLan.isNullOrEmpty()) {
                                        y.tvCheck.visibility = View.VISIBLE
                                        y.tvTrans.visibility = View.GONE
                                        // Same key format as the left rows, "CHAT&" plus the id.
                                        // TranslateRetryListener gets 3 here.
                                        WordHighlighter.renderText(
                                            activity,
                                            y.tvCheck,
                                            message.translation,
                                            "CHAT&${message.id}",
                                            TaggedHolder(22, this, message, false),
                                            TranslateRetryListener(this, message, y, 3),
                                            message.translateLanguage
                                        )
                                        y.tvCheck.customSelectionActionModeCallback =
                                            MessageActionModeCallback(this, y.tvCheck, message)
                                    } else {
                                        y.tvCheck.visibility = View.GONE
                                        y.tvTrans.visibility = View.VISIBLE
                                        y.tvTrans.text = message.translation
                                        y.tvTrans.customSelectionActionModeCallback =
                                            MessageActionModeCallback(this, y.tvTrans, message)
                                    }
                                    // A visible translation is tapped through
                                    // PopupItemClickListener(8).
                                    y.clTrans.setOnClickListener(
                                        PopupItemClickListener(8)
                                    )
                                }
                            }

                            "translate_null" -> {
                                // When no translation exists, the area is hidden and the original
                                // is forced visible at full colour.
                                y.clTrans.visibility = View.GONE
                                y.vD.visibility = View.GONE
                                y.tvOriginal.visibility = View.VISIBLE
                                y.tvShowOriginal.visibility = View.GONE
                                y.tvOriginal.setTextColor(context.getColor(R.color.color_333333))
                            }

                            else -> {
                                // 翻译失败，展示翻译失败
                                y.tvAudioFailed.visibility = View.GONE
                                // The failure branch also hides the audio failure row. The area
                                // click uses MessageMenuClickListener code 16, where left rows use
                                // PhotoClickListener code 0.
                                y.ivAudioStatus.clearAnimation()
                                y.ivTransStatus.clearAnimation()
                                y.ivTransStatus.visibility = View.VISIBLE
                                y.ivAudioStatus.visibility = View.GONE
                                y.ivTransStatus.setImageResource(R.drawable.ic_msg_send_fialed)
                                y.tvTransStatus.visibility = View.VISIBLE
                                y.tvTransStatus.text =
                                    context.getString(R.string.tv_translate_failed)
                                y.tvTrans.visibility = View.GONE
                                y.tvCheck.visibility = View.GONE
                                y.clTrans.setOnClickListener(
                                    MessageMenuClickListener(this, message, 16)
                                )
                                y.ivAudioStatus.setOnClickListener(
                                    PopupItemClickListener(8)
                                )
                                y.vD.visibility = View.VISIBLE
                                y.tvOriginal.visibility = View.VISIBLE
                                y.tvShowOriginal.visibility = View.GONE
                            }
                        }
                    } else {
                        // 不需要展示翻译
                        y.tvOriginal.setTextColor(context.getColor(R.color.color_333333)) // 字体颜色调整
                        y.clTrans.visibility = View.GONE // 隐藏翻译区域
                        // The divider is hidden along with the translation area.
                        y.vD.visibility = View.GONE
                    }
                }
            }
        } else if ("image" == message.m_type) {
            // Image messages show a time stamp in tvTip under the same showTime rule as text.
            if (message.showTime) {
                y.tvTip.visibility = View.VISIBLE
                y.tvTip.text = DateUtils.getChatTimeDisplayText(context, message.created_at, true)
            } else {
                y.tvTip.visibility = View.GONE
            }
            // The image branch starts from a neutral state: the picture is visible, and the audit
            // overlay, the retry row and the progress overlay are hidden. Because clPhoto is
            // hidden here, a full rebind during an upload hides the progress until the next
            // imgProgress payload shows it again.
            y.clText.visibility = View.GONE
            y.cvPhoto.visibility = View.VISIBLE
            y.ivImage.visibility = View.VISIBLE
            y.ivImageAudit.visibility = View.GONE
            y.llPicRetry.visibility = View.GONE
            y.clPhoto.visibility = View.GONE
            // Image status is matched by exact string. Anything other than the three listed cases
            // is treated as sent.
            when (message.status) {
                "audit_failed" -> {
                    y.ivImageAudit.visibility = View.VISIBLE
                    // The overlay drawable follows isChineseLocale, which was fixed at
                    // construction. The picture itself is not reloaded in this branch.
                    y.ivImageAudit.setImageResource(if (isChineseLocale) R.drawable.ic_audit_img_cn else R.drawable.ic_audit_img_en)
                    y.clPhoto.visibility = View.GONE
                    y.ivImage.setOnClickListener(PopupItemClickListener(8))
                }

                "sending" -> {
                    // While sending, the local temp_url is shown and 0 is passed where other calls
                    // pass ic_error_image. Taps are disabled.
                    ImageManager.loadRoundUrl(
                        context, message.temp_url, y.ivImage,
                        DensityUtils.dp2px(context, 8f), 0
                    )
                    y.llPicRetry.visibility = View.GONE
                    y.ivImage.setOnClickListener(null)
                }

                "failed", "failed_only" -> {
                    // A failed upload shows temp_url with the error drawable, plus the retry row
                    // with code 18. The bar and the percentage are hidden, so only the retry row
                    // is visible inside clPhoto.
                    ImageManager.loadRoundUrl(
                        context, message.temp_url, y.ivImage,
                        DensityUtils.dp2px(context, 8f), R.drawable.ic_error_image
                    )
                    y.clPhoto.visibility = View.VISIBLE
                    y.llPicRetry.visibility = View.VISIBLE
                    y.cpBar.visibility = View.GONE//进度条移除
                    y.tvProgress.visibility = View.GONE//进度文本移除
                    y.llPicRetry.setOnClickListener(
                        MessageMenuClickListener(this, message, 18)
                    )
                    y.ivImage.setOnClickListener(null)
                }

                else -> {
                    // A non-empty local_img is preferred. Otherwise url is used, falling back to
                    // content when url is null, and thumb_url is passed as an extra argument.
                    // Example: local_img null, url null, content "a.jpg" loads "a.jpg".
                    if (!message.local_img.isNullOrEmpty()) {
                        ImageManager.loadRoundUrl(
                            context, message.local_img, y.ivImage,
                            DensityUtils.dp2px(context, 8f), 0
                        )
                    } else {
                        ImageManager.loadRoundUrl(
                            context, message.url ?: message.content, y.ivImage,
                            DensityUtils.dp2px(context, 8f), R.drawable.ic_error_image,
                            message.thumb_url
                        )
                    }
                    y.clPhoto.visibility = View.GONE
                    // A sent image hides the progress overlay and opens through code 19.
                    y.ivImage.setOnClickListener(
                        MessageMenuClickListener(this, message, 19))
                }
            }
        }
        // Attached after every branch, as in the left bind, including tips and images where the
        // text block is hidden.
        y.tvOriginal.customSelectionActionModeCallback =
            MessageActionModeCallback(this, y.tvOriginal, message)
    }

    /**
     * Returns 1 when the message's sender matches the stored user's uuid, and 0 otherwise.
     * onCreateViewHolder treats 0 as left and any other value as right. The first call triggers
     * the lazy SPUtils read.
     */
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position)
        return if (message.sender_uuid == userLazy.value.uuid) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Views are bound one by one; the first missing one is reported by its resource name
        if (viewType == 0) {
            // Inflated with attachToRoot set to false, because RecyclerView attaches the row
            // itself.
            val view = LayoutInflater.from(context).inflate(R.layout.item_left_msg, parent, false)
            // id is updated before each lookup, so when the block exits early, id still holds the
            // id of the view whose lookup returned null.
            var id = R.id.cl_content
            run {
                // return@run leaves only the run block, which leads to the throw below. Reaching
                // the end of the block returns the holder from the whole function instead.
                val clContent = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
                id = R.id.cl_square
                val clSquare = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
                id = R.id.cl_text
                val clText = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
                id = R.id.cl_trans
                val clTrans = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
                id = R.id.fl_tran
                // The result is discarded: fl_tran is only required to exist and is not kept in
                // the holder. The same holds for imageView17 and tv_collect below.
                ViewFinder.findChildViewById(id, view) as FrameLayout? ?: return@run
                id = R.id.gif_play
                val gifPlay = ViewFinder.findChildViewById(id, view) as GifImageView? ?: return@run
                id = R.id.imageView17
                ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
                id = R.id.iv_audio_status
                val ivAudioStatus = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
                id = R.id.iv_head
                val ivHead = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
                id = R.id.iv_image
                val ivImage = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
                id = R.id.iv_red_dot
                val ivRedDot = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
                id = R.id.iv_trans_status
                val ivTransStatus = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
                id = R.id.ll_option
                val llOption = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
                id = R.id.tv_audio_failed
                val tvAudioFailed = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
                id = R.id.tv_check
                val tvCheck = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
                id = R.id.tv_collect
                ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
                id = R.id.tv_original
                val tvOriginal = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
                id = R.id.tv_show_oringal
                val tvShowOriginal = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
                id = R.id.tv_tip
                val tvTip = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
                id = R.id.tv_trans
                val tvTrans = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
                id = R.id.tv_trans_status
                val tvTransStatus = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
                id = R.id.v_d
                // vD, vPlay and vsD are kept as plain Views with no cast, so any view type passes.
                val vD = ViewFinder.findChildViewById(id, view) ?: return@run
                id = R.id.v_play
                val vPlay = ViewFinder.findChildViewById(id, view) ?: return@run
                id = R.id.vs_d
                val vsD = ViewFinder.findChildViewById(id, view) ?: return@run
                // The root view must be a ConstraintLayout, or this cast throws. The argument
                // order must match LeftItemHolder's constructor exactly.
                val binding = LeftItemHolder(
                    view as ConstraintLayout, clContent,
                    clSquare, clText, clTrans, gifPlay, ivAudioStatus,
                    ivHead, ivImage, ivRedDot, ivTransStatus, llOption,
                    tvAudioFailed, tvCheck, tvOriginal, tvShowOriginal, tvTip,
                    tvTrans, tvTransStatus, vD, vPlay, vsD
                )
                return LeftItemViewHolder(binding)
            }
            // Reached only when a lookup returned null. getResourceName turns the numeric id into
            // its full resource name for the message.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // Any viewType other than 0 is built from the right layout.
        val view = LayoutInflater.from(context).inflate(R.layout.item_right_msg, parent, false)
        var id = R.id.cl_content
        run {
            val clContent = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.cl_photo
            val clPhoto = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.cl_square
            val clSquare = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.cl_text
            val clText = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.cl_trans
            val clTrans = ViewFinder.findChildViewById(id, view) as ConstraintLayout? ?: return@run
            id = R.id.cp_bar
            // The progress bar is the CustomCircleProgressBar that the imgProgress payload path
            // updates.
            val cpBar = ViewFinder.findChildViewById(id, view) as CustomCircleProgressBar? ?: return@run
            id = R.id.cv_photo
            val cvPhoto = ViewFinder.findChildViewById(id, view) as CardView? ?: return@run
            id = R.id.fl_tran
            ViewFinder.findChildViewById(id, view) as FrameLayout? ?: return@run
            id = R.id.gif_play
            val gifPlay = ViewFinder.findChildViewById(id, view) as GifImageView? ?: return@run
            id = R.id.imageView17
            ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.iv_audio_status
            val ivAudioStatus = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.iv_image
            val ivImage = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.iv_image_audit
            val ivImageAudit = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.iv_msg_loading
            val ivMsgLoading = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.iv_trans_status
            val ivTransStatus = ViewFinder.findChildViewById(id, view) as ImageView? ?: return@run
            id = R.id.ll_option
            val llOption = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.ll_pic_retry
            val llPicRetry = ViewFinder.findChildViewById(id, view) as LinearLayout? ?: return@run
            id = R.id.tv_audio_failed
            val tvAudioFailed = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_check
            val tvCheck = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_collect
            // tv_collect and tv_copy are checked for presence only and are not kept in the holder.
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_copy
            ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_original
            val tvOriginal = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_progress
            val tvProgress = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_show_oringal
            val tvShowOriginal = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_tip
            val tvTip = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_trans
            val tvTrans = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.tv_trans_status
            val tvTransStatus = ViewFinder.findChildViewById(id, view) as TextView? ?: return@run
            id = R.id.v_d
            val vD = ViewFinder.findChildViewById(id, view) ?: return@run
            id = R.id.v_play
            val vPlay = ViewFinder.findChildViewById(id, view) ?: return@run
            id = R.id.vs_d
            val vsD = ViewFinder.findChildViewById(id, view) ?: return@run
            // The root must again be a ConstraintLayout. The argument order must match
            // RightItemHolder's constructor.
            val binding = RightItemHolder(
                view as ConstraintLayout, clContent,
                clPhoto, clSquare, clText, clTrans, cpBar,
                cvPhoto, gifPlay, ivAudioStatus, ivImage, ivImageAudit,
                ivMsgLoading, ivTransStatus, llOption, llPicRetry, tvAudioFailed,
                tvCheck, tvOriginal, tvProgress, tvShowOriginal, tvTip,
                tvTrans, tvTransStatus, vD, vPlay, vsD
            )
            return RightItemViewHolder(binding)
        }
        // Same error path as the left layout, naming the last id that was attempted.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    companion object {
        // Ends the text selection mode that the TextView keeps in its private mActionMode field
        @JvmStatic
        fun clearActionMode(textView: TextView) {
            try {
                // getDeclaredField throws when the platform's TextView has no such field, and
                // Android's hidden-API rules may deny the access. Either failure ends in the catch
                // block.
                val field = TextView::class.java.getDeclaredField("mActionMode")
                field.isAccessible = true
                // finish closes the toolbar, and clearing the field afterwards stops the TextView
                // from referring to the finished mode.
                val actionMode = field.get(textView) as ActionMode?
                actionMode?.finish()
                field.set(textView, null)
            } catch (e: Exception) {
                // Failures are only printed, so binding goes on and any open selection stays as it
                // was.
                e.printStackTrace()
            }
        }
    }

}
