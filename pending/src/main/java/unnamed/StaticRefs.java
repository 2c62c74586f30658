/*
 * Re-exposes the primary and secondary RequestValue constants of Request2 as static fields.
 */
package unnamed;

public abstract class StaticRefs {
    public static final RequestValue primary = Request2.primaryValue;
    public static final RequestValue secondary = Request2.secondaryValue;
}
