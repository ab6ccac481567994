/*
 * Gathers the chat screen's 26 views into final public fields that the constructor assigns once,
 * in parameter order. The views range from plain widgets to AndroidX's EmojiPickerView and
 * RecyclerView and the SmartRefresh library's SmartRefreshLayout. Nothing here inflates, finds or
 * checks a view, so each reference is exactly what the caller passed.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.emojipicker.EmojiPickerView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Views of chat_ac, the chat screen. */
public final class ChatAcBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clInput;
    public final ConstraintLayout clNot;
    public final ConstraintLayout clPhoto;
    public final ConstraintLayout clTop;
    public final EmojiPickerView epvContent;
    public final EditText etInput;
    public final ImageView ivBack;
    public final ImageView ivCamera;
    public final ImageView ivEmoji;
    public final ImageView ivLoading;
    public final ImageView ivMore;
    public final ImageView ivPhoto;
    public final RecyclerView rvMsg;
    /**
     * srlContent is kept as the library's own type, so callers reach its refresh methods directly.
     */
    public final SmartRefreshLayout srlContent;
    public final TextView tvCamera;
    public final TextView tvFriendTrans;
    public final TextView tvOriginal;
    public final TextView tvPhoto;
    public final TextView tvSend;
    public final TextView tvSetting;
    public final TextView tvTitle;
    public final TextView tvUnread;
    public final View vD;
    public final View vDt;
    /**
     * vEmoji is typed as a plain View, so only View methods are reachable through it without a
     * cast.
     */
    public final View vEmoji;

    /**
     * Neighbouring parameters often share a type: four ConstraintLayouts after root, six
     * ImageViews, eight TextViews and three Views. A swapped argument still compiles and silently
     * wires the wrong view to a field.
     */
    public ChatAcBinding(ConstraintLayout root, ConstraintLayout clInput, ConstraintLayout clNot, ConstraintLayout clPhoto,
            ConstraintLayout clTop, EmojiPickerView epvContent, EditText etInput, ImageView ivBack, ImageView ivCamera,
            ImageView ivEmoji, ImageView ivLoading, ImageView ivMore, ImageView ivPhoto, RecyclerView rvMsg,
            SmartRefreshLayout srlContent, TextView tvCamera, TextView tvFriendTrans, TextView tvOriginal, TextView tvPhoto,
            TextView tvSend, TextView tvSetting, TextView tvTitle, TextView tvUnread, View vD, View vDt, View vEmoji) {
        this.root = root;
        this.clInput = clInput;
        this.clNot = clNot;
        this.clPhoto = clPhoto;
        this.clTop = clTop;
        this.epvContent = epvContent;
        this.etInput = etInput;
        this.ivBack = ivBack;
        this.ivCamera = ivCamera;
        this.ivEmoji = ivEmoji;
        this.ivLoading = ivLoading;
        this.ivMore = ivMore;
        this.ivPhoto = ivPhoto;
        this.rvMsg = rvMsg;
        this.srlContent = srlContent;
        this.tvCamera = tvCamera;
        this.tvFriendTrans = tvFriendTrans;
        this.tvOriginal = tvOriginal;
        this.tvPhoto = tvPhoto;
        this.tvSend = tvSend;
        this.tvSetting = tvSetting;
        this.tvTitle = tvTitle;
        this.tvUnread = tvUnread;
        this.vD = vD;
        this.vDt = vDt;
        this.vEmoji = vEmoji;
    }
}
