/*
 * Takes results from picker screens and writes the chosen language, calling code or city into the
 * screen held as target. Each branch acts only when the result code is RESULT_OK and reads the
 * choice from a Serializable intent extra.
 */
package ui.result

import android.app.Activity
import android.text.TextUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.action.SquareFragment
import com.dratevex.um3.R
import com.dratevex.um3.ui.home.entity.AreaCodeEntity
import com.dratevex.um3.ui.home.entity.IpLocation
import com.dratevex.um3.ui.home.entity.LanguageInfo
import com.dratevex.um3.ui.home.view.activity.CompleteInfoActivity
import com.dratevex.um3.ui.home.view.activity.LoginActivity
import com.dratevex.um3.ui.home.view.activity.UserInfoEditActivity

/**
 * One callback class serves several screens. kind decides which branch runs and what type target
 * must be, so a kind paired with the wrong target fails with ClassCastException on the first
 * result.
 * (Kind 0, activity-compose's launcher callback that R8 merged in, is in
 * ActivityResultHandlerLibrary.kt, outside the build.)
 */
class ActivityResultHandler(
    val kind: Int,
    val target: Any,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> {
                val res = result as ActivityResult
                if (res.resultCode == Activity.RESULT_OK) {
                    val act = target as CompleteInfoActivity
                    val data = res.data
                    if (data != null) {
                        // A missing type extra counts as 1, the native language. Any type other
                        // than 1 or 2 changes no field.
                        val type = data.getIntExtra("LANGUAGE_TYPE", 1)
                        // The cast is to a non-null type, so a result without this extra throws
                        // instead of being skipped.
                        val info = data.getSerializableExtra("LANGUAGE_SELECT") as LanguageInfo
                        when (type) {
                            1 -> {
                                act.nativeLanguageName = info.name
                                act.nativeLanguage = info.code
                                act.binding?.tvMyLanguage?.text =
                                    if (TextUtils.isEmpty(act.nativeLanguageName)) ""
                                    else act.getString(R.string.tv_my_language_is_, act.nativeLanguageName)
                            }
                            2 -> {
                                // A name English with levelT B1 is shown as English（B1）, using
                                // full-width parentheses.
                                act.targetLanguageName = info.name + "（" + info.levelT + "）"
                                act.targetLanguage = info.code
                                act.targetLevel = info.level
                                act.binding?.tvLearnLanguage?.text =
                                    if (TextUtils.isEmpty(act.targetLanguageName)) ""
                                    else act.getString(R.string.tv_my_target_language_is_, act.targetLanguageName)
                            }
                        }
                    }
                    // This runs for every RESULT_OK, even with no data, so the next button is
                    // re-checked after any successful return.
                    act.updateNextButton()
                }
            }
            2 -> {
                val res = result as ActivityResult
                if (res.resultCode == Activity.RESULT_OK && res.data != null) {
                    // Here the cast is to a non-null type, so a missing AREA_SELECTED extra
                    // throws.
                    val area = res.data!!.getSerializableExtra("AREA_SELECTED") as AreaCodeEntity
                    val act = target as LoginActivity
                    act.countryCode = area.calling_code
                    act.binding?.run {
                        tvHeadNum.text = area.calling_code
                    }
                }
            }
            3 -> {
                val res = result as ActivityResult
                if (res.resultCode == Activity.RESULT_OK && res.data != null) {
                    // The cast allows null, so a result without SELECT_LOCATION passes null to
                    // updateSelectedCity.
                    val loc = res.data!!.getSerializableExtra("SELECT_LOCATION") as IpLocation?
                    (target as UserInfoEditActivity).cityPopup?.updateSelectedCity(loc)
                }
            }
            4 -> {
                val res = result as ActivityResult
                if (res.resultCode == Activity.RESULT_OK && res.data != null) {
                    val loc = res.data!!.getSerializableExtra("SELECT_LOCATION") as IpLocation?
                    (target as SquareFragment).cityPopup?.updateSelectedCity(loc)
                }
            }
            // SquareFragment2, the second copy of the square tab, stays out of the build; its kind
            // lands here with the one square tab that is built.
            else -> {
                // Every kind outside 1 to 4 lands here, including 0, and it needs a SquareFragment
                // target.
                val res = result as ActivityResult
                if (res.resultCode == Activity.RESULT_OK && res.data != null) {
                    val loc = res.data!!.getSerializableExtra("SELECT_LOCATION") as IpLocation?
                    (target as SquareFragment).cityPopup?.updateSelectedCity(loc)
                }
            }
        }
    }
}
