/*
 * Shows one of four kinds of list (cities, area codes, a user's languages or a user's photo slots)
 * through a single RecyclerView adapter, chosen once by the constructor and held in itemType.
 * Every bind and create call branches on itemType first; only the language list also branches on
 * the per-position view type, which onCreateViewHolder receives from getItemViewType. The two
 * ArrayList constructors pad the caller's own list with null entries, and those nulls act as the
 * "add language" row or as empty photo slots. Clicks are forwarded to ClickHandler,
 * ActionClickListener or ClickListener objects built with this adapter and a numeric code.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import app.chat.ui.ActionClickListener
import app.chat.ui.ClickHandler
import app.binding.ObjectHolder
import app.binding2.RootTwoTextBinding
import app.ui.callbacks.UserInfoEditCallbacks
import app.ui.row.BlackListViews
import app.ui.row.Downsampler
import com.dratevex.apebase.base.TargetLanguage
import com.dratevex.apebase.base.UserContent
import com.dratevex.apebase.util.ImageManager
import com.dratevex.um3.R
import com.dratevex.um3.ui.base.BaseRecyclerAdapter
import com.dratevex.um3.ui.home.entity.AreaCodeEntity
import com.dratevex.um3.ui.home.entity.CityInfo
import com.dratevex.um3.utils.AppUniversalConstants
import com.dratevex.um3.utils.DensityUtils
import views.ViewFinder as ViewLookup

/**
 * itemType and the view types returned by getItemViewType are separate number spaces, so AREACODE
 * and HEADER both being 0 is not a clash.
 */
class MixedItemAdapter : BaseRecyclerAdapter {
    /**
     * Fixed for the adapter's lifetime, so every row in one instance is built and bound the same
     * way.
     */
    val itemType: Int
    @JvmField
    val listener: Any?

    constructor(context: Context, data: List<Any>, listener: Any?, itemType: Int) : super(context, data, false) {
        // This general constructor copies itemType from the caller and adds no null padding, so
        // only the lists passed here decide whether null rows appear.
        this.itemType = itemType
        this.listener = listener
    }

    /**
     * Language list: at most one null is appended, and only when the list has fewer than 3
     * entries. For example, 2 languages give 3 rows, the last one being the add row, while 3 or
     * more languages give no add row.
     */
    constructor(
        context: Context,
        data: ArrayList<Any?>,
        listener: UserInfoEditCallbacks
    ) : super(context, data, false) {
        // The callbacks object is stored in the same untyped listener field as in the general
        // constructor.
        this.listener = listener
        this.itemType = LANGUAGE
        // The null is added to the caller's list object, so the caller sees the extra entry as
        // well.
        if (data.size < 3) {
            data.add(null)
        }
    }

    /**
     * Photo list: pads the caller's list with nulls up to 6 entries, so the grid always has at
     * least six slots. For example, 2 photos get 4 nulls appended, and a list of 6 or more is left
     * as is.
     */
    constructor(
        context: Context,
        data: ArrayList<Any?>,
        listener: UserInfoEditCallbacks,
        overloadTag: Byte
    ) : super(context, data, false) {
        this.listener = listener
        this.itemType = PHOTO
        if (data.size < 6) {
            // The range from size until 6 is empty when size is already 6 or more, so the guard on
            // the line above only skips building that range.
            for (i in data.size until 6) {
                data.add(null)
            }
        }
    }

    /**
     * Every branch checks the holder's class before touching it, so a holder of an unexpected
     * class is left unbound instead of failing a cast.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (itemType) {
            CITY -> {
                if (holder is SquareUserHolder) {
                    // City lists hold no nulls, because no constructor pads them, so this cast
                    // assumes every entry is a CityInfo.
                    val cityInfo = list[position] as CityInfo
                    (holder.binding.firstView as TextView).text = cityInfo.name
                    val itemRoot: View = holder.binding.root as ConstraintLayout
                    val mLayoutParams = itemRoot.layoutParams
                    val margin = mLayoutParams as RecyclerView.LayoutParams
                    // For example, with 5 cities count is 4, so only position 4 gets the
                    // navigation-bar margin and a hidden divider.
                    val count = itemCount -1
                    val divider = holder.binding.secondView as View
                    if (position == count) {
                        //最后一个item设置
                        margin.bottomMargin = AppUniversalConstants.navigationBarHeight
                        divider.visibility = View.INVISIBLE
                    } else {
                        //设置其他的item
                        margin.bottomMargin = 0
                        divider.visibility = View.VISIBLE
                    }
                    // The margin is changed on the existing params object, and it is assigned back
                    // to the view so the new margin is applied.
                    itemRoot.layoutParams = margin
                    itemRoot.setOnClickListener(
                        ClickHandler(
                            8,
                            this,
                            cityInfo
                        )
                    )
                }
            }
            AREACODE -> {
                if (holder is BindingViewHolder) {
                    // A null entry is skipped, so its row keeps whatever text and click listener
                    // the recycled holder had before.
                    val areaCodeEntity = list[position] as AreaCodeEntity?
                    if (areaCodeEntity != null) {
                        holder.binding.secondText.setText(areaCodeEntity.country)
                        holder.binding.firstText.setText(areaCodeEntity.calling_code)

                        // Code 5 identifies an area-code pick to ClickHandler, which receives the
                        // whole entity.
                        holder.binding.root.setOnClickListener(ClickHandler(5, this, areaCodeEntity))
                    }
                 }
            }
            // The null padding row arrives as a FollowHolder and real languages arrive as
            // PostHolder, matching the LANG_ADD and HEADER types from getItemViewType.
            LANGUAGE -> {
                if (holder is FollowHolder) {
                    (holder.binding.root as ConstraintLayout).setOnClickListener(
                        ActionClickListener(
                            15,
                            this
                        )
                    )
                }
                // A null entry never reaches here, because getItemViewType sends it to the
                // FollowHolder layout.
                if (holder is PostHolder) {
                    val targetLanguage = list[position] as TargetLanguage
                    (holder.binding.name as TextView).setText(targetLanguage.name)
                    // The five known levels fill the bar in steps of 20, from beginner at 20 to
                    // proficient at 100. Any other string leaves the bar and the label as the
                    // recycled holder had them.
                    when (targetLanguage.level) {
                        "beginner" -> {
                            (holder.binding.progress as ProgressBar).setProgress(20)
                            (holder.binding.level as TextView).setText(context.getString(R.string.tv_beginner))
                        }

                        "elementary" -> {
                            (holder.binding.progress as ProgressBar).setProgress(40)
                            (holder.binding.level as TextView).setText(context.getString(R.string.tv_elementary))
                        }

                        "intermediate" -> {
                            (holder.binding.progress as ProgressBar).setProgress(60)
                            (holder.binding.level as TextView).setText(context.getString(R.string.tv_intermediate))
                        }

                        "advanced" -> {
                            (holder.binding.progress as ProgressBar).setProgress(80)
                            (holder.binding.level as TextView).setText(context.getString(R.string.tv_advanced))
                        }

                        "proficient" -> {
                            (holder.binding.progress as ProgressBar).setProgress(100)
                            (holder.binding.level as TextView).setText(context.getString(R.string.tv_proficient))
                        }

                        else -> {}
                    }

                    (holder.binding.root as ConstraintLayout).setOnClickListener(ClickHandler(10,this,targetLanguage));
                }
            }
            else -> {
                // Runs for PHOTO and for any other itemType the CITY, AREACODE and LANGUAGE cases
                // don't cover, matching the photo layout that onCreateViewHolder falls back to.
                if (holder is TopicHolder) {
                    val photoContent = list[position] as UserContent?
                    val audit_status = photoContent?.audit_status?.status
                    // A rejected photo shows the image from mUser instead of the slot's own URL,
                    // with the error drawable as fallback.
                    if ("rejected" == audit_status) {
                         ImageManager.loadRoundUrl(
                            context,
                            mUser?.audit_image,
                            holder.binding.secondView as ImageView,
                            DensityUtils.dp2px(
                                context,
                                12f
                            ),
                            R.drawable.ic_error_image
                        )
                    } else {
                        ImageManager.loadRoundUrl(context,
                            if (photoContent == null) null else photoContent.url?.replace("http://", "https://"),
                            holder.binding.secondView as ImageView,
                            DensityUtils.dp2px(context, 12f),
                            if (photoContent == null) R.drawable.ic_photo_default else R.drawable.ic_error_image
                        )
                    }
                    // The first view (iv_delete in the layout) shows only on filled slots. Its
                    // listener is still attached to empty slots, where the view is GONE.
                    if (photoContent!=null) {
                        (holder.binding.firstView as ImageView).visibility = View.VISIBLE
                    }else{
                        (holder.binding.firstView as ImageView).visibility = View.GONE
                    }
                    (holder.binding.firstView as ImageView).setOnClickListener(
                        ClickListener(position, 1, this)
                    )
                    (holder.binding.secondView as ImageView).setOnClickListener(
                        ClickHandler(
                            11,
                            this,
                            photoContent
                        )
                    )
                }
            }
        }
    }

    /**
     * The view type depends only on whether a language entry is null. Every other list uses a
     * single HEADER type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (itemType) {
            AREACODE -> HEADER
            CITY -> HEADER
            // Only the null padding added by the language constructor gets LANG_ADD.
            LANGUAGE -> if (list[position] == null) LANG_ADD else HEADER
            else -> HEADER
        }
    }

    /**
     * Each branch inflates a layout and checks its required children in order. missingId always
     * holds the ID last looked up, so the exception names the first child that is absent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (itemType == CITY) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.country_or_city_item, parent, false)
            // The city row is wrapped as an ObjectHolder with tv_city, v_d and the tag 14, and
            // onBindViewHolder reads these as firstView and secondView.
            var missingId = R.id.tv_city
            val tvCity = ViewLookup.findChildViewById(missingId, view) as TextView?
            if (tvCity != null) {
                missingId = R.id.v_d
                val vD = ViewLookup.findChildViewById(missingId, view)
                if (vD != null) {
                    return SquareUserHolder(ObjectHolder(view as ConstraintLayout, tvCity, vD, 14))
                }
            }
            // Reached only when a required child is missing, and it stops layout with an exception
            // instead of returning a half-bound holder.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }
        // viewType here is the value getItemViewType returned for the row being created.
        if (itemType == LANGUAGE) {
            if (viewType == LANG_ADD) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.language_add_item, parent, false)
                var missingId = R.id.imageView3
                if ((ViewLookup.findChildViewById(missingId, view) as ImageView?) != null) {
                    missingId = R.id.textView10
                    if ((ViewLookup.findChildViewById(missingId, view) as TextView?) != null) {
                        missingId = R.id.view3
                        val view3 = ViewLookup.findChildViewById(missingId, view)
                        if (view3 != null) {
                            // imageView3 and textView10 are only checked for presence. Only the
                            // root and view3 are handed to the Downsampler binding.
                            return FollowHolder(Downsampler(18, view as ConstraintLayout, view3, false))
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            } else {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.language_infor_item, parent, false)
                // The four guidelines must exist but are not kept. Only the progress bar and the
                // two text views go into the binding.
                var missingId = R.id.guideline1
                if ((ViewLookup.findChildViewById(missingId, view) as Guideline?) != null) {
                    missingId = R.id.guideline2
                    if ((ViewLookup.findChildViewById(missingId, view) as Guideline?) != null) {
                        missingId = R.id.guideline3
                        if ((ViewLookup.findChildViewById(missingId, view) as Guideline?) != null) {
                            missingId = R.id.guideline4
                            if ((ViewLookup.findChildViewById(missingId, view) as Guideline?) != null) {
                                missingId = R.id.pb_language
                                val pbLanguage = ViewLookup.findChildViewById(missingId, view) as ProgressBar?
                                if (pbLanguage != null) {
                                    missingId = R.id.tv_language
                                    val tvLanguage = ViewLookup.findChildViewById(missingId, view) as TextView?
                                    if (tvLanguage != null) {
                                        missingId = R.id.tv_level
                                        val tvLevel = ViewLookup.findChildViewById(missingId, view) as TextView?
                                        if (tvLevel != null) {
                                            return PostHolder(
                                                BlackListViews(view as ConstraintLayout, pbLanguage, tvLanguage, tvLevel)
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The same missing-view exception as the other layouts, naming whichever of the
                // seven IDs was checked last.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
        }
        // With no constructor here setting CITY or AREACODE, these two lists come only from the
        // general constructor with an explicit itemType.
        if (itemType == AREACODE) {
            val view = LayoutInflater.from(context).inflate(R.layout.area_item, parent, false)
            var missingId = R.id.tv_area_code
            val tvAreaCode = ViewLookup.findChildViewById(missingId, view) as TextView?
            if (tvAreaCode != null) {
                missingId = R.id.tv_area_name
                val tvAreaName = ViewLookup.findChildViewById(missingId, view) as TextView?
                if (tvAreaName != null) {
                    return BindingViewHolder(RootTwoTextBinding(view as ConstraintLayout, tvAreaCode, tvAreaName))
                }
            }
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

        // Any itemType not matched above, including PHOTO, gets the photo layout, whose two image
        // views become firstView (iv_delete) and secondView (iv_photo).
        val view = LayoutInflater.from(context).inflate(R.layout.photo_edit_item, parent, false)
        var missingId = R.id.iv_delete
        val ivDelete = ViewLookup.findChildViewById(missingId, view) as ImageView?
        if (ivDelete != null) {
            missingId = R.id.iv_photo
            val ivPhoto = ViewLookup.findChildViewById(missingId, view) as ImageView?
            if (ivPhoto != null) {
                return TopicHolder(ObjectHolder(view as ConstraintLayout, ivDelete, ivPhoto, 17))
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * HEADER and LANG_ADD are view types; AREACODE, CITY, LANGUAGE and PHOTO are values of
     * itemType.
     */
    companion object {
        private const val HEADER = 0
        private const val LANG_ADD = 1
        private const val AREACODE = 0
        private const val CITY = 1
        private const val LANGUAGE = 2
        private const val PHOTO = 3
    }
}
