/*
 * Stand-in for libNativeImageProcessor, the native pixel library of the photo filters
 * (com.zomato.photofilters, androidhive fork). Written for this host from the app's callers:
 * it backs the static natives of com.zomato.photofilters.imageprocessors.NativeImageProcessor,
 * which work in place on int[] ARGB pixel arrays (alpha is kept).
 * The build compiles every C file in stubs/native with gcc -shared -fPIC into
 * target/native/libNativeImageProcessor.so, which lies on java.library.path.
 */
#include <jni.h>

static int clamp(int value) {
    return value < 0 ? 0 : (value > 255 ? 255 : value);
}

#define ALPHA(p) (((unsigned int) (p)) >> 24)
#define RED(p) (((p) >> 16) & 0xff)
#define GREEN(p) (((p) >> 8) & 0xff)
#define BLUE(p) ((p) & 0xff)
#define ARGB(a, r, g, b) ((jint) (((unsigned int) (a) << 24) | ((r) << 16) | ((g) << 8) | (b)))

/* Maps each channel through its 256-entry lookup table (the tone curves). */
JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_applyRGBCurve(
        JNIEnv *env, jclass clazz, jintArray pixels, jintArray red, jintArray green,
        jintArray blue, jint width, jint height) {
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    jint *r = (*env)->GetIntArrayElements(env, red, NULL);
    jint *g = (*env)->GetIntArrayElements(env, green, NULL);
    jint *b = (*env)->GetIntArrayElements(env, blue, NULL);
    int count = width * height;
    for (int i = 0; i < count; i++) {
        p[i] = ARGB(ALPHA(p[i]), clamp(r[RED(p[i])]), clamp(g[GREEN(p[i])]), clamp(b[BLUE(p[i])]));
    }
    (*env)->ReleaseIntArrayElements(env, blue, b, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, green, g, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, red, r, JNI_ABORT);
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Moves each channel away from (level > 1) or towards (level < 1) the pixel's luminance. */
JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doSaturation(
        JNIEnv *env, jclass clazz, jintArray pixels, jfloat level, jint width, jint height) {
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    int count = width * height;
    for (int i = 0; i < count; i++) {
        int r = RED(p[i]), g = GREEN(p[i]), b = BLUE(p[i]);
        float luminance = 0.299f * r + 0.587f * g + 0.114f * b;
        p[i] = ARGB(ALPHA(p[i]),
                    clamp((int) (luminance + (r - luminance) * level + 0.5f)),
                    clamp((int) (luminance + (g - luminance) * level + 0.5f)),
                    clamp((int) (luminance + (b - luminance) * level + 0.5f)));
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Stretches (contrast > 1) or flattens (contrast < 1) each channel around mid grey. */
JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doContrast(
        JNIEnv *env, jclass clazz, jintArray pixels, jfloat contrast, jint width, jint height) {
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    int count = width * height;
    for (int i = 0; i < count; i++) {
        p[i] = ARGB(ALPHA(p[i]),
                    clamp((int) ((RED(p[i]) - 128) * contrast + 128.5f)),
                    clamp((int) ((GREEN(p[i]) - 128) * contrast + 128.5f)),
                    clamp((int) ((BLUE(p[i]) - 128) * contrast + 128.5f)));
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Adds the same value to every channel. */
JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doBrightness(
        JNIEnv *env, jclass clazz, jintArray pixels, jint value, jint width, jint height) {
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    int count = width * height;
    for (int i = 0; i < count; i++) {
        p[i] = ARGB(ALPHA(p[i]), clamp(RED(p[i]) + value), clamp(GREEN(p[i]) + value),
                    clamp(BLUE(p[i]) + value));
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}

/* Blends a solid colour over the pixels; depth 0 leaves them, 255 replaces them. */
JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_doColorOverlay(
        JNIEnv *env, jclass clazz, jintArray pixels, jint depth, jint red, jint green, jint blue,
        jint width, jint height) {
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    int count = width * height;
    int keep = 255 - depth;
    for (int i = 0; i < count; i++) {
        p[i] = ARGB(ALPHA(p[i]),
                    (RED(p[i]) * keep + red * depth) / 255,
                    (GREEN(p[i]) * keep + green * depth) / 255,
                    (BLUE(p[i]) * keep + blue * depth) / 255);
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}
