/*
 * Final BaseSession subclass that adds no members or behavior.
 */
package unnamed;

public final class SchemaHolder extends BaseSession {}
