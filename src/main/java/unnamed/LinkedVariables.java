// For the bundled copy of the constraint solver's goal row (GoalRow): a row's variables with their coefficients, as the served ArrayRow.ArrayRowVariables holds them, over the copy's variables (ChangeTracker).
package unnamed;

public interface LinkedVariables {
    int size();

    ChangeTracker getVariable(int index);

    float getValue(int index);
}
