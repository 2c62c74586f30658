/*
 * Computes RecyclerView scrollbar extent, offset and range from two item views passed in. All
 * three return 0 when either item count is zero or a view is null. Without smooth scrollbars they
 * work in item counts. With smooth scrollbars they divide the pixel span between the two views by
 * the number of items it covers and scale that average size.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollMath {
    public static int computeScrollExtent(RecyclerView.State state, OrientationHelper orientationHelper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getItemCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            // Counts items from start to end inclusive, e.g. positions 3 and 7 give 5.
            return Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1;
        }
        return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView));
    }

    public static int computeScrollOffset(RecyclerView.State state, OrientationHelper orientationHelper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled, boolean reverseLayout) {
        if (layoutManager.getItemCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        int minPosition = Math.min(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        int maxPosition = Math.max(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        // In reverse layout the hidden items are counted from the end, e.g. 20 items with a
        // highest position of 15 give 4.
        int itemsBefore = reverseLayout ? Math.max(0, (state.getItemCount() - maxPosition) - 1) : Math.max(0, minPosition);
        if (!smoothScrollbarEnabled) {
            return itemsBefore;
        }
        // Example: a 300 px span over 3 items, 10 items before, and a start view 20 px above the
        // padding give 10 * 100 + 20 = 1020.
        int laidOutArea = Math.abs(orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView));
        // Estimate the offset from the average size of the laid out items.
        return Math.round((itemsBefore * ((float) laidOutArea / (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1))) + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startView)));
    }

    public static int computeScrollRange(RecyclerView.State state, OrientationHelper orientationHelper, View startView, View endView, RecyclerView.LayoutManager layoutManager, boolean smoothScrollbarEnabled) {
        if (layoutManager.getItemCount() == 0 || state.getItemCount() == 0 || startView == null || endView == null) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {
            return state.getItemCount();
        }
        // Example: 300 px over 3 items with 50 items in total gives a range of 5000.
        return (int) (((float) (orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView)) / (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView)) + 1)) * state.getItemCount());
    }
}
