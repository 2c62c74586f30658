/*
 * Picks the enter or exit animation for a navigation change in animated content. Variant 0 reads
 * the target entry's destination and returns an EnterTransition; any other variant reads the
 * initial entry's destination and returns an ExitTransition. The walk starts at that destination
 * and steps with NodeLambdas.PARENT. The first node that is a ComposeNavigator.Destination and
 * whose factory gives a non-null transition wins; if none does, the default function supplied at
 * construction is used. The navigator's pop flag and the faith state decide whether the normal
 * factories or the pop factories are consulted.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;
import androidx.navigation.compose.ComposeNavigator;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;

public final class TransitionSelector extends Lambda implements Function1 {
    public final int variant;
    public final ComposeNavigator $screenState;
    public final Function1 $defaultEnter;
    public final Function1 $defaultExit;
    public final MutableState $faithState;

    /**
     * Both variants use the same captured navigator, defaults and state. Only the default that
     * matches the variant is ever called.
     */
    public TransitionSelector(final ComposeNavigator screenState, final Function1 defaultEnter, final Function1 defaultExit, final MutableState mutableState, final int variant) {
        super(1);
        this.variant = variant;
        this.$screenState = screenState;
        this.$defaultEnter = defaultEnter;
        this.$defaultExit = defaultExit;
        this.$faithState = mutableState;
    }

    @Override
    public final Object invoke(final Object p0) {
        final Function1 $defaultEnter = this.$defaultEnter;
        final Function1 $defaultExit = this.$defaultExit;
        final MutableState $faithState = this.$faithState;
        Object result = null;
        final ComposeNavigator $screenState = this.$screenState;
        // variant 0 resolves the enter transition of the target, any other the exit transition of the initial entry
        switch(this.variant)
        {
            case 0: {
                final Transition.Segment segment = (AnimatedContentTransitionScope) p0;
                final ComposeNavigator.Destination destination = (ComposeNavigator.Destination) ((NavBackStackEntry) segment.getTargetState()).getDestination();
                // Read on each call, so a pop that begins after construction is still seen.
                final boolean toggled = (Boolean) $screenState.isPop$navigation_compose_release().getValue();
                final NodeLambdas parentOf = NodeLambdas.PARENT;
                // Normal enter factories are used only when the pop flag is false and isSet is
                // false for the faith state. If either holds, the pop enter factories below are
                // used.
                if (!toggled && !NavTransitionUtils.isSet($faithState)) {
                    NavDestination.Companion marker = NavDestination.Companion;
                    // generateSequence yields the destination first and then each next node until
                    // the step returns null. A closer node's transition therefore always beats one
                    // further out.
                    for (Iterator iterator = SequencesKt.generateSequence(destination, parentOf).iterator(); iterator.hasNext();) {
                        final NavDestination node = (NavDestination) iterator.next();
                        EnterTransition transition;
                        // Nodes of other types, and nodes without a factory, give no answer, and
                        // the walk moves on.
                        if (node instanceof ComposeNavigator.Destination) {
                            final Function1 factory = ((ComposeNavigator.Destination) node).getEnterTransition$navigation_compose_release();
                            if (factory != null) {
                                // A factory may itself return null, which also moves the walk on.
                                // For example, if the destination's factory returns null and the
                                // next node's factory returns a fade, the fade is used.
                                transition = (EnterTransition) factory.invoke(segment);
                            } else {
                                transition = null;
                            }
                        } else {
                            transition = null;
                        }
                        if (transition != null) {
                            result = transition;
                            break;
                        }
                    }
                    // Reached only when no node produced a transition, including when the walk
                    // found no node that qualified.
                    if (result == null) {
                        result = (EnterTransition) $defaultEnter.invoke(segment);
                    }
                    return result;
                }
                NavDestination.Companion marker = NavDestination.Companion;
                // Same walk as above, but reading the pop enter factories.
                for (Iterator iterator = SequencesKt.generateSequence(destination, parentOf).iterator(); iterator.hasNext();) {
                    final NavDestination node = (NavDestination) iterator.next();
                    EnterTransition transition;
                    if (node instanceof ComposeNavigator.Destination) {
                        final Function1 factory = ((ComposeNavigator.Destination) node).getPopEnterTransition$navigation_compose_release();
                        if (factory != null) {
                            transition = (EnterTransition) factory.invoke(segment);
                        } else {
                            transition = null;
                        }
                    } else {
                        transition = null;
                    }
                    if (transition != null) {
                        result = transition;
                        break;
                    }
                }
                // Pop enter also falls back to the normal default, because no pop-specific default
                // is captured.
                if (result == null) {
                    result = (EnterTransition) $defaultEnter.invoke(segment);
                }
                return result;
            }
            default: {
                // Exit uses the initial entry, the screen being left, instead of the target.
                final Transition.Segment segment = (AnimatedContentTransitionScope) p0;
                final ComposeNavigator.Destination destination = (ComposeNavigator.Destination) ((NavBackStackEntry) segment.getInitialState()).getDestination();
                final boolean toggled = (Boolean) $screenState.isPop$navigation_compose_release().getValue();
                final NodeLambdas parentOf = NodeLambdas.PARENT;
                // Same choice between normal and pop factories as in the enter branch.
                if (!toggled && !NavTransitionUtils.isSet($faithState)) {
                    NavDestination.Companion marker = NavDestination.Companion;
                    for (Iterator iterator = SequencesKt.generateSequence(destination, parentOf).iterator(); iterator.hasNext();) {
                        final NavDestination node = (NavDestination) iterator.next();
                        ExitTransition transition;
                        if (node instanceof ComposeNavigator.Destination) {
                            // The first non-null exit transition from the closest node wins.
                            final Function1 factory = ((ComposeNavigator.Destination) node).getExitTransition$navigation_compose_release();
                            if (factory != null) {
                                transition = (ExitTransition) factory.invoke(segment);
                            } else {
                                transition = null;
                            }
                        } else {
                            transition = null;
                        }
                        if (transition != null) {
                            result = transition;
                            break;
                        }
                    }
                    // No node gave an answer, so the captured default exit is used.
                    if (result == null) {
                        result = (ExitTransition) $defaultExit.invoke(segment);
                    }
                    return result;
                }
                NavDestination.Companion marker = NavDestination.Companion;
                // Same walk, but reading the pop exit factories.
                for (Iterator iterator = SequencesKt.generateSequence(destination, parentOf).iterator(); iterator.hasNext();) {
                    final NavDestination node = (NavDestination) iterator.next();
                    ExitTransition transition;
                    if (node instanceof ComposeNavigator.Destination) {
                        final Function1 factory = ((ComposeNavigator.Destination) node).getPopExitTransition$navigation_compose_release();
                        if (factory != null) {
                            transition = (ExitTransition) factory.invoke(segment);
                        } else {
                            transition = null;
                        }
                    } else {
                        transition = null;
                    }
                    if (transition != null) {
                        result = transition;
                        break;
                    }
                }
                // Pop exit also falls back to the normal exit default.
                if (result == null) {
                    result = (ExitTransition) $defaultExit.invoke(segment);
                }
                return result;
            }
        }
    }
}
