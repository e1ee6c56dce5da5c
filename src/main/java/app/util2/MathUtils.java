package app.util2;

/**
 * Numeric clamping helpers.
 */
public final class MathUtils {

    /** @return the value `v` clamped between `min` and `max` */
    public static double clamp(double v, double min, double max) {
        // If min is greater than max the result is max, so clamp(5, 10, 0) gives 0. A NaN v stays
        // NaN.
        return Math.min(max, Math.max(min, v));
    }

    /** @return the value `v` clamped between `min` and `max` */
    public static int clamp(int v, int min, int max) {
        return Math.min(max, Math.max(min, v));
    }

}
