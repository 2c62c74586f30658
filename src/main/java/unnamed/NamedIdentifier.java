// Base of the HPKE algorithm ids (HpkeKemAlgorithm): an algorithm's name and its registry code.
package unnamed;

public class NamedIdentifier {
    public final String name;
    public final int value;

    public NamedIdentifier(String name, int value) {
        this.name = name;
        this.value = value;
    }
}
