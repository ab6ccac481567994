/*
 * Holds the views of one chat's settings screen in final fields that the constructor fills once;
 * the class has no behaviour of its own. Five extra fields are second names for views that are
 * already passed in. Each alias and its original field point to the same object, so a change made
 * through either one shows on the screen and through the other field.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.row.IncludeTopBinding;

/** Views of chat_setting_ac, the settings of one chat. */
public final class ActivityChatSettingBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clFriendVoice;
    public final ConstraintLayout clLang;
    public final ConstraintLayout clMyVoice;
    public final IncludeTopBinding inTop;
    public final LinearLayout llTrans;
    public final Switch swHide;
    public final Switch swOriginal;
    public final Switch swTrans;
    public final TextView tvFriendVoice;
    public final TextView tvLang;
    public final TextView tvMyVoice;
    public final TextView tvOrignal;
    public final TextView tvTransT;
    // The names ResultObserverFunction reads them under: the translate switch, the two voice rows and their labels.
    public final Switch autoTranslateSwitch;
    public final ConstraintLayout myVoiceRow;
    public final ConstraintLayout friendVoiceRow;
    public final TextView myVoiceLabel;
    public final TextView friendVoiceLabel;

    /**
     * Takes every view ready made and inflates or looks up nothing, so the caller must have found
     * each view before building the binding.
     */
    public ActivityChatSettingBinding(ConstraintLayout root, ConstraintLayout clFriendVoice, ConstraintLayout clLang,
            ConstraintLayout clMyVoice, IncludeTopBinding inTop, LinearLayout llTrans, Switch swHide, Switch swOriginal,
            Switch swTrans, TextView tvFriendVoice, TextView tvLang, TextView tvMyVoice, TextView tvOrignal,
            TextView tvTransT) {
        this.root = root;
        this.clFriendVoice = clFriendVoice;
        this.clLang = clLang;
        this.clMyVoice = clMyVoice;
        this.inTop = inTop;
        this.llTrans = llTrans;
        this.swHide = swHide;
        this.swOriginal = swOriginal;
        this.swTrans = swTrans;
        this.tvFriendVoice = tvFriendVoice;
        this.tvLang = tvLang;
        this.tvMyVoice = tvMyVoice;
        this.tvOrignal = tvOrignal;
        this.tvTransT = tvTransT;
        // The aliases are copied from the parameters, not from new views, so autoTranslateSwitch
        // == swTrans, myVoiceRow == clMyVoice and so on; a null swTrans leaves both fields null.
        this.autoTranslateSwitch = swTrans;
        this.myVoiceRow = clMyVoice;
        this.friendVoiceRow = clFriendVoice;
        this.myVoiceLabel = tvMyVoice;
        this.friendVoiceLabel = tvFriendVoice;
    }
}
