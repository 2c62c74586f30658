package unnamed;

/** Maps built-in classes to their adapters; optional classes missing at runtime are skipped. */
public abstract class ClassAdapterRegistry {
  public static final TextAttributes adapters;

  static {
    // Classes that are always present are registered unconditionally. Those that may be absent at
    // runtime follow, each in its own try.
    TextAttributes adapterMap = new TextAttributes();
    adapterMap.put(ClassRefs.of(String.class), StringAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(Character.TYPE), CharAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(char[].class), CharArrayAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(Double.TYPE), DoubleAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(double[].class), DoubleArrayAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(Float.TYPE), FloatAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(float[].class), FloatArrayAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(Long.TYPE), LongAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(long[].class), LongArrayAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(CountEntry.class), CountEntryAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(Integer.TYPE), IntAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(int[].class), IntArrayAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(UnsignedInt.class), UnsignedIntAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(Short.TYPE), ShortAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(short[].class), ShortArrayAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(UnsignedShort.class), UnsignedShortAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(Byte.TYPE), ByteAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(byte[].class), ByteArrayAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(UnsignedByte.class), UnsignedByteAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(Boolean.TYPE), BooleanAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(boolean[].class), BooleanArrayAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(UnitValue.class), UnitAdapter.INSTANCE);
    adapterMap.put(ClassRefs.of(Void.class), VoidAdapter.INSTANCE);

    try {
      // This unreachable throw makes catching the checked ClassNotFoundException legal Java. The
      // try body otherwise declares no such exception.
      if (false) {
        throw (ClassNotFoundException) null;
      }
      ClassReference timeSpanClass = ClassRefs.of(TimeSpan.class);
      // Reading the field loads the class, so a missing class is caught below.
      StepTrustHelper helper = TimeSpan.helper;
      // Put only after the class has loaded, so a missing class leaves no entry behind.
      adapterMap.put(timeSpanClass, TimeSpanAdapter.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      // Each optional class has its own try, so one missing class does not drop the entries after
      // it.
      adapterMap.put(ClassRefs.of(kotlin.ULongArray.class), PrimitiveLongListAdapter.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      adapterMap.put(ClassRefs.of(UnsignedIntList.class), UnsignedIntListAdapter.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      adapterMap.put(ClassRefs.of(ReadOnlyUShortList.class), ReadOnlyUShortListAdapter.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      adapterMap.put(ClassRefs.of(UnsignedByteList.class), UnsignedByteListAdapter.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    try {
      if (false) {
        throw (ClassNotFoundException) null;
      }
      adapterMap.put(ClassRefs.of(UuidValue.class), UuidValueAdapter.INSTANCE);
    } catch (NoClassDefFoundError e) {
    } catch (ClassNotFoundException e) {
    }

    // Built once. Optional entries are present only if their class resolved during this
    // initializer.
    adapters = adapterMap.build();
  }
}
