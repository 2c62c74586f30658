// ViewPathUtils' vector node helpers: called by nothing and naming classes no file declares (VectorNodeBuilder, VectorLayer, VectorEvent), so they can't compile.
package unnamed;

import java.util.ArrayList;

final class ViewPathUtilsUnreached {
    /**
     * Stores the filled builder and returns an empty one. Callers must continue with the returned
     * builder.
     */
    public static VectorNodeBuilder appendAndCreate(ArrayList list, VectorNodeBuilder vectorNodeBuilder) {
        list.add(vectorNodeBuilder);
        return new VectorNodeBuilder();
    }
    public static void postEvent(int i, VectorLayer vectorLayer, long value, VectorNodeBuilder vectorNodeBuilder) {
        vectorNodeBuilder.add(new VectorEvent(i, vectorLayer, value));
    }
}
