/*
 * Keeps persistence state in memory: index managers and mutation queues are made lazily for each
 * user key and cached in hash maps, while one reference delegate, LRU store and LRU delegate are
 * shared by every user. Transactions run their body between begin and end calls on
 * transactionRunner, which the constructor never sets, so it must be assigned before any
 * transaction runs. start flips the started flag that isStarted reports.
 */
package unnamed;

import java.util.HashMap;

public final class MemoryPersistence extends Repository {
   public boolean started;
   public final HashMap indexManagers;
   public final LruStore lruStore;
   public final CacheStore3 referenceDelegate;
   public final HashMap mutationQueues;
   public final RetryPolicyCallback lruDelegate;
   public LifecycleListener2 transactionRunner;

   public MemoryPersistence() {
      HeldValue held = ValueHolder.value;
      this.mutationQueues = new HashMap();
      this.referenceDelegate = new CacheStore3(14);
      this.lruStore = new LruStore(this);
      new HashMap();
      new HashMap();
      RetryPolicyCallback delegate = new RetryPolicyCallback(19, false);
      // The delegate gets its clock from the shared DefaultValues instance before it is stored in
      // the field.
      delegate.clock = DefaultValues.instance;
      this.lruDelegate = delegate;
      this.indexManagers = new HashMap();
   }

   @Override
   public final jZ getIndexManager(xB1 user) {
      Object existing = this.indexManagers.get(user);
      sG0 indexManager = (sG0)existing;
      // A null lookup means this user has no manager yet; storing the new one makes later calls
      // with an equal key return the same instance.
      if (existing == null) {
         indexManager = new sG0();
         this.indexManagers.put(user, indexManager);
      }

      return indexManager;
   }

   @Override
   public final Mo0 getReferenceDelegate(xB1 user) {
      return this.referenceDelegate;
   }

   @Override
   public final TaskScheduler getMutationQueue(xB1 user, Mo0 referenceDelegate) {
      Object existing = this.mutationQueues.get(user);
      vG0 mutationQueue = (vG0)existing;
      if (existing == null) {
         // Each queue is given this persistence object; the reference delegate argument is not
         // used here.
         mutationQueue = new vG0(this);
         this.mutationQueues.put(user, mutationQueue);
      }

      return mutationQueue;
   }

   @Override
   public final Task2 getClock() {
      // Each call builds a new EnumCompanion instead of returning a cached one.
      return new EnumCompanion(13);
   }

   @Override
   public final LifecycleListener2 getTransactionRunner() {
      return this.transactionRunner;
   }

   @Override
   public final SerializerHolder getLruDelegate() {
      return this.lruDelegate;
   }

   @Override
   public final Planner getLruStore() {
      return this.lruStore;
   }

   @Override
   public final boolean isStarted() {
      return this.started;
   }

   @Override
   public final Object runTransaction(String label, TransactionBody body) {
      this.transactionRunner.begin();

      Object result;
      try {
         result = body.get();
      } finally {
         // end runs in finally, so a body that throws still closes the transaction before the
         // exception propagates; the label is not used.
         this.transactionRunner.end();
      }

      return result;
   }

   @Override
   public final void runVoidTransaction(String label, Runnable runnable) {
      this.transactionRunner.begin();

      try {
         runnable.run();
      } finally {
         this.transactionRunner.end();
      }

   }

   @Override
   public final void start() {
      // Passes whether started is still false along with a double-start message, and only then
      // sets the flag.
      W62.b(this.started ^ true, "MemoryPersistence double-started!");
      this.started = true;
   }
}
