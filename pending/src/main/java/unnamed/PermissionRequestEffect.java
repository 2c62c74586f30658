package unnamed;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

// Coroutine body that asks for the camera permission while the state flag is false.
public final class PermissionRequestEffect extends Js1 implements TwoArgSuspendFunction {
    public final ConfigModel scope;
    public final MutableState permissionState;

    public PermissionRequestEffect(ConfigModel configService, MutableState permission, Continuation2 continuation) {
        super(2, continuation);
        this.scope = configService;
        this.permissionState = permission;
    }
    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new PermissionRequestEffect(this.scope, this.permissionState, continuation);
    }
    @Override
    public final Object invoke(Object scope, Object continuation) {
        PermissionRequestEffect effect = (PermissionRequestEffect) create((CoroutineScope) scope, (Continuation2) continuation);
        effect.invokeSuspend(Unit2.INSTANCE);
        return Unit2.INSTANCE;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        Eq2.a(result);
        // Request the camera permission unless the flag is already set
        if (!(Boolean) this.permissionState.getValue()) {
            this.scope.request("android.permission.CAMERA");
        }
        return Unit2.INSTANCE;
    }
}
