package unnamed;

/**
 * One object serves as both a MutableSource and a OneArgFunction.
 */
public interface MutableSourceFunction extends MutableSource, OneArgFunction {
}
