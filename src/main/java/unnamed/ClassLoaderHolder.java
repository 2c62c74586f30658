/*
 * DEFAULT is 0; loading the class also fetches this class's loader and discards it.
 */
package unnamed;

public abstract class ClassLoaderHolder {
    public static final int DEFAULT;

    static {
        DEFAULT = 0;
        unnamed.ClassLoaderHolder.class.getClassLoader();
    }
}
