package unnamed;

/**
 * Adds nothing to Delegate. All behaviour comes from the superclass.
 */
public final class DefaultTaskScheduler extends Delegate {
    public DefaultTaskScheduler(BuilderParent builderParent) {
        super(builderParent);
    }
}
