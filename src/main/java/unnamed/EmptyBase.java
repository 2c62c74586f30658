package unnamed;

/**
 * The detail of a data track schema: one of a fixed set of kinds, each a singleton subclass, or a
 * named one (StringVariant).
 */
public abstract class EmptyBase {
}
