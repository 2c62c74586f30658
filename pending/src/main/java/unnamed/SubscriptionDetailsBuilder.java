package unnamed;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Every setter calls copyOnWrite before writing to instance. New setters need the same order.
 */
public final class SubscriptionDetailsBuilder extends GeneratedMessageLite.Builder {
    public SubscriptionDetailsBuilder(GeneratedMessageBase compatVectorConverter2) {
        super(compatVectorConverter2);
    }

    public final void setEnabled(boolean z) {
        copyOnWrite();
        SubscriptionDetails.applyEnabled((SubscriptionDetails) this.instance, z);
    }

    public final void setCount(int i) {
        copyOnWrite();
        SubscriptionDetails.applyCount((SubscriptionDetails) this.instance, i);
    }
}
