/*
 * Immutable holder for one slice's start angle, end angle and value, set once in the constructor
 * and read through getters.
 */
package app.ui.list;

/** One slice of the wheel: its angles from start to end, and its value (0 = loss, else the win multiplier). */
public class SpinSlice {

    private final int start;
    private final int end;
    private final int value;

    public SpinSlice(int start, int end, int value) {
        this.start = start;
        this.end = end;
        this.value = value;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public int getValue() {
        return value;
    }
}
