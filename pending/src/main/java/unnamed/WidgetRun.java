package unnamed;

/**
 * Subclasses supply a debug name and a copy of themselves.
 */
public abstract class WidgetRun extends J0 {
    public abstract String debugName();

    public abstract WidgetRun copy();
}
