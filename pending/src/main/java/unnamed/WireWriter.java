/*
 * Adapts one class to many roles: kind records the role it was built for, and the single target
 * field holds the collaborator that each method casts to the type it needs. Most methods write
 * protocol buffer fields through a CodedWriter target, emitting a varint tag (field number shifted
 * left three bits, or-ed with the wire type) and then the value. Nested messages and groups are
 * serialized back through the writer linked as the CodedWriter owner. Other methods forward auth
 * callbacks, pass Task outcomes into a TaskCompletionSource, send binder requests, choose between
 * two type resolvers and check the calling thread.
 */
package unnamed;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.protobuf.LazyStringList;

import java.nio.charset.Charset;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WireWriter implements SourceListener, Flusher, ResultListener, Continuation, SuccessContinuation, TypeResolver, ObjectFactory {
    /**
     * Role tag set by each constructor; sendRequest reads it to pick the session request call for
     * 4 and the plain request call for any other value.
     */
    public final int kind;
    /**
     * Shared collaborator whose type depends on the constructor; each method casts it without
     * checking, so calling a method meant for another role throws ClassCastException.
     */
    public Object target;

    /**
     * Leaves target null, so the first ensureSingleThread call binds the object to whatever thread
     * makes it.
     */
    public WireWriter(int kind, boolean unusedFlag) {
        this.kind = kind;
    }

    /**
     * Builds a kind 6 writer holding a read-only list of provider records, one per array slot in
     * the same order; a null or empty array yields an empty list.
     */
    public static WireWriter fromJsonArray(JSONArray array) throws JSONException {
        if (array != null && array.length() != 0) {
            ArrayList<ProviderUserRecord> list = new ArrayList<>();
            for (int i = 0; i < array.length(); ++i) {
                JSONObject jsonObject = array.optJSONObject(i);
                ProviderUserRecord userInfo;
                // A slot that is not a JSON object still adds a blank record, so list positions
                // keep matching array indexes.
                if (jsonObject == null) {
                    userInfo = new ProviderUserRecord();
                } else {
                    String federatedId = StringNormalizer.normalize(jsonObject.optString("federatedId"));
                    String displayName = StringNormalizer.normalize(jsonObject.optString("displayName"));
                    String photoUrl = StringNormalizer.normalize(jsonObject.optString("photoUrl"));
                    String providerId = StringNormalizer.normalize(jsonObject.optString("providerId"));
                    String phoneNumber = StringNormalizer.normalize(jsonObject.optString("phoneNumber"));
                    String email = StringNormalizer.normalize(jsonObject.optString("email"));
                    userInfo = new ProviderUserRecord();
                    userInfo.federatedId = federatedId;
                    userInfo.displayName = displayName;
                    userInfo.photoUrl = photoUrl;
                    userInfo.providerId = providerId;
                    userInfo.uid = null;
                    userInfo.phoneNumber = phoneNumber;
                    userInfo.email = email;
                }
                list.add(userInfo);
            }
            return new WireWriter(list);
        }
        ArrayList list = new ArrayList();
        return new WireWriter(list);
    }

    /**
     * Only the thread stored in target may pass: WireWriter(int) stores it for kinds other than 6,
     * or the first call here stores it when target is null; any other thread gets
     * IllegalStateException.
     */
    public void ensureSingleThread() {
        if ((Thread)this.target == null) {
            this.target = Thread.currentThread();
        }
        if (Thread.currentThread() == (Thread)this.target) {
            return;
        }
        throw new IllegalStateException("Wrong thread");
    }

    @Override
    public void flush() {
        ((Releasable)this.target).release();
    }

    // ZigZag-encodes the value before writing it as a varint.
    public void writeSInt32(int fieldNumber, int value) {
        CodedWriter codedWriter = (CodedWriter)this.target;
        codedWriter.writeRawVarint32(fieldNumber << 3);
        // Parses as (value + value) ^ (value >> 31): -1 gives -2 ^ -1 = 1, and 1 gives 2 ^ 0 = 2,
        // so small magnitudes of either sign stay one byte.
        codedWriter.writeRawVarint32(value + value ^ value >> 31);
    }

    /**
     * Same ZigZag mapping on 64 bits with a 63-bit shift: -2 gives -4 ^ -1 = 3.
     */
    public void writeSInt64(int fieldNumber, long value) {
        ((CodedWriter)this.target).writeVarint64Field(fieldNumber, value + value ^ value >> 63);
    }

    public void writeStringList(int fieldNumber, List list) {
        boolean lazy = list instanceof LazyStringList;
        int index = 0;
        CodedWriter codedWriter = (CodedWriter)this.target;
        if (lazy) {
            LazyStringList rawList = (LazyStringList)list;
            while (index < list.size()) {
                // getRaw returns the element without converting it, so entries still held as
                // ByteData are written as bytes instead of being decoded to a String.
                Object raw = rawList.getRaw(index);
                if (raw instanceof String) {
                    codedWriter.writeStringField(fieldNumber, (String)raw);
                } else {
                    codedWriter.writeBytesField(fieldNumber, (ByteData)raw);
                }
                ++index;
            }
        } else {
            while (index < list.size()) {
                codedWriter.writeStringField(fieldNumber, (String)list.get(index));
                ++index;
            }
        }
    }

    public void writeInt32(int fieldNumber, int value) {
        CodedWriter codedWriter = (CodedWriter)this.target;
        codedWriter.writeRawVarint32(fieldNumber << 3);
        codedWriter.writeRawVarint32(value);
    }

    public void writeInt64(int fieldNumber, long value) {
        ((CodedWriter)this.target).writeVarint64Field(fieldNumber, value);
    }

    public void writeBool(int fieldNumber, boolean value) {
        CodedWriter codedWriter = (CodedWriter)this.target;
        codedWriter.writeRawVarint32(fieldNumber << 3);
        // A varint of 0 or 1 fits in one byte, so this raw byte is the whole encoded value.
        codedWriter.writeRawByte(value ? (byte)1 : (byte)0);
    }

    public void writeBytes(int fieldNumber, ByteData bytes) {
        ((CodedWriter)this.target).writeBytesField(fieldNumber, bytes);
    }

    /**
     * Each element becomes its own field with the same number, not a packed one; every element
     * must be ByteData or the cast throws.
     */
    public void writeBytesList(int fieldNumber, List list) {
        int index = 0;
        while (index < list.size()) {
            ByteData bytes = (ByteData)list.get(index);
            ((CodedWriter)this.target).writeBytesField(fieldNumber, bytes);
            ++index;
        }
    }

    public void writeDouble(int fieldNumber, double value) {
        ((CodedWriter)this.target).writeFixed64Field(fieldNumber, Double.doubleToRawLongBits(value));
    }

    // Negative values are written as 64-bit varints.
    public void writeUInt32(int fieldNumber, int value) {
        CodedWriter codedWriter = (CodedWriter)this.target;
        codedWriter.writeRawVarint32(fieldNumber << 3);
        if (value >= 0) {
            codedWriter.writeRawVarint32(value);
        } else {
            codedWriter.writeRawVarint64FromInt(value);
        }
    }

    public void writeFixed32(int fieldNumber, int value) {
        ((CodedWriter)this.target).writeFixed32Field(fieldNumber, value);
    }

    /**
     * Treats every AuthResponse as Credentials; a response of another type throws
     * ClassCastException before the listener is called.
     */
    @Override
    public void onResult(AuthResponse response) {
        Credentials credentials = (Credentials)response;
        AuthListener authListener = (AuthListener)this.target;
        authListener.onCredentials(credentials);
    }

    /**
     * Sends the request held in target as binder transaction code 1: interface token, then a
     * callback stub built around the completion source, then the request. Kind 4 uses the session
     * proxy and ParcelUtils; every other kind marshals a ParcelableRequest itself.
     */
    @Override
    public void sendRequest(Object client, Object completion) {
        try {
            switch (this.kind) {
                case 4: {
                    GmsClient gmsClient = (GmsClient)client;
                    TaskCompletionSource source = (TaskCompletionSource)completion;
                    ResultStub stub = new ResultStub(1, source);
                    SessionBinderProxy proxy = (BinderSession)gmsClient.j();
                    ParcelableSessionRequest request = (ParcelableSessionRequest)this.target;
                    Parcel parcel = Parcel.obtain();
                    // The interface token goes first so the receiving side can check the
                    // descriptor before reading anything else.
                    parcel.writeInterfaceToken(proxy.descriptor);
                    int flags = ParcelUtils.FLAGS;
                    parcel.writeStrongBinder(stub);
                    ParcelUtils.writeParcelable(parcel, request);
                    proxy.transact(parcel, 1);
                    return;
                }
                default: {
                    BinderClient binderClient = (BinderClient)client;
                    TaskCompletionSource source = (TaskCompletionSource)completion;
                    TaskResultStub stub = new TaskResultStub(source);
                    BinderProxy proxy = (BinderProxy)binderClient.j();
                    Parcel parcel = Parcel.obtain();
                    parcel.writeInterfaceToken(proxy.descriptor);
                    int flags = RequestParcelUtils.FLAGS;
                    parcel.writeStrongBinder(stub);
                    ParcelableRequest request = (ParcelableRequest)this.target;
                    // The 1 marks a non-null parcelable ahead of its fields, the layout a receiver
                    // of a nullable parcelable reads.
                    parcel.writeInt(1);
                    request.writeToParcel(parcel, 0);
                    Parcel reply = Parcel.obtain();
                    try {
                        proxy.binder.transact(1, parcel, reply, 0);
                        reply.readException();
                    }
                    finally {
                        // Both parcels are recycled even when transact or readException, which
                        // rethrows a remote exception, throws.
                        parcel.recycle();
                        reply.recycle();
                    }
                    return;
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, checked ones such as RemoteException
            // included, so callers see the real cause.
            throw rethrowUnchecked(throwable);
        }
    }

    public void writeFixed64(int fieldNumber, long value) {
        ((CodedWriter)this.target).writeFixed64Field(fieldNumber, value);
    }

    public void writeFloat(int fieldNumber, float value) {
        ((CodedWriter)this.target).writeFixed32Field(fieldNumber, Float.floatToRawIntBits(value));
    }

    public void writeGroup(int fieldNumber, Object object, Serializer serializer) {
        WireMessage message = (WireMessage)object;
        CodedWriter codedWriter = (CodedWriter)this.target;
        // Start-group tag (wire type 3); the group's fields follow with no length prefix and end
        // at the matching end-group tag (wire type 4) below.
        codedWriter.writeTag(fieldNumber, 3);
        // Writes through owner, which the WireWriter(CodedWriter) constructor points back at this
        // object.
        serializer.writeTo(message, codedWriter.owner);
        codedWriter.writeTag(fieldNumber, 4);
    }

    /**
     * Same encoding as writeUInt32: a negative enum number goes out as a 64-bit varint.
     */
    public void writeEnum(int fieldNumber, int value) {
        CodedWriter codedWriter = (CodedWriter)this.target;
        codedWriter.writeRawVarint32(fieldNumber << 3);
        if (value >= 0) {
            codedWriter.writeRawVarint32(value);
        } else {
            codedWriter.writeRawVarint64FromInt(value);
        }
    }

    /**
     * getClass throws NullPointerException when target is null; otherwise the list comes back in
     * an already completed Task.
     */
    @Override
    public Task then(Object object) {
        List list = (List)object;
        ((TaskSource)this.target).getClass();
        return Tasks.forResult(list);
    }

    public void writeUInt64(int fieldNumber, long value) {
        ((CodedWriter)this.target).writeVarint64Field(fieldNumber, value);
    }

    // Length-delimited: tag, serialized size, then the message body.
    public void writeMessage(int fieldNumber, Object object, Serializer serializer) {
        WireMessage message = (WireMessage)object;
        CodedWriter codedWriter = (CodedWriter)this.target;
        codedWriter.writeRawVarint32(fieldNumber << 3 | 2);
        // The size is written before the body so a reader can skip the field by length; the
        // serializer must then write exactly that many bytes.
        codedWriter.writeRawVarint32(message.getSerializedSize(serializer));
        serializer.writeTo(message, codedWriter.owner);
    }

    public void writeSFixed32(int fieldNumber, int value) {
        ((CodedWriter)this.target).writeFixed32Field(fieldNumber, value);
    }

    public void writeSFixed64(int fieldNumber, long value) {
        ((CodedWriter)this.target).writeFixed64Field(fieldNumber, value);
    }

    public WireWriter(OwnerRef ownerRef, ParcelableEntity entity, int kind) {
        this.kind = kind;
        this.target = entity;
    }

    /**
     * Copies the finished task's outcome, a Location or its exception, into the source; the try
     * methods leave an already completed source unchanged.
     */
    @Override
    public Object then(Task task) {
        ResultFuture resultFuture = FusedLocationClient.DEFAULT_CLIENT;
        boolean successful = task.isSuccessful();
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource)this.target;
        if (successful) {
            taskCompletionSource.trySetResult((Location)task.getResult());
        } else {
            Exception exception = task.getException();
            // getClass throws NullPointerException if a failed task carries no exception.
            exception.getClass();
            taskCompletionSource.trySetException(exception);
        }
        return null;
    }

    @Override
    public void onError(String message) {
        Status status = StatusMapper.toStatus(message);
        AuthListener authListener = (AuthListener)this.target;
        authListener.onStatus(status);
    }

    public WireWriter(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    public WireWriter(TaskSource taskSource, int unusedCode, int unusedFlags) {
        this.kind = 10;
        this.target = taskSource;
    }

    /**
     * authClient is only null-checked, after target is set, and is not kept.
     */
    public WireWriter(AuthClient authClient, AuthListener authListener) {
        this.kind = 5;
        this.target = authListener;
        Objects.requireNonNull(authClient);
    }

    public WireWriter(PendingTask pendingTask) {
        this.kind = 3;
        Objects.requireNonNull(pendingTask);
        this.target = pendingTask;
    }

    /**
     * Links this object back as the CodedWriter's owner, which writeMessage and writeGroup need
     * for nested content.
     */
    public WireWriter(CodedWriter codedWriter) {
        this.kind = 9;
        Charset charset = Encodings.DEFAULT;
        this.target = codedWriter;
        codedWriter.owner = this;
    }

    /**
     * An empty list becomes the shared empty list; otherwise target is a read-only view, so later
     * changes to arrayList still show through it.
     */
    public WireWriter(ArrayList arrayList) {
        this.kind = 6;
        if (!arrayList.isEmpty()) {
            this.target = Collections.unmodifiableList(arrayList);
        } else {
            this.target = Collections.emptyList();
        }
    }

    /**
     * Kind 6 starts with a new mutable list; any other kind stores the constructing thread, which
     * ensureSingleThread then enforces.
     */
    public WireWriter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 6:
                this.target = new ArrayList<>();
                return;
            default:
                this.target = Thread.currentThread();
                return;
        }
    }

    public WireWriter(DatabaseContext databaseContext, CursorFactory cursorFactory, ErrorHandler errorHandler) {
        this.kind = 2;
        RequestHolder requestHolder = new RequestHolder(databaseContext, cursorFactory, errorHandler, 26);
        this.target = requestHolder;
    }

    /**
     * Delegates to the PlatformTask target with a null second argument; its checked exceptions
     * pass straight through.
     */
    @Override
    public Object create(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        PlatformTask platformTask = (PlatformTask)this.target;
        return platformTask.create(name, null);
    }

    /**
     * Checks only the first two resolvers in the target array, in order, and asks the first that
     * supports the type for its adapter; with neither, it throws UnsupportedOperationException
     * naming the class.
     */
    @Override
    public MessageSchemaInfo resolveAdapter(Class messageType) {
        int index = 0;
        while (index < 2) {
            TypeResolver typeResolver = ((TypeResolver[])this.target)[index];
            if (typeResolver.supports(messageType)) {
                return typeResolver.resolveAdapter(messageType);
            }
            ++index;
        }
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(messageType.getName()));
    }

    /**
     * Uses the same test as resolveAdapter, so resolveAdapter does not throw for a type this
     * accepts.
     */
    @Override
    public boolean supports(Class messageType) {
        int index = 0;
        while (index < 2) {
            if (((TypeResolver[])this.target)[index].supports(messageType)) {
                return true;
            }
            ++index;
        }
        return false;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the method never returns;
        // the RuntimeException return type lets callers put it after throw to end the path.
        throw (T) thrown;
    }
}
