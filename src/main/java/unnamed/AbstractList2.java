package unnamed;

import com.google.protobuf.Internal;
import java.util.AbstractList;

/**
 * The lite runtime's list base for repeated fields, as ProtoArrayList and ImmutableRandomList
 * build on it (protobuf keeps its own package-private): a list is mutable until makeImmutable,
 * and every write checks that first.
 */
public abstract class AbstractList2<E> extends AbstractList<E> implements Internal.ProtobufList<E> {
    public boolean isMutable;

    public AbstractList2() {
        this(true);
    }

    public AbstractList2(boolean isMutable) {
        this.isMutable = isMutable;
    }

    @Override
    public boolean isModifiable() {
        return this.isMutable;
    }

    @Override
    public final void makeImmutable() {
        this.isMutable = false;
    }

    protected void ensureIsMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
