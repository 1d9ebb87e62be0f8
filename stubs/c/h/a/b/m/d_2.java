// Stand-in for the image loader's scale type under the name the app's code uses; it names one of
// Universal Image Loader's ImageScaleType values.
package c.h.a.b.m;

public enum d_2 {
    IN_SAMPLE_POWER_OF_2
}
