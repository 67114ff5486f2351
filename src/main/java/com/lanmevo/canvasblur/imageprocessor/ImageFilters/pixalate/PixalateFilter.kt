/*
 * Turns a bitmap into a layered mosaic chosen by the ImageFilter value in PixalateArgs.
 * applyFilter casts the stored args, copies the input to a mutable ARGB_8888 bitmap and routes the
 * copy through a when on pixelType to one private builder. Each builder makes a fixed stack of
 * PixelateLayer objects from shape, resolution, size, offset and alpha, then returns
 * Pixelate.fromBitmap of the copy and those layers in listed order. Nothing is kept between calls
 * except the log tag.
 */
package com.lanmevo.canvasblur.imageprocessor.ImageFilters.pixalate

import android.graphics.Bitmap
import android.util.Log

import com.lanmevo.canvasblur.imageprocessor.ImageFilters.AbstractFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.IFilterArg
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.ImageFilter
import com.lanmevo.canvasblur.imageprocessor.ImageFilters.pixalate.PixelateLayer.Shape

class PixalateFilter(filterArg: IFilterArg?) : AbstractFilter(filterArg) {

    private val TAG = "PixalateFilter"

    /**
     * filterArgs must be a PixalateArgs or the cast throws ClassCastException; any pixelType
     * without a branch below returns null rather than a bitmap.
     */
    override fun applyFilter(bitmap: Bitmap): Bitmap? {

        val pixalatedArg = filterArgs as PixalateArgs
        Log.e(TAG, "applyFilter: applying filter",)

        // The copy is what every builder receives, so the caller's bitmap is never handed to
        // Pixelate.
        val newBmp: Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)

        return when (pixalatedArg.pixelType) {
            ImageFilter.DIAGNOL -> loadDiagonal(newBmp)
            ImageFilter.DIAMOND -> loadDiamond(newBmp)
            ImageFilter.CIRCLE_INSIDE_CIRCLE -> loadCircle(newBmp)
            ImageFilter.SQUARE_WITH_DIAMOND -> loadSquareDiamond(newBmp)
            ImageFilter.DIAMOND_INSIDE_CIRCLE -> loadDiamondInsideCircle(newBmp)
            ImageFilter.PIXALATED_CIRCLE -> loadPixalatedCircle(newBmp)
            ImageFilter.DIAMOND_CIRCLE -> loadDiamondCircle(newBmp)
            ImageFilter.PIXALATED_SQUARE -> loadPixalatedSquare(newBmp)
            // Builds inline the same two layers as loadPixalatedCircle: a default circle layer at
            // resolution 24 and a size 9 circle offset by 12, half of 24.
            ImageFilter.PIXALATED_EMPTY_CIRCLE -> {
                val circleLayer = PixelateLayer.Builder(Shape.Circle).setResolution(24f).build()
                val circleBorderLayer =
                    PixelateLayer.Builder(Shape.Circle).setResolution(24f).setSize(9f).setOffset(12f)
                        .build()

                Pixelate.fromBitmap(newBmp, circleLayer, circleBorderLayer)
            }
            else -> null
        }
    }

    /**
     * Three layers on a 24 grid: a size 25 diamond, a second diamond offset by 12 (half of 24),
     * and last a square layer at alpha 0.6.
     */
    private fun loadPixalatedSquare(newBmp: Bitmap): Bitmap {
        val diamondLayer =
            PixelateLayer.Builder(Shape.Diamond).setResolution(24f).setSize(25f).build()
        val diamondHollow =
            PixelateLayer.Builder(Shape.Diamond).setResolution(24f).setOffset(12f).build()
        val squareLayer =
            PixelateLayer.Builder(Shape.Square).setResolution(24f).setAlpha(0.6f).build()
        return Pixelate.fromBitmap(newBmp, diamondLayer, diamondHollow, squareLayer)
    }

    /**
     * Mixes two grids: square and circle at resolution 48, the square shifted by 24 (half of 48),
     * then two size 15 diamonds on a 16 grid at alpha 0.6, the second shifted by 8.
     */
    private fun loadDiamondCircle(newBmp: Bitmap): Bitmap {
        val squareLayer = PixelateLayer.Builder(Shape.Square).setResolution(48f).setOffset(24f).build()
        val circleLayer = PixelateLayer.Builder(Shape.Circle).setResolution(48f).setOffset(0f).build()
        val diamondLayer2 = PixelateLayer.Builder(Shape.Diamond)
            .setResolution(16f).setSize(15f).setOffset(0f).setAlpha(0.6f).build()
        val diamondHollow2 = PixelateLayer.Builder(Shape.Diamond)
            .setResolution(16f).setSize(15f).setOffset(8f).setAlpha(0.6f).build()
        return Pixelate.fromBitmap(
            newBmp,
            squareLayer,
            circleLayer,
            diamondLayer2,
            diamondHollow2
        )
    }

    /**
     * Both circle layers share resolution 24; the first keeps the builder's default size and
     * offset, the second is size 9 shifted by 12.
     */
    private fun loadPixalatedCircle(newBmp: Bitmap): Bitmap {
        Log.e(TAG, "loadPixalatedCircle: ", )
        val circleLayerBig = PixelateLayer.Builder(Shape.Circle).setResolution(24f).build()
        val circleSmallerLayer = PixelateLayer.Builder(Shape.Circle).setResolution(24f)
            .setSize(9f).setOffset(12f).build()
        return Pixelate.fromBitmap(newBmp, circleLayerBig, circleSmallerLayer)
    }

    /**
     * Square base at resolution 32, a circle offset by 16 over it, a half-alpha circle at offset
     * 0, then a finer half-alpha size 9 circle on a 16 grid.
     */
    private fun loadDiamondInsideCircle(newBmp: Bitmap): Bitmap {
        val squareLayer = PixelateLayer.Builder(Shape.Square).setResolution(32f).build()
        val circleLayer = PixelateLayer.Builder(Shape.Circle).setResolution(32f).setOffset(16f).build()
        val circleHollow = PixelateLayer.Builder(Shape.Circle).setResolution(32f).setOffset(0f).setAlpha(0.5f).build()
        val circleSmoothHollow = PixelateLayer.Builder(Shape.Circle)
            .setResolution(16f).setSize(9f).setOffset(0f).setAlpha(0.5f).build()
        return Pixelate.fromBitmap(
            newBmp,
            squareLayer,
            circleLayer,
            circleHollow,
            circleSmoothHollow
        )
    }

    /**
     * On the 48 grid the two half-alpha diamonds sit at offsets 12 and 36, a quarter and three
     * quarters of 48; a size 8 circle on a 16 grid, offset 4, comes last.
     */
    private fun loadSquareDiamond(newBmp: Bitmap): Bitmap {
        val squareLayer = PixelateLayer.Builder(Shape.Square).setResolution(48f).build()
        val diamond_1 =
            PixelateLayer.Builder(Shape.Diamond).setResolution(48f).setOffset(12f).setAlpha(0.5f).build()
        val diamond_2 =
            PixelateLayer.Builder(Shape.Diamond).setResolution(48f).setOffset(36f).setAlpha(0.5f).build()
        val circle_top =
            PixelateLayer.Builder(Shape.Circle).setResolution(16f).setSize(8f).setOffset(4f).build()
        return Pixelate.fromBitmap(newBmp, squareLayer, diamond_1, diamond_2, circle_top)
    }

    /**
     * Square base at 32 plus four circles; after the first, explicit sizes shrink 26, 18, 12 while
     * offsets fall 15, 13, 10, 8.
     */
    private fun loadCircle(bitmap: Bitmap): Bitmap {
        val squareLayer = PixelateLayer.Builder(Shape.Square).setResolution(32f).build()
        val circleLayer0 = PixelateLayer.Builder(Shape.Circle).setResolution(32f).setOffset(15f).build()
        val circleLayer1 =
            PixelateLayer.Builder(Shape.Circle).setResolution(32f).setSize(26f).setOffset(13f).build()
        val circleLayer2 =
            PixelateLayer.Builder(Shape.Circle).setResolution(32f).setSize(18f).setOffset(10f).build()
        val circleLayer3 =
            PixelateLayer.Builder(Shape.Circle).setResolution(32f).setSize(12f).setOffset(8f).build()
        return Pixelate.fromBitmap(
            bitmap,
            squareLayer,
            circleLayer0,
            circleLayer1,
            circleLayer2,
            circleLayer3
        )
    }

    /**
     * A size 50 diamond and a second diamond offset by 24 share a 48 grid; size 6 circles on a
     * much finer 8 grid come last.
     */
    private fun loadDiamond(newBmp: Bitmap): Bitmap {
        val diamondLayer =
            PixelateLayer.Builder(Shape.Diamond).setResolution(48f).setSize(50f).build()
        val diamondHollow =
            PixelateLayer.Builder(Shape.Diamond).setResolution(48f).setOffset(24f).build()
        val circleLayer = PixelateLayer.Builder(Shape.Circle).setResolution(8f).setSize(6f).build()
        return Pixelate.fromBitmap(newBmp, diamondLayer, diamondHollow, circleLayer)
    }

    /**
     * Four circle layers on one 32 grid, offset in steps of 8 (8, 16, 24, 0) with sizes 6, 9, 12
     * and 9.
     */
    private fun loadDiagonal(newBmp: Bitmap): Bitmap {
        Log.e(TAG, "loadDiagonal: start", )
        val circleLayer = PixelateLayer.Builder(Shape.Circle).setResolution(32f).setSize(6f).setOffset(8f).build()
        val circleLayer2 = PixelateLayer.Builder(Shape.Circle).setResolution(32f).setSize(9f).setOffset(16f).build()
        val circleLayer3 = PixelateLayer.Builder(Shape.Circle).setResolution(32f).setSize(12f).setOffset(24f).build()
        val circleLayer4 = PixelateLayer.Builder(Shape.Circle).setResolution(32f).setSize(9f).setOffset(0f).build()
        return Pixelate.fromBitmap(newBmp, circleLayer, circleLayer2, circleLayer3, circleLayer4)
    }
}
