package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater as RuntimeUpdater

/** Java reaches the runtime Updater's constructor-impl and set-impl (node updates during composition) under names it can spell. */
object Updater {
    @JvmStatic
    @JvmName("constructor_impl")
    // An Updater holds nothing but its composer, so the constructed value is that composer.
    fun constructorImpl(composer: Composer): Composer = composer

    @JvmStatic
    @JvmName("set_impl_2")
    fun <T, V> setImpl(composer: Composer, value: V, block: T.(V) -> Unit) {
        RuntimeUpdater<T>(composer).set(value, block)
    }
}
