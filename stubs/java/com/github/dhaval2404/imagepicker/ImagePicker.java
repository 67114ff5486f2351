/*
 * Stand-in for com.github.dhaval2404.imagepicker.ImagePicker (the ImagePicker library), which no
 * registry here serves. Only the chain the app calls. start() opens the system gallery pick
 * (ACTION_PICK on MediaStore images) for the fragment with the given request code; the stand-in
 * has no activities of its own, so crop, compress and the size limit are taken and not applied.
 */
package com.github.dhaval2404.imagepicker;

import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

public class ImagePicker {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {

        private final Fragment fragment;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder galleryOnly() {
            return this;
        }

        public Builder crop() {
            return this;
        }

        public Builder compress(int maxSize) {
            return this;
        }

        public Builder maxResultSize(int width, int height) {
            return this;
        }

        public void start(int reqCode) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            fragment.startActivityForResult(intent, reqCode);
        }
    }
}
