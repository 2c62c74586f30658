/*
 * Describes a primitive serial type for kotlinx.serialization by its name and primitive kind
 * alone. It reports no elements, so every per-element query throws IllegalStateException whatever
 * the index, and it is neither nullable nor inline. Two descriptors are equal when both name and
 * kind match, and the hash code combines the same two fields.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialKind;
import kotlin.collections.EmptyList;

public final class PrimitiveDescriptor implements SerialDescriptor {

    public final String serialName;

    public final PrimitiveKind kind;

    public PrimitiveDescriptor(String serialName, PrimitiveKind kind) {
        this.serialName = serialName;
        this.kind = kind;
    }

    @Override
    public final boolean isNullable() {
        return false;
    }

    @Override
    public final boolean isInline() {
        return false;
    }

    @Override
    public final int getElementsCount() {
        // With zero elements no index is valid, so each element accessor below throws instead of
        // checking bounds.
        return 0;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final int getElementIndex(String fieldName) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final List getElementAnnotations(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final List getAnnotations() {
        // Descriptor-level annotations are always empty, while a request for element annotations
        // throws.
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getElementName(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final boolean isElementOptional(int i) {
        throw new IllegalStateException("Primitive descriptor does not have elements");
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final SerialKind getKind() {
        return kind;
    }

    @Override
    public final boolean equals(Object other) {
        return (this == other) || (
                (other instanceof PrimitiveDescriptor)
                        && NullSafeEquals.areEqual(serialName, ((PrimitiveDescriptor) other).serialName)
                        && NullSafeEquals.areEqual(kind, ((PrimitiveDescriptor) other).kind)
        );
    }

    @Override
    public final int hashCode() {
        // Both serialName and kind must be non-null here, or hashCode throws NullPointerException.
        // Example: a name hash h and a kind hash k give k * 31 + h.
        int hash = serialName.hashCode();
        hash = kind.hashCode() * 31 + hash;
        return hash;
    }

    @Override
    public String toString() {
        return SpacerHelper.appendTo(new StringBuilder("PrimitiveDescriptor("), serialName, ')');
    }
}
