package unnamed;

/**
 * Every setter calls ensureMutable before writing to instance. New setters need the same order.
 */
public final class SubscriptionDetailsBuilder extends CleanupBase {
    public SubscriptionDetailsBuilder(CompatVectorConverter compatVectorConverter2) {
        super(compatVectorConverter2);
    }

    public final void setEnabled(boolean z) {
        ensureMutable();
        SubscriptionDetails.applyEnabled((SubscriptionDetails) this.instance, z);
    }

    public final void setCount(int i) {
        ensureMutable();
        SubscriptionDetails.applyCount((SubscriptionDetails) this.instance, i);
    }
}
