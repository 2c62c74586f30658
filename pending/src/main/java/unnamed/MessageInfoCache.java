/*
 * Gives out one shared ProtoMessageInfo per message class, building it on the first request and
 * keeping it in a concurrent map. On a miss, the class is turned into a RawSchemaInfo by the
 * InfoFactory held in factory.value. The info's flags then pick between a SetWireSchema and a
 * field schema built by MessageFieldSchema.fromInfo. Repeated calls for the same class return the
 * cached object without rebuilding it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoCache {
    public static final MessageInfoCache INSTANCE = new MessageInfoCache();
    public final ValueHolder4 factory = new ValueHolder4(3);
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

    /**
     * A null class is rejected with a NullPointerException naming messageType before the map is
     * touched.
     */
    public final ProtoMessageInfo getMessageInfo(Class messageType) {
        Charset charset = ProtoCharsets.DEFAULT;
        if (messageType == null) {
            throw new NullPointerException("messageType");
        }
        ProtoMessageInfo cachedInfo = (ProtoMessageInfo) this.cache.get(messageType);
        if (cachedInfo == null) {
            UnknownFieldHandler unknownFields = FieldSchemas.unknownFields;
            GeneratedMessageLite.class.isAssignableFrom(messageType);
            RawSchemaInfo info = ((InfoFactory) this.factory.value).infoFor(messageType);
            // Flag bit 2 selects the set-format schema
            if ((info.flags & 2) == 2) {
                UnknownFieldHandler setUnknownFields = FieldSchemas.unknownFields;
                ExtensionHandler setExtensions = ExtensionSupport.DEFAULT;
                cachedInfo = new SetWireSchema(setUnknownFields, info.defaultInstance);
            } else {
                int instanceMarker = InstanceSchemas.marker;
                int listMarker = ListSchemas.marker;
                UnknownFieldHandler fieldUnknownFields = FieldSchemas.unknownFields;
                // An extension handler is passed only when syntax() is not 2. For example,
                // syntax() of 2 gives 2 - 1 = 1, so extensions is null; syntax() of 1 gives 0, so
                // ExtensionSupport.DEFAULT is used.
                ExtensionHandler extensions = info.syntax() - 1 != 1 ? ExtensionSupport.DEFAULT : null;
                int mapMarker = MapSchemas.marker;
                cachedInfo = MessageFieldSchema.fromInfo(info, fieldUnknownFields, extensions);
            }
            // Two threads can miss at the same time and both build an info. putIfAbsent keeps
            // whichever was stored first, and the losing thread returns that stored one, so every
            // caller ends up with the same instance.
            ProtoMessageInfo existingInfo = (ProtoMessageInfo) this.cache.putIfAbsent(messageType, cachedInfo);
            if (existingInfo != null) {
                return existingInfo;
            }
        }
        return cachedInfo;
    }
}
