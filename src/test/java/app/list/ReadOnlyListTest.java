/*
 * Checks ReadOnlyList as a view rather than a copy: reads go through to the wrapped list,
 * including changes made to it later. The test also shows that of uses the given array directly.
 * Every mutation path must throw UnsupportedOperationException and leave the contents as they
 * were, including iterators, list iterators and sublist views.
 */
package app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ReadOnlyListTest {

    @Test
    public void readsPassThroughToTheWrappedList() {
        List<String> backing = new ArrayList<>(Arrays.asList("a", "b", "a"));
        ReadOnlyList list = ReadOnlyList.wrap(backing);
        assertEquals(3, list.size());
        assertEquals("b", list.get(1));
        assertEquals(2, list.lastIndexOf("a"));
        assertTrue(list.containsAll(Arrays.asList("a", "b")));
        // Equality and hashCode match an ordinary List with the same elements, as the List
        // contract requires.
        assertEquals(Arrays.asList("a", "b", "a"), list);
        assertEquals(backing.hashCode(), list.hashCode());
        // Adding to the backing list after wrapping shows up through the view at index 3.
        backing.add("c");
        assertEquals("c", list.get(3));

        String[] array = {"x", "y"};
        // The Object[] cast passes the array itself as the varargs rather than as one element, so
        // writing "z" into array[0] later is seen by of.get(0).
        ReadOnlyList of = ReadOnlyList.of((Object[]) array);
        array[0] = "z";
        assertEquals("z", of.get(0));
        assertTrue(ReadOnlyList.of().isEmpty());
    }

    @Test
    public void everyMutationThrows() {
        ReadOnlyList list = ReadOnlyList.wrap(new ArrayList<>(Arrays.asList("a", "b")));
        // Each lambda reaches a different mutation route, including direct list methods, an
        // iterator, a list iterator at index 1 and a sublist.
        ThrowingRunnable[] mutations = {
                () -> list.add("c"), () -> list.add(0, "c"), () -> list.addAll(Arrays.asList("c")),
                () -> list.addAll(0, Arrays.asList("c")), list::clear, () -> list.remove("a"), () -> list.remove(0),
                () -> list.removeAll(Arrays.asList("a")), () -> list.retainAll(Arrays.asList("a")), () -> list.set(0, "c"),
                () -> { list.iterator().next(); list.iterator().remove(); }, () -> list.listIterator().add("c"),
                () -> list.listIterator(1).set("c"), () -> list.subList(0, 1).clear()
        };
        for (ThrowingRunnable mutation : mutations) {
            assertThrows(UnsupportedOperationException.class, mutation);
        }
        // After every attempt has thrown, the elements are still "a", "b".
        assertEquals(Arrays.asList("a", "b"), list);
    }
}
