/*
 * Holds one untyped storage object that each method reads as a different type. getOrCreate reads
 * it as a HashMap of lazily created values, updatePresence as a set with activation hooks,
 * getOrPutDefault as a ConcurrentHashMap cache, and awaitConnection as a ToggleState gate before a
 * suspending load. A method only works if storage holds the type it casts to, so the object must
 * fit the methods a subclass calls. A companion computes the byte sizes of varint-encoded fields
 * in the protocol buffer wire format, while the write methods are left to subclasses.
 */
package unnamed

import java.io.Serializable
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.Flow

abstract class StorageBase {
  @JvmField
  var storage: Any? = null

  constructor(storage: Any?) {
    this.storage = storage
  }

  /** Kind 3 stores a map, kind 5 a concurrent map, any other kind an identity set. */
  constructor(kind: Int) {
    storage = when (kind) {
      3 -> HashMap<Any?, Any?>()
      5 -> ConcurrentHashMap<Any?, Any?>()
      else -> Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
    }
  }

  /**
   * Leaves storage null, so it must be assigned before any method that casts it.
   */
  constructor()

  open fun getOrCreate(jsName: Any?): Any? {
    @Suppress("UNCHECKED_CAST")
    val storageMap = storage as HashMap<Any?, Any?>

    // Locking on the map makes check, create and insert one step, so createValue runs once per key
    // among callers of this method; a key stored with a null value still counts as present.
    synchronized(storageMap) {
      if (jsName !in storageMap) {
        val value = createValue(jsName)
        storageMap[jsName] = value
        return value
      }
      return storageMap[jsName]
    }
  }

  abstract fun createValue(nameInProcessedModule: Any?): Any?

  open suspend fun collectAll(): List<Any?> {
    // Returns only after openFlow completes, holding every item it emitted in order.
    val list = mutableListOf<Any?>()
    openFlow().collect {
      list.add(it)
    }
    return list
  }

  open fun updatePresence(javaName: Any?, isInScope: Boolean) {
    @Suppress("UNCHECKED_CAST")
    val scopeSet = storage as MutableSet<Any?>
    // The size is taken before the change, so onActivated fires only when the set goes from empty
    // to one entry, and onDeactivated only when a removal drops the last entry; the set's
    // membership is decided by reference.
    val sizeBefore = scopeSet.size
    if (isInScope) {
      scopeSet.add(javaName)
      if (sizeBefore == 0) onActivated()
    } else {
      if (scopeSet.remove(javaName) && sizeBefore == 1) onDeactivated()
    }
  }

  open fun getOrPutDefault(arg: CacheKey, s: ElementList): Any? {
    @Suppress("UNCHECKED_CAST")
    val cache = storage as ConcurrentHashMap<Any?, Any?>
    // A value that is already cached is returned without creating a new one.
    val cached = cache[arg]
    if (cached != null) {
      return cached
    }
    val created = newEmptyValue()
    // putIfAbsent settles races: if another thread stored a value first, that value is returned
    // and created is dropped.
    val previous = cache.putIfAbsent(arg, created)
    if (previous == null) {
      // Only the caller whose value was stored marks the default elements.
      val count = s.elementCount()
      // Each index whose element equals ElementMarkers.DEFAULT gets marked.
      for (i in 0 until count) {
        if (ElementMarkers.DEFAULT == s.elementAt(i)) {
          s.markElement(i)
        }
      }
      return created
    }
    return previous
  }

  open suspend fun awaitConnection(lastName: Serializable): Result<Any?> {
    // If the ToggleState is disabled, the call fails with UnavailableException and code 3 without
    // calling loadSuspend.
    if (!(storage as ToggleState).enabled) {
      return Result.failure(UnavailableException(null, 3))
    }
    return loadSuspend(lastName)
  }

  abstract fun newEmptyValue(): Any?



  companion object {
    /** Number of bytes the value takes when written as a varint. */
    @JvmStatic
    public fun computeUInt64SizeNoTag(value: Long): Int {
      // Traced: 0 has 64 leading zeros, giving (640-576)>>>6 = 1; 127 has 57, giving 127>>>6 = 1;
      // 128 has 56, giving 136>>>6 = 2; any negative has 0, giving 10.
      return (640 - value.countLeadingZeroBits() * 9) ushr 6
    }
    @JvmStatic
    fun computeSInt32Size(fieldNumber: Int, value: Int): Int {
      // The tag is fieldNumber shl 3 and is sized as a varint, followed by the zigzagged value.
      return computeUInt32SizeNoTag(fieldNumber shl 3) + computeUInt32SizeNoTag(zigzagEncode32(value))
    }
    // Zigzag maps signed values to unsigned ones so small magnitudes stay short: 0→0, -1→1, 1→2,
    // -2→3.
    @JvmStatic
    public fun zigzagEncode32(value: Int) = (value shl 1) xor (value shr 31)
    @JvmStatic
    fun computeStringSize(fieldNumber: Int, value: String): Int {
      val tagSize = computeUInt32SizeNoTag(fieldNumber shl 3)
      val length = Utf8Sizes.encodedLength(value)
      // The size is tag, then length prefix, then UTF-8 bytes; for example, field 1 with "abc"
      // gives 1 + 1 + 3 = 5.
      return tagSize + computeUInt32SizeNoTag(length) + length
    }
    /** Number of bytes the value takes when written as a varint. */
    @JvmStatic
    public fun computeUInt32SizeNoTag(value: Int): Int {
      // Traced: 0 has 32 leading zeros, giving (352-288)>>>6 = 1; 128 has 24, giving 136>>>6 = 2;
      // a negative value gives 352>>>6 = 5.
      return (352 - value.countLeadingZeroBits() * 9) ushr 6
    }
    @JvmStatic
    fun computeMessageSize(fieldNumber: Int, value: ByteChunk): Int {
      val tagSize = computeUInt32SizeNoTag(fieldNumber shl 3)
      val size = value.size()
      // The size is tag, then length prefix, then the chunk's bytes, matching the string layout.
      return (tagSize + size + computeUInt32SizeNoTag(size))
    }
    @JvmStatic
    fun computeSInt64Size(fieldNumber: Int, value: Long): Int {
      return computeUInt32SizeNoTag(fieldNumber shl 3) + computeUInt64SizeNoTag(zigzagEncode64(value))
    }
    @JvmStatic
    public fun zigzagEncode64(value: Long) = (value shl 1) xor (value shr 63)
    @JvmStatic
    fun computeInt64Size(fieldNumber: Int, value: Long): Int {
      return computeUInt32SizeNoTag(fieldNumber shl 3) + computeUInt64SizeNoTag(value)
    }
    @JvmStatic
    fun computeUInt64Size(fieldNumber: Int, value: Long): Int {
      return computeUInt32SizeNoTag(fieldNumber shl 3) + computeUInt64SizeNoTag(value)
    }
    @JvmStatic
    fun computeUInt32Size(fieldNumber: Int, value: Int): Int {
      return (computeUInt32SizeNoTag(fieldNumber shl 3) +
          computeUInt32SizeNoTag(value))
    }
    // Enum and int32 values are widened to Long, so a negative value counts as 10 bytes, whereas
    // computeUInt32Size counts the same bits as 5.
    @JvmStatic
    fun computeEnumSize(fieldNumber: Int, value: Int): Int {
      return computeUInt32SizeNoTag(fieldNumber shl 3) + computeUInt64SizeNoTag(value.toLong())
    }
    @JvmStatic
    fun computeInt32Size(fieldNumber: Int, value: Int): Int {
      return computeUInt32SizeNoTag(fieldNumber shl 3) + computeUInt64SizeNoTag(value.toLong())
    }
  }

  abstract fun onActivated()

  abstract suspend fun loadSuspend(listener: Serializable): Result<Any?>

  abstract fun openFlow(): Flow<Any?>

  abstract fun onDeactivated()

  abstract fun getTypeName(): String

  abstract fun writeBoolField(property: Int, value: Boolean)
  abstract fun writeRawByte(value: Byte)
  abstract fun writeInt32NoTag(value: Int)
  abstract fun writeUInt32Field(property: Int, value: Int)
  abstract fun writeFixed64(value: Long)
  abstract fun writeFixed32(value: Int)
  abstract fun writeInt64Field(property: Int, value: Long)
  abstract fun writeInt32Field(property: Int, value: Int)
  abstract fun writeStringField(property: Int, value: String)

  abstract fun writeMessageField(property: Int, content: ByteChunk)
  abstract fun writeUInt64NoTag(value: Long)
  abstract fun writeRawBytes(input: ByteArray, offset: Int, length: Int)
  abstract fun writeEnumNoTag(value: Int)
  abstract fun writeEnumField(property: Int, value: Int)
  abstract fun writeSInt64Field(property: Int, value: Long)
  abstract fun writeSInt32Field(property: Int, value: Int)
  abstract fun writeMessage(value: EncodableMessage)
}
