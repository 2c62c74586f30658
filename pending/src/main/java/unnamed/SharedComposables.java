/*
 * Holds one app-wide composable lambda, created once at class load from the single
 * SharedComposableBody instance.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class SharedComposables {

    public static final ComposableLambda lambdaInstance = ComposableLambdaKt.composableLambdaInstance(-1092249270, false, SharedComposableBody.INSTANCE);

}
