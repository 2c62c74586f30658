package unnamed

import androidx.navigation.NavArgumentBuilder

// Names the route table (ScreenLambda2.composableScreen) uses for the route-body lambdas.

/** A one-argument callback (ScreenLambda2 is one; the navigate callback is passed as one). */
typealias Callback = (Any?) -> Any?

/** Route bodies given the controller, view model and route state (ctor in either order). */
typealias ScreenBinding = AnimatedContentLambda

/** Route bodies given the view model, the navigate callback, the controller and route state. */
typealias ComposableContent = AnimatedContentRenderer

/** Route bodies given the view model and route state. */
typealias ViewModelStateScreen = AnimatedContentDispatcher

/** Route bodies given the navigate callback and the controller. */
typealias CallbackBridgeScreen = AnimatedContentAdapter

/** The set-up of a query route's nav argument (kinds 10 to 20: a string with its default). */
@Suppress("UNCHECKED_CAST")
fun ComposableDispatcher(kind: Int): NavArgumentBuilder.() -> Unit = ComposeLambdaDispatcher(kind) as NavArgumentBuilder.() -> Unit
