/*
 * Stand-in for TensorFlow Lite Task's ImageSegmenter. The served AARs load Android-only native
 * libraries that fail on this host, and the model file (deeplabv3_257_mv_gpu.tflite) is not
 * available, so no model runs and the model file is not read. Instead the mask is computed from
 * the image itself: pixels whose colour stands apart from the image's border colour (the median
 * of the border pixels) are the subject, label 1 "person"; the rest is background, label 0.
 * Like the model's output, the mask is at most 257 pixels on its longer side.
 */
package org.tensorflow.lite.task.vision.segmenter;

import android.content.Context;
import android.graphics.Bitmap;

import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.task.core.BaseOptions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ImageSegmenter {

    private static final int MASK_SIZE = 257;
    /** The smallest RGB distance from the border colour that counts as subject. */
    private static final double MIN_DISTANCE = 60;

    private static final List<ColoredLabel> COLORED_LABELS = Arrays.asList(
            new ColoredLabel("background", 0xFF000000),
            new ColoredLabel("person", 0xFFC08080));

    private ImageSegmenter() {
    }

    public static ImageSegmenter createFromFileAndOptions(Context context, String modelPath,
                                                          ImageSegmenterOptions options) {
        return new ImageSegmenter();
    }

    public List<Segmentation> segment(TensorImage image) {
        Bitmap bitmap = image.getBitmap();
        float scale = Math.min(1f, (float) MASK_SIZE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);

        int borderCount = 2 * width + 2 * height;
        int[] red = new int[borderCount];
        int[] green = new int[borderCount];
        int[] blue = new int[borderCount];
        int n = 0;
        for (int x = 0; x < width; x++) {
            for (int y : new int[] {0, height - 1}) {
                int p = pixels[y * width + x];
                red[n] = (p >> 16) & 0xff;
                green[n] = (p >> 8) & 0xff;
                blue[n++] = p & 0xff;
            }
        }
        for (int y = 0; y < height; y++) {
            for (int x : new int[] {0, width - 1}) {
                int p = pixels[y * width + x];
                red[n] = (p >> 16) & 0xff;
                green[n] = (p >> 8) & 0xff;
                blue[n++] = p & 0xff;
            }
        }
        int borderColor = (median(red) << 16) | (median(green) << 8) | median(blue);

        // The threshold grows with how much the border itself varies.
        double borderDistance = 0;
        for (int i = 0; i < borderCount; i++) {
            borderDistance += distance((red[i] << 16) | (green[i] << 8) | blue[i], borderColor);
        }
        double threshold = Math.max(MIN_DISTANCE, 2 * borderDistance / borderCount);

        byte[] labels = new byte[width * height];
        for (int i = 0; i < pixels.length; i++) {
            labels[i] = (byte) (distance(pixels[i], borderColor) > threshold ? 1 : 0);
        }
        TensorImage mask = TensorImage.fromLabels(labels, width, height);
        return Collections.singletonList(new Segmentation(COLORED_LABELS, Collections.singletonList(mask)));
    }

    public void close() {
    }

    private static int median(int[] values) {
        int[] sorted = values.clone();
        Arrays.sort(sorted);
        return sorted[sorted.length / 2];
    }

    private static double distance(int color, int other) {
        int dr = ((color >> 16) & 0xff) - ((other >> 16) & 0xff);
        int dg = ((color >> 8) & 0xff) - ((other >> 8) & 0xff);
        int db = (color & 0xff) - (other & 0xff);
        return Math.sqrt(dr * dr + dg * dg + db * db);
    }

    public static class ImageSegmenterOptions {

        private ImageSegmenterOptions() {
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {

            public Builder setBaseOptions(BaseOptions baseOptions) {
                return this;
            }

            public ImageSegmenterOptions build() {
                return new ImageSegmenterOptions();
            }
        }
    }
}
