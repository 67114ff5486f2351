/*
 * Stand-in for TensorFlow Lite Task's Segmentation: the labels, and the category masks whose
 * bytes index into them.
 */
package org.tensorflow.lite.task.vision.segmenter;

import org.tensorflow.lite.support.image.TensorImage;

import java.util.List;

public class Segmentation {

    private final List<ColoredLabel> coloredLabels;
    private final List<TensorImage> masks;

    Segmentation(List<ColoredLabel> coloredLabels, List<TensorImage> masks) {
        this.coloredLabels = coloredLabels;
        this.masks = masks;
    }

    public List<ColoredLabel> getColoredLabels() {
        return coloredLabels;
    }

    public List<TensorImage> getMasks() {
        return masks;
    }
}
