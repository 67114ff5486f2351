/*
 * Stand-in for TensorFlow Lite Task's BaseOptions (see the stand-in ImageSegmenter). The
 * stand-in segmenter runs no model, so the GPU and thread settings are accepted and unused.
 */
package org.tensorflow.lite.task.core;

public class BaseOptions {

    private BaseOptions() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {

        public Builder useGpu() {
            return this;
        }

        public Builder setNumThreads(int numThreads) {
            return this;
        }

        public BaseOptions build() {
            return new BaseOptions();
        }
    }
}
