package com.lanmevo.canvasblur.imageprocessor.imagesegmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.util.Log
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.task.core.BaseOptions
import org.tensorflow.lite.task.vision.segmenter.ColoredLabel
import org.tensorflow.lite.task.vision.segmenter.ImageSegmenter
import org.tensorflow.lite.task.vision.segmenter.Segmentation
import java.lang.ref.WeakReference

/**
 * This class does image segmentation
 * Segmentation models take an image as an input, then classifying each
 * pixel of that image into its corresponding class. Unlike object detection
 * models, segmentation does not provide any bounding box for the classified
 * object.
 * It calls the segment method of an ImageSegmenter
 * object instance, which runs actual model interpreter, then renders
 * what seems like different objects into a bitmap mask, which is a common
 * behaviour of image segmentation model.
 */
class ImageSegmentationModelExecutor(
    context: WeakReference<Context>?,
    private var useGPU: Boolean = true
) {

    /**
     * Each timer holds a start stamp while execute runs and a duration in milliseconds afterwards;
     * formatExecutionLog reads the durations.
     */
    private var fullTimeExecutionTime = 0L
    private var imageSegmentationTime = 0L
    private var maskFlatteningTime = 0L

    private val imageSegmenter: ImageSegmenter

    init {

        val optionsBuilder =
            BaseOptions.builder()
        // The GPU delegate is requested only when useGPU is set; otherwise inference runs on
        // NUM_THREADS CPU threads.
        if (useGPU) {
            optionsBuilder.useGpu()
        }

        val baseOptionsBuilder = optionsBuilder
            .setNumThreads(NUM_THREADS)

        val options = ImageSegmenter.ImageSegmenterOptions.builder()
            .setBaseOptions(baseOptionsBuilder.build()).build()

        imageSegmenter = ImageSegmenter.createFromFileAndOptions(
            context?.get(),
            IMAGE_SEGMENTATION_MODEL,
            options
        )


    }

    /**
     * Returns the coloured class mask scaled to the input's size. Any exception is logged and
     * turns into a blank bitmap of the same size, since new ARGB_8888 bitmaps start fully
     * transparent.
     */
    fun execute(inputImage: Bitmap): Bitmap {
        try {
            fullTimeExecutionTime = SystemClock.uptimeMillis()

            // Step 1: create TFLite's TensorImage object
            imageSegmentationTime = SystemClock.uptimeMillis()
            val tensorImage = TensorImage.fromBitmap(inputImage)

            // Step 2: run inference
            val segmentResults = imageSegmenter.segment(tensorImage)

            // log the processing time of this model
            imageSegmentationTime = SystemClock.uptimeMillis() - imageSegmentationTime
            Log.d(TAG, "Time to run the ImageSegmenter " + imageSegmentationTime)

            maskFlatteningTime = SystemClock.uptimeMillis()

            // Step 3: retrieve the result (color labels, and label masks)
            // Segmentation result returns a list, because some models support multiple
            // types of segmentation, ie, both category mask and confidence mask, but
            // here we only have one
            val segmentation = segmentResults[0]

            // Step 4: Flatten mask bitmap and return Map of labels present in mask and result bitmap
            val maskAndLabels = createMaskBitmapAndLabels(
                segmentation,
                inputImage.width,
                inputImage.height
            )

            maskFlatteningTime = SystemClock.uptimeMillis() - maskFlatteningTime
            Log.d(
                TAG, "Time to create the mask and labels " + maskFlatteningTime
            )

            fullTimeExecutionTime = SystemClock.uptimeMillis() - fullTimeExecutionTime
            Log.d(TAG, "Total time execution " + fullTimeExecutionTime)

            return maskAndLabels.first
        } catch (e: Exception) {
            val exceptionLog = "something went wrong: ${e.message}"
            Log.d(TAG, exceptionLog)
            return Bitmap.createBitmap(
                inputImage.width,
                inputImage.height,
                Bitmap.Config.ARGB_8888
            )
        }
    }

    /**
     * The first element is the mask bitmap. The second maps each label found in the mask to the
     * colour drawn for it.
     */
    private fun createMaskBitmapAndLabels(
        result: Segmentation,
        inputWidth: Int,
        inputHeight: Int
    ): Pair<Bitmap, Map<String, Int>> {

        // Create the mask bitmap with colors for each class.
        val coloredLabels = result.coloredLabels
        val colors = IntArray(coloredLabels.size)
        var colorCounter = 0
        for (coloredLabel in coloredLabels) {
            val color = coloredLabel.argb
            // The label's own alpha is replaced by ALPHA_VALUE, so every class is drawn opaque
            // except label 0, which is set transparent below.
            colors[colorCounter++] =
                Color.argb(
                    ALPHA_VALUE,
                    Color.red(color),
                    Color.green(color),
                    Color.blue(color)
                )
        }

        // make the color of the first label transparent
        colors[0] = 0x00000000

        // create a TensorImage object from the segmentation mask
        val maskTensor = result.masks[0]

        // initialize the mask array
        val maskArray = maskTensor.buffer.array()

        // initialize pixels for bitmap creation
        val pixels = IntArray(maskArray.size)

        // initialize a hashmap for labels
        val labels = HashMap<String, Int>()

        // Each mask entry is a label index into colors and coloredLabels. Pixels stay in the
        // mask's row-major order, so a 10x10 mask fills 100 pixels.
        for (i in maskArray.indices) {
            val color = colors[maskArray[i].toInt()]
            pixels[i] = color
            // Only labels that actually occur get an entry. Repeats overwrite the entry with the
            // same colour.
            labels[coloredLabels[maskArray[i].toInt()].getlabel()] = color
        }

        // Create the bitmap
        val bitmapMaskOnly = Bitmap.createBitmap(
            pixels,
            maskTensor.width,
            maskTensor.height,
            Bitmap.Config.ARGB_8888
        )

        // scale mask bitmap to match input bitmap size
        val scaledMask = Bitmap.createScaledBitmap(
            bitmapMaskOnly,
            inputWidth,
            inputHeight,
            true
        )

        // Bilinear filtering during the scale blends colours and alpha along class edges, so edge
        // pixels can hold values that are in no label.
        return Pair(scaledMask, labels)
    }

    /**
     * The background is drawn first and the foreground on top. The result takes the foreground's
     * size and config, and the background is drawn unscaled at the origin.
     */
    private fun stackTwoBitmaps(foreground: Bitmap, background: Bitmap): Bitmap {
        val newBitmap: Bitmap = Bitmap.createBitmap(
            foreground.getWidth(),
            foreground.getHeight(),
            foreground.getConfig()
        )
        val canvas = Canvas(newBitmap)
        canvas.drawBitmap(background, 0f, 0f, null)
        canvas.drawBitmap(foreground, 0f, 0f, null)
        return newBitmap
    }

    // log details about input, output, processing speed
    private fun formatExecutionLog(imageWidth: Int, imageHeight: Int): String {

        return "Input Image Size: $imageWidth x $imageHeight\n" +
                "GPU enabled: $useGPU\n" +
                "Number of threads: $NUM_THREADS\n" +
                "ImageSegmenter execution time: $imageSegmentationTime ms\n" +
                "Mask creation time: $maskFlatteningTime ms\n" +
                "Full execution time: $fullTimeExecutionTime ms\n"
    }

    fun close() {
        imageSegmenter.close()
    }

    companion object {
        const val TAG = "SegmentationTask"
        private const val IMAGE_SEGMENTATION_MODEL = "deeplabv3_257_mv_gpu.tflite"
        private const val NUM_THREADS = 4
        /**
         * Fully opaque.
         */
        private const val ALPHA_VALUE = 255

    }
}
