package unnamed;

import com.google.firebase.firestore.pipeline.Stage;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;

public final class LimitFunction extends Stage {
    public final int limit;

    public LimitFunction(int i) {
        super("limit", ArgumentKind.INSTANCE);
        this.limit = i;
    }

    @Override
    public final ItemCollection values(HighPassFilter highPassFilter) {
        return ItemCollections.of(new ValueItem[]{HolyBadgeIcon.ofInt(this.limit)});
    }

    @Override
    public final String describe() {
        return ComposeHelpers.appendIntChar(new StringBuilder().append(this.name).append('('), this.limit, ')');
    }

    @Override
    public final List transform(Callback2 callback2, List list) {
        int i = this.limit;
        return i > 0 ? ListUtils.take((Iterable) list, i) : i < 0 ? ListUtils.takeLast(i, list) : EmptyList.INSTANCE;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LimitFunction) && this.limit == ((LimitFunction) obj).limit && Intrinsics.areEqual(this.kind, ((LimitFunction) obj).kind);
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.limit * 31;
        this.kind.getClass();
        return KindConstants.DEFAULT.hashCode() + iHashCode;
    }
}
