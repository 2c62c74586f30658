/*
 * Answers packet-configuration queries by calling function values held on a DataStreamManager.
 * Each string name is wrapped in a RequestPart on the way in, and the returned items are converted
 * into plain lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ConfigAdapter implements PacketConfigSource {
    public final DataStreamManager provider;

    public ConfigAdapter(DataStreamManager dataStreamManager) {
        this.provider = dataStreamManager;
    }

    @Override
    public final List getCompressionModes(String name) {
        // The provider's function returns an iterable of ZipCompression values for this name; each
        // one is mapped by ordinal below, keeping order and duplicates.
        Iterable iterable = (Iterable) ((Function1) this.provider.closeRetryPolicy).invoke(new RequestPart(name));
        // sizeOrDefault only sets the initial capacity; the list still grows if needed.
        ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            int ordinal = ((ZipCompression) it.next()).ordinal();
            FeatureFlag feature = null;
            // Ordinal 0 becomes PACKET_TRAILER and ordinal 1 becomes COMPRESSION_DEFLATE_RAW; any
            // further constant stops the whole call with IllegalStateFailure, so no partial list
            // is returned.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    throw new IllegalStateFailure(false);
                }
                feature = FeatureFlag.COMPRESSION_DEFLATE_RAW;
            } else {
                feature = FeatureFlag.PACKET_TRAILER;
            }
            arrayList.add(feature);
        }
        return arrayList;
    }

    @Override
    public final int getMaxPacketCount(String str) {
        return ((Number) ((Function1) this.provider.sendRetryPolicy).invoke(new RequestPart(str))).intValue();
    }

    @Override
    public final List getNames() {
        // Names come back as RequestPart wrappers and are unwrapped to their value field.
        Iterable<RequestPart> list = (Iterable) ((NullaryFunction) this.provider.writeRetryPolicy).invoke();
        ArrayList arrayList = new ArrayList(ListUtils.sizeOrDefault(list, 10));
        for (RequestPart name : list) {
            arrayList.add(name.value);
        }
        return arrayList;
    }
}
