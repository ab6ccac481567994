/*
 * Holds the picker screen's views as public final fields, set by the constructor with no lookup of
 * its own.
 */
package app.binding2;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ObjectHolder;

import com.dratevex.um3.weight.scrollerview.WaveSideBar;

/** Views of select_country_or_city_ac: title bar, the list, its title and the side index. */
public final class SelectCountryOrCityBinding {
    public final ConstraintLayout root;
    /**
     * header is typed as ObjectHolder from app.binding rather than as a view.
     */
    public final ObjectHolder header;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    /**
     * The same WaveSideBar type that FriendsListBinding keeps for its side index.
     */
    public final WaveSideBar sideBar;

    public SelectCountryOrCityBinding(ConstraintLayout root, ObjectHolder header, RecyclerView recyclerView,
            TextView titleView, WaveSideBar sideBar, int kind) {
        this.root = root;
        this.header = header;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.sideBar = sideBar;
    }
}
