// For the bundled copy of the constraint solver's goal row (GoalRow): the served ArrayRow keeps its pivot variable and constant package-private and types its variables by its own SolverVariable, while the copy's rows hold the copy's variables (ChangeTracker).
package unnamed;

import androidx.constraintlayout.solver.ArrayRow;
import androidx.constraintlayout.solver.Cache;

public abstract class ArrayRowBase extends ArrayRow {
    public ChangeTracker pivotVariable;
    public LinkedVariables rowVariables;
    public float constant;

    public ArrayRowBase(Cache cache) {
        super(cache);
    }

    public abstract ChangeTracker getPivotCandidate(boolean[] usedColumns);

    public abstract void updateFromRow(ArrayRowBase row, boolean flag);
}
