package unnamed;

public abstract class TypeDescriptors2 {
    /**
     * Labels the object with its runtime simple class name. obj must be non-null.
     */
    public static DescriptionBuilder describe(Object obj) {
        return new DescriptionBuilder(obj.getClass().getSimpleName());
    }
}
