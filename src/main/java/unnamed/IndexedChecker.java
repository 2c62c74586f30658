/*
 * Declares an acceptance test and an integer rank for elements.
 */
package unnamed;

public interface IndexedChecker {
    boolean accepts(Object element);

    int rank(Object element);
}
