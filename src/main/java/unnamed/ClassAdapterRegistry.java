/*
 * Builds, once while the class loads, a lookup from class references to the serializer singletons
 * for strings, primitives, primitive arrays, unsigned numbers, Unit and Void. The entries that
 * always load are put first. Duration, the unsigned array types and Uuid are each added in a try
 * block of their own, so a class that cannot be loaded at runtime leaves out only its own key. The
 * finished map is published in the public field and is not changed again here.
 */
package unnamed;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.BooleanArraySerializer;
import kotlinx.serialization.internal.ByteSerializer;
import kotlinx.serialization.internal.ByteArraySerializer;
import kotlinx.serialization.internal.CharSerializer;
import kotlinx.serialization.internal.CharArraySerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.DoubleArraySerializer;
import kotlinx.serialization.internal.DurationSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.FloatArraySerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.IntArraySerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.LongArraySerializer;
import kotlinx.serialization.internal.NothingSerializer;
import kotlinx.serialization.internal.ShortSerializer;
import kotlinx.serialization.internal.ShortArraySerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.UByteSerializer;
import kotlinx.serialization.internal.UByteArraySerializer;
import kotlinx.serialization.internal.UIntSerializer;
import kotlinx.serialization.internal.UIntArraySerializer;
import kotlinx.serialization.internal.ULongSerializer;
import kotlinx.serialization.internal.ULongArraySerializer;
import kotlinx.serialization.internal.UShortSerializer;
import kotlinx.serialization.internal.UShortArraySerializer;
import kotlinx.serialization.internal.UnitSerializer;
import kotlinx.serialization.internal.UuidSerializer;
import java.util.Map;
import kotlin.collections.builders.MapBuilder;
import kotlin.reflect.KClass;

/** Maps built-in classes to their adapters; optional classes missing at runtime are skipped. */
public abstract class ClassAdapterRegistry {
  /**
   * Assigned once, at the end of the static block below; every reader sees the same map, including
   * whichever optional entries loaded.
   */
  public static final Map adapters;

  static {
    // Entries are collected in a mutable builder and published only after every optional type has
    // been tried.
    MapBuilder adapterMap = new MapBuilder();
    adapterMap.put(ClassRefs.of(String.class), StringSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(Character.TYPE), CharSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(char[].class), CharArraySerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(Double.TYPE), DoubleSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(double[].class), DoubleArraySerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(Float.TYPE), FloatSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(float[].class), FloatArraySerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(Long.TYPE), LongSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(long[].class), LongArraySerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(kotlin.ULong.class), ULongSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(Integer.TYPE), IntSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(int[].class), IntArraySerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(kotlin.UInt.class), UIntSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(Short.TYPE), ShortSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(short[].class), ShortArraySerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(kotlin.UShort.class), UShortSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(Byte.TYPE), ByteSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(byte[].class), ByteArraySerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(kotlin.UByte.class), UByteSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(Boolean.TYPE), BooleanSerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(boolean[].class), BooleanArraySerializer.INSTANCE);
    adapterMap.put(ClassRefs.of(kotlin.Unit.class), UnitSerializer.INSTANCE);
    // Void.class is the key used for the Nothing serializer.
    adapterMap.put(ClassRefs.of(Void.class), NothingSerializer.INSTANCE);

    try {
      // Never runs; it is here because Java rejects a catch clause for a checked exception like
      // ClassNotFoundException unless the try block can throw it.
      if (false) {
        throw (ClassNotFoundException) null;
      }
      // Resolving the class reference can itself fail with NoClassDefFoundError when Duration is
      // absent, and the catch below absorbs that too.
      KClass timeSpanClass = ClassRefs.of(kotlin.time.Duration.class);
      // Reading the field loads the class, so a missing class is caught below.
      kotlin.time.Duration.Companion helper = kotlin.time.Duration.Companion;
      // Reached only after the companion access succeeds, so the Duration entry is never added for
      // a class that failed to load.
      adapterMap.put(timeSpanClass, DurationSerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      // Same pattern as Duration: if this unsigned array class cannot load, the error is swallowed
      // and only this entry is missing, while later blocks still run.
      adapterMap.put(ClassRefs.of(kotlin.ULongArray.class), ULongArraySerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      adapterMap.put(ClassRefs.of(kotlin.UIntArray.class), UIntArraySerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      adapterMap.put(ClassRefs.of(kotlin.UShortArray.class), UShortArraySerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      adapterMap.put(ClassRefs.of(kotlin.UByteArray.class), UByteArraySerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      // Uuid is tried last, and if it is absent the rest of the map is left intact.
      adapterMap.put(ClassRefs.of(kotlin.uuid.Uuid.class), UuidSerializer.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    // By now every optional block has finished or been skipped, so the published map holds the
    // required entries plus whichever optional ones loaded.
    adapters = adapterMap.build();
  }
}
