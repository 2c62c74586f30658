/*
 * Minimal Kotlin class reference around a Java Class that supports only getJClass, equality,
 * hashing and toString. Member lookup throws KotlinReflectionNotSupportedError.
 */
package unnamed;

import java.util.Collection;
import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.Intrinsics;

public final class ClassReferenceImpl implements ClassBasedDeclarationContainer {
    public final Class wrappedClass;

    public ClassReferenceImpl(Class cls) {
        this.wrappedClass = cls;
    }

    @Override
    public final Class getJClass() {
        return this.wrappedClass;
    }

    @Override
    public final Collection getMembers() {
        throw new KotlinReflectionNotSupportedError();
    }

    @Override
    public final boolean equals(Object other) {
        // Two references are equal exactly when they wrap equal Class objects, which keeps equals
        // consistent with hashCode below.
        return (other instanceof ClassReferenceImpl) && Intrinsics.areEqual(this.wrappedClass, ((ClassReferenceImpl) other).wrappedClass);
    }

    @Override
    public final int hashCode() {
        return this.wrappedClass.hashCode();
    }

    @Override
    public final String toString() {
        // Example: wrapping String.class prints "class java.lang.String (Kotlin reflection is not
        // available)".
        return this.wrappedClass.toString() + " (Kotlin reflection is not available)";
    }
}
