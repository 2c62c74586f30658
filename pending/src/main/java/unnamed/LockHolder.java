/*
 * Holds one immutable int, plus a single static lock object that every instance shares.
 */
package unnamed;

public final class LockHolder {
    public static final ObjectWrapper lock = new ObjectWrapper(new Object());
    public final int value;

    public LockHolder(int value) {
        this.value = value;
    }
}
