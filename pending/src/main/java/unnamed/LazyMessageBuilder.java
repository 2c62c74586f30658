/*
 * Wraps a GeneratedMessageBase through BaseWrapper, and the mode field picks the behaviour. In
 * mode 0 the instance is treated as an ExtensibleMessage. buildPartial and partialRef then go
 * through getMutableMessage, and copyOnWrite also duplicates the extension set. Any other mode
 * passes all three overrides straight to BaseWrapper.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class LazyMessageBuilder extends BaseWrapper implements MessageOrBuilder {
    /**
     * Only the value 0 selects the extension-aware paths. Every other value falls through to the
     * default branches.
     */
    public final int mode;

    public LazyMessageBuilder(int mode, GeneratedMessageBase messageBuilder) {
        super(messageBuilder);
        this.mode = mode;
    }

    @Override // unnamed.BaseWrapper
    public GeneratedMessageBase buildPartial() {
        switch (mode) {
            case 0:
                return getMutableMessage();
            default:
                return super.buildPartial();
        }
    }

    @Override // unnamed.BaseWrapper
    public MessageLite partialRef() {
        switch (mode) {
            case 0:
                return getMutableMessage();
            default:
                return super.partialRef();
        }
    }

    @Override // unnamed.BaseWrapper
    public void copyOnWrite() {
        switch (this.mode) {
            case 0:
                super.copyOnWrite();
                GeneratedMessageBase messageBuilder = this.instance;
                // The shared EMPTY set is compared by identity and left alone. Any other set is
                // cloned, so the instance owns the extension set it holds after
                // super.copyOnWrite().
                if (((ExtensibleMessage) messageBuilder).extensions != ExtensionSet.EMPTY) {
                    ExtensibleMessage lazyMessageBuilder = (ExtensibleMessage) messageBuilder;
                    lazyMessageBuilder.extensions = lazyMessageBuilder.extensions.clone();
                }
                return;
            default:
                super.copyOnWrite();
                return;
        }
    }

    /**
     * If the instance reports it is not mutable, it is returned unchanged. Otherwise its
     * extensions are frozen first, and only then does super.buildPartial() produce the result.
     */
    public ExtensibleMessage getMutableMessage() {
        if (!((ExtensibleMessage) this.instance).isMutable()) {
            return (ExtensibleMessage) this.instance;
        }
        ((ExtensibleMessage) this.instance).extensions.makeImmutable();
        return (ExtensibleMessage) super.buildPartial();
    }
}
