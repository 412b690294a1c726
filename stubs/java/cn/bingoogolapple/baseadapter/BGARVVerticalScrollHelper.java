// Stand-in for BGABaseAdapter (cn.bingoogolapple:bga-baseadapter, not served by any registry): only the members this app calls.
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a vertical list so that a row lands at the top, below the pinned category header when
 * the row has no header of its own.
 */
public class BGARVVerticalScrollHelper {

    private final RecyclerView recyclerView;
    private final Delegate delegate;

    private BGARVVerticalScrollHelper(RecyclerView recyclerView, Delegate delegate) {
        this.recyclerView = recyclerView;
        this.delegate = delegate;
    }

    public static BGARVVerticalScrollHelper newInstance(RecyclerView recyclerView, Delegate delegate) {
        return new BGARVVerticalScrollHelper(recyclerView, delegate);
    }

    private LinearLayoutManager layoutManager() {
        return (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    public int findFirstVisibleItemPosition() {
        LinearLayoutManager manager = layoutManager();
        return manager == null ? RecyclerView.NO_POSITION : manager.findFirstVisibleItemPosition();
    }

    /** Jumps to the row without animation. */
    public void scrollToPosition(int position) {
        LinearLayoutManager manager = layoutManager();
        if (manager == null || position < 0) {
            return;
        }
        manager.scrollToPositionWithOffset(position, 0);
        recyclerView.post(() -> {
            // A row without its own header would sit under the pinned one: move it below.
            View row = manager.findViewByPosition(position);
            int pinned = delegate == null ? 0 : delegate.getCategoryHeight();
            if (row != null && manager.getTopDecorationHeight(row) < pinned) {
                manager.scrollToPositionWithOffset(position, pinned);
            }
        });
    }

    public void smoothScrollToPosition(int position) {
        LinearLayoutManager manager = layoutManager();
        if (manager == null || position < 0) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                int dy = super.calculateDyToMakeVisible(view, snapPreference);
                // A row without its own header would end up under the pinned one.
                int ownHeader = manager.getTopDecorationHeight(view);
                int pinned = delegate == null ? 0 : delegate.getCategoryHeight();
                return ownHeader < pinned ? dy + pinned : dy;
            }
        };
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
    }

    public interface Delegate {

        int getCategoryHeight();
    }

    /** Base for delegates that only give the header height. */
    public abstract static class SimpleDelegate implements Delegate {
    }
}
