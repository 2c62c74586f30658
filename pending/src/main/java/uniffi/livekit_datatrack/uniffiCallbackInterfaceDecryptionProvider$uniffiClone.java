package uniffi.livekit_datatrack;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import unnamed.AsyncTaskHolder;
import unnamed.InternalException;

public final class uniffiCallbackInterfaceDecryptionProvider$uniffiClone
        implements UniffiCallbackInterfaceClone {
    public static final uniffiCallbackInterfaceDecryptionProvider$uniffiClone INSTANCE =
            new uniffiCallbackInterfaceDecryptionProvider$uniffiClone();

    private uniffiCallbackInterfaceDecryptionProvider$uniffiClone() {}

    @Override
    public long callback(long handle) throws InternalException {
        AsyncTaskHolder asyncTaskHolder = DecryptionProviderConverter.handleMap;
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) asyncTaskHolder.primary;
        Object obj = concurrentHashMap.get(handle);
        if (obj == null) {
            throw new InternalException("UniffiHandleMap.clone: Invalid handle", 5);
        }
        // The counter steps by 2, so new handles keep the parity of its start value: for example
        // 1, 3, 5.
        long andAdd = ((AtomicLong) asyncTaskHolder.secondary).getAndAdd(2);
        concurrentHashMap.put(Long.valueOf(andAdd), obj);
        return andAdd;
    }
}
