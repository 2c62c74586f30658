/*
 * Gives the content a saveable-state slot keyed by an id kept in a ViewModel of the current owner,
 * and links that ViewModel back to this holder.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.internal.WeakReference

// navigation-compose's private SaveableStateHolder.SaveableStateProvider (NavBackStackEntryProvider.kt),
// whose restart lambda ComposableWrapper2 holds.
@Composable
fun SaveableStateHolder.SaveableStateProvider(content: @Composable () -> Unit) {
    // The ViewModel is created once per owner, so its id stays the same across recompositions.
    val viewModel = viewModel { BackStackEntryIdViewModel(createSavedStateHandle()) }
    // A weak reference lets the ViewModel reach the holder without keeping it alive.
    viewModel.saveableStateHolderRef = WeakReference(this)
    SaveableStateProvider(viewModel.id, content)
}
