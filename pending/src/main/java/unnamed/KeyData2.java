/*
 * Multi-role adapter whose one field, target, holds whatever object the chosen role needs: a
 * Context to supply, key material, two message-factory registries, a stack for rebalancing rope
 * byte strings, an auth session to fill in and complete, a billing proxy activity, or an HTTP
 * client provider. Each role method casts target to its own type, so calling a method meant for a
 * different role fails with ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ResultReceiver;
import androidx.activity.result.ActivityResult;
import android.util.Log;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayDeque;
import java.util.Arrays;

import okhttp3.OkHttpClient;

public final class KeyData2 implements ContextSupplier, Releasable, LocationEventListener, AuthResponseCallback, HttpClientFactory, RemoteCall, CompletionCallback, ActivityResultListener, MessageFactoryRegistry {
    /**
     * Its runtime type decides which methods can be called; because it is public and non-final, it
     * can be replaced after construction.
     */
    public Object target;

    public KeyData2(Object obj) {
        this.target = obj;
    }

    public static KeyData2 fromInt(int i) {
        return new KeyData2(KeyMaterial.wrap(IntEncoder.encode(i)));
    }

    /**
     * The access object is only checked for null; a null one throws NullPointerException before
     * any bytes are wrapped.
     */
    public static KeyData2 fromKeyBytes(byte[] bArr, StepTrustHelper stepTrustHelper) {
        if (stepTrustHelper == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return new KeyData2(KeyMaterial.wrap(bArr));
    }

    @Override
    public Object provide() {
        return (Context) this.target;
    }

    /**
     * Uses the same null check as fromKeyBytes; target must be a KeyMaterial.
     */
    public byte[] getKeyBytes(StepTrustHelper stepTrustHelper) {
        if (stepTrustHelper == null) {
            throw new NullPointerException("SecretKeyAccess required");
        }
        return ((KeyMaterial) this.target).toBytes();
    }

    /**
     * Failures are ignored; only success runs the pending action held in target.
     */
    @Override
    public void onFailure(Throwable throwable) {
    }

    @Override
    public void onSuccess(Object obj) {
        ((PendingAction) this.target).run();
    }

    /**
     * Sends target's request to the remote service as one Binder transaction with code 2, writing
     * the interface token, then a binder wrapping the task's completion source, then the request;
     * the write order has to match the order the service reads.
     */
    @Override
    public void accept(Object obj, Object obj2) {
        com.google.android.gms.common.internal.a client = (ClientHolder) obj;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        TaskCompletionBinder binder = new TaskCompletionBinder(0, taskCompletionSource);
        BaseServiceProxy serviceProxy = (ServiceProxy) client.j();
        RequestData requestData = (RequestData) this.target;
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(serviceProxy.descriptor);
        int i = ParcelHelper.flags;
        obtain.writeStrongBinder(binder);
        ParcelHelper.writeRequest(obtain, requestData);
        serviceProxy.transact(obtain, 2);
    }

    /**
     * Target must hold at least two registries; only the first two are tried, in order, and the
     * first that supports the class supplies its factory, otherwise UnsupportedOperationException
     * names the class.
     */
    @Override
    public ProtoMessageFactory factoryFor(Class cls) {
        int i = 0;
        while (i < 2) {
            MessageFactoryRegistry registry = ((MessageFactoryRegistry[]) this.target)[i];
            if (registry.supports(cls)) {
                return registry.factoryFor(cls);
            }
            i++;
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    /**
     * Uses the same two-entry scan, so factoryFor throws its UnsupportedOperationException exactly
     * when this returns false.
     */
    @Override
    public boolean supports(Class cls) {
        for (int i = 0; i < 2; i++) {
            if (((MessageFactoryRegistry[]) this.target)[i].supports(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends a piece to the stack in target while keeping it balanced; an unbalanced piece must
     * be a RopeNode, which is split and its halves appended left then right so byte order is kept,
     * and any other unbalanced type throws IllegalArgumentException.
     */
    public void appendRope(ByteStringBase byteString) {
        if (byteString.isBalanced()) {
            int length = byteString.length();
            int[] iArr = RopeNode.minLengths;
            // Finds the index of the largest minLengths entry not above length: with entries 1, 2,
            // 3, 5, 8 and length 4, binarySearch returns -4 and the step below turns it into 2,
            // the entry 3.
            int binarySearch = Arrays.binarySearch(iArr, length);
            if (binarySearch < 0) {
                // One below the insertion point.
                binarySearch = -(binarySearch + 1) - 1;
            }
            ArrayDeque stack = (ArrayDeque) this.target;
            int minLength = RopeNode.minLengthAt(binarySearch + 1);
            // If the top piece is at least as long as the next threshold, or the stack is empty,
            // the new piece goes on top without merging.
            if (stack.isEmpty() || ((ByteStringBase) stack.peek()).length() >= minLength) {
                stack.push(byteString);
                return;
            }
            int minLength2 = RopeNode.minLengthAt(binarySearch);
            // Older pieces shorter than the current threshold are folded in, each popped piece
            // becoming the left child so the bytes keep their order.
            ByteStringBase left = (ByteStringBase) stack.pop();
            while (!stack.isEmpty() && ((ByteStringBase) stack.peek()).length() < minLength2) {
                left = new RopeNode((ByteStringBase) stack.pop(), left);
            }
            RopeNode ropeNode = new RopeNode(left, byteString);
            // The joined node may now be long enough to absorb more of the stack, so joining
            // continues until the top reaches the threshold above the node's own length.
            while (!stack.isEmpty()) {
                int length2 = ropeNode.totalLength;
                int binarySearch2 = Arrays.binarySearch(iArr, length2);
                if (binarySearch2 < 0) {
                    binarySearch2 = -(binarySearch2 + 1) - 1;
                }
                if (((ByteStringBase) stack.peek()).length() >= RopeNode.minLengthAt(binarySearch2 + 1)) {
                    break;
                }
                ropeNode = new RopeNode((ByteStringBase) stack.pop(), ropeNode);
            }
            stack.push(ropeNode);
            return;
        }
        if (!(byteString instanceof RopeNode)) {
            throw new IllegalArgumentException("Has a new type of ByteString been created? Found ".concat(String.valueOf(byteString.getClass())));
        }
        RopeNode ropeNode2 = (RopeNode) byteString;
        appendRope(ropeNode2.left);
        appendRope(ropeNode2.right);
    }

    @Override
    public void onEvent(LocationEvent event) {
        ((LocationCallbackStub) this.target).callback.notifyCompletion();
    }

    /**
     * Stores the listener for the next step and completes the session with the status mapped from
     * the second-factor code.
     */
    @Override
    public void onAuthRequired(IdpResponseListener listener) {
        AuthSession authSession = (AuthSession) this.target;
        authSession.listener = listener;
        authSession.complete(StatusMapper.map("REQUIRES_SECOND_FACTOR_AUTH"));
    }

    /**
     * Valid only for type-2 sessions; dispatchResult must leave the session finished, or the
     * second checkState throws.
     */
    @Override
    public void onResponse(Credentials credentials, ExtraInfo extraInfo) {
        AuthSession authSession = (AuthSession) this.target;
        Preconditions6.checkState("Unexpected response type: " + authSession.type, authSession.type == 2);
        authSession.credentials = credentials;
        authSession.extra = extraInfo;
        authSession.dispatchResult();
        Preconditions6.checkState("no success or failure set on method implementation", authSession.finished);
    }

    /**
     * Type-1 counterpart of onResponse that stores only the credentials.
     */
    @Override
    public void onCredentials(Credentials credentials) {
        AuthSession authSession = (AuthSession) this.target;
        Preconditions6.checkState("Unexpected response type: " + authSession.type, authSession.type == 1);
        authSession.credentials = credentials;
        authSession.dispatchResult();
        Preconditions6.checkState("no success or failure set on method implementation", authSession.finished);
    }

    /**
     * Any session type accepts result info, but dispatching must still finish the session.
     */
    @Override
    public void onResult(ResultInfo resultInfo) {
        AuthSession authSession = (AuthSession) this.target;
        authSession.info = resultInfo;
        authSession.dispatchResult();
        Preconditions6.checkState("no success or failure set on method implementation", authSession.finished);
    }

    @Override
    public void release() {
        ((ReleaseHandle) this.target).release();
    }

    /**
     * Any result code other than Activity.RESULT_OK (-1) adds an error reason and that code to the
     * extras, creating a bundle if the intent had none. The code parsed from the intent is sent
     * with those extras to the activity's result receiver when one is set, and the activity is
     * finished in every case.
     */
    @Override
    public void finishWithResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        ProxyBillingActivityV2 proxyBillingActivityV2 = (ProxyBillingActivityV2) this.target;
        proxyBillingActivityV2.getClass();
        Intent intent = activityResult.getData();
        Bundle extras = intent == null ? null : intent.getExtras();
        int i = activityResult.getResultCode();
        if (i != -1) {
            if (extras == null) {
                extras = new Bundle();
            }
            int i2 = BillingLogger.level;
            Log.isLoggable("ProxyBillingActivityV2", 5);
            extras.putInt("INTERNAL_LOG_ERROR_REASON", 134);
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "Launch external link flow finished with error resultCode: " + i);
        }
        int i3 = BillingLogger.parseIntent(intent, "ProxyBillingActivityV2").code;
        ResultReceiver resultReceiver = proxyBillingActivityV2.y;
        if (resultReceiver != null) {
            resultReceiver.send(i3, extras);
        } else {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        if (i3 != 0) {
            Log.isLoggable("ProxyBillingActivityV2", 5);
        }
        proxyBillingActivityV2.finish();
    }

    /**
     * Replaces the status with a fixed code when its message contains one of the markers, tested
     * in order so the first match wins; a null message or no match keeps the original. The
     * callback, if set, gets the resulting status before the session completes with it.
     */
    @Override
    public void handleStatus(Status status) {
        String str = status.getStatusMessage();
        if (str != null) {
            if (str.contains("MISSING_MFA_PENDING_CREDENTIAL")) {
                status = new Status(17081, null, null, null);
            } else if (str.contains("MISSING_MFA_ENROLLMENT_ID")) {
                status = new Status(17082, null, null, null);
            } else if (str.contains("INVALID_MFA_PENDING_CREDENTIAL")) {
                status = new Status(17083, null, null, null);
            } else if (str.contains("MFA_ENROLLMENT_NOT_FOUND")) {
                status = new Status(17084, null, null, null);
            } else if (str.contains("ADMIN_ONLY_OPERATION")) {
                status = new Status(17085, null, null, null);
            } else if (str.contains("UNVERIFIED_EMAIL")) {
                status = new Status(17086, null, null, null);
            } else if (str.contains("SECOND_FACTOR_EXISTS")) {
                status = new Status(17087, null, null, null);
            } else if (str.contains("SECOND_FACTOR_LIMIT_EXCEEDED")) {
                status = new Status(17088, null, null, null);
            } else if (str.contains("UNSUPPORTED_FIRST_FACTOR")) {
                status = new Status(17089, null, null, null);
            } else if (str.contains("EMAIL_CHANGE_NEEDS_VERIFICATION")) {
                status = new Status(17090, null, null, null);
            }
        }
        AuthSession authSession = (AuthSession) this.target;
        if (authSession.type == 8) {
            authSession.finished = true;
            throw null;
        }
        StatusCallback statusCallback = authSession.callback;
        if (statusCallback != null) {
            statusCallback.onStatus(status);
        }
        authSession.complete(status);
    }

    /**
     * Stores the keys from the pair as the session payload and completes the session with the
     * pair's status, notifying the callback when one is set.
     */
    @Override
    public void onStatusWithKeys(FamilyKeys familyKeys) {
        Status status = (Status) familyKeys.status;
        AuthSession authSession = (AuthSession) this.target;
        StatusCallback statusCallback = authSession.callback;
        if (statusCallback != null) {
            statusCallback.onStatus(status);
        }
        authSession.payload = (KeyBundle) familyKeys.keys;
        StatusCallback statusCallback2 = authSession.callback;
        if (statusCallback2 != null) {
            statusCallback2.onStatus(status);
        }
        authSession.complete(status);
    }

    /**
     * Works like onStatusWithKeys, but only for type-2 sessions and with the payload passed in
     * directly.
     */
    @Override
    public void onStatusWithPayload(Status status, Payload payload) {
        AuthSession authSession = (AuthSession) this.target;
        Preconditions6.checkState("Unexpected response type " + authSession.type, authSession.type == 2);
        StatusCallback statusCallback = authSession.callback;
        if (statusCallback != null) {
            statusCallback.onStatus(status);
        }
        authSession.payload = payload;
        StatusCallback statusCallback2 = authSession.callback;
        if (statusCallback2 != null) {
            statusCallback2.onStatus(status);
        }
        authSession.complete(status);
    }

    /**
     * Falls back to the lazily created default client when the provider yields null, and
     * checkNotNull makes sure a client is returned.
     */
    @Override
    public Object get() {
        OkHttpClient okHttpClient = (OkHttpClient) ((HttpClientProvider) this.target).get();
        if (okHttpClient == null) {
            okHttpClient = (OkHttpClient) DefaultHttpClient.lazyInstance.getValue();
        }
        dagger.internal.Preconditions.checkNotNull(okHttpClient);
        return okHttpClient;
    }

    public KeyData2() {
    }
}
