/*
 * Holds a suspending block and runs it on each call to run, returning its result.
 */
package unnamed

class BlockRunner<T>(private val block: suspend () -> T) {
    suspend fun run(): T = block()
}
