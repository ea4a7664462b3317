/*
 * Checks DoubleCheck.of. The wrapped provider runs once and its first result is returned every
 * time. Wrapping an existing DoubleCheck returns it unchanged, and null is refused. A provider
 * that calls itself during its first call and gets a different object makes get throw
 * IllegalStateException.
 */
package di;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertEquals;

import javax.inject.Provider;

import org.junit.Test;

public class DoubleCheckTest {

    @Test
    public void memoizesTheFirstResultAndWrapsOnlyOnce() {
        // A one-element array acts as a counter the lambda can change.
        int[] calls = {0};
        Provider counted = DoubleCheck.of(() -> new int[]{++calls[0]});
        Object first = counted.get();
        assertSame(first, counted.get());
        assertEquals(1, calls[0]);
        assertSame(counted, DoubleCheck.of(counted));
        assertThrows(NullPointerException.class, () -> DoubleCheck.of(null));
    }

    @Test
    public void refusesARecursiveCallThatReturnsADifferentResult() {
        Provider[] self = new Provider[1];
        int[] calls = {0};
        // On the first call the provider re-enters get through self before returning. The inner
        // call and the outer call then each produce a new Object, giving two different results for
        // one provider.
        self[0] = DoubleCheck.of(() -> {
            if (calls[0]++ == 0) {
                self[0].get();
            }
            return new Object();
        });
        assertThrows(IllegalStateException.class, () -> self[0].get());
    }
}
