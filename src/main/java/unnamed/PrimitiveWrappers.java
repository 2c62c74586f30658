/*
 * Maps a Kotlin class reference to a Java class that can hold boxed values, turning each primitive
 * into its wrapper.
 */
package unnamed;

public abstract class PrimitiveWrappers {
    // Returns the boxed wrapper class for primitive types, otherwise the class itself.
    public static final Class wrapperClass(kotlin.reflect.KClass holder) {
        // The KClass must be backed by ClassBasedDeclarationContainer; any other implementation
        // fails this cast.
        Class type = ((kotlin.jvm.internal.ClassBasedDeclarationContainer) holder).getJClass();
        if (!type.isPrimitive())
            return type;

        // Primitive class names are the keywords, so int.class gives Integer.class and void.class
        // gives Void.class. A class such as String.class has already been returned above,
        // unchanged.
        switch (type.getName()) {
            case "int":
                type = Integer.class;
                break;
            case "byte":
                type = Byte.class;
                break;
            case "short":
                type = Short.class;
                break;
            case "long":
                type = Long.class;
                break;
            case "float":
                type = Float.class;
                break;
            case "double":
                type = Double.class;
                break;
            case "boolean":
                type = Boolean.class;
                break;
            case "char":
                type = Character.class;
                break;
            case "void":
                type = Void.class;
                break;
        }

        return type;
    }
}
