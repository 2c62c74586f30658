/*
 * Builds LiteMessage values by editing a mutable instance made from an immutable default.
 * buildPartial freezes that instance and hands it out, so ensureMutable must copy it into a fresh
 * mutable instance before further edits. build adds an initialization check on top of
 * buildPartial, and clone shares the frozen instance with a new builder.
 */
package unnamed;

public abstract class MessageBuilder5 implements Cloneable {
    public final LiteMessage defaultInstance;
    public LiteMessage instance;

    public MessageBuilder5(LiteMessage defaultInstance) {
        this.defaultInstance = defaultInstance;

        boolean message = defaultInstance.isMutable();
        if (message) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }

        this.instance = defaultInstance.newMutableInstance();
    }

    public final LiteMessage build() {
        LiteMessage result = buildPartial();

        boolean j = result.isInitialized();

        if (!j) {
            throw new MessageNotInitializedException();
        } else {
            return result;
        }
    }

    public final LiteMessage buildPartial() {
        // An instance that is already immutable was built earlier and is returned as it is.
        boolean k = this.instance.isMutable();
        if (!k) {
            LiteMessage immutable = this.instance;
            return immutable;
        }
        LiteMessage message = this.instance;
        message.getClass();

        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).zzf(message);

        message.makeImmutable();
        LiteMessage built = this.instance;

        return built;
    }

    public final void ensureMutable() {
        boolean k = this.instance.isMutable();
        boolean result = !k;

        if (result) {
            LiteMessage value = this.defaultInstance;
            LiteMessage fresh = value.newMutableInstance();

            LiteMessage instance = this.instance;
            SchemaRegistry.INSTANCE.schemaFor(fresh.getClass()).zzg(fresh, instance);

            // Replacing instance with a new object means later edits do not touch the message
            // already returned by buildPartial.
            this.instance = fresh;
        }
    }

    @Override
    public final Object clone() {
        LiteMessage message = this.defaultInstance;

        MessageBuilder5 messageBuilder5 = (MessageBuilder5) message.dynamicMethod(5);

        // buildPartial freezes this builder's instance, so both builders copy it on their next
        // ensureMutable.
        messageBuilder5.instance = buildPartial();

        return messageBuilder5;
    }
}
