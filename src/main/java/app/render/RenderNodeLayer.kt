/*
 * Backs a Compose graphics layer with a platform RenderNode. Property setters keep a field and
 * forward the value to the node, record() draws a block into the node's display list, and draw()
 * replays that list onto a DisplayListCanvas. The layer's size is one packed Long, with width in
 * the upper 32 bits and height in the lower. setPosition writes it, and setPivotOffset and record
 * read it, so recording before setPosition gives a 0 by 0 canvas. clipEnabled and setOutline both
 * feed updateClipping, which chooses between clipping to bounds and clipping to the outline.
 */
package app.render

import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import conversions.Conversions
import drawing.DrawScopeImpl
import geometry.Offsets
import graphics.CanvasHolder
import graphics.ColorConstants
import graphics.Colors
import graphics.DrawingCanvas
import graphics.NativeCanvases
import unit.Density
import unit.IntSizes
import unit.LayoutDirection
import values.PackedValues
import java.util.concurrent.atomic.AtomicBoolean

/**
 * drawScope and layerScope are shared with the caller. record swaps in this node's canvas and the
 * given draw parameters, then puts the previous ones back afterwards.
 */
class RenderNodeLayer(
    view: AndroidComposeView,
    private val drawScope: CanvasHolder,
    private val layerScope: DrawScopeImpl
) : GraphicsLayerApi {
    private val renderNode = RenderNode.create("Compose", view)
    /**
     * Zero until setPosition stores a size, so a centred pivot or a recording made before that
     * uses 0 by 0.
     */
    private var size: Long = 0
    private var pivotCentered = false
    /**
     * Allocated on the first matrix read and reused afterwards, so every read returns the same
     * instance, overwritten with the node's current matrix.
     */
    private var cachedMatrix: Matrix? = null
    /**
     * These hold the last clip flags sent to the node, and updateClipping compares against them to
     * skip calls that change nothing. Both start false, matching the setClipToBounds(false) in
     * init.
     */
    private var clipAppliedToOutline = false
    private var clipAppliedToBounds = false

    init {
        // getAndSet(false) is atomic, so only the first instance created runs this block, even
        // when layers are built on several threads.
        if (sFirstInstance.getAndSet(false)) {
            // Touch every property once when the first layer is created.
            renderNode.scaleX = renderNode.scaleX
            renderNode.scaleY = renderNode.scaleY
            renderNode.translationX = renderNode.translationX
            renderNode.translationY = renderNode.translationY
            renderNode.elevation = renderNode.elevation
            renderNode.rotation = renderNode.rotation
            renderNode.rotationX = renderNode.rotationX
            renderNode.rotationY = renderNode.rotationY
            renderNode.cameraDistance = renderNode.cameraDistance
            renderNode.pivotX = renderNode.pivotX
            renderNode.pivotY = renderNode.pivotY
            renderNode.clipToOutline = renderNode.clipToOutline
            renderNode.setClipToBounds(false)
            renderNode.alpha = renderNode.alpha
            renderNode.isValid
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= 28) {
                ShadowColorHelper.setAmbientShadowColor(renderNode, ShadowColorHelper.getAmbientShadowColor(renderNode))
                ShadowColorHelper.setSpotShadowColor(renderNode, ShadowColorHelper.getSpotShadowColor(renderNode))
            }
            ViewRenderNodeHelper.discardDisplayList(renderNode)
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        renderNode.setClipToBounds(false)
        // The initial strategy 0 falls to applyLayerType's last branch, which sets no hardware
        // layer and turns overlapping rendering on.
        applyLayerType(0)
    }

    /**
     * defaultCompositingStrategy is fixed at 3, so the second test never holds and the node gets
     * the layer type for the value itself. For example, 2 turns overlapping rendering off and 0
     * takes the default branch.
     */
    override var compositingStrategy: Int = 0
        set(value) {
            field = value
            // Strategy 1 gets a hardware layer, as does any blend mode other than 3.
            if (value == 1 || defaultCompositingStrategy != 3) {
                applyLayerType(1)
            } else {
                applyLayerType(value)
            }
        }

    override val defaultCompositingStrategy: Int = 3
    override val matrix: Matrix
        get() {
            val matrix = cachedMatrix ?: Matrix().also { cachedMatrix = it }
            renderNode.getMatrix(matrix)
            return matrix
        }

    override var setAmbientShadowColor: Long = ColorConstants.DEFAULT_SHADOW_COLOR
        set(value) {
            // Below API 28 the value is ignored and the field keeps its previous colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                field = value
                ShadowColorHelper.setAmbientShadowColor(renderNode, Colors.toArgb(value))
            }
        }
    override var cameraDistance: Float = 8.0f
        set(value) {
            field = value
            // The node is given the negated value while the field keeps it as set; for example, 8
            // is stored and -8 is sent.
            renderNode.cameraDistance = -value
        }
    override var setSpotShadowColor: Long = ColorConstants.DEFAULT_SHADOW_COLOR
        set(value) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                field = value
                ShadowColorHelper.setSpotShadowColor(renderNode, Colors.toArgb(value))
            }
        }
    override fun isDisplayListValid(): Boolean = renderNode.isValid

    /**
     * Always reports 0 whatever the node holds, and resetTranslationX only writes 0 to the node.
     */
    override val translationX: Float
        get() = 0f

    override fun resetTranslationX() {
        renderNode.translationX = 0f
    }

    override val translationY: Float
        get() = 0f

    override fun resetTranslationY() {
        renderNode.translationY = 0f
    }

    override var alpha: Float = 1f
        set(value) {
            field = value
            renderNode.alpha = value
        }
    override var scaleX: Float = 1f
        set(value) {
            field = value
            renderNode.scaleX = value
        }
    override var scaleY: Float = 1f
        set(value) {
            field = value
            renderNode.scaleY = value
        }

    override fun setPivotOffset(value: Long) {
        // An unspecified offset centres the pivot, so width 200 and height 100 give (100, 50).
        // Before setPosition the pivot is (0, 0) until setPosition recentres it.
        if (PackedValues.isUnspecified(value)) {
            pivotCentered = true
            renderNode.pivotX = (size ushr 32).toInt() / 2.0f
            renderNode.pivotY = (size and 0xffffffffL).toInt() / 2.0f
        } else {
            pivotCentered = false
            renderNode.pivotX = Offsets.getX(value)
            renderNode.pivotY = Offsets.getY(value)
        }
    }

    override var clipEnabled: Boolean = false
        set(value) {
            field = value
            updateClipping()
        }
    override var elevation: Float = 0f
        set(value) {
            field = value
            renderNode.elevation = value
        }

    /**
     * Update the clipToOutline and clipToBounds of the RenderNode based on
     * clipEnabled and whether an outline is set. The RenderNode can only have clipToOutline
     * enabled if an outline is provided and clipping. In the case where there is no
     * outline but we are still clipping, set clipToBounds to true.
     */
    fun updateClipping() {
        // With clipping on, a set outline clips to the outline and a missing one clips to bounds;
        // with clipping off, both are cleared. The two flags are never both true.
        val clipToBounds = clipEnabled && !hasOutline
        val clipToOutline = clipEnabled && hasOutline
        if (clipToBounds != clipAppliedToBounds) {
            clipAppliedToBounds = clipToBounds
            renderNode.setClipToBounds(clipToBounds)
        }
        if (clipToOutline != clipAppliedToOutline) {
            clipAppliedToOutline = clipToOutline
            renderNode.clipToOutline = clipToOutline
        }
    }

    /**
     * The rotation getters likewise always report 0, and each reset only writes 0 to the node.
     */
    override val rotationX: Float
        get() = 0f

    override fun resetRotationX() {
        renderNode.rotationX = 0f
    }

    override val rotationY: Float
        get() = 0f

    override fun resetRotationY() {
        renderNode.rotationY = 0f
    }

    override val rotationZ: Float
        get() = 0f

    override fun resetRotationZ() {
        renderNode.rotation = 0f
    }

    override fun discardDisplayList() {
        ViewRenderNodeHelper.discardDisplayList(renderNode)
    }

    private var hasOutline = false

    override fun setOutline(outline: Outline?) {
        renderNode.setOutline(outline)
        hasOutline = outline != null
        updateClipping()
    }

    override fun draw(canvas: DrawingCanvas) {
        // The native canvas must be a DisplayListCanvas or the cast throws. The node's recorded
        // list is drawn here, not re-recorded.
        val c = NativeCanvases.nativeCanvas(canvas) as DisplayListCanvas
        c.drawRenderNode(renderNode)
    }

    override fun setPosition(size: Long, x: Int, y: Int) {
        val width = ((size ushr 32).toInt())
        val height = ((size and 0xffffffffL).toInt())
        // Bounds come from the packed size: width 200 and height 100 at (10, 20) give left 10, top
        // 20, right 210 and bottom 120.
        renderNode.setLeftTopRightBottom(x, y, x + width, y + height)
        // The pivot is recomputed only on a real size change and only when it is centred, so an
        // explicit pivot stays put.
        if (!IntSizes.areEqual(this.size, size)) {
            if (pivotCentered) {
                renderNode.pivotX = width / 2.0f
                renderNode.pivotY = height / 2.0f
            }
            this.size = size
        }
    }

    override fun record(
        density: Density,
        layoutDirection: LayoutDirection,
        graphicsLayer: GraphicsLayer,
        block: (DrawScopeImpl) -> Unit
    ) {
        val canvas = renderNode.start((size ushr 32).toInt(), (size and 0xffffffffL).toInt())
        try {
            // Draw through the shared scope into this node's canvas, then restore the scope.
            val androidCanvas = drawScope.androidCanvas
            val previousCanvas = androidCanvas.internalCanvas
            androidCanvas.internalCanvas = canvas
            val prevDrawScope = layerScope.drawContext
            val drawSize = Conversions.intSizeToSize(size)
            // The draw context's scope must be a DrawScopeImpl, and its density and layout
            // direction are saved for restoring.
            val drawParams = (prevDrawScope.scope as DrawScopeImpl).drawParams
            val prevDensity = drawParams.density
            val prevLayoutDirection = drawParams.layoutDirection
            val prevCanvas = prevDrawScope.getCanvas()
            val prevSize = prevDrawScope.getSize()
            val prevGraphicsLayer = prevDrawScope.graphicsLayer as GraphicsLayer?
            prevDrawScope.setDensity(density)
            prevDrawScope.setLayoutDirection(layoutDirection)
            prevDrawScope.setCanvas(androidCanvas)
            prevDrawScope.setSize(drawSize)
            prevDrawScope.graphicsLayer = graphicsLayer

            // save and restore bracket the block so that transforms or clips it leaves do not
            // persist on the shared canvas.
            androidCanvas.save()
            try {
                block(layerScope)
            } finally {
                androidCanvas.restore()
                prevDrawScope.setDensity(prevDensity)
                prevDrawScope.setLayoutDirection(prevLayoutDirection)
                prevDrawScope.setCanvas(prevCanvas)
                prevDrawScope.setSize(prevSize)
                prevDrawScope.graphicsLayer = prevGraphicsLayer
            }
            androidCanvas.internalCanvas = previousCanvas
        } finally {
            // end runs even on failure, so the node's recording is always closed after start.
            renderNode.end(canvas)
        }
    }

    /**
     * Strategy 1 gives a hardware layer with overlapping rendering. Strategy 2 gives no layer with
     * overlapping rendering off, and any other value gives no layer with it on. The layer paint is
     * cleared every time.
     */
    fun applyLayerType(compositingStrategy: Int) {
        val renderNode = renderNode
        if (compositingStrategy == 1) {
            renderNode.setLayerType(View.LAYER_TYPE_HARDWARE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        } else if (compositingStrategy == 2) {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(false)
        } else {
            renderNode.setLayerType(View.LAYER_TYPE_NONE)
            renderNode.setLayerPaint(null)
            renderNode.setHasOverlappingRendering(true)
        }
    }

    companion object {
        /**
         * Stays true until the first layer has touched its render node's properties.
         */
        @JvmField
        val sFirstInstance = AtomicBoolean(true)
    }
}
