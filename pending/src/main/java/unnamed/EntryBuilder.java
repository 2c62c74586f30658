/*
 * Builder for a record-store message that appends built check-in and subscription messages to the
 * instance it is building.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

public final class EntryBuilder extends GeneratedMessageLite.Builder {
    public EntryBuilder(GeneratedMessageBase prototype) {
        super(prototype);
    }

    public final void addEntry(DailyCheckInBuilder builder) {
        // copyOnWrite detaches the builder's instance from any message it shares before mutating,
        // so messages built earlier stay unchanged.
        copyOnWrite();
        RecordStore.addCheckIn((RecordStore) this.instance, (DailyCheckIn) builder.build());
    }

    public final void addRecord(SubscriptionDetailsBuilder builder) {
        copyOnWrite();
        RecordStore.addSubscription((RecordStore) this.instance, (SubscriptionDetails) builder.build());
    }
}
