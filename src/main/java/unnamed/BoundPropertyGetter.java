package unnamed;

import io.livekit.android.webrtc.DataChannelManager;
import kotlin.jvm.internal.PropertyReference0Impl;

public final class BoundPropertyGetter extends PropertyReference0Impl {
    public BoundPropertyGetter(Object obj, Class cls, String str, String str2, int i) {
        super(obj, cls, str, str2, i);
    }

    @Override // kotlin.jvm.internal.PropertyReference0Impl
    public final Object get() {
        // The receiver must be a DataChannelManager or this cast throws.
        return ((DataChannelManager) this.receiver).getBufferedAmount();
    }
}
