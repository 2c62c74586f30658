/*
 * Lays out a group of child constraint widgets by linking their anchors for a linear solver, in
 * one of three chain modes. addToSolver reads the parent's right-to-left flag, then lets the first
 * chain helper handle the group (mode 0), lets each helper place its own line (mode 1), or builds
 * a grid (mode 2) from column heads, row heads and a flat cell array. The two resolve methods size
 * a child along one axis from its match-constraint settings. When a percent size changes they call
 * measureChild, which fills the shared MeasureResult, runs the container's measurer and copies the
 * outcome and baseline back to the widget.
 */
package unnamed;

import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import java.util.ArrayList;

public final class ConstraintChainLayout extends NodeBuffer {
    /**
     * ChainHelper objects; mode 0 applies only the first, mode 1 applies each one with its index
     * and a last flag.
     */
    public ArrayList helpers;
    public int horizontalGap;
    public int verticalGap;
    public int horizontalStyle;
    public int verticalStyle;
    public int horizontalWeight;
    public int verticalWeight;
    public int horizontalSpread;
    public int verticalSpread;
    /**
     * 0, 1 or 2 as tested in addToSolver; any other value adds nothing beyond the superclass
     * constraints.
     */
    public int chainMode;
    /**
     * Grid column heads indexed by column; mode 2 chains them left to right, reversed in
     * right-to-left layouts.
     */
    public ConstraintWidget[] horizontalNodes;
    /**
     * Grid row heads indexed by row; mode 2 chains them top to bottom.
     */
    public ConstraintWidget[] verticalNodes;
    /**
     * All grid cells in one flat array; the first nodeCount entries have their anchors reset on
     * each grid pass.
     */
    public ConstraintWidget[] nodes;

    public int wrapCount;
    /**
     * 1 fills cells column by column (column * rows + row); any other value fills row by row (row
     * * columns + column).
     */
    public int packMode;
    public boolean needsLayout;

    /**
     * One instance is reused for every measurement, so its fields only hold the latest
     * measureChild result.
     */
    public MeasureResult measurer;
    /**
     * Filled lazily from the parent container's measurer by measureChild.
     */
    public WidgetMeasurer measureCache;

    /**
     * In grid mode element 0 is the column count and element 1 the row count.
     */
    public int[] nodeSizes;
    public int nodeCount;
    public float horizontalBias;
    public float verticalBias;
    public float horizontalBiasValue;
    public float verticalBiasValue;
    public int horizontalPadding;
    public int verticalPadding;
    public float horizontalPaddingValue;
    public float verticalPaddingValue;

    public int topMargin;
    public int bottomMargin;
    public int startMargin;
    public int endMargin;
    public int leftMargin;
    public int rightMargin;
    public int measuredWidth;
    public int measuredHeight;

    @Override
    public final void updateConstraints() {
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget child = children[i];
        }
    }

    // Size in the match-constraint case, measuring the widget again when its percent size changed
    public final int resolveWidth(ConstraintWidget constraintWidget, int i) {
        if (constraintWidget == null) {
            return 0;
        }
        int[] iArr = constraintWidget.c0;
        // Only when element 1 of c0 is 3 do the default height modes decide; otherwise the current
        // height is returned.
        if (iArr[1] == 3) {
            int i2 = constraintWidget.mMatchConstraintDefaultHeight;
            // Mode 0 yields 0, 1 the current height, 2 a percent of i, 3 the width times the
            // dimension ratio; any other mode falls through to the current height.
            if (i2 == 0) {
                return 0;
            }
            if (i2 == 2) {
                // For example a percent of 0.5 with i = 300 gives 150; if the height is not
                // already 150 the widget is measured again with that height.
                int i3 = (int) (constraintWidget.mMatchConstraintPercentHeight * i);
                if (i3 != constraintWidget.getHeight()) {
                    // Horizontal behaviour and current width are kept; vertical behaviour 1 is
                    // used with the new height.
                    measureChild(iArr[0], constraintWidget.getWidth(), 1, i3, constraintWidget);
                }
                return i3;
            } else if (i2 == 1) {
                return constraintWidget.getHeight();
            } else {
                if (i2 == 3) {
                    // Adding 0.5 before truncating rounds non-negative sizes to nearest: width 101
                    // with ratio 0.5 gives 50.5 + 0.5 = 51.
                    return (int) (constraintWidget.getWidth() * constraintWidget.mDimensionRatio + 0.5f);
                }
            }
        }
        return constraintWidget.getHeight();
    }

    public final int resolveHeight(ConstraintWidget constraintWidget, int i) {
        if (constraintWidget == null) {
            return 0;
        }
        int[] iArr = constraintWidget.c0;
        // Same steps on the other axis: element 0 of c0 and the width match-constraint settings
        // decide, and a percent change measures again with the new width.
        if (iArr[0] == 3) {
            int i2 = constraintWidget.mMatchConstraintDefaultWidth;
            if (i2 == 0) {
                return 0;
            }
            if (i2 == 2) {
                int i3 = (int) (constraintWidget.mMatchConstraintPercentWidth * i);
                if (i3 != constraintWidget.getWidth()) {
                    measureChild(1, i3, iArr[1], constraintWidget.getHeight(), constraintWidget);
                }
                return i3;
            } else if (i2 == 1) {
                return constraintWidget.getWidth();
            } else {
                if (i2 == 3) {
                    return (int) (constraintWidget.getHeight() * constraintWidget.mDimensionRatio + 0.5f);
                }
            }
        }
        return constraintWidget.getWidth();
    }

    /**
     * i and i2 are the horizontal behaviour and size, i3 and i4 the vertical ones; they go into
     * the shared result before the widget measurer runs.
     */
    public final void measureChild(int i, int i2, int i3, int i4, ConstraintWidget constraintWidget) {
        WidgetMeasurer widgetMeasurer;
        // Take the measurer from the enclosing container when none is set yet
        while (true) {
            widgetMeasurer = this.measureCache;
            if (widgetMeasurer != null) {
                break;
            }
            ConstraintWidget constraintWidget2 = this.mParent;
            if (constraintWidget2 != null) {
                // The parent must be a ConstraintLayout2 for this cast; the loop then checks again
                // and uses the measurer it copied.
                this.measureCache = ((ConstraintLayout2) constraintWidget2).measurer;
            } else {
                break;
            }
        }
        MeasureResult measureResult2 = this.measurer;
        measureResult2.horizontalBehavior = i;
        measureResult2.verticalBehavior = i3;
        measureResult2.horizontalSize = i2;
        measureResult2.verticalSize = i4;
        widgetMeasurer.measure(constraintWidget, measureResult2);
        constraintWidget.y(measureResult2.xPosition);
        constraintWidget.v(measureResult2.yPosition);
        // The final flag follows the baseline: a baseline of 0 or less leaves the widget without
        // one, whatever measured held.
        constraintWidget.setHasBaseline(measureResult2.measured);
        int i5 = measureResult2.baseline;
        constraintWidget.setBaselineDistance(i5);
        constraintWidget.setHasBaseline(i5 > 0);
    }

    @Override 
    public final void addToSolver(LinearSystem linearSystem) {
        boolean z;
        // Superclass constraints go in first; chain or grid links are added on top of them.
        super.addToSolver(linearSystem);
        ConstraintWidget constraintWidget = this.mParent;
        // The right-to-left flag reverses column order in grid mode and is handed to every chain
        // helper.
        if (constraintWidget != null) {
            z = ((ConstraintLayout2) constraintWidget).isRtl;
        } else {
            z = false;
        }
        int i = this.chainMode;
        ArrayList arrayList = this.helpers;
        if (i != 0) {
            if (i != 1) {
                // Grid mode: nodeSizes[0] columns by nodeSizes[1] rows
                if (i == 2 && this.nodeSizes != null && this.horizontalNodes != null && this.verticalNodes != null) {
                    // Anchors are reset before new links are made, so links from a previous pass
                    // do not remain.
                    for (int i2 = 0; i2 < this.nodeCount; i2++) {
                        this.nodes[i2].resetAnchors();
                    }
                    int[] iArr = this.nodeSizes;
                    int i3 = iArr[0];
                    int i4 = iArr[1];
                    ConstraintWidget constraintWidget2 = null;
                    for (int i5 = 0; i5 < i3; i5++) {
                        // In right-to-left, slot 0 takes the last head: with 3 columns, i5 = 0, 1,
                        // 2 reads heads 2, 1, 0.
                        int i6 = z ? (i3 - i5) - 1 : i5;
                        ConstraintWidget constraintWidget3 = this.horizontalNodes[i6];
                        // Null heads and heads with visibility 8 are skipped and never become the
                        // previous head, so the chain links around them.
                        if (constraintWidget3 != null && constraintWidget3.getVisibility() != 8) {
                            sO constraintAnchor = constraintWidget3.mLeft;
                            // The first column head attaches to the layout's left edge with
                            // leftMargin and carries the horizontal chain style and bias.
                            if (i5 == 0) {
                                constraintWidget3.connect(constraintAnchor, this.mLeft, this.leftMargin);
                                constraintWidget3.setHorizontalChainStyle(this.horizontalStyle);
                                constraintWidget3.setHorizontalBiasPercent(this.horizontalBiasValue);
                            }
                            if (i5 == i3 - 1) {
                                constraintWidget3.connect(constraintWidget3.mRight, this.mRight, this.rightMargin);
                            }
                            if (i5 > 0) {
                                // Each later head links both ways with its predecessor, with
                                // horizontalGap on its left and zero back, forming a chain.
                                constraintWidget3.connect(constraintAnchor, constraintWidget2.mRight, this.horizontalGap);
                                constraintWidget2.connect(constraintWidget2.mRight, constraintAnchor, 0);
                            }
                            constraintWidget2 = constraintWidget3;
                        }
                    }
                    // Row heads chain top to bottom with topMargin, bottomMargin and verticalGap,
                    // mirroring the columns; right-to-left does not change row order.
                    for (int i7 = 0; i7 < i4; i7++) {
                        ConstraintWidget constraintWidget4 = this.verticalNodes[i7];
                        if (constraintWidget4 != null && constraintWidget4.getVisibility() != 8) {
                            sO constraintAnchor2 = constraintWidget4.mTop;
                            if (i7 == 0) {
                                constraintWidget4.connect(constraintAnchor2, this.mTop, this.topMargin);
                                constraintWidget4.setVerticalChainStyle(this.verticalStyle);
                                constraintWidget4.setVerticalBiasPercent(this.verticalBiasValue);
                            }
                            if (i7 == i4 - 1) {
                                constraintWidget4.connect(constraintWidget4.mBottom, this.mBottom, this.bottomMargin);
                            }
                            if (i7 > 0) {
                                constraintWidget4.connect(constraintAnchor2, constraintWidget2.mBottom, this.verticalGap);
                                constraintWidget2.connect(constraintWidget2.mBottom, constraintAnchor2, 0);
                            }
                            constraintWidget2 = constraintWidget4;
                        }
                    }
                    for (int i8 = 0; i8 < i3; i8++) {
                        for (int i9 = 0; i9 < i4; i9++) {
                            // With 3 columns and 2 rows, the cell at column 1, row 0 is index 0 *
                            // 3 + 1 = 1 by rows, or 1 * 2 + 0 = 2 with packMode 1.
                            int i10 = (i9 * i3) + i8;
                            if (this.packMode == 1) {
                                i10 = (i8 * i4) + i9;
                            }
                            ConstraintWidget[] constraintWidgetArr = this.nodes;
                            // Indexes past the end of nodes are skipped, so a grid larger than the
                            // cell count leaves trailing slots empty.
                            if (i10 < constraintWidgetArr.length) {
                                ConstraintWidget constraintWidget5 = constraintWidgetArr[i10];
                                if (constraintWidget5 != null && constraintWidget5.getVisibility() != 8) {
                                    ConstraintWidget constraintWidget6 = this.horizontalNodes[i8];
                                    ConstraintWidget constraintWidget7 = this.verticalNodes[i9];
                                    // A cell aligns left and right with its column head and top
                                    // and bottom with its row head; a cell that is itself a head
                                    // is not linked to itself.
                                    if (constraintWidget5 != constraintWidget6) {
                                        constraintWidget5.connect(constraintWidget5.mLeft, constraintWidget6.mLeft, 0);
                                        constraintWidget5.connect(constraintWidget5.mRight, constraintWidget6.mRight, 0);
                                    }
                                    if (constraintWidget5 != constraintWidget7) {
                                        constraintWidget5.connect(constraintWidget5.mTop, constraintWidget7.mTop, 0);
                                        constraintWidget5.connect(constraintWidget5.mBottom, constraintWidget7.mBottom, 0);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Each helper gets its index, the right-to-left flag and whether it is last; with
                // 3 helpers only index 2 gets true.
                int size = arrayList.size();
                for (int i11 = 0; i11 < size; i11++) {
                    boolean z2 = true;
                    if (i11 != size - 1) {
                        z2 = false;
                    }
                    ((ChainHelper) arrayList.get(i11)).apply(i11, z, z2);
                }
            }
        } else if (arrayList.size() > 0) {
            ((ChainHelper) arrayList.get(0)).apply(0, z, true);
        }
        // Reached on every path, including unknown modes and a grid pass with missing arrays.
        this.needsLayout = false;
    }
}
