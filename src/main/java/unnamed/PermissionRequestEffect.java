/*
 * Coroutine body that launches the camera permission request through the captured launcher
 * whenever the shared state flag reads false. create copies the launcher and state onto a new
 * continuation, and invoke runs that copy at once.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

// Coroutine body that asks for the camera permission while the state flag is false.
public final class PermissionRequestEffect extends SuspendLambda implements TwoArgSuspendFunction {
    public final ActivityResultLauncher scope;
    public final MutableState permissionState;

    public PermissionRequestEffect(ActivityResultLauncher configService, MutableState permission, Continuation continuation) {
        super(2, continuation);
        this.scope = configService;
        this.permissionState = permission;
    }
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PermissionRequestEffect(this.scope, this.permissionState, continuation);
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance for this run and executes its body straight away. The body has
        // no suspension point, so Unit is returned directly.
        PermissionRequestEffect effect = (PermissionRequestEffect) create((CoroutineScope) scope, (Continuation) continuation);
        effect.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows before doing anything if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        // Request the camera permission unless the flag is already set
        if (!(Boolean) this.permissionState.getValue()) {
            this.scope.launch("android.permission.CAMERA");
        }
        return Unit.INSTANCE;
    }
}
