/*
 * Asks a subclass for the next page when the list nears its end. Each onScrolled call reads counts
 * from the view and the layout manager. It waits while loading until the item count grows, then
 * calls onLoadMore with an incremented page number.
 */
package app.ui.list;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Page 1 counts as already loaded, so the first request asks for page 2.
     */
    private int pageNumber = 1;
    private boolean loading = true;
    private int previousTotal = 0;
    private int visibleThreshold = 1;

    private LinearLayoutManager layoutManager;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public abstract void onLoadMore(int nextPageNumber);

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);
        visibleItemCount = view.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
        
        // No visible children means the list was cleared, so tracking and paging reset and the next
        // growth counts as a fresh first load.
        if(visibleItemCount == 0) {
        	pageNumber = 1;
        	previousTotal = 0;
        	loading = true;
        }
        
        if (loading) {
            // The count must grow by more than one; with previousTotal 20, loading ends only at 22
            // items.
            if (totalItemCount > previousTotal + 1) {
                loading = false;
                previousTotal = totalItemCount;
            }
        }

        // With 30 items, 5 visible and a threshold of 1, this fires once the first visible
        // position reaches 24.
        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
            onLoadMore(++pageNumber);
            
            // This blocks further requests until the item count grows again.
            loading = true;
        }
    }
}
