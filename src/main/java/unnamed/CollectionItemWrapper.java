/*
 * Wraps the platform's accessibility collection-item info for one cell of a list or grid.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

public final class CollectionItemWrapper {

    public final AccessibilityNodeInfo.CollectionItemInfo info;

    public CollectionItemWrapper(AccessibilityNodeInfo.CollectionItemInfo info) {
        this.info = info;
    }

    /**
     * Always passes false for the heading flag, so items built here are never reported as
     * headings; only selection is configurable.
     */
    public static CollectionItemWrapper obtain(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean selected) {
        return new CollectionItemWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, false, selected));
    }
}
