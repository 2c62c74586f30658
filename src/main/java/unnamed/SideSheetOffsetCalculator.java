/*
 * Computes the expanded, hidden and edge x-positions of a side sheet from sizes read through
 * SideSheetSizes on each call, so the results follow the behavior's current layout.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.sidesheet.SideSheetSizes;

// Offsets for the two sheet sides; type 0 selects one side, any other type the opposite one.
public final class SideSheetOffsetCalculator {
    public final int type;
    public final SideSheetBehavior behavior;

    public SideSheetOffsetCalculator(SideSheetBehavior behavior, int type) {
        this.type = type;
        this.behavior = behavior;
    }

    public final int getOffset() {
        switch (type) {
            case 0:
                // Clamped at 0. For example, inner edge 10 with margin 16 gives 26, while a
                // negative sum returns 0.
                return Math.max(0, SideSheetSizes.parentInnerEdge(behavior) + SideSheetSizes.innerMargin(behavior));
            default:
                // Sets the sheet flush with the far side less the margin. For example, parent
                // 1080, child 400 and margin 16 give 664, and the result is clamped to 0 if the
                // child is too wide.
                return Math.max(0, SideSheetSizes.parentWidth(behavior) - SideSheetSizes.childWidth(behavior) - SideSheetSizes.innerMargin(behavior));
        }
    }

    public final int getHiddenOffset() {
        switch (type) {
            case 0:
                // Pushes the whole sheet and its margin past the near edge. For example, child 400
                // with margin 16 gives -416.
                return -SideSheetSizes.childWidth(behavior) - SideSheetSizes.innerMargin(behavior);
            default:
                // Starts the sheet at the parent's width, just beyond the far edge.
                return SideSheetSizes.parentWidth(behavior);
        }
    }

    public final int getEdgeOffset(View child) {
        // Measures from the child's current right or left edge and moves outward by the inner
        // margin.
        switch (type) {
            case 0:
                return child.getRight() + SideSheetSizes.innerMargin(behavior);
            default:
                return child.getLeft() - SideSheetSizes.innerMargin(behavior);
        }
    }
}
/* end of file */
