package unnamed;

/**
 * Function of two untyped arguments; implementations cast them to the types they expect.
 */
public interface TwoArgSuspendFunction extends ComposableFunction3 {
   Object invoke(Object first, Object second);
}
