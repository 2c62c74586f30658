/*
 * An abstract ConstraintWidget holding a four-slot child array, a childCount starting at 0 and an
 * empty updateConstraints hook.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.ConstraintWidget;

public abstract class NodeBuffer extends ConstraintWidget {

    public ConstraintWidget[] children = new ConstraintWidget[4];

    public int childCount = 0;

    public void updateConstraints() {}
}
