// For the bundled copy of kotlinx.serialization's unsigned array builders: Java cannot call the served UByteArray/UIntArray/ULongArray box functions.
@file:JvmName("UnsignedArrays")
@file:OptIn(ExperimentalUnsignedTypes::class)

package unnamed

/** Wraps the bytes as a boxed UByteArray, sharing the array. */
fun boxUByteArray(bytes: ByteArray): Any = bytes.asUByteArray()

/** Wraps the values as a boxed UIntArray, sharing the array. */
fun boxUIntArray(values: IntArray): Any = values.asUIntArray()

/** Wraps the values as a boxed ULongArray, sharing the array. */
fun boxULongArray(values: LongArray): Any = values.asULongArray()
