/*
 * Exposes one shared instance, INSTANCE, of an empty BaseHolder subclass.
 */
package unnamed;

public final class Holder3 extends BaseHolder {
	public static final Holder3 INSTANCE = new Holder3();
}
