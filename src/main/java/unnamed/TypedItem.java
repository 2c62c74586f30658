package unnamed;

import kotlin.reflect.KDeclarationContainer;

/**
 * A [KDeclarationContainer] that exposes its underlying Java class.
 */
public interface TypedItem extends KDeclarationContainer {
    /**
     * Returns the Java class of this item's underlying type.
     */
    Class type();
}
