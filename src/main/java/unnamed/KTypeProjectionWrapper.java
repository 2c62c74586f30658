/*
 * Wraps a KType and forwards its arguments, annotations, classifier, nullability and hash code.
 * Two objects are equal only when the other is also a wrapper, the two delegates are equal, and
 * both classifiers are KClass instances whose Java classes are equal; every other case yields
 * false.
 */
package unnamed;

import kotlin.reflect.KClass;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class KTypeProjectionWrapper implements KType {
    public final KType delegate;

    public KTypeProjectionWrapper(KType holder2) {
        this.delegate = holder2;
    }

    @Override // unnamed.Holder2
    public final List getArguments() {
        // The arguments are taken from the wrapped type.
        return this.delegate.getArguments();
    }

    // KType's annotations, which the library's wrapper takes from the wrapped type.
    @Override
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override // unnamed.Holder2
    public final KClassifier getClassifier() {
        return this.delegate.getClassifier();
    }

    @Override // unnamed.Holder2
    public final boolean isMarkedNullable() {
        return this.delegate.isMarkedNullable();
    }

    @Override
    public final boolean equals(Object obj) {
        // A non-wrapper argument gets a null delegate to compare against, so the check below fails
        // unless this delegate is also null.
        if (obj == null) {
            return false;
        }
        boolean isWrapper = obj instanceof KTypeProjectionWrapper;
        KClassifier otherType = null;
        KTypeProjectionWrapper otherWrapper;
        if (isWrapper) {
            otherWrapper = (KTypeProjectionWrapper) obj;
        } else {
            otherWrapper = null;
        }
        KType otherDelegate = otherWrapper != null ? otherWrapper.delegate : null;
        if (!Intrinsics.areEqual(this.delegate, otherDelegate)) {
            return false;
        }
        // Equal delegates alone still give false unless the classifier is a KClass; for example, a
        // type whose classifier is a type parameter is never equal here, even to itself.
        KClassifier type = getClassifier();
        if (type instanceof KClass) {
            KType holder2;
            if (obj instanceof KType) {
                holder2 = (KType) obj;
            } else {
                holder2 = null;
            }
            if (holder2 != null) {
                otherType = ((KTypeProjectionWrapper) holder2).getClassifier();
            }
            if (otherType != null && otherType instanceof KClass) {
                // Compares the Java classes behind the two classifiers; both are cast to
                // ClassBasedDeclarationContainer to reach getJClass.
                return ((ClassBasedDeclarationContainer) type).getJClass().equals(((ClassBasedDeclarationContainer) otherType).getJClass());
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Delegating the hash keeps it consistent with equals, which requires equal delegates.
        return this.delegate.hashCode();
    }

    @Override
    public final String toString() {
        return "KTypeWrapper: " + this.delegate;
    }
}
