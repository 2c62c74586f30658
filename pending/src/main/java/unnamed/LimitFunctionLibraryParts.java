// LimitFunction's member that encodes the limit stage's argument as the server's protobuf value (com.google.firestore.v1.Value, which no served library has): the in-memory stand-in's Stage sends nothing to a server and has no such member, and nothing calls it.
package unnamed;

import com.google.firebase.firestore.pipeline.Stage;

final class LimitFunctionLibraryParts extends Stage {
    @Override
    public final ItemCollection values(HighPassFilter highPassFilter) {
        return ItemCollections.of(new ValueItem[]{HolyBadgeIcon.ofInt(this.limit)});
    }
}
