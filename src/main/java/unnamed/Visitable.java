/*
 * Declares a single accept method whose argument is another Visitable.
 */
package unnamed;

public interface Visitable {

    void accept(Visitable visitor);
}
