// SortComparator's kind 3, moved line for line out of SortComparator.java: a copy of a library internal (the constraint solver's variable order, for GoalRow's copy of the solver's goal row); it names the solver variable class under a name no file declares (ChangeTracker), so it can't compile.
package unnamed;

final class SortComparatorLibraryParts {
    public int compare(Object a, Object b) {
        switch (kind) {
            // Solver variables by index, lowest first.
            case 3:
                return Integer.compare(((ChangeTracker) a).index, ((ChangeTracker) b).index);
        }
    }
}
