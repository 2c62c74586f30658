/*
 * Contract for a planner that turns a QueryPart into a PlanNode and keeps nodes, position-indexed
 * uo0 entries, a root state and a size.
 */
package unnamed;

public interface Planner {
    void addNode(PlanNode planNode);

    uo0 getAt(int i);

    StateConstants getRoot();

    void insertAt(uo0 set, int i);

    PlanNode plan(QueryPart queryPart);

    void removeNode(PlanNode planNode);

    void replaceAt(uo0 set, int i);

    void setRoot(StateConstants stateConstants);

    int size();
}
