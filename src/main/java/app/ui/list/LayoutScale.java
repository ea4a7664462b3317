package app.ui.list;

/**
 * This is shared static state. measuredWidth and designWidth must be set before scale() is called.
 */
public abstract class LayoutScale {

    public static int measuredWidth;

    public static int designWidth;

    public static int[] scaleSteps = {
            0, 0, 0, 0,
            1, 1, 1, 1,
            2, 2, 2, 2,
            3, 3, 3, 3,
            4, 4, 4, 4,
            5, 5, 5, 5, 5
    };

    public static int[] shortScaleSteps = {
            0, 0, 0,
            1, 1, 2,
            2, 3, 3
    };

    public static int[] mediumScaleSteps = {
            0, 0, 0, 0,
            1, 1, 1, 1,
            2, 2, 2, 2,
            3, 3, 3, 3,
            4, 4, 4, 4,
            5, 5, 5, 5,
            6, 6, 6, 6,
            7
    };

    public static String price = "$ 4.99";

    public static boolean premium = false;

    public static float widthRatio() {
        // A designWidth of 0 gives Infinity, or NaN when both widths are 0.
        return (float) measuredWidth / (float) designWidth;
    }

    /**
     * Divisor used by {@link #scale(int)}, picked from the width ratio; 404 if the ratio is NaN.
     */
    public static int designUnit() {
        float widthFactor = widthRatio();
        // Wider screens get a smaller divisor. Ranges share their edges and the first match wins,
        // so a ratio of exactly 1.12 gives 614.
        if (widthFactor < 1) {
            return 404 + 231;
        } else if (widthFactor >= 1 && widthFactor <= 1.12) {
            return 404 + 210;
        } else if (widthFactor >= (double) 1.12 && widthFactor <= (double) 1.23) {
            return 404 + 189;
        } else if (widthFactor >= (double) 1.23 && widthFactor <= (double) 1.34) {
            return 404 + 168;
        } else if (widthFactor >= (double) 1.34 && widthFactor <= (double) 1.45) {
            return 404 + 147;
        } else if (widthFactor >= (double) 1.45 && widthFactor <= (double) 1.56) {
            return 404 + 126;
        } else if (widthFactor >= (double) 1.56 && widthFactor <= (double) 1.67) {
            return 404 + 105;
        } else if (widthFactor >= (double) 1.67 && widthFactor <= (double) 1.77) {
            return 404 + 84;
        } else if (widthFactor >= (double) 1.77 && widthFactor <= (double) 1.89) {
            return 404 + 63;
        } else if (widthFactor >= (double) 1.89) {
            return 404 + 42;
        }
        return 404;
    }

    public static int scale(int value) {
        // For example, designWidth 360 at ratio 1 uses divisor 614, so scale(10) = 3600 / 614 = 5.
        // Multiplying first keeps precision, and integer division truncates.
        return (designWidth * value) / designUnit();
    }

    public static int scale(float value) {
        return scale((int) value);
    }

}
