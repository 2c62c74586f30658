package unnamed;

/**
 * Marker interface with no methods. Implementing it adds no behaviour.
 */
public interface Marker {
    // Empty interface
}
