/*
 * A single Function1 type whose mode, fixed per instance, picks one conversion. The conversions
 * are: stepping from a View to its parent View; reading a view-tree owner from a View tag; naming
 * a ConstraintController's class; releasing a UniFFI future handle; returning Unit; or parsing a
 * byte array into a Health Connect client request, response, error, permission or context object.
 * The named constants cover modes 0 through 12, and higher modes come only from the public
 * constructor. Every failure leaves invoke unwrapped.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcherOwner;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.savedstate.SavedStateRegistryOwner;
import android.view.View;
import android.view.ViewParent;

import androidx.health.platform.client.error.ErrorStatus;
import androidx.health.platform.client.permission.Permission;
import androidx.health.platform.client.proto.ErrorProto;
import androidx.health.platform.client.proto.PermissionProto;
import androidx.health.platform.client.proto.RequestProto;
import androidx.health.platform.client.proto.ResponseProto;
import androidx.health.platform.client.request.GetChangesRequest;
import androidx.health.platform.client.request.ReadDataRangeRequest;
import androidx.health.platform.client.request.RequestContext;
import androidx.health.platform.client.response.GetChangesResponse;
import androidx.health.platform.client.response.ReadDataRangeResponse;
import androidx.work.impl.constraints.controllers.ConstraintController;

import com.alvalio.app.R;

import uniffi.livekit_net.UniffiLib;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ViewConverter extends Lambda implements Function1 {
    /**
     * Each owner kind has a parent step (modes 0, 2 and 4, which behave identically) and a tag
     * read (modes 1, 3 and 5).
     */
    public static final ViewConverter BACK_PRESSED_OWNER_PARENT = new ViewConverter(1, 0);
    public static final ViewConverter BACK_PRESSED_OWNER_TAG = new ViewConverter(1, 1);
    public static final ViewConverter SAVED_STATE_OWNER_PARENT = new ViewConverter(1, 2);
    public static final ViewConverter SAVED_STATE_OWNER_TAG = new ViewConverter(1, 3);
    public static final ViewConverter VIEW_MODEL_STORE_OWNER_PARENT = new ViewConverter(1, 4);
    public static final ViewConverter VIEW_MODEL_STORE_OWNER_TAG = new ViewConverter(1, 5);
    public static final ViewConverter SIMPLE_CLASS_NAME = new ViewConverter(1, 6);
    /**
     * Modes 7 and 10 behave identically, and so do modes 8 and 11. Modes 9 and 12 ignore their
     * argument and return Unit.
     */
    public static final ViewConverter FREE_RUST_BUFFER_FUTURE = new ViewConverter(1, 7);
    public static final ViewConverter FREE_VOID_FUTURE = new ViewConverter(1, 8);
    public static final ViewConverter UNIT_RESULT = new ViewConverter(1, 9);
    public static final ViewConverter OTHER_FREE_RUST_BUFFER_FUTURE = new ViewConverter(1, 10);
    public static final ViewConverter OTHER_FREE_VOID_FUTURE = new ViewConverter(1, 11);
    public static final ViewConverter OTHER_UNIT_RESULT = new ViewConverter(1, 12);
    public final int mode;

    /**
     * The arity goes to Lambda. Every constant here passes 1.
     */
    public ViewConverter(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try covers the whole switch, so casting errors also propagate unchanged, along with
        // parse failures.
        try {
        switch (this.mode) {
            case 0: {
                ViewParent parent = ((View) obj).getParent();
                // A null parent, or a parent that is a ViewParent but not a View, yields null
                // rather than an exception.
                return parent instanceof View ? (View) parent : null;
            }
            case 1: {
                Object tag = ((View) obj).getTag(R.id.view_tree_on_back_pressed_dispatcher_owner);
                // A missing tag, or a tag of another type, yields null.
                return tag instanceof OnBackPressedDispatcherOwner ? (OnBackPressedDispatcherOwner) tag : null;
            }
            case 2: {
                ViewParent parent = ((View) obj).getParent();
                return parent instanceof View ? (View) parent : null;
            }
            case 3: {
                Object tag = ((View) obj).getTag(R.id.view_tree_saved_state_registry_owner);
                return tag instanceof SavedStateRegistryOwner ? (SavedStateRegistryOwner) tag : null;
            }
            case 4: {
                ViewParent parent = ((View) obj).getParent();
                return parent instanceof View ? (View) parent : null;
            }
            case 5: {
                Object tag = ((View) obj).getTag(R.id.view_tree_view_model_store_owner);
                return tag instanceof ViewModelStoreOwner ? (ViewModelStoreOwner) tag : null;
            }
            case 6:
                // getClass reports the runtime class, so a subclass gives its own simple name.
                return ((ConstraintController) obj).getClass().getSimpleName();
            case 7: {
                // obj must be a Number. Its long value is used as the future handle, so an Integer
                // is widened.
                long handle = ((Number) obj).longValue();
                UniffiLib.INSTANCE.ffi_livekit_net_rust_future_free_rust_buffer(handle);
                return Unit.INSTANCE;
            }
            case 8: {
                long handle = ((Number) obj).longValue();
                UniffiLib.INSTANCE.ffi_livekit_net_rust_future_free_void(handle);
                return Unit.INSTANCE;
            }
            case 9:
                return Unit.INSTANCE;
            case 10: {
                long handle = ((Number) obj).longValue();
                UniffiLib.INSTANCE.ffi_livekit_net_rust_future_free_rust_buffer(handle);
                return Unit.INSTANCE;
            }
            case 11: {
                long handle = ((Number) obj).longValue();
                UniffiLib.INSTANCE.ffi_livekit_net_rust_future_free_void(handle);
                return Unit.INSTANCE;
            }
            case 12:
                return Unit.INSTANCE;
            // Nothing builds modes 13 and 14, so which request and response they read is not
            // known; the read-data-range pair stands in their place.
            case 13: {
                // obj must be a byte array. Malformed bytes make parseFrom throw.
                RequestProto.ReadDataRangeRequest proto = RequestProto.ReadDataRangeRequest.parseFrom((byte[]) obj);
                return new ReadDataRangeRequest(proto);
            }
            case 14: {
                ResponseProto.ReadDataRangeResponse proto = ResponseProto.ReadDataRangeResponse.parseFrom((byte[]) obj);
                return new ReadDataRangeResponse(proto);
            }
            case 15: {
                ErrorProto.ErrorStatus proto = ErrorProto.ErrorStatus.parseFrom((byte[]) obj);
                // The message is passed only when hasMessage is true, so an unset message becomes
                // null instead of the getter's default.
                return ErrorStatus.Companion.create(proto.getCode(), proto.hasMessage() ? proto.getMessage() : null);
            }
            case 16:
                // Like modes 9 and 12, mode 16 ignores its argument.
                return Unit.INSTANCE;
            case 17: {
                PermissionProto.Permission proto = PermissionProto.Permission.parseFrom((byte[]) obj);
                return new Permission(proto);
            }
            case 18: {
                RequestProto.GetChangesRequest proto = RequestProto.GetChangesRequest.parseFrom((byte[]) obj);
                return new GetChangesRequest(proto);
            }
            case 19: {
                ResponseProto.GetChangesResponse proto = ResponseProto.GetChangesResponse.parseFrom((byte[]) obj);
                return new GetChangesResponse(proto);
            }
            default: {
                // Mode 20 and every unlisted mode end up here.
                RequestProto.RequestContext proto = RequestProto.RequestContext.parseFrom((byte[]) obj);
                String text = proto.getCallingPackage();
                int number = proto.getSdkVersion();
                String extraText = proto.getPermissionToken();
                boolean flag = proto.getIsInForeground();
                // The four proto fields are passed in the constructor's order: calling package,
                // SDK version, permission token and foreground flag.
                return new RequestContext(text, number, extraText, flag);
            }
        }
        } catch (Throwable thrown) {
            // The parse modes throw a checked parse exception; it propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is erased, so the cast does nothing at runtime and the original
        // throwable is rethrown as is. The declared return type lets the caller write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
