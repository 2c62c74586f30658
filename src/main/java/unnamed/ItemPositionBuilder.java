package unnamed;

/**
 * ML Kit's builder of the pipeline error entry (ItemPosition), one kind of a class of builders
 * (DispatchCallable builds it as kind 24 and sets the delegate and error code); ItemPosition reads
 * those two values.
 */
public final class ItemPositionBuilder {
    /** The inference delegate (an InferenceDelegate). */
    public Object item;
    /** The error code (an Integer); may stay null. */
    public Object position;
}
