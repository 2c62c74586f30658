/*
 * Supplies values from zero-argument lambdas, with one shared instance per index. invoke switches
 * on the index, so each call to a case that builds something returns a fresh object. The cases
 * cover two orderings of output classes, a random int, UUID strings, LiveKit serializer
 * singletons, null and empty-list placeholders, a byte buffer, a clock read, holders chosen by
 * Cleaner availability or API level, and an HTTP client.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;

import io.livekit.android.room.types.AgentInputSerializer;
import io.livekit.android.room.types.AgentOutputSerializer;
import io.livekit.android.room.types.AgentSdkStateSerializer;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.EmptyList;

public final class ValueFactory extends Lambda implements ActionCallback2 {

   public static final ValueFactory messageClassesA = new ValueFactory(0, 0);
   public static final ValueFactory instanceIdBase = new ValueFactory(0, 1);
   public static final ValueFactory uuidGenerator = new ValueFactory(0, 2);
   public static final ValueFactory agentInputSerializer = new ValueFactory(0, 3);
   public static final ValueFactory agentOutputSerializer = new ValueFactory(0, 4);
   public static final ValueFactory agentSdkStateSerializer = new ValueFactory(0, 5);
   public static final ValueFactory messageClassesB = new ValueFactory(0, 6);
   public static final ValueFactory stateHolderProvider = new ValueFactory(0, 7);
   public static final ValueFactory nullSupplierA = new ValueFactory(0, 8);
   public static final ValueFactory emptyListSupplier = new ValueFactory(0, 9);
   public static final ValueFactory nullSupplierB = new ValueFactory(0, 10);
   public static final ValueFactory missingLocalError = new ValueFactory(0, 11);
   public static final ValueFactory nullSupplierC = new ValueFactory(0, 12);
   public static final ValueFactory nullSupplierD = new ValueFactory(0, 13);
   public static final ValueFactory byteStreamFactory = new ValueFactory(0, 14);
   public static final ValueFactory elapsedRealtimeClock = new ValueFactory(0, 15);
   public static final ValueFactory cleanerFactoryA = new ValueFactory(0, 16);
   public static final ValueFactory cleanerFactoryB = new ValueFactory(0, 17);
   public static final ValueFactory sdkVersionFactory = new ValueFactory(0, 18);
   public static final ValueFactory okHttpClientFactory = new ValueFactory(0, 19);
   /**
    * Selects the branch in invoke; index 19 and any higher index reach the OkHttpClient default.
    */
   public final int index;

   /**
    * The arity goes to Lambda and is 0 for every shared instance declared here.
    */
   public ValueFactory(int arity, int index) {
      super(arity);
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch(this.index) {
      case 0:
         // Holds the same four classes as index 6, but with EarpieceOutput ahead of SpeakerOutput.
         Class[] firstOrder = new Class[]{BluetoothHeadset.class, WiredHeadsetOutput.class, EarpieceOutput.class, SpeakerOutput.class};
         return CollectionUtils.listOf(firstOrder);
      case 1:
         // random value in [65536, Integer.MAX_VALUE)
         return 65536 + RandomBase.DEFAULT.nextInt(2147418112);
      case 2:
         // Returns a new random UUID string on each call.
         return UUID.randomUUID().toString();
      case 3:
         return AgentInputSerializer.INSTANCE;
      case 4:
         return AgentOutputSerializer.INSTANCE;
      case 5:
         return AgentSdkStateSerializer.INSTANCE;
      case 6:
         Class[] secondOrder = new Class[]{BluetoothHeadset.class, WiredHeadsetOutput.class, SpeakerOutput.class, EarpieceOutput.class};
         return CollectionUtils.listOf(secondOrder);
      case 7:
         return new StateHolder();
      // Indices 8, 10, 12 and 13 all yield null, and index 9 yields the shared empty list.
      case 8:
         return null;
      case 9:
         return EmptyList.INSTANCE;
      case 10:
         return null;
      case 11:
         // Index 11 never returns a value, because every invocation throws.
         throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
      case 12:
      case 13:
         return null;
      case 14:
         return new ByteArrayOutputStream();
      case 15:
         // Milliseconds since boot, boxed as a Long.
         return SystemClock.elapsedRealtime();
      case 16:
         ResourceHolder selector;
         try {
            // Loading by name only probes for the class: ResourceHolder gets 0 when the class
            // exists and 1 when the runtime lacks it.
            Class.forName("java.lang.ref.Cleaner");
            selector = new ResourceHolder(0);
         } catch (ClassNotFoundException missing) {
            selector = new ResourceHolder(1);
         }

         return selector;
      case 17:
         // reading the static field initializes the bindings class
         uniffi.livekit_net.UniffiLib netLib = uniffi.livekit_net.UniffiLib.INSTANCE;
         ResourceHolder holder;
         try {
            Class.forName("java.lang.ref.Cleaner");
            holder = new ResourceHolder(0);
         } catch (ClassNotFoundException missing) {
            holder = new ResourceHolder(1);
         }

         return holder;
      case 18:
         // reading the static field initializes the bindings class
         io.livekit.ffi.UniffiLib ffiLib = io.livekit.ffi.UniffiLib.INSTANCE;
         CleanerHolder cleanerHolder;
         // Chosen by platform level instead of a class probe: API 34 and newer gets
         // CleanerHolder(0), and older levels get 1.
         if (Build.VERSION.SDK_INT >= 34) {
            cleanerHolder = new CleanerHolder(0);
         } else {
            cleanerHolder = new CleanerHolder(1);
         }

         return cleanerHolder;
      default:
         return new OkHttpClient();
      }
   }
}
