package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of a row with an info box, two pictures, three texts and a divider: friend_item (head,
 * unread mark, index, name, unread count) and word_book_item (book, language badge, language,
 * sentences, words). Each slot is kept under both rows' names.
 */
public final class ItemFriendBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clInfo;
    public final ImageView ivHead, ivBook;
    public final ImageView ivUnread, ivLang;
    public final TextView tvIndex, tvLanguage;
    public final TextView tvName, tvSentences;
    public final TextView tvUnread, tvWords;
    public final View vD;

    public ItemFriendBinding(ConstraintLayout root, ConstraintLayout clInfo, ImageView image1, ImageView image2,
            TextView text1, TextView text2, TextView text3, View vD) {
        this.root = root;
        this.clInfo = clInfo;
        this.ivHead = this.ivBook = image1;
        this.ivUnread = this.ivLang = image2;
        this.tvIndex = this.tvLanguage = text1;
        this.tvName = this.tvSentences = text2;
        this.tvUnread = this.tvWords = text3;
        this.vD = vD;
    }
}
