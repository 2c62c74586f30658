package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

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
                return Math.max(0, behavior.n + behavior.o);
            default:
                return Math.max(0, behavior.m - behavior.l - behavior.o);
        }
    }

    public final int getHiddenOffset() {
        switch (type) {
            case 0:
                return -behavior.l - behavior.o;
            default:
                return behavior.m;
        }
    }

    public final int getEdgeOffset(View child) {
        switch (type) {
            case 0:
                return child.getRight() + behavior.o;
            default:
                return child.getLeft() - behavior.o;
        }
    }
}
/* end of file */
