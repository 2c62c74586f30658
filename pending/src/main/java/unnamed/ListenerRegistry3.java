/*
 * Keeps listeners grouped by event class, each paired with the executor it should run on. Every
 * listener is filed under RegistryEvent.class with the one executor given to the constructor.
 * subscribe and unsubscribe both hold the instance lock while they touch the outer HashMap, which
 * is not thread-safe on its own.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

public final class ListenerRegistry3 implements EventDispatcher, EventSink {
   /**
    * Guarded by this. An entry stays only while its inner map has a listener, because unsubscribe
    * drops maps that become empty.
    */
   public final HashMap<Class, ConcurrentHashMap<Transformer3, Executor>> listenersByType;
   public ArrayDeque pendingTasks;
   public final Executor executor;

   public ListenerRegistry3(Executor executor) {
      this.listenersByType = new HashMap<>();
      this.pendingTasks = new ArrayDeque<>();
      this.executor = executor;
   }

   public void subscribe(Transformer3 listener) {
      Executor executor = this.executor;
      synchronized (this) {
         // A null executor fails here, on the first subscribe, not at construction.
         Objects.requireNonNull(executor);
         if (!this.listenersByType.containsKey(RegistryEvent.class)) {
            this.listenersByType.put(RegistryEvent.class, new ConcurrentHashMap<>());
         }

         // Subscribing the same listener again keeps a single entry. A null listener makes
         // ConcurrentHashMap.put throw NullPointerException.
         this.listenersByType.get(RegistryEvent.class).put(listener, executor);
      }
   }

   public void unsubscribe(Transformer3 listener) {
      synchronized (this) {
         Objects.requireNonNull(listener);
         if (this.listenersByType.containsKey(RegistryEvent.class)) {
            ConcurrentHashMap<Transformer3, Executor> listeners = this.listenersByType.get(RegistryEvent.class);
            // Removing a listener that was never subscribed changes nothing.
            listeners.remove(listener);
            if (listeners.isEmpty()) {
               this.listenersByType.remove(RegistryEvent.class);
            }
         }
      }
   }
}
