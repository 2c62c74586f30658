/*
 * Four change kinds; ordinals 0 to 3 follow declaration order.
 */
package unnamed;

public enum OperationType {
    CREATE,
    UPDATE,
    DELETE,
    REACTION;

    private OperationType() {
    }
}
