package unnamed;

/**
 * Builder around a {@link SizedMessage} that edits a copy of the default instance.
 */
public abstract class MessageBuilder implements Cloneable {
    /**
     * Mutable while being edited and frozen once built. After that, ensureMutable swaps in a copy.
     */
    public SizedMessage instance;
    public final SizedMessage defaultInstance;

    public MessageBuilder(SizedMessage defaultInstance) {
        this.defaultInstance = defaultInstance;
        // The default is the template for every copy, so it must never be edited.
        if (defaultInstance.isMutable()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.instance = defaultInstance.newMutableInstance();
    }

    public final SizedMessage build() {
        SizedMessage m = buildPartial();
        if (SizedMessage.isInitialized(m, true)) {
            return m;
        }
        throw new UninitializedException();
    }

    /**
     * Unlike {@link #build} this method returns the message without checking whether required fields are set.
     */
    public final SizedMessage buildPartial() {
        // Freezing happens only once. Later calls return the same object until ensureMutable
        // replaces it.
        if (!this.instance.isMutable()) {
            return this.instance;
        }
        this.instance.makeImmutable();
        return this.instance;
    }

    /** Replaces an immutable instance with a mutable copy before editing. */
    public final void ensureMutable() {
        if (!this.instance.isMutable()) {
            SizedMessage mutableDefault = this.defaultInstance.newMutableInstance();
            // Merges the frozen message into a fresh copy, so a message already returned by build
            // stays unchanged.
            SchemaRegistry.INSTANCE.schemaFor(mutableDefault.getClass()).mergeFrom(mutableDefault, this.instance);
            this.instance = mutableDefault;
        }
    }

    @Override
    public final Object clone() {
        // The default instance hands out a fresh builder for operation 5.
        MessageBuilder clonedBuilder = (MessageBuilder) this.defaultInstance.invokeMethod(5);
        // Both builders now share one frozen message. Each copies it on its next ensureMutable.
        clonedBuilder.instance = buildPartial();
        return clonedBuilder;
    }
}
