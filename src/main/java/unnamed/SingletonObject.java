/*
 * Enum with a single constant, INSTANCE, which gives one shared object.
 */
package unnamed;

public enum SingletonObject {
    INSTANCE
}
