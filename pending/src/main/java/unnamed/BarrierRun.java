/*
 * Places a constraint barrier by linking and reading nodes of a dependency graph. d() joins this.h
 * to the start or end node of each referenced widget on the barrier's axis, putting those nodes
 * into h.l, and addTarget joins the barrier's own two nodes on that axis the other way round.
 * a(vX) reads only h.l, so d() must run first for any referenced widget to count. e() afterwards
 * copies h.g to the widget's x or y, and f() drops c and calls c() on h.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.Barrier;
import androidx.constraintlayout.solver.widgets.ConstraintWidget;
import java.util.ArrayList;

/**
 * Resolves a barrier from the nodes of the widgets it references. The type in getBarrierType() (0 to 3)
 * picks the side.
 */
public final class BarrierRun extends aJ1 {
    public BarrierRun(ConstraintWidget constraintWidget) {
        super(constraintWidget);
    }

    @Override
    public final void a(vX visitable) {
        // Position = smallest (types 0 and 2) or largest dependency value, plus getMargin(). For
        // example, with values 10, 25 and 40 and margin 5, the result is 15 or 45. With no
        // dependencies i2 stays -1 and i3 stays 0, giving getMargin() - 1 or getMargin().
        Barrier barrier = (Barrier) this.b;
        int i = barrier.getBarrierType();
        BX target = this.h;
        int i2 = -1;
        int i3 = 0;
        // i2 uses -1 as "not yet set", so the first value is always taken; i3 starts at 0, so if
        // every value is negative, say -8 and -3, the largest stays 0.
        for (BX target2 : (ArrayList<BX>) target.l) {
            int i4 = target2.g;
            if (i2 == -1 || i4 < i2) {
                i2 = i4;
            }
            if (i3 < i4) {
                i3 = i4;
            }
        }
        // types 0 and 2 take the smallest dependency value, the others the largest
        if (i == 0 || i == 2) {
            target.d(i2 + barrier.getMargin());
        } else {
            target.d(i3 + barrier.getMargin());
        }
    }

    @Override
    public final void d() {
        ConstraintWidget constraintWidget = this.b;
        // A widget that is not a Barrier gets no links at all, and h.l is left as it was.
        if (constraintWidget instanceof Barrier) {
            BX target = this.h;
            target.b = true;
            Barrier barrier = (Barrier) constraintWidget;
            int i = barrier.getBarrierType();
            boolean z = barrier.allowsGoneWidget();
            // Type 0 reads horizontalRun.start and type 1 horizontalRun.end, types 2 and 3 do the
            // same on verticalRun, and they set e to 4, 5, 6 and 7 in that order; any other type
            // links nothing.
            if (i == 0) {
                target.e = 4;
                for (int i2 = 0; i2 < barrier.mWidgetsCount; i2++) {
                    ConstraintWidget constraintWidget2 = barrier.mWidgets[i2];
                    // A widget with visibility 8 is skipped unless allowsGoneWidget() is true;
                    // with three referenced widgets and one of them at 8, only two nodes are
                    // linked.
                    if (z || constraintWidget2.getVisibility() != 8) {
                        BX dependencyNode = constraintWidget2.horizontalRun.start;
                        // Each link is recorded on both sides: the barrier node goes into the
                        // widget node's k list and the widget node into h.l.
                        dependencyNode.k.add(target);
                        target.l.add(dependencyNode);
                    }
                }
                addTarget(this.b.d.h);
                addTarget(this.b.d.i);
            } else if (i == 1) {
                target.e = 5;
                for (int i3 = 0; i3 < barrier.mWidgetsCount; i3++) {
                    ConstraintWidget constraintWidget3 = barrier.mWidgets[i3];
                    if (z || constraintWidget3.getVisibility() != 8) {
                        BX dependencyNode2 = constraintWidget3.horizontalRun.end;
                        dependencyNode2.k.add(target);
                        target.l.add(dependencyNode2);
                    }
                }
                addTarget(this.b.d.h);
                addTarget(this.b.d.i);
            } else if (i == 2) {
                target.e = 6;
                for (int i4 = 0; i4 < barrier.mWidgetsCount; i4++) {
                    ConstraintWidget constraintWidget4 = barrier.mWidgets[i4];
                    if (z || constraintWidget4.getVisibility() != 8) {
                        BX dependencyNode3 = constraintWidget4.verticalRun.start;
                        dependencyNode3.k.add(target);
                        target.l.add(dependencyNode3);
                    }
                }
                addTarget(this.b.e.h);
                addTarget(this.b.e.i);
            } else if (i == 3) {
                target.e = 7;
                for (int i5 = 0; i5 < barrier.mWidgetsCount; i5++) {
                    ConstraintWidget constraintWidget5 = barrier.mWidgets[i5];
                    if (z || constraintWidget5.getVisibility() != 8) {
                        BX dependencyNode4 = constraintWidget5.verticalRun.end;
                        dependencyNode4.k.add(target);
                        target.l.add(dependencyNode4);
                    }
                }
                addTarget(this.b.e.h);
                addTarget(this.b.e.i);
            }
        }
    }

    /**
     * Links in the reverse direction from the referenced widgets, so the node lands in h.k and
     * never in h.l, which keeps it out of the min or max taken in a().
     */
    public final void addTarget(BX dependencyNode) {
        BX target = this.h;
        target.k.add(dependencyNode);
        dependencyNode.l.add(target);
    }

    @Override
    public final void f() {
        this.c = null;
        this.h.c();
    }

    @Override
    public final boolean k() {
        return false;
    }

    @Override
    public final void e() {
        ConstraintWidget constraintWidget = this.b;
        if (constraintWidget instanceof Barrier) {
            int i = ((Barrier) constraintWidget).getBarrierType();
            BX target = this.h;
            // Types 0 and 1 move x; every other value, including those outside 0 to 3, moves y, so
            // type 2 with h.g of 30 calls setY(30).
            if (i == 0 || i == 1) {
                constraintWidget.setX(target.g);
            } else {
                constraintWidget.setY(target.g);
            }
        }
    }
}
