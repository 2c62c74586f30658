package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class CollectionSerializer2 extends aJ {
    public final int kind;
    public final CollectionDescriptorBase descriptor;

    public CollectionSerializer2(KSerializer kSerializer, int i) {
        super(kSerializer);
        this.kind = i;
        this.descriptor = new CollectionDescriptor(kSerializer.getDescriptor(), i == 1 ? 2 : i == 2 ? 3 : 1);
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new HashSet();
            default:
                return new LinkedHashSet();
        }
    }

    @Override
    public final int b(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ArrayList) obj).size();
            case 1:
                return ((HashSet) obj).size();
            default:
                return ((LinkedHashSet) obj).size();
        }
    }

    @Override
    public final Iterator c(Object obj) {
        return ((Collection) obj).iterator();
    }

    @Override
    public final int d(Object obj) {
        return ((Collection) obj).size();
    }

    @Override
    public final Object g(Object obj) {
        switch (this.kind) {
            case 0:
                return new ArrayList((ArrayList) null);
            case 1:
                return new HashSet((HashSet) null);
            default:
                return new LinkedHashSet((LinkedHashSet) null);
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        switch (this.kind) {
            case 0:
                return (CollectionDescriptor) this.descriptor;
            case 1:
                return (CollectionDescriptor) this.descriptor;
            default:
                return (CollectionDescriptor) this.descriptor;
        }
    }

    @Override
    public final Object h(Object obj) {
        switch (this.kind) {
            case 0:
                return (ArrayList) obj;
            case 1:
                return (HashSet) obj;
            default:
                return (LinkedHashSet) obj;
        }
    }

    @Override
    public final void i(int i, Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((ArrayList) obj).add(i, obj2);
                return;
            case 1:
                ((HashSet) obj).add(obj2);
                return;
            default:
                ((LinkedHashSet) obj).add(obj2);
                return;
        }
    }
}
