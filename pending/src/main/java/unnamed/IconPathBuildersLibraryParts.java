// IconPathBuilders' mapOf, moved line for line out of IconPathBuilders.java: a copy of the Firebase encoders' one-entry property map (an annotation class to its @Protobuf tag instance, ProtobufTag implementing the library's annotation); nothing calls it and ProtobufTag can't compile against the stand-ins.
package unnamed;

import java.util.HashMap;

abstract class IconPathBuildersLibraryParts {
    /**
     * Returns a new mutable map holding one entry.
     */
    public static HashMap mapOf(Class type, ProtobufTag binding) {
        HashMap map = new HashMap<>();
        map.put(type, binding);
        return map;
    }
}
