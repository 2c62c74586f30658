/*
 * Builds the WorkManager instance. It fills a database builder with either a name or test mode,
 * plus migrations, callbacks and executors, checks the builder for conflicts, and packs it into a
 * WorkDatabaseConfiguration. The generated WorkDatabase implementation is then loaded by
 * reflection and given that configuration. Its required auto-migration specs and type converters
 * are matched against the supplied ones, and its remaining migrations are registered. The same
 * dispatchers and database then feed the trackers, processor and schedulers that go into
 * WorkManagerImpl. The class also holds two gRPC attribute keys and a lookup from token numbers to
 * token names.
 */
package unnamed;

import io.grpc.Attributes;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import android.app.ActivityManager;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

import com.alvalio.app.R;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public abstract class WorkDatabaseFactory {
  /**
   * Key for gRPC Attributes; the string passed to create serves as the key's debug name.
   */
  public static final Attributes.Key SECURITY_LEVEL_KEY =
      Attributes.Key.create("io.grpc.internal.GrpcAttributes.securityLevel");
  public static final Attributes.Key CLIENT_EAG_ATTRS_KEY =
      Attributes.Key.create("io.grpc.internal.GrpcAttributes.clientEagAttrs");

  /**
   * Steps run in a fixed order: builder settings first, then the checks that read them, then the
   * database instance, then the objects that take that instance. A failed check or reflective load
   * throws IllegalArgumentException or RuntimeException.
   */
  public static final WorkManagerImpl createDatabase(Context context, Configuration configuration) {
    ExecutorService executorService = configuration.backgroundExecutor;
    // One dispatcher object wraps the configuration's background executor. Its executor becomes
    // the query executor, and the same object is later passed to the trackers, processor,
    // schedulers and WorkManagerImpl.
    ThreadDispatchers coroutineScope = new ThreadDispatchers(executorService);
    Context applicationContext = context.getApplicationContext();

    RoomBuilder roomBuilder;
    // When the resource flag is set, the builder gets a null name, which the auto-close check
    // below treats as in-memory. It also gets no open helper factory, so the default chosen
    // further down applies.
    if (context.getResources().getBoolean(R.bool.workmanager_test_configuration)) {
      roomBuilder = new RoomBuilder(applicationContext, null);
      roomBuilder.testConfiguration = true;
    } else {
      String name = "androidx.work.workdb";
      if (StringUtils.isNullOrEmpty(name)) {
        throw new IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
      }
      roomBuilder = new RoomBuilder(applicationContext, name);
      // Only this named path sets its own open helper factory; the test path leaves it unset.
      roomBuilder.openHelperFactory = new FrameworkOpenHelperFactory(applicationContext, 27);
    }

    roomBuilder.queryExecutor = coroutineScope.executor;
    ExecutorTaskSecondary taskExecutor = configuration.taskExecutor;
    // The callback wraps the configuration's task executor and joins the builder's callback list,
    // which is later handed into the configuration as is.
    TaskExecutorCallback callback = new TaskExecutorCallback(taskExecutor);
    ArrayList callbacks = roomBuilder.callbacks;
    callbacks.add(callback);
    // Migrations are added in step order; each ContextMigration also receives the application
    // context.
    roomBuilder.addMigrations(MigrationSet.MIGRATION_STEP_1);
    roomBuilder.addMigrations(new ContextMigration(applicationContext, 2, 3));
    roomBuilder.addMigrations(MigrationSet.MIGRATION_STEP_2);
    roomBuilder.addMigrations(MigrationSet.MIGRATION_STEP_3);
    roomBuilder.addMigrations(new ContextMigration(applicationContext, 5, 6));
    roomBuilder.addMigrations(MigrationSet.MIGRATION_STEP_4);
    roomBuilder.addMigrations(MigrationSet.MIGRATION_STEP_5);
    roomBuilder.addMigrations(MigrationSet.MIGRATION_STEP_6);
    roomBuilder.addMigrations(new ContextMigration(applicationContext));
    roomBuilder.addMigrations(new ContextMigration(applicationContext, 10, 11));
    roomBuilder.addMigrations(MigrationSet.MIGRATION_STEP_7);
    roomBuilder.addMigrations(MigrationSet.MIGRATION_STEP_8);
    roomBuilder.addMigrations(MigrationSet.MIGRATION_STEP_9);
    roomBuilder.addMigrations(MigrationSet.MIGRATION_STEP_10);
    roomBuilder.multiInstance = false;
    roomBuilder.allowMainThreadQueries = true;
    // Fall back to the shared executor when no executor was set, otherwise share the one that was.
    Executor executor = roomBuilder.queryExecutor;
    if (executor == null && roomBuilder.transactionExecutor == null) {
      Executor sharedExecutor = MainThreadExecutor.sharedExecutor;
      roomBuilder.transactionExecutor = sharedExecutor;
      roomBuilder.queryExecutor = sharedExecutor;
    } else if (executor != null && roomBuilder.transactionExecutor == null) {
      roomBuilder.transactionExecutor = executor;
    } else if (executor == null) {
      roomBuilder.queryExecutor = roomBuilder.transactionExecutor;
    }
    // Rejects a setup where a migration's start version is also listed as a destructive-fallback
    // start version. For instance, a migration starting at version 3 combined with fallback from 3
    // throws, with 3 appended to the message.
    HashSet migrationVersions = roomBuilder.migrationStartVersions;
    LinkedHashSet fallbackVersions = roomBuilder.fallbackVersions;
    if (migrationVersions != null) {
      Iterator it = migrationVersions.iterator();
      while (it.hasNext()) {
        int intValue = ((Number) it.next()).intValue();
        if (fallbackVersions.contains(Integer.valueOf(intValue))) {
          String message = ComposeNodeUpdater.buildMessage(intValue, "Inconsistency detected. A Migration was supplied to addMigration(Migration... migrations) that has a start or end version equal to a start version supplied to fallbackToDestructiveMigrationFrom(int... startVersions). Start version: ").toString();
          throw new IllegalArgumentException(message);
        }
      }
    }
    boolean testConfiguration = roomBuilder.testConfiguration;

    // Only the named path sets a factory, so on the test path this default is the one used.
    OpenHelperFactory openHelperFactory = roomBuilder.openHelperFactory;
    if (openHelperFactory == null) {
      openHelperFactory = new CadenceLookup(10);
    }

    // Any positive auto-close timeout stops the build here; which message is thrown depends on
    // whether a name is set.
    long autoCloseTimeout = roomBuilder.autoCloseTimeoutMs;
    if (autoCloseTimeout > 0) {
      if (roomBuilder.name != null) {
        throw new IllegalArgumentException("Required value was null.");
      }
      throw new IllegalArgumentException("Cannot create auto-closing database for an in-memory database.");
    }

    // Journal mode 0 is refused, and mode 1 is resolved below from the device's RAM class into 3
    // or 2. Mode 3 later turns on write-ahead logging on the open helper.
    int journalMode = roomBuilder.journalMode;
    if (journalMode == 0) {
      throw null;
    }
    Context context1 = roomBuilder.context;
    // Automatic journal mode: write-ahead logging unless the device is low on RAM.
    if (journalMode == 1) {
      ActivityManager activityManager = (ActivityManager) context1.getSystemService("activity");
      journalMode = !activityManager.isLowRamDevice() ? 3 : 2;
    }

    // After the executor fallback above, both executors must be set; a null one throws here
    // instead of failing later inside the database.
    Executor executor1 = roomBuilder.queryExecutor;
    if (executor1 == null) {
      throw new IllegalArgumentException("Required value was null.");
    }

    Executor transactionExecutor = roomBuilder.transactionExecutor;
    if (transactionExecutor == null) {
      throw new IllegalArgumentException("Required value was null.");
    }

    boolean multiInstance = roomBuilder.multiInstance;
    boolean allowMainThreadQueries = roomBuilder.allowMainThreadQueries;
    ArrayList typeConverters = roomBuilder.typeConverters;
    ArrayList autoMigrationSpecs = roomBuilder.autoMigrationSpecs;
    String name1 = roomBuilder.name;
    Callback2 migrationContainer = roomBuilder.configCallback;
    WorkDatabaseConfiguration workDatabaseConfiguration = new WorkDatabaseConfiguration(context1, name1, openHelperFactory, migrationContainer, callbacks, testConfiguration, journalMode, executor1, transactionExecutor, multiInstance, allowMainThreadQueries, fallbackVersions, typeConverters, autoMigrationSpecs);
    // The generated implementation is named <Outer_Inner>_Impl in the database's package.
    String packageName = WorkDatabase.class.getPackage().getName();
    // Example: with package androidx.work.impl and canonical name androidx.work.impl.WorkDatabase,
    // stripping the package and its dot leaves WorkDatabase. The implementation name becomes
    // WorkDatabase_Impl, and the class loaded is androidx.work.impl.WorkDatabase_Impl. An empty
    // package skips both the strip and the prefix.
    String canonicalName = WorkDatabase.class.getCanonicalName();
    if (packageName.length() != 0) {
      canonicalName = canonicalName.substring(packageName.length() + 1);
    }
    String implName = canonicalName.replace('.', '_') + "_Impl";
    String fullImplName = packageName.length() == 0 ? implName : packageName + "." + implName;
    WorkDatabase workDatabase;
    try {
      // Each reflective failure is rethrown as a RuntimeException naming the class, so a missing
      // or inaccessible generated class stops creation here.
      workDatabase = (WorkDatabase) Class.forName(fullImplName, true, WorkDatabase.class.getClassLoader()).newInstance();
    } catch (ClassNotFoundException e) {
      throw new RuntimeException("Cannot find implementation for " + WorkDatabase.class.getCanonicalName() + ". " + implName + " does not exist");
    } catch (IllegalAccessException e) {
      throw new RuntimeException("Cannot access the constructor " + String.valueOf(WorkDatabase.class) + ".canonicalName");
    } catch (InstantiationException e) {
      throw new RuntimeException("Failed to create an instance of " + String.valueOf(WorkDatabase.class) + ".canonicalName");
    }
    workDatabase.d = workDatabase.e(workDatabaseConfiguration);
    // Each required spec class is matched against the supplied specs from the last one backwards
    // and bound to the first hit. The BitSet records which supplied specs were used, and a
    // required class with no match throws.
    Set autoMigrationSpecClasses = workDatabase.getRequiredAutoMigrationSpecs();
    BitSet usedSpecs = new BitSet();
    for (Iterator specIterator = autoMigrationSpecClasses.iterator(); specIterator.hasNext(); ) {
      Class specClass = (Class) specIterator.next();
      List specs = workDatabaseConfiguration.autoMigrationSpecs;
      // Search from the end so the last provided matching spec wins.
      int index = specs.size() - 1;
      while (true) {
        if (index < 0) {
          index = -1;
          break;
        }
        if (specClass.isAssignableFrom(specs.get(index).getClass())) {
          usedSpecs.set(index);
          break;
        }
        index--;
      }
      if (index < 0) {
        throw new IllegalArgumentException(("A required auto migration spec (" + specClass.getCanonicalName() + ") is missing in the database configuration.").toString());
      }
      workDatabase.h.put(specClass, specs.get(index));
    }
    // Every supplied spec must have been claimed. Example: with specs [A, B] where both fit the
    // one required class, B at index 1 is picked and A at index 0 stays unmarked, so this loop
    // throws.
    for (int index = workDatabaseConfiguration.autoMigrationSpecs.size() - 1; index >= 0; index--) {
      if (!usedSpecs.get(index)) {
        throw new IllegalArgumentException("Unexpected auto migration specs found. Annotate AutoMigrationSpec implementation with @ProvidedAutoMigrationSpec annotation or remove this spec from the builder.");
      }
    }
    // A migration entry is registered only when the schema config has no migration with the same
    // start and end version, so builder-supplied migrations take precedence. A start version
    // present with a null target map counts as having no targets.
    Iterator migrationIterator = workDatabase.g().iterator();
    while (migrationIterator.hasNext()) {
      MigrationEntry migration = (MigrationEntry) migrationIterator.next();
      int startVersion = migration.startVersion;
      Callback2 schemaConfig = workDatabaseConfiguration.schemaConfig;
      LinkedHashMap migrationMap = (LinkedHashMap) schemaConfig.migrationMap;
      boolean hasMigration = false;
      if (migrationMap.containsKey(Integer.valueOf(startVersion))) {
        Map targets = (Map) migrationMap.get(Integer.valueOf(startVersion));
        if (targets == null) {
          targets = kotlin.collections.MapsKt.emptyMap();
        }
        hasMigration = targets.containsKey(Integer.valueOf(migration.endVersion));
      }
      if (!hasMigration) {
        schemaConfig.registerEntry(migration);
      }
    }
    CopyingOpenHelper copyingOpenHelper = (CopyingOpenHelper) WorkDatabase.s(CopyingOpenHelper.class, workDatabase.getOpenHelper());
    AutoClosingOpenHelper autoClosingOpenHelper = (AutoClosingOpenHelper) WorkDatabase.s(AutoClosingOpenHelper.class, workDatabase.getOpenHelper());
    // Only journal mode 3 enables write-ahead logging; mode 2 and any other value leave it off.
    boolean writeAheadLogging = workDatabaseConfiguration.journalMode == 3;
    workDatabase.getOpenHelper().setWriteAheadLoggingEnabled(writeAheadLogging);
    workDatabase.g = workDatabaseConfiguration.callbacks;
    workDatabase.b = workDatabaseConfiguration.queryExecutor;
    workDatabase.c = new SerialExecutor4(workDatabaseConfiguration.transactionExecutor);
    workDatabase.f = workDatabaseConfiguration.allowMainThreadQueries;
    // Type converters go through the same steps as the auto-migration specs above: match from the
    // end, mark as used, then reject any unused ones. Matches are keyed by converter class, and
    // the missing-converter error also names the class that needs it.
    Map converterClasses = workDatabase.j();
    BitSet usedConverters = new BitSet();
    for (Map.Entry entry : (Set<Map.Entry>) converterClasses.entrySet()) {
      Class ownerClass = (Class) entry.getKey();
      for (Class converterClass : (List<Class>) entry.getValue()) {
        List converters = workDatabaseConfiguration.typeConverters;
        int index = converters.size() - 1;
        while (true) {
          if (index < 0) {
            index = -1;
            break;
          }
          if (converterClass.isAssignableFrom(converters.get(index).getClass())) {
            usedConverters.set(index);
            break;
          }
          index--;
        }
        if (!(index >= 0)) {
          throw new IllegalArgumentException("A required type converter (" + converterClass + ") for " + ownerClass.getCanonicalName() + " is missing in the database configuration.");
        }
        workDatabase.l.put(converterClass, converters.get(index));
      }
    }
    for (int index = workDatabaseConfiguration.typeConverters.size() - 1; index >= 0; index--) {
      if (!usedConverters.get(index)) {
        throw new IllegalArgumentException("Unexpected type converter " + workDatabaseConfiguration.typeConverters.get(index) + ". Annotate TypeConverter class with @ProvidedTypeConverter annotation or remove this converter from the builder.");
      }
    }
    // The trackers and processor are built before the schedulers because the scheduler factory
    // takes both. All three then go into WorkManagerImpl together with the database.
    Context applicationContext2 = context.getApplicationContext();
    PreferenceStore trackers = new PreferenceStore(applicationContext2, coroutineScope);
    WorkProcessor processor = new WorkProcessor(context.getApplicationContext(), configuration, coroutineScope, workDatabase);
    List schedulers = (List) CreateSchedulersFunction.INSTANCE.invoke(context, configuration, coroutineScope, workDatabase, trackers, processor);
    return new WorkManagerImpl(context.getApplicationContext(), configuration, coroutineScope, workDatabase, schedulers, processor, trackers);
  }

  /**
   * Maps token numbers 1 to 9 to their names; every other value, such as 0 or 10, yields
   * END_DOCUMENT.
   */
  public static String tokenTypeName(int token) {
    switch (token) {
      case 1: return "BEGIN_ARRAY";
      case 2: return "END_ARRAY";
      case 3: return "BEGIN_OBJECT";
      case 4: return "END_OBJECT";
      case 5: return "NAME";
      case 6: return "STRING";
      case 7: return "NUMBER";
      case 8: return "BOOLEAN";
      case 9: return "NULL";
      default: return "END_DOCUMENT";
    }
  }
}
