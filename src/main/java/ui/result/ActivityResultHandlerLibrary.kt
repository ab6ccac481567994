package ui.result

import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.f1_2

/**
 * The library branch (activity-compose's rememberLauncherForActivityResult callback) that the build
 * had merged into ActivityResultHandler, moved here unchanged; the library ships it, so the build
 * leaves this file out.
 */
class ActivityResultHandlerLibrary(
    val kind: Int,
    val target: Any,
) : ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                // The function is read from target's value when the result arrives, so whatever is
                // stored there at that moment gets called, not what was there at registration.
                @Suppress("UNCHECKED_CAST")
                val currentCallback = (target as f1_2<*>).value as (Any?) -> Any?
                currentCallback(result)
            }
        }
    }
}
