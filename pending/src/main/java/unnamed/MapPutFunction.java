/*
 * A two-argument function reference that puts a name-to-ProtoValue entry into the field map of the
 * protobuf message held by the receiver builder. The variant given at construction picks the
 * builder and message classes, and each call returns Unit.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import kotlin.Unit;

public final class MapPutFunction extends FunctionReferenceBase implements TwoArgSuspendFunction {
    public final int variant;

    public MapPutFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, flags, owner, receiver, name, signature);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Variant 0 uses the HolderA/WrapperA pair; any other value takes the default branch, so a
        // receiver of the wrong class fails its cast with ClassCastException.
        switch (this.variant) {
            case 0: {
                String name = (String) p1;
                ProtoValue field = (ProtoValue) p2;
                GeneratedMessageLite.Builder delegate = (HolderA) this.receiver;
                // Both branches call ensureLoaded before reading delegate.instance, and the put
                // goes to whatever instance holds after that call.
                delegate.ensureLoaded();
                WrapperA.mutableFields((WrapperA) delegate.instance).put(name, field);
                return Unit.INSTANCE;
            }
            default: {
                String name = (String) p1;
                ProtoValue field = (ProtoValue) p2;
                GeneratedMessageLite.Builder delegate = (HolderB) this.receiver;
                delegate.ensureLoaded();
                WrapperB.mutableFields((WrapperB) delegate.instance).put(name, field);
                return Unit.INSTANCE;
            }
        }
    }
}
