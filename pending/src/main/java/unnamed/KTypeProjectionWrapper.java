package unnamed;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KTypeProjectionWrapper implements Holder2 {
    public final Holder2 delegate;

    public KTypeProjectionWrapper(Holder2 holder2) {
        this.delegate = holder2;
    }

    @Override // unnamed.Holder2
    public final List getArguments() {
        // The delegate must itself be a KTypeProjectionWrapper, or these casts throw
        // ClassCastException.
        return ((KTypeProjectionWrapper) this.delegate).getArguments();
    }

    @Override // unnamed.Holder2
    public final KClass getType() {
        return ((KTypeProjectionWrapper) this.delegate).getType();
    }

    @Override // unnamed.Holder2
    public final boolean isStarProjection() {
        return ((KTypeProjectionWrapper) this.delegate).isStarProjection();
    }

    /**
     * Equal only when obj is a wrapper with an equal delegate and both type holders' Java classes
     * are equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        boolean isWrapper = obj instanceof KTypeProjectionWrapper;
        KClass otherType = null;
        KTypeProjectionWrapper otherWrapper;
        if (isWrapper) {
            otherWrapper = (KTypeProjectionWrapper) obj;
        } else {
            otherWrapper = null;
        }
        Holder2 otherDelegate = otherWrapper != null ? otherWrapper.delegate : null;
        if (!Intrinsics.areEqual(this.delegate, otherDelegate)) {
            return false;
        }
        KClass type = getType();
        // instanceof is false for null, so a missing type falls through to false.
        if (type instanceof KClass) {
            Holder2 holder2;
            if (obj instanceof Holder2) {
                holder2 = (Holder2) obj;
            } else {
                holder2 = null;
            }
            if (holder2 != null) {
                otherType = ((KTypeProjectionWrapper) holder2).getType();
            }
            if (otherType != null && otherType instanceof KClass) {
                return ((ClassBasedDeclarationContainer) type).getJClass().equals(((ClassBasedDeclarationContainer) otherType).getJClass());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashing only the delegate stays consistent, because equals requires equal delegates.
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + this.delegate;
    }
}
