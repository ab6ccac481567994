package app.ui.row;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One binding class the build made for two layouts: the "add" row of a content list
 * (content_add_item: root and tv_add, in second) and the chat photo screen (chat_photo_show_ac:
 * root, the download button in actionView and the photo in contentView). kind is kept as given.
 */
public final class AddItemBinding {
    public final int kind;
    public final ViewGroup root;
    public final TextView second;
    public final View actionView;
    public final View contentView;

    public AddItemBinding(int kind, ViewGroup root, TextView second) {
        this.kind = kind;
        this.root = root;
        this.second = second;
        this.actionView = null;
        this.contentView = null;
    }

    public AddItemBinding(ViewGroup root, View actionView, View contentView) {
        this.kind = 0;
        this.root = root;
        this.second = null;
        this.actionView = actionView;
        this.contentView = contentView;
    }
}
