/*
 * Groups the parts of a camera session setup: a list of output configurations, three further
 * lists, a RequestConfig, an error listener, an optional InputConfiguration and an owning output
 * config. createEmpty builds one with every list empty and the listener, input configuration and
 * owner null. flatten walks the output configurations in requests and collects every surface they
 * use.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.util.ArrayMap;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class gk1 {
    /**
     * Arrays.asList gives a fixed-size list, so add or remove on it throws
     * UnsupportedOperationException.
     */
    public static final List DEFAULT_MODES = Arrays.asList(1, 5, 3);
    /**
     * Stored as the caller's own ArrayList without a read-only wrapper, so later changes to that
     * list show through here; flatten casts its items to SessionConfig.OutputConfig.
     */
    public final ArrayList requests;
    public final List outputs;
    public final List inputs;
    public final List extras;
    public final SessionConfig.ErrorListener session;
    public final RequestConfig settings;
    public final InputConfiguration inputConfiguration;
    public final SessionConfig.OutputConfig owner;

    public gk1(ArrayList arrayList, ArrayList arrayList2, ArrayList arrayList3, ArrayList arrayList4, RequestConfig requestConfig, SessionConfig.ErrorListener sessionListener, InputConfiguration inputConfiguration, SessionConfig.OutputConfig outputGroup) {
        this.requests = arrayList;
        // These three are read-only views over the passed lists rather than copies, so the caller
        // can still change their contents through the originals.
        this.outputs = Collections.unmodifiableList(arrayList2);
        this.inputs = Collections.unmodifiableList(arrayList3);
        this.extras = Collections.unmodifiableList(arrayList4);
        this.session = sessionListener;
        this.settings = requestConfig;
        this.inputConfiguration = inputConfiguration;
        this.owner = outputGroup;
    }

    public static gk1 createEmpty() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList(0);
        ArrayList arrayList3 = new ArrayList(0);
        ArrayList arrayList4 = new ArrayList(0);
        HashSet hashSet = new HashSet();
        ConfigBundle defaults = ConfigBundle.defaults();
        ArrayList arrayList5 = new ArrayList();
        TagMap createEmpty = ArrayMapHolder.createEmpty();
        // Built from an empty surface list, CQ0.b applied to the default ConfigBundle, -1, an
        // empty list, false, and a fresh ArrayMap holding the empty TagMap's values.
        RequestConfig requestConfig = new RequestConfig(new ArrayList(hashSet), CQ0.b(defaults), -1, new ArrayList(arrayList5), false, new TagMap(new ArrayMap(createEmpty.values)), null);
        return new gk1(arrayList, arrayList2, arrayList3, arrayList4, requestConfig, null, null, null);
    }

    /**
     * For each output config in order, adds its main surface and then its shared surfaces; for
     * configs A with shared S1 and B with none, the result is [A, S1, B]. The returned list cannot
     * be modified.
     */
    public final List flatten() {
        ArrayList arrayList = new ArrayList();
        Iterator it = this.requests.iterator();
        while (it.hasNext()) {
            SessionConfig.OutputConfig outputGroup = (SessionConfig.OutputConfig) it.next();
            arrayList.add(outputGroup.getSurface());
            Iterator it2 = outputGroup.getSharedSurfaces().iterator();
            while (it2.hasNext()) {
                arrayList.add((DeferrableSurface) it2.next());
            }
        }
        return Collections.unmodifiableList(arrayList);
    }
}
