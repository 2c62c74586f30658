/*
 * Immutable value that ties a numeric id to a TransportContext and an EventRecord, with equality
 * over all three fields.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;

public final class PersistedEvent {

    public final long id;

    public final TransportContext transportContext;

    public final EventRecord event;

    public PersistedEvent(long id, TransportContext transportContext, EventRecord event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PersistedEvent) {
            PersistedEvent that = (PersistedEvent) o;
            // equals and hashCode call methods on transportContext and event directly, so neither
            // may be null.
            return this.id == that.id && this.transportContext.equals(that.transportContext)
                    && this.event.equals(that.event);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long idValue = this.id;
        int h = 1000003;
        // The long id is folded to an int by xoring its high and low halves. Each field is then
        // xored in, and the running value is multiplied by 1000003 between fields.
        h ^= (int) (idValue ^ (idValue >>> 32));
        h *= 1000003;
        h ^= this.transportContext.hashCode();
        h *= 1000003;
        h ^= this.event.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "PersistedEvent{"
                + "id=" + id
                + ", transportContext=" + transportContext
                + ", event=" + event
                + "}";
    }
}
