package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScopedFactory extends Lambda implements Function1 {
    public final int kind;
    public final OwnerHolder owner;

    public ScopedFactory(OwnerHolder ownerHolder, int kind) {
        super(1);
        this.kind = kind;
        this.owner = ownerHolder;
    }
    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                    ScopeContext scopeContext = (ScopeContext) obj;
                    return new ScopedValue(this.owner.value);
                }
            case 1: {
                    ScopeContext scopeContext2 = (ScopeContext) obj;
                    return new ScopedBinding(ClassRefs.classOf(RecordKindA.class), this.owner.value, scopeContext2);
                }
            case 2: {
                    ScopeContext scopeContext3 = (ScopeContext) obj;
                    return new ScopedBinding(ClassRefs.classOf(RecordKindB.class), this.owner.value, scopeContext3);
                }
            default: {
                    ScopeContext scopeContext4 = (ScopeContext) obj;
                    return new ScopedBinding(ClassRefs.classOf(StepsCadenceRecord2.class), this.owner.value, scopeContext4);
                }
        }
    }
}
