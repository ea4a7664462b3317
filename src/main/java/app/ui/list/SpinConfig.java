/*
 * Builds the outcome list from the two value arrays and one order. combineValues appends the
 * second array after the first, and selectSlots reads the combined values through the order,
 * giving one entry per order position.
 */
package app.ui.list;

/**
 * The wheel's outcome table. The slice values of the first spins (startValues) and of the later
 * ones (endValues) are combined into one list, and one of orderOptions, picked on the first run,
 * orders it: the spin at position i lands on value values[order[i]]. 0 is a loss, else the win
 * multiplier.
 */
public abstract class SpinConfig {

    public static int[] startValues = {2, 0, 1, 0, 3};

    public static int[] endValues = {0, 1, 0, 0, 2};

    /**
     * Each row is a permutation of 0 to 9, the indexes of the ten combined values, so every value
     * appears exactly once whichever row is used.
     */
    public static int[][] orderOptions = {
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {2, 1, 0, 5, 3, 6, 4, 7, 9, 8},
            {4, 3, 1, 2, 0, 7, 5, 9, 6, 8}
    };

    public static int[] combineValues(int[] first, int[] second) {
        int[] values = new int[first.length + second.length];
        System.arraycopy(first, 0, values, 0, first.length);
        System.arraycopy(second, 0, values, first.length, second.length);
        return values;
    }

    /**
     * For example, order {2, 0, 1} over values {10, 20, 30} gives {30, 10, 20}. An order entry
     * outside the values array throws ArrayIndexOutOfBoundsException.
     */
    public static int[] selectSlots(int[] order, int[] values) {
        int[] slots = new int[order.length];
        for (int i = 0; i < order.length; i++) {
            slots[i] = values[order[i]];
        }
        return slots;
    }
}
