// zip4j (net.lingala.zip4j:zip4j) under the names the import screen's password-protected zip reader (readEncryptedZip) calls it by.
package unnamed

import net.lingala.zip4j.exception.ZipException as Zip4jException
import net.lingala.zip4j.io.inputstream.ZipInputStream as Zip4jInputStream
import net.lingala.zip4j.model.AbstractFileHeader
import net.lingala.zip4j.model.LocalFileHeader

/** The next entry, null after the last. */
fun Zip4jInputStream.m(): LocalFileHeader? = nextEntry

val AbstractFileHeader.o: Boolean get() = isDirectory

val AbstractFileHeader.h: String get() = fileName

/** 1 when the password is wrong, else 0. */
val Zip4jException.a: Int get() = if (type == Zip4jException.Type.WRONG_PASSWORD) 1 else 0
