/*
 * Declares the atomic steps that FutureState updates rely on: compare-and-set on its value, its
 * listener chain and its waiter chain, plus plain writes of a waiter node's next link and thread.
 * Subclasses supply the mechanism, and the static fields hold shared CallHandler instances and a
 * HealthInsightsHelper built with 8.
 */
package unnamed;

public abstract class AtomicHelper {
    public static volatile CallHandler headUpdater;
    public static volatile CallHandler listenersUpdater;
    public static volatile CallHandler threadUpdater;
    public static volatile CallHandler valueUpdater;
    public static final HealthInsightsHelper POOL = new HealthInsightsHelper(8);

    public abstract void putNext(WaiterNode waiter, WaiterNode next);

    public abstract void putThread(WaiterNode waiter, Thread thread);

    public abstract boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update);

    public abstract boolean casValue(FutureState future, Object expect, Object update);

    public abstract boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update);
}
