/*
 * Comparable wrapper tied to a goal row. It orders by its tracker's index and prints that
 * tracker's first nine target values.
 */
package unnamed;

public final class PriorityNode implements Comparable {
    public ChangeTracker node;
    public final GoalRow owner;

    public PriorityNode(GoalRow goalRow) {
        this.owner = goalRow;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders by subtracting indexes. The argument must be a ChangeTracker, not another
        // PriorityNode, and node must be set.
        return this.node.index - ((ChangeTracker) obj).index;
    }

    public final String toString() {
        ChangeTracker changeTracker = this.node;
        String str = "[ ";
        // A null node prints only the brackets followed by null.
        if (changeTracker != null) {
            for (int i = 0; i < 9; i++) {
                StringBuilder builder = UiHelpers2.newBuilderWith(str);
                builder.append(this.node.targetMatrix[i]);
                builder.append(" ");
                str = builder.toString();
            }
        }
        StringBuilder result = UiHelpers.newBuilderOf(str, "] ");
        result.append(this.node);
        return result.toString();
    }
}
