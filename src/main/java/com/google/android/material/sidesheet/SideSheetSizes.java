package com.google.android.material.sidesheet;

/**
 * Reads the sizes SideSheetBehavior keeps package-private (getChildWidth, getParentWidth,
 * getParentInnerEdge, getInnerMargin), which the bundled copy of its left and right sheet delegates
 * (SideSheetOffsetCalculator) reads.
 */
public final class SideSheetSizes {
    private SideSheetSizes() {
    }

    public static int childWidth(SideSheetBehavior behavior) {
        return behavior.getChildWidth();
    }

    public static int parentWidth(SideSheetBehavior behavior) {
        return behavior.getParentWidth();
    }

    public static int parentInnerEdge(SideSheetBehavior behavior) {
        return behavior.getParentInnerEdge();
    }

    public static int innerMargin(SideSheetBehavior behavior) {
        return behavior.getInnerMargin();
    }
}
