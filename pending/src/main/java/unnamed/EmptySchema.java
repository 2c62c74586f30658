/*
 * Schema subclass with no members, shared through its single INSTANCE.
 */
package unnamed;

public final class EmptySchema extends Schema {

    public static final EmptySchema INSTANCE = new EmptySchema();
}
