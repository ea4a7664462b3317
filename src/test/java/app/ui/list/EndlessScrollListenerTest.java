/*
 * Drives EndlessScrollListener with a layout manager and a RecyclerView whose counts come from
 * three mutable fields. Each scroll call sets the item total, the visible child count and the
 * first visible position, and then delivers one downward onScrolled. Every page number the
 * listener asks for through onLoadMore is appended to pages, so the tests compare the request
 * history.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessScrollListenerTest {

    /**
     * These fields are read by the overridden getItemCount, getChildCount and
     * findFirstVisibleItemPosition, so each scroll call can fake any list state.
     */
    int total, visible, first;
    final List<Integer> pages = new ArrayList<>();

    final LinearLayoutManager layoutManager = new LinearLayoutManager(RuntimeEnvironment.getApplication()) {
        @Override
        public int getItemCount() {
            return total;
        }

        @Override
        public int findFirstVisibleItemPosition() {
            return first;
        }
    };

    final RecyclerView view = new RecyclerView(RuntimeEnvironment.getApplication()) {
        @Override
        public int getChildCount() {
            return visible;
        }
    };

    final EndlessScrollListener listener = new EndlessScrollListener(layoutManager) {
        @Override
        public void onLoadMore(int nextPageNumber) {
            pages.add(nextPageNumber);
        }
    };

    void scroll(int total, int visible, int first) {
        this.total = total;
        this.visible = visible;
        this.first = first;
        // A dy of 10 makes each call a downward scroll.
        listener.onScrolled(view, 10, 0);
    }

    @Test
    public void loadsTheNextPageNearTheEndOnlyOnceTheLastPageHasArrived() {
        // With 20 items and 5 visible, first position 13 asks for nothing and 14 asks for page 2.
        // Position 15 asks nothing more, and neither does a total of 21 at position 16. Only 40
        // items at position 34 brings page 3.
        scroll(20, 5, 13);
        assertEquals(List.of(), pages);
        scroll(20, 5, 14);
        assertEquals(List.of(2), pages);
        scroll(20, 5, 15);
        assertEquals(List.of(2), pages);
        scroll(21, 5, 16);
        assertEquals(List.of(2), pages);
        scroll(40, 5, 34);
        assertEquals(List.of(2, 3), pages);
    }

    @Test
    public void anEmptiedListStartsOver() {
        scroll(20, 5, 14);
        // A total of 0 resets the listener, so 4 items at position 1 ask for page 2 again.
        scroll(0, 0, -1);
        scroll(4, 2, 1);
        assertEquals(List.of(2, 2), pages);
    }
}
