// A mutable int shared between a method and the helpers it calls (the health summary's page number), like DisplayNameHolder for any value.
package unnamed;

public final class IntBox implements java.io.Serializable {
    public int value;
}
