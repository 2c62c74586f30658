/*
 * Three validity-mode constants with no fields, constructors or methods of their own.
 */
package unnamed;

public enum ValidityMode {
    DEFAULT,
    SIGNED,
    FIXED
}
