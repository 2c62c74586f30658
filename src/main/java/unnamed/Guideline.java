/*
 * Constraint-solver widget for a guideline: a zero-thickness line whose single anchor the solver
 * places. The anchor sits at a fixed offset from the parent's begin edge, at a fixed offset back
 * from its end edge, or at a fraction of the end position. Orientation 1 uses the left anchor and
 * a vertical line; any other value uses the top anchor and a horizontal line. addToSolver turns
 * the chosen placement into equations. After solving, updateFromSolver reads the anchor's value
 * back into the widget's position and stretches the line across the parent.
 */
package unnamed;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.LinearSystem;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.constraintlayout.solver.widgets.ConstraintAnchor;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import androidx.constraintlayout.solver.widgets.ConstraintWidgetContainer;

public final class Guideline extends ConstraintWidget {
    public ConstraintAnchor anchor;
    public int orientation;
    /**
     * ratio, beginOffset and endOffset use -1 to mean unset. addToSolver applies the first one
     * that is set, checking beginOffset, then endOffset, then ratio.
     */
    public float ratio = -1.0f;
    public int beginOffset = -1;
    public int endOffset = -1;

    /**
     * Every entry of mListAnchors points at the one anchor, so any lookup through that array lands
     * on the guideline's anchor. mAnchors is cleared so it holds only that anchor.
     */
    public Guideline() {
        this.anchor = this.mTop;
        this.orientation = 0;
        this.mAnchors.clear();
        this.mAnchors.add(this.anchor);
        int length = this.mListAnchors.length;
        for (int i = 0; i < length; i++) {
            this.mListAnchors[i] = this.anchor;
        }
    }

    public final boolean isGuideline() {
        return true;
    }

    @Override // androidx.constraintlayout.solver.widgets.ConstraintWidget
    public final void updateFromSolver(LinearSystem linearSystem) {
        // Without a parent there is nothing to span, so the previous position and size are kept.
        if (this.mParent == null) {
            return;
        }
        ConstraintAnchor constraintAnchor = this.anchor;
        int value = linearSystem.getObjectVariableValue(constraintAnchor);
        // Vertical: the solved value becomes x, and the line spans the parent's full height with
        // zero width. The horizontal path below uses the value as y and spans the width instead.
        if (this.orientation == 1) {
            this.mX = value;
            this.mY = 0;
            setHeight(this.mParent.getHeight());
            setWidth(0);
            return;
        }
        this.mX = 0;
        this.mY = value;
        setWidth(this.mParent.getWidth());
        setHeight(0);
    }

    /**
     * Does nothing when the orientation is unchanged. Otherwise it rebinds the single anchor (left
     * for 1, top for anything else) and repoints both anchor lists; offsets and ratio are left as
     * they are.
     */
    public final void setOrientation(int orientation) {
        if (this.orientation == orientation) {
            return;
        }
        this.orientation = orientation;
        this.mAnchors.clear();
        if (this.orientation == 1) {
            this.anchor = this.mLeft;
        } else {
            this.anchor = this.mTop;
        }
        this.mAnchors.add(this.anchor);
        ConstraintAnchor[] anchors = this.mListAnchors;
        int length = anchors.length;
        for (int i = 0; i < length; i++) {
            anchors[i] = this.anchor;
        }
    }

    @Override // androidx.constraintlayout.solver.widgets.ConstraintWidget
    public final void addToSolver(LinearSystem linearSystem) {
        // The cast requires the parent, when present, to be a ConstraintWidgetContainer.
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) this.mParent;
        if (container == null) {
            return;
        }
        ConstraintAnchor beginAnchor = container.getAnchor(ConstraintAnchor.Type.LEFT);
        ConstraintAnchor endAnchor = container.getAnchor(ConstraintAnchor.Type.RIGHT);
        ConstraintWidget horizontalParent = this.mParent;
        boolean parentWrapContent = false;
        // Only when the parent wraps its content (WRAP_CONTENT) are the weaker (strength 5)
        // constraints added to keep the guide between the parent's begin and end.
        if (horizontalParent != null && horizontalParent.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT) {
            parentWrapContent = true;
        }
        // Horizontal guidelines are measured against the parent's top and bottom edges and checked
        // against its vertical dimension behaviour instead.
        if (this.orientation == 0) {
            beginAnchor = container.getAnchor(ConstraintAnchor.Type.TOP);
            endAnchor = container.getAnchor(ConstraintAnchor.Type.BOTTOM);
            ConstraintWidget verticalParent = this.mParent;
            parentWrapContent = verticalParent != null && verticalParent.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.WRAP_CONTENT;
        }
        int i = this.beginOffset;
        if (i != -1) {
            SolverVariable guide = linearSystem.createObjectVariable(this.anchor);
            // Strength-8 equality guide = begin + beginOffset; an offset of 24 places the guide 24
            // units past the parent's begin edge.
            linearSystem.addEquality(guide, linearSystem.createObjectVariable(beginAnchor), this.beginOffset, 8);
            if (parentWrapContent) {
                linearSystem.addGreaterThan(linearSystem.createObjectVariable(endAnchor), guide, 0, 5);
                return;
            }
            return;
        } else if (this.endOffset != -1) {
            SolverVariable guide = linearSystem.createObjectVariable(this.anchor);
            SolverVariable end = linearSystem.createObjectVariable(endAnchor);
            // guide = end - endOffset, so endOffset 16 with the end edge at 360 places the guide
            // at 344.
            linearSystem.addEquality(guide, end, -this.endOffset, 8);
            if (parentWrapContent) {
                linearSystem.addGreaterThan(guide, linearSystem.createObjectVariable(beginAnchor), 0, 5);
                linearSystem.addGreaterThan(end, guide, 0, 5);
                return;
            }
            return;
        } else if (this.ratio != -1.0f) {
            SolverVariable guide = linearSystem.createObjectVariable(this.anchor);
            SolverVariable end = linearSystem.createObjectVariable(endAnchor);
            float percent = this.ratio;
            ArrayRow row = linearSystem.createRow();
            // The row holds -1·guide + ratio·end, which makes guide = ratio × end. Ratio 0.25 with
            // the end at 400 gives 100. This branch adds no wrap-content bounds.
            row.variables.put(guide, -1.0f);
            row.variables.put(end, percent);
            linearSystem.addConstraint(row);
            return;
        } else {
            // With no placement set, no equations are added and the anchor is left unconstrained.
            return;
        }
    }

    @Override // androidx.constraintlayout.solver.widgets.ConstraintWidget
    public final ConstraintAnchor getAnchor(ConstraintAnchor.Type i) {
        // Ordinals follow ConstraintAnchor.Type: 1 and 3 are LEFT and RIGHT, 2 and 4 are TOP and
        // BOTTOM, and 0 and 5 to 8 are NONE, BASELINE and the centre types, which return null.
        switch (i.ordinal()) {
            case 0:
            case 5:
            case 6:
            case 7:
            case 8:
                return null;
            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                break;
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                break;
            default:
                break;
        }
        // A side anchor that does not match the orientation, such as TOP on a vertical guideline,
        // breaks out of the switch and reaches this throw, which carries the type's name.
        throw new AssertionError(i.name());
    }
}
