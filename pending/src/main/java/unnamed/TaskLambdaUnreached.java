// TaskLambda's kinds 2, 5, 6, 9, 11 and 13: no file constructs them, and their lines name classes no file
// declares (track and stream descriptor messages and their builders, a route key, an instance lookup, a
// service holder, a value converter), so they can't compile.
package unnamed;

import android.content.Context;

final class TaskLambdaUnreached {
    public final Object invoke() {
            // Each case casts obj to the type its kind expects, so an argument of any other type
            // throws ClassCastException before anything is built.
            switch (this.kind) {
                case 2:
                    TrackInfo trackInfo = (TrackInfo) obj;
                    BuilderAdapter builderAdapter = TrackInfoMessage.newBuilder();
                    int i = trackInfo.type;
                    // Every field write below follows the same pattern: copyOnWrite on the
                    // builder, then the static setter on builderAdapter.instance. Fields added
                    // later should use the same pair.
                    builderAdapter.copyOnWrite();
                    TrackInfoMessage.setType((TrackInfoMessage) builderAdapter.instance, i);
                    String str = trackInfo.name;
                    // The type is always written, but the name setter is only reached with a
                    // non-null string. A null name leaves that field untouched instead of passing
                    // null to the setter.
                    if (str != null) {
                        builderAdapter.copyOnWrite();
                        TrackInfoMessage.setName((TrackInfoMessage) builderAdapter.instance, str);
                    }
                    return (TrackInfoMessage) builderAdapter.build();
                case 5:
                    return new RouteKey((String) obj);
                case 6:
                    return AppInstances.get((Context) obj);
                // Case 9 breaks instead of returning, so it falls through to the shared return at
                // the end. Its result is unit2, not anything produced by execute.
                case 9:
                    ((ServiceHolder) obj).service.execute();
                    break;
                case 11:
                    StreamDescriptor streamDescriptor = (StreamDescriptor) obj;
                    BuilderAdapter builderAdapter2 = StreamDescriptorMessage.newBuilder();
                    String str3 = streamDescriptor.id;
                    builderAdapter2.copyOnWrite();
                    StreamDescriptorMessage.setId((StreamDescriptorMessage) builderAdapter2.instance, str3);
                    builderAdapter2.copyOnWrite();
                    StreamDescriptorMessage.setKind((StreamDescriptorMessage) builderAdapter2.instance, streamDescriptor.kind);
                    String str4 = streamDescriptor.label;
                    // The label is optional in the same way as the name in case 2. The id, kind
                    // and flags are written unconditionally, so a null id reaches its setter as
                    // null.
                    if (str4 != null) {
                        builderAdapter2.copyOnWrite();
                        StreamDescriptorMessage.setLabel((StreamDescriptorMessage) builderAdapter2.instance, str4);
                    }
                    builderAdapter2.copyOnWrite();
                    StreamDescriptorMessage.setFlags((StreamDescriptorMessage) builderAdapter2.instance, streamDescriptor.flags);
                    return (StreamDescriptorMessage) builderAdapter2.build();
                case 13:
                    return ValueConverter.convert((RawRequest) obj);
            }
            // This return is reached by case 9 and by any kind that no case lists. Both hand back
            // unit2.
            return unit2;
    }
}
