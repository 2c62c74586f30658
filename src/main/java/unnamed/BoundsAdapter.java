package unnamed;

/**
 * customview's FocusStrategy.BoundsAdapter (its outer class is package-private in the library):
 * the type of FocusRectComparator's adapter, whose bounds call the copy makes on the node itself.
 */
public interface BoundsAdapter {
}
