package app.ui.list;

/**
 * This is shared static state. screenHeight and screenWidth must be set before scale() is called.
 */
public abstract class LayoutScale {

    public static int screenHeight;

    public static int screenWidth;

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

    public static float aspectRatio() {
        // A screenWidth of 0 gives Infinity, or NaN when both sizes are 0.
        return (float) screenHeight / (float) screenWidth;
    }

    /**
     * Divisor used by {@link #scale(int)}, picked from the aspect ratio; 404 if the ratio is NaN.
     */
    public static int designUnit() {
        float aspectRatio = aspectRatio();
        // Taller screens (a higher ratio) get a smaller divisor. Ranges share their edges and the first match wins,
        // so a ratio of exactly 1.12 gives 614.
        if (aspectRatio < 1) {
            return 404 + 231;
        } else if (aspectRatio >= 1 && aspectRatio <= 1.12) {
            return 404 + 210;
        } else if (aspectRatio >= 1.12 && aspectRatio <= 1.23) {
            return 404 + 189;
        } else if (aspectRatio >= 1.23 && aspectRatio <= 1.34) {
            return 404 + 168;
        } else if (aspectRatio >= 1.34 && aspectRatio <= 1.45) {
            return 404 + 147;
        } else if (aspectRatio >= 1.45 && aspectRatio <= 1.56) {
            return 404 + 126;
        } else if (aspectRatio >= 1.56 && aspectRatio <= 1.67) {
            return 404 + 105;
        } else if (aspectRatio >= 1.67 && aspectRatio <= 1.77) {
            return 404 + 84;
        } else if (aspectRatio >= 1.77 && aspectRatio <= 1.89) {
            return 404 + 63;
        } else if (aspectRatio >= 1.89) {
            return 404 + 42;
        }
        return 404;
    }

    public static int scale(int value) {
        // For example, screenWidth 360 at ratio 1 uses divisor 614, so scale(10) = 3600 / 614 = 5.
        // Multiplying first keeps precision, and integer division truncates.
        return (screenWidth * value) / designUnit();
    }

    public static int scale(float value) {
        return scale((int) value);
    }

}
