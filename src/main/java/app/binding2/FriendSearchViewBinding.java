/*
 * Serves two unrelated layouts with one class. The first constructor binds the search screen's
 * views under readable names, the second binds a language chip, and inflate builds a chip by
 * looking up ids. All fields are final, so each constructor must assign every one of them. Reading
 * a field of the other layout gives null, and using it throws NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dratevex.um3.R;

/**
 * The views of friend_search_ac: the UM3 ID input with back and clear, the "search for" row, the
 * not-found notice and the invite row; or of item_language_level, one language chip (name, the
 * no-level icon and the five-box level meter) of the square rows. Each constructor leaves the
 * other layout's fields null.
 */
public final class FriendSearchViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout notFoundLayout;
    public final ConstraintLayout searchPanel;
    public final ConstraintLayout topBar;
    public final ConstraintLayout visitPanel;
    public final EditText uuidInput;
    public final ImageView backButton;
    public final ImageView deleteButton;
    public final TextView contentText;
    public final TextView levelName;
    public final ImageView levelIcon;
    public final LinearLayout levelBox;
    /**
     * In inflate, check1 to check5 are taken from cb_1 to cb_5, so box n of the meter is checkN.
     */
    public final CheckBox check1, check2, check3, check4, check5;

    /**
     * For the search screen every chip field stays null, so this instance must not reach code that
     * fills language chips.
     */
    public FriendSearchViewBinding(ConstraintLayout root, ConstraintLayout notFoundLayout, ConstraintLayout searchPanel,
            ConstraintLayout topBar, ConstraintLayout visitPanel, EditText uuidInput, ImageView backButton,
            ImageView deleteButton, TextView contentText) {
        this.root = root;
        this.notFoundLayout = notFoundLayout;
        this.searchPanel = searchPanel;
        this.topBar = topBar;
        this.visitPanel = visitPanel;
        this.uuidInput = uuidInput;
        this.backButton = backButton;
        this.deleteButton = deleteButton;
        this.contentText = contentText;
        this.levelName = null;
        this.levelIcon = null;
        this.levelBox = null;
        // A chained assignment nulls all five checkboxes in one statement. This is legal for final
        // fields because each one is still assigned exactly once per constructor.
        this.check1 = this.check2 = this.check3 = this.check4 = this.check5 = null;
    }

    public FriendSearchViewBinding(ConstraintLayout root, TextView levelName, ImageView levelIcon, LinearLayout levelBox,
            CheckBox check1, CheckBox check2, CheckBox check3, CheckBox check4, CheckBox check5) {
        this.root = root;
        this.notFoundLayout = this.searchPanel = this.topBar = this.visitPanel = null;
        this.uuidInput = null;
        this.backButton = this.deleteButton = null;
        this.contentText = null;
        this.levelName = levelName;
        this.levelIcon = levelIcon;
        this.levelBox = levelBox;
        this.check1 = check1;
        this.check2 = check2;
        this.check3 = check3;
        this.check4 = check4;
        this.check5 = check5;
    }

    /** One language chip, not attached to any parent. */
    public static FriendSearchViewBinding inflate(LayoutInflater inflater) {
        // item_language_level's top element must be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        View v = inflater.inflate(R.layout.item_language_level, null, false);
        // Both constructors take nine parameters. With an untyped generic findViewById, the call
        // could match either one, so it would be ambiguous. The explicit TextView cast on tv_lang
        // fits only the second constructor, because a TextView is not a ConstraintLayout. Any id
        // missing from the layout leaves its field null.
        return new FriendSearchViewBinding((ConstraintLayout) v, (TextView) v.findViewById(R.id.tv_lang), v.findViewById(R.id.iv_level),
                v.findViewById(R.id.ll_level), v.findViewById(R.id.cb_1), v.findViewById(R.id.cb_2), v.findViewById(R.id.cb_3),
                v.findViewById(R.id.cb_4), v.findViewById(R.id.cb_5));
    }
}
