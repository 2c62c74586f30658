/*
 * Converts a HandleRecord to and from one 8-byte handle. On read,
 * PointerHandleConverter.readPointer wraps an even handle in an FfiObject and looks up an odd one
 * in the shared handle map.
 */
package uniffi.livekit_net;

import java.nio.ByteBuffer;

import unnamed.HandleRecord;
import unnamed.WsConnectionHolder;

public final class HandleRecordConverter implements FfiConverter {
    public static final HandleRecordConverter INSTANCE = new HandleRecordConverter();

    @Override
    public long allocationSize(
            Object value
    ) {
        return 8L;
    }

    @Override
    public Object read(ByteBuffer buf) {
        WsConnectionHolder holder = PointerHandleConverter.readPointer(buf);
        HandleRecord record = new HandleRecord();
        record.holder = holder;
        return record;
    }

    @Override
    public void write(
            Object value,
            ByteBuffer buf
    ) {
        WsConnectionHolder holder = ((HandleRecord) value).holder;
        // An FfiObject holder writes a cloned native handle, and any other holder is inserted into
        // the shared map, writing the key that the map returns.
        buf.putLong(holder instanceof FfiObject
                ? ((FfiObject) holder).cloneHandle()
                : PointerHandleConverter.handleMap.insert(holder));
    }
}
