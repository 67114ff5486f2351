package com.lanmevo.canvasblur.imageprocessor.ImageFilters.pixalate

/**
 * One layer of a pixelation: a grid of shapes, one every resolution pixels, shifted by offset, each
 * size pixels across and filled with the colour of the image at its centre, drawn at alpha.
 */
class PixelateLayer private constructor(
    val shape: Shape,
    val resolution: Float,
    val size: Float,
    val offset: Float,
    val alpha: Float
) {

    enum class Shape {
        Circle, Diamond, Square
    }

    /**
     * Defaults: resolution 16, size equal to the resolution, offset 0, alpha 1.
     */
    class Builder(private val shape: Shape) {
        private var resolution = DEFAULT_RESOLUTION
        private var size: Float? = null
        private var offset = 0f
        private var alpha = 1f

        fun setResolution(resolution: Float): Builder {
            this.resolution = resolution
            return this
        }

        fun setSize(size: Float): Builder {
            this.size = size
            return this
        }

        fun setOffset(offset: Float): Builder {
            this.offset = offset
            return this
        }

        fun setAlpha(alpha: Float): Builder {
            this.alpha = alpha
            return this
        }

        fun build(): PixelateLayer = PixelateLayer(shape, resolution, size ?: resolution, offset, alpha)
    }

    companion object {
        private const val DEFAULT_RESOLUTION = 16f
    }
}
