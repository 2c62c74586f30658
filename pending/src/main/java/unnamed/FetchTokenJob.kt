/*
 * Removes the string held in displayName from the token source's storage.
 */
package unnamed

import kotlin.jvm.internal.Ref

suspend fun fetchTokenJob(tokenSource: TokenSource, displayName: Ref.ObjectRef<*>) {
    val fid = displayName.element as String
    (tokenSource.storage as TokenStorage).remove(fid)
}
