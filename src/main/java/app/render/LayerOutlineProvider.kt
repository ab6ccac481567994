package app.render

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.ui.graphics.layer.ViewLayer

/**
 *  LayerOutlineProvider extends from ViewOutlineProvider and, depending on [type],
 *  takes the outline from the layer view or sets a transparent rectangle.
 */
class LayerOutlineProvider(val type: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        // Type 0 copies the layer's outline when one exists and otherwise leaves it untouched.
        // Types 1 and 2 give a fully transparent rectangle over the view. Any other type casts the
        // view and throws if the cast fails or the value is null.
        when (type) {
            0 -> {
                if (view is ViewLayer) {
                    view.e?.let { outline.set(it) }
                }
            }
            1 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }
            2 -> {
                outline.setRect(0, 0, view.width, view.height)
                outline.alpha = 0f
            }
            else -> {
                val viewLayer = view as androidx.compose.ui.platform.ViewLayer
                outline.set(viewLayer.e.b()!!)
            }
        }
    }
}
