package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ClassReferenceImpl implements TypedItem {
    public final Class wrappedClass;

    public ClassReferenceImpl(Class cls) {
        this.wrappedClass = cls;
    }

    @Override
    public final Class getType() {
        return this.wrappedClass;
    }

    @Override
    public final boolean equals(Object other) {
        // Two references are equal only when they wrap equal classes; hashCode follows the same
        // class.
        return (other instanceof ClassReferenceImpl) && Intrinsics.areEqual(this.wrappedClass, ((ClassReferenceImpl) other).wrappedClass);
    }

    @Override
    public final int hashCode() {
        return this.wrappedClass.hashCode();
    }

    @Override
    public final String toString() {
        // The suffix is always appended, whatever class is wrapped.
        return this.wrappedClass.toString() + " (Kotlin reflection is not available)";
    }
}
