/*
 * Immutable chat message record with a timestamp, id, uid, name and text. It has value equality
 * over all five fields and a text form prefixed with Msg.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Message2 {
    public final long ts;
    public final String uid;
    public final String id;
    public final String name;
    public final String text;

    /**
     * The constructor takes ts first, while the fields are assigned in the order id, uid, name,
     * text, ts.
     */
    public Message2(long ts, String id, String uid, String name, String text) {
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.text = text;
        this.ts = ts;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Message2)) {
            return false;
        }
        Message2 message2 = (Message2) other;
        return Intrinsics.areEqual(this.id, message2.id) && Intrinsics.areEqual(this.uid, message2.uid) && Intrinsics.areEqual(this.name, message2.name) && Intrinsics.areEqual(this.text, message2.text) && this.ts == message2.ts;
    }

    @Override
    public final int hashCode() {
        // The hash folds id, uid, name and text through DataClassSupport.addString with multiplier
        // 31, then adds the timestamp's Long hash. A null id throws here.
        int result = DataClassSupport.addString(DataClassSupport.addString(DataClassSupport.addString(this.id.hashCode() * 31, 31, this.uid), 31, this.name), 31, this.text);
        return Long.hashCode(this.ts) + result;
    }

    @Override
    public final String toString() {
        // ts is appended last, together with the closing parenthesis, by
        // DataClassSupport.finishWithLong.
        StringBuilder builder = new StringBuilder("Msg(id=").append(this.id).append(", uid=").append(this.uid).append(", name=")
                .append(this.name).append(", text=").append(this.text).append("");
        return DataClassSupport.finishWithLong(this.ts, ")", builder);
    }
}
