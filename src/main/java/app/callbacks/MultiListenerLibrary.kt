/*
 * One class serves many listener interfaces: the constructor's kind picks which behaviour a shared
 * method runs, and holder is the object that behaviour acts on, cast again to the type each method
 * expects. The secondary constructors fix three pairings: kind 19 with a read-only copy of the map
 * in the Glide argument's field a, kind 7 with an empty AtomicReference, and kind 9 with a
 * zero-filled int array of the given size passed through si.v_2.b. Only c, e and k check kind; a,
 * b, f, j, awaitFlow and updateTableVersions assume one holder type, so a mismatched holder fails
 * with ClassCastException.
 */
package app.callbacks

import app.callbacks.f_2
import android.graphics.Rect
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.p0_2
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.m3_2
import androidx.appcompat.widget.n_2
import androidx.appcompat.widget.q3
import androidx.appcompat.widget.y0_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.room.h1_2
import app.analytics.Analytics
import app.binding.IntroduceBinding
import app.chat.ui.CallbackDispatcher
import app.friendlist.CollectWordFragment as FriendCollectFragment
import c9.a1_2
import com.dratevex.um3.R
import com.dratevex.um3.ui.chat.view.activity.MyWordDetailActivity
import com.dratevex.um3.ui.home.view.activity.HomeActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.navigation.NavigationView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import g1.e0_2
import g1.h0_2
import g1.o0_2
import java.io.Serializable
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import m.c0_2
import m.k_2
import m.v_2
import pl.droidsonroids.gif.GifImageView
import si.f0_2
import v3.u1
import v3.x1_2

/**
 * The library bodies (appcompat menu callbacks, ProfileInstaller diagnostics, Material insets listeners,
 * Compose shape, Room table versions, Glide experiments) that the build had merged into MultiListener,
 * moved here unchanged, with the NavigationBarView menu callback that R8 inlined the home tab listener
 * into (HomeActivity.onTabSelected does that now); the libraries ship them, so the build leaves this
 * file out.
 */
class MultiListenerLibrary(
    val kind: Int,
    var holder: Any?
) : f_2, v_2, m.i_2, y0_2, a1_2,
    jh.e_2,
    jh.d_2,
    v3.v_2,
    com.google.android.material.button.b_2,
    com.google.android.material.internal.i_2,
    o0_2 {
    /**
     * The map is copied into a new HashMap before being wrapped, so later changes to the
     * argument's map do not show through this holder.
     */
    constructor(reusableStreamReader: com.bumptech.glide.f_2) : this(
        19,
        Collections.unmodifiableMap(
            HashMap(
                reusableStreamReader.a
            )
        )
    )

    constructor() : this(7, AtomicReference<Any?>(null))

    constructor(size: Int) : this(9, si.v_2.b(IntArray(size)))

    private fun onMenuOpen(menu: k_2?) {
        // No implementation needed.
    }

    private fun onMenuClose(menu: k_2?) {
        // No implementation needed.
    }

    /**
     * When the menu is a c0_2, its z.k() is told c(false) before the call is passed on; the call
     * then goes to the presenter's e callback, and nothing more happens if that callback is null.
     */
    override fun a(menu: k_2?, flag: Boolean) {
        if (menu is c0_2) {
            menu.z.k().c(false)
        }
        val presenter = holder as n_2

        val callback = presenter.e
        callback?.a(
            menu,
            flag
        )
    }

    /**
     * Maps a result code to its name for the log and then hands the same code to the receiver.
     * Codes 6, 7 and 8 go to Log.e with data cast to Throwable, so for those data must be a
     * Throwable or null; every other code goes to Log.d. Code 9 and any unlisted code log an empty
     * message, e.g. code 9 gives Log.d with "".
     */
    override fun b(code: Int, data: Serializable?) {
        val str2 = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str2, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", str2)
        }

        (holder as ProfileInstallReceiver).setResultCode(code)
    }

    /**
     * Returns true only for kind 3 when the toolbar handles the item; kind 25 and every other kind
     * return false.
     */
    override fun c(menu: k_2?, item: MenuItem?): Boolean {
        when (kind) {
            3 -> {
                val androidApplication = (holder as ActionMenuView).A
                if (androidApplication != null) {
                    val menuListener: m3_2 = androidApplication as m3_2
                    val toolbar: Toolbar = menuListener.a
                    val findItem: Boolean =
                        if (toolbar.G.a(item)) true else {
                            val q: q3? = toolbar.I
                            if (q != null) (q as p0_2).a.b.a.onMenuItemSelected(0, item) else false
                        }
                    if (findItem) {
                        return true
                    }
                }
                return false
            }

            // Bottom navigation of the home screen
            25 -> {
                val f = NavigationBarView.f
                // Nothing happens when the bar has no listener set; otherwise the listener must be
                // a CallbackDispatcher whose target is a HomeActivity, or the casts throw.
                val onItemSelectedListener = (holder as NavigationBarView).e
                if (onItemSelectedListener != null) {
                    val itemSelectedListener = onItemSelectedListener as CallbackDispatcher
                    val context = HomeActivity.DEFAULT_TAB
                    val itemId = item!!.itemId
                    val activity = itemSelectedListener.target as HomeActivity

                    // The four tabs map to fragment indexes 0 to 3, each logging its own analytics
                    // event first. mineImage is shown only on the mine tab, and tipLayout is
                    // hidden on every tab but home, which leaves it as it was. An unknown item id
                    // changes no tab but still runs the refresh below.
                    if (itemId == R.id.home_um3) {
                        Analytics.onEvent("100001")
                        activity.binding?.let { (it.mineImage as ImageView).setVisibility(View.GONE) }
                        activity.fragmentChangeManager?.setFragments(0)
                    } else if (itemId == R.id.home_friends) {
                        Analytics.onEvent("100002")
                        activity.binding?.let { (it.mineImage as ImageView).setVisibility(View.GONE) }
                        activity.fragmentChangeManager?.setFragments(1)
                        activity.binding?.let { (it.tipLayout as ConstraintLayout).setVisibility(View.GONE) }
                    } else if (itemId == R.id.home_ground) {
                        Analytics.onEvent("100003")
                        activity.binding?.let { (it.mineImage as ImageView).setVisibility(View.GONE) }
                        activity.fragmentChangeManager?.setFragments(2)
                        activity.binding?.let { (it.tipLayout as ConstraintLayout).setVisibility(View.GONE) }
                    } else if (itemId == R.id.home_mine) {
                        Analytics.onEvent("100004")
                        activity.binding?.let { (it.mineImage as ImageView).setVisibility(View.VISIBLE) }
                        activity.fragmentChangeManager?.setFragments(3)
                        activity.binding?.let { (it.tipLayout as ConstraintLayout).setVisibility(View.GONE) }
                    }
                    // The current fragment is read back after the switch, and onResume is called
                    // on it directly, so the shown tab refreshes on each selection, including
                    // reselecting the same tab; the account info is fetched each time as well.
                    activity.currentFragment =
                        activity.fragmentChangeManager?.getCurrentFragment()
                    activity.currentFragment?.onResume()
                    activity.tabViewModel?.fetchAccountInfo()
                }
                return false
            }

            else -> {
                // Other kinds only check that holder is a NavigationView and report the item as
                // not handled.
                holder as NavigationView
                return false
            }
        }
    }

    override fun d(index: Int) {
        // No implementation needed.
    }

    /**
     * Only kind 3 passes the call on, to the ActionMenuView's v callback when it is set; other
     * kinds ignore it.
     */
    override fun e(menu: k_2?) {
        when (kind) {
            3 -> {
                val menuCallback = (holder as ActionMenuView).v
                menuCallback?.e(menu)
            }
        }
    }

    /**
     * Returns false for the presenter's own c menu without touching it. Any other menu must be a
     * c0_2, since its A.a is stored into the presenter's y before the e callback decides the
     * result; with no callback the result is false.
     */
    override fun f(menu: k_2?): Boolean {
        val presenter = (holder as n_2)
        if (menu === presenter.c) {
            return false
        }
        presenter.y = (menu as c0_2).A.a
        val callback = presenter.e
        if (callback != null) {
            return callback.f(menu)
        }
        return false
    }



    override fun h(index: Int) {
    }

    override fun i(position: Int, positionOffset: Float) {
    }

    /**
     * Size, layout direction and density are ignored: each call wraps the same path held in holder
     * in a new e0_2.
     */
    override fun j(
        size: Long,
        layoutDirection: s2.k_2?,
        density: s2.b_2?
    ): h0_2 {
        val path = holder as g1.i_2
        return e0_2(path)
    }

    override fun k(
        v: View?,
        windowInsetsCompat: x1_2?
    ): x1_2? {
        // Each branch stores the insets only when they differ from the stored ones, so an
        // unchanged dispatch triggers no new layout pass.
        when (kind) {
            20 -> {
                val appBarLayout = (holder as AppBarLayout)
                // A layout that does not fit system windows keeps null, so its stored insets clear
                // instead of holding stale values.
                var newInsets: x1_2? = null
                if (appBarLayout.fitsSystemWindows) {
                    newInsets = windowInsetsCompat
                }
                if (!Objects.equals(appBarLayout.g, newInsets)) {
                    appBarLayout.g = newInsets
                    // Drawing stays on only while x is set and topInset is above zero; in every
                    // other state the layout skips its own draw.
                    appBarLayout.setWillNotDraw(!(appBarLayout.x != null && appBarLayout.topInset > 0))
                    appBarLayout.requestLayout()
                }
                return windowInsetsCompat
            }

            21 -> {
                val toolbarLayout = (holder as CollapsingToolbarLayout)
                val newInsets: x1_2? = if (toolbarLayout.fitsSystemWindows) {
                    windowInsetsCompat
                } else {
                    null
                }
                if (!Objects.equals(toolbarLayout.E, newInsets)) {
                    toolbarLayout.E = newInsets
                    toolbarLayout.requestLayout()
                }

                // The insets must be non-null here, and what comes back is a.c() of them rather
                // than the insets as received, unlike kind 20.
                return windowInsetsCompat!!.a.c()
            }

            else -> {
                val scrimLayout = (holder as ScrimInsetsFrameLayout)
                if (scrimLayout.b == null) {
                    scrimLayout.b = Rect()
                }
                // The four values are set as the rect's left, top, right and bottom in that order,
                // and the rect is created once and reused on later dispatches.
                scrimLayout.b.set(
                    windowInsetsCompat!!.b(),
                    windowInsetsCompat.d(),
                    windowInsetsCompat.c(),
                    windowInsetsCompat.a()
                )
                scrimLayout.e(windowInsetsCompat)
                val insetsImpl: u1 = windowInsetsCompat.a
                // Drawing is skipped when the insets' k() equals n3.c_2.e, and also whenever a is
                // null, whatever the insets are.
                var skipDraw = insetsImpl.k().equals(n3.c_2.e)
                if (scrimLayout.a == null) {
                    skipDraw = true
                }
                scrimLayout.setWillNotDraw(skipDraw)
                scrimLayout.postInvalidateOnAnimation()
                return insetsImpl.c()
            }
        }
    }

    override fun l() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }




    /**
     * Suspends for as long as holder's b takes to deliver to the collector; holder must be an
     * f0_2.
     */
    suspend fun awaitFlow(collector: h1_2) {
        (holder as f0_2).b(collector)
    }


    fun updateTableVersions(tableIds: Set<Int>) {
        // An empty set returns before holder is read, so no new array is published and holder need
        // not be an f0_2 in that case.
        if (tableIds.isEmpty()) {
            return
        }

        // Retries until the new version array replaces the one it was built from
        while (true) {

            val b = holder as f0_2
            val value: Any? = b.value
            val oldVersions = value as IntArray

            val oldSize = oldVersions.size
            val newVersions = IntArray(oldSize)

            // Each index in tableIds gets its version raised by one and all others are copied,
            // e.g. old [3, 0, 5] with ids {0, 2} gives [4, 0, 6]. Ids at or beyond the array size
            // match no index and are dropped, and a version at Int.MAX_VALUE wraps to
            // Int.MIN_VALUE.
            for (x in 0 until oldSize) {
                if (tableIds.contains(x)) {
                    newVersions[x] = oldVersions[x] + 1
                } else {
                    newVersions[x] = oldVersions[x]
                }
            }

            val expected = value ?: ti.c_2.b
            // A false result means the held array changed after it was read, so the loop reads it
            // again and recomputes from the newer array, leaving no concurrent increment lost.
            val success = b.i(expected, newVersions)
            if (success) {
                break
            }
        }

    }

}
