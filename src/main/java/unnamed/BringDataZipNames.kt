// zip4j (net.lingala.zip4j:zip4j) under the names the import screen's password-protected zip reader (readEncryptedZip) calls it by.
package unnamed

import net.lingala.zip4j.exception.ZipException as Zip4jException

/** 1 when the password is wrong, else 0. */
val Zip4jException.a: Int get() = if (type == Zip4jException.Type.WRONG_PASSWORD) 1 else 0
