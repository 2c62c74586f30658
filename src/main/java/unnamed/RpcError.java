/*
 * An `Exception` that carries an integer code, a message, an optional data string and an optional
 * cause, and that compares, hashes and prints by these four values. `getMessage` and `getCause`
 * are overridden to return the stored fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RpcError extends Exception {
    public static final int serialVersion = 0;
    public final Throwable cause;
    public final int code;
    public final String data;
    public final String message;

    public RpcError(int i, String str, String str2, Throwable th) {
        // Only the message goes to the superclass; the cause is kept in this class's own field and
        // exposed through the `getCause` override.
        super(str);
        this.code = i;
        this.message = str;
        this.data = str2;
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RpcError)) {
            return false;
        }
        RpcError rpcError = (RpcError) obj;
        // The message, data and cause are compared null-safely, and the cause is compared by its
        // own `equals`.
        if (this.code != rpcError.code || !Intrinsics.areEqual(this.message, rpcError.message) || !Intrinsics.areEqual(this.data, rpcError.data) || !Intrinsics.areEqual(this.cause, rpcError.cause)) {
            return false;
        }
        return true;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final int hashCode() {
        int iHashString = UiHelpers2.hashString(UiHelpers2.hashString(Integer.hashCode(this.code) * 31, 31, this.message), 31, this.data);
        Throwable th = this.cause;
        // A null cause adds 0 to the hash, matching the null-safe comparison in `equals`.
        return iHashString + (th == null ? 0 : th.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RpcError(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", data=");
        sb.append(this.data);
        sb.append(", cause=");
        sb.append(this.cause);
        sb.append(")");
        return sb.toString();
    }
}
