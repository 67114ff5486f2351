/* Stand-in for TensorFlow Lite Task's ColoredLabel: a label name and its ARGB colour. */
package org.tensorflow.lite.task.vision.segmenter;

public class ColoredLabel {

    private final String label;
    private final int argb;

    ColoredLabel(String label, int argb) {
        this.label = label;
        this.argb = argb;
    }

    public String getlabel() {
        return label;
    }

    public int getArgb() {
        return argb;
    }
}
