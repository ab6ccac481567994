/*
 * Shows a feed of user cards mixed with SquareCom entries, using ListAdapter so item diffing runs
 * through BlockedSquareDiffCallback. getItemViewType sends SquareCom entries to an ArticleHolder
 * and all other items to a FooterViewHolder, and onCreateViewHolder builds the matching holder. A
 * full bind fills the card's name, avatar, age, city, job line, wish text, sorted language chips
 * and say-hi state, and a bind with payloads only refreshes the say-hi icons. hasMore is read
 * during binding to decide whether the last card shows the end-of-list view.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ObjectHolder
import app.binding2.FriendSearchViewBinding
import app.binding2.SquareFriendItemBinding
import app.ui.handler.ViewActionHandler
import com.dratevex.um3.R
import com.dratevex.um3.ui.home.entity.LangLevel
import com.dratevex.um3.ui.home.entity.SquareCom
import com.dratevex.um3.ui.home.entity.SquareUser
import com.dratevex.um3.utils.DensityUtils
import com.dratevex.um3.utils.loadImageRoundSign
import com.google.android.flexbox.FlexboxLayout
import java.util.Locale

/**
 * Items are typed as Any, so casts in onBindViewHolder rely on getItemViewType having routed each
 * item to the right holder.
 */
class SquareUserAdapter(
    val context: Context?,
    val squareListener: ViewActionHandler?
) : ListAdapter<Any, RecyclerView.ViewHolder>(BlockedSquareDiffCallback(1)) {

    /**
     * When false, the card at the last position shows clNull. The flag is read only at bind time,
     * so changing it takes effect when that row is bound again.
     */
    var hasMore: Boolean = true

    /**
     * Any non-empty payload list is treated as a say-hi change, and the payload contents are not
     * read. Only user cards are refreshed, which avoids rebuilding the language chips and
     * reloading the avatar.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else if (holder is FooterViewHolder) {
            // Must stay in step with the full bind below, which applies the same GONE or VISIBLE
            // and INVISIBLE pair.
            val userBean = getItem(position) as SquareUser
            if (userBean.sayHi == true) {
                holder.binding.ivHi.visibility = View.GONE
                holder.binding.tvSend.visibility = View.VISIBLE
            } else {
                holder.binding.ivHi.visibility = View.VISIBLE
                holder.binding.tvSend.visibility = View.INVISIBLE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ArticleHolder) {
            // The stored rate is used both as the progress value and as the label text, so it is
            // expected to fit the bar's range.
            val userBean = getItem(position) as SquareCom
            (holder.binding.secondView as TextView).text = userBean.infoRate.toString()
            (holder.binding.firstView as ProgressBar).progress = userBean.infoRate
            (holder.binding.root as ConstraintLayout).setOnClickListener(ProfileClickListener(this, 0))
        } else if (holder is FooterViewHolder) {
            // Every non-SquareCom item is cast to SquareUser here, so any other item type would
            // fail at this cast.
            val userBean = getItem(position) as SquareUser
            holder.binding.tvName.text = userBean.nickname
            var image_url:String? = userBean.avatar.thumb_url?.replace("http://", "https://")
            val i = DensityUtils.dp2px(context, 8f)
            // The avatar is rounded to 8dp and falls back to ic_error_image.
            loadImageRoundSign(context, image_url, holder.binding.ivHead, i, R.drawable.ic_error_image, "x-oss-process")
            holder.binding.tvCity.text = userBean.city
            // The city chip is hidden when the city is null or empty, so it leaves no blank gap.
            holder.binding.tvCity.visibility = if (TextUtils.isEmpty(userBean.city)) View.GONE else View.VISIBLE
            holder.binding.tvAge.text = userBean.age.toString()
            // Only the exact string "female" gets the girl icon set. Any other value, including
            // null, gets the boy set.
            val female = "female" == userBean.gender
            if (female) {
                holder.binding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_sex_girl_10,
                    0,
                    0,
                    0
                )
                (holder.binding.llAge as LinearLayout).setBackgroundResource(R.drawable.bg_fc6b9c_20_circle_8)
                holder.binding.tvAge.setBackgroundResource(R.drawable.bg_fc6b9c_40_circle_8)
                // The age background is set whatever context is, but the city colour is only
                // changed when a context is present.
                if (context != null) {
                    holder.binding.tvCity.setTextColor(context.getColor(R.color.color_FF689B))
                }
            } else {
                holder.binding.tvAge.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    R.drawable.ic_sex_boy_10,
                    0,
                    0,
                    0
                )
                (holder.binding.llAge as LinearLayout).setBackgroundResource(R.drawable.bg_36c1f6_20_circle_8)
                holder.binding.tvAge.setBackgroundResource(R.drawable.bg_36c1f6_55_circle_8)
                if (context != null) {
                    holder.binding.tvCity.setTextColor(context.getColor(R.color.color_00BDFC))
                }
            }
            // Builds "mbti · industry · occupation", skipping empty parts. For example, null mbti
            // with industry "Tech" and occupation "Engineer" gives " · Tech · Engineer", with a
            // leading separator.
            holder.binding.tvCompany.text = if ( userBean.mbti_type == null) "" else  userBean.mbti_type
            holder.binding.tvCompany.append(
                if (TextUtils.isEmpty(userBean.company_industry)) "" else " · " + userBean.company_industry
            )
            holder.binding.tvCompany.append(
                if (TextUtils.isEmpty(userBean.occupation)) "" else " · " + userBean.occupation
            )
            // The first daily_life entry is preferred, then the first wish, and otherwise the text
            // is empty. The empty default also clears text left on a recycled holder.
            var llContent: String? = ""
            if (userBean.daily_life != null && userBean.daily_life.isNotEmpty()) {
                llContent = userBean.daily_life[0].content
            } else if (userBean.wishes != null && userBean.wishes.isNotEmpty()) {
                llContent = userBean.wishes[0].content
            }
            (holder.binding.tvWish as TextView).setText(llContent)
            // The native language goes in first with no level, followed by the target languages
            // with their levels.
            val langLevels: MutableList<LangLevel> = ArrayList()
            if (userBean.native_language != null) langLevels.add(LangLevel(userBean.native_language.code))
            if ( userBean.target_language != null) {
                for (language in  userBean.target_language) {
                    langLevels.add(
                        LangLevel(
                            language.code,
                            language.level
                        )
                    )
                }
            }
            // Rank of each level: no level first, then from proficient down to beginner
            val languageLevelMap: Map<String?, Int> =
                listOf(null, "proficient", "advanced", "intermediate", "elementary", "beginner")
                    .withIndex()
                    .associateBy({ it.value }, { it.index })
            // A level that is neither null nor one of the five keys ranks after beginner. The
            // sort is stable, so equal ranks keep insertion order and the
            // native language stays ahead of other null levels.
            if (langLevels.size > 1) {
                // For example, native "en" (no level), "ja" beginner and "fr" proficient rank 0, 5
                // and 1, so they display as EN, FR, JA.
                langLevels.sortWith(object : Comparator<LangLevel?> {
                    override fun compare(o1: LangLevel?, o2: LangLevel?): Int {
                        // The !! cannot fail, because the list only receives LangLevel objects
                        // created above.
                        val rank1 = languageLevelMap[o1!!.level] ?: languageLevelMap.size
                        val rank2 = languageLevelMap[o2!!.level] ?: languageLevelMap.size
                        return rank1.compareTo(rank2)
                    }
                })
            }
            (holder.binding.fglLang as FlexboxLayout).removeAllViews()
            // Each chip is a freshly inflated view, so its checkboxes start unset. The container
            // is emptied just above so that a recycled card does not pile up chips.
            for (level in langLevels) {
                val item = FriendSearchViewBinding.inflate(
                    LayoutInflater.from(context)
                )
                (item.tvLanguage as TextView).setText(level.language.uppercase(Locale.ROOT))
                // A null level shows ivEmpty instead of the checkbox row.
                val lv = level.level
                if (lv == null) {
                    (item.ivEmpty as ImageView).visibility = View.VISIBLE
                    (item.llLevels as LinearLayout).visibility = View.GONE
                } else {
                    (item.ivEmpty as ImageView).visibility = View.GONE
                    (item.llLevels as LinearLayout).visibility = View.VISIBLE
                    // Checks the first 1 to 5 boxes, from beginner to proficient. An unknown level
                    // shows the row with no boxes checked.
                    when (lv) {
                        "beginner" -> {
                            (item.cbLevel1 as CheckBox).isChecked = true
                        }

                        "elementary" -> {
                            (item.cbLevel1 as CheckBox).isChecked = true
                            (item.cbLevel2 as CheckBox).isChecked = true
                        }

                        "intermediate" -> {
                            (item.cbLevel1 as CheckBox).isChecked = true
                            (item.cbLevel2 as CheckBox).isChecked = true
                            (item.cbLevel3 as CheckBox).isChecked = true
                        }

                        "advanced" -> {
                            (item.cbLevel1 as CheckBox).isChecked = true
                            (item.cbLevel2 as CheckBox).isChecked = true
                            (item.cbLevel3 as CheckBox).isChecked = true
                            (item.cbLevel4 as CheckBox).isChecked = true
                        }

                        "proficient" -> {
                            (item.cbLevel1 as CheckBox).isChecked = true
                            (item.cbLevel2 as CheckBox).isChecked = true
                            (item.cbLevel3 as CheckBox).isChecked = true
                            (item.cbLevel4 as CheckBox).isChecked = true
                            (item.cbLevel5 as CheckBox).isChecked = true
                        }
                    }
                }
                (holder.binding.fglLang as FlexboxLayout).addView(item.root as ConstraintLayout)
            }
            // 设置可见性和文本
            val saidHi = userBean.sayHi == true
            // The same toggle as the payload path: after a greeting, ivHi is GONE and tvSend is
            // shown. INVISIBLE keeps tvSend's space when it is hidden.
            if (saidHi) {
                holder.binding.ivHi.visibility = View.GONE
                holder.binding.tvSend.visibility = View.VISIBLE
            } else {
                holder.binding.ivHi.visibility = View.VISIBLE
                holder.binding.tvSend.visibility = View.INVISIBLE
            }
            (holder.binding.clHi as ConstraintLayout).setOnClickListener(SayHiClickListener(userBean, this))
            // Built with the opposite argument order from the clHi listener, so the two calls pick
            // different constructors.
            holder.binding.cvItem.setOnClickListener(
                SayHiClickListener(
                    this,
                    userBean
                )
            )
            (holder.binding.btnInvite as Button).setOnClickListener(ProfileClickListener(this, 1))
            // Only the last row, and only once hasMore is false, shows the end marker. Every other
            // row hides it, because holders are recycled.
            if (!hasMore && position == itemCount -1) {
                (holder.binding.clNull as ConstraintLayout).visibility = View.VISIBLE
            } else {
                (holder.binding.clNull as ConstraintLayout).visibility = View.GONE
            }
        }
    }

    /**
     * Type 2 is for SquareCom and type 1 for everything else. onCreateViewHolder builds an
     * ArticleHolder for any type other than 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return if (item is SquareCom) 2 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This matches getItemViewType: type 1 is a user card, and any other type is a SquareCom
        // row.
        return if (viewType == 1) {
            FooterViewHolder(SquareFriendItemBinding.inflate(
                LayoutInflater.from(
                    context
                ), parent
            ))
        } else {
            ArticleHolder(ObjectHolder.inflate(
                LayoutInflater.from(
                    context
                ), parent
            ))
        }
    }
}
