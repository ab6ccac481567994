/*
 * Handles callbacks from the word-lookup popup on the chat screen. Closing the popup restores the
 * message list's layout and clears word highlights. Collect, cancel and audio requests are passed
 * to the activity's word view model.
 */
package app.chat.ui

import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.Analytics
import app.chat.span.WordHighlighter
import com.dratevex.um3.ui.chat.entity.Word
import com.dratevex.um3.ui.chat.view.activity.ChatActivity
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.weight.popupwindow.CheckWordPopupWindow

/**
 * 单词弹窗的关闭、收藏与发音回调。
 */
class WordPopupCloseListener(
    private val activity: ChatActivity
) : CheckWordPopupWindow.OnCloseListener {

    override fun close() {
        activity.wordCheckPopWindow = null
        // The non-null cast requires binding and srlContent to exist with ConstraintLayout
        // params.
        val layoutParams = activity.binding?.srlContent?.layoutParams as ConstraintLayout.LayoutParams
        // Closing removes the bottom margin, and the layout params are reassigned so the view
        // applies the change.
        layoutParams.bottomMargin = DensityUtils.dp2px(activity.getActivityContext(), 0f)
        activity.binding?.srlContent?.layoutParams = layoutParams
        activity.destroyCollectWindow()
        WordHighlighter.resetAll()
    }

    override fun collect(word: Word?, explain: String?, type: String?) {
        // The event is logged even when the collect is then skipped for a null word, explanation
        // or type.
        Analytics.onEvent("100021")
        if (word == null) return
        if (explain == null) return
        if (type == null) return
        activity.wordViewModel?.collectWordOrPhrase(type, word.word, explain, word.id)
    }

    override fun cancelCollect(wordId: Long) {
        activity.wordViewModel?.deleteWordOrPhrase(wordId, true)
    }

    override fun getAudioUrl(
        word: String,
        text: String?,
        language: String,
        wordId: Int?,
        requestId: String,
        lang: Boolean
    ) {
        // A null word id is passed on as -1.
        activity.wordViewModel?.checkWord(word, text, language, wordId ?: -1, requestId, lang)
    }
}
