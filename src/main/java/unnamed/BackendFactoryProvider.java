/*
 * Maps backend names to factory classes listed in this app's manifest metadata, and creates a
 * factory by reflection on request. createBackendFactory asks getBackendProviders for the class
 * name. On first use, getBackendProviders reads the metadata through discover and getMetadata and
 * keeps the map in backendProviders for later calls. Missing metadata and the reflective failures
 * caught here are logged under the BackendRegistry tag and end in an empty map or null.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Bundle;
import android.util.Log;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The library's package-private MetadataBackendRegistry.BackendFactoryProvider (datatransport
 * runtime): finds a backend's factory class by name in the "backend:" metadata of
 * TransportBackendDiscovery and instantiates it. The copy types the factory as CctBackendFactory,
 * its one backend.
 */
public final class BackendFactoryProvider {

    public final Context applicationContext;
    /**
     * Null until the first lookup; once filled, even with an empty map, the metadata is not read
     * again.
     */
    public Map<String, String> backendProviders = null;

    public BackendFactoryProvider(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public final CctBackendFactory createBackendFactory(String name) {
        // Null when no metadata entry names this backend.
        String className = getBackendProviders().get(name);
        if (className == null) {
            return null;
        }
        try {
            // Needs an accessible no-argument constructor. A class that is not a CctBackendFactory
            // makes asSubclass throw ClassCastException, which none of the catches below take.
            return Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e);
        } catch (IllegalAccessException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e);
        } catch (NoSuchMethodException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        } catch (InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e);
        }
        return null;
    }

    private Map<String, String> getBackendProviders() {
        if (this.backendProviders == null) {
            this.backendProviders = discover(this.applicationContext);
        }
        return this.backendProviders;
    }

    private Map<String, String> discover(Context context) {
        Bundle metadata = getMetadata(context);
        // A null bundle, as for a service declared without meta-data, yields an empty map that is
        // then cached, so the lookup is not retried.
        if (metadata == null) {
            Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
            return Collections.emptyMap();
        }
        Map<String, String> backendNames = new HashMap<>();
        for (String key : metadata.keySet()) {
            Object rawValue = metadata.get(key);
            // Only string values under keys starting with "backend:" count. The rest of the key is
            // the factory class name, and the value lists the backend names that class serves,
            // comma-separated.
            if (rawValue instanceof String && key.startsWith("backend:")) {
                // The -1 limit keeps trailing empty pieces, which the empty check then skips: "a,
                // b," yields a and b, both mapped to the class from the key. A name listed under
                // two keys keeps whichever key the bundle iterates last.
                for (String name : ((String) rawValue).split(",", -1)) {
                    name = name.trim();
                    if (name.isEmpty()) {
                        continue;
                    }
                    backendNames.put(name, key.substring("backend:".length()));
                }
            }
        }
        return backendNames;
    }

    private static Bundle getMetadata(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            if (manager == null) {
                Log.w("BackendRegistry", "Context has no PackageManager.");
                return null;
            }
            // Looks up this app's TransportBackendDiscovery service, asking for its meta-data; an
            // undeclared component throws NameNotFoundException.
            ServiceInfo serviceInfo = manager.getServiceInfo(
                    new ComponentName(context, TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
            if (serviceInfo == null) {
                Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                return null;
            }
            return serviceInfo.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("BackendRegistry", "Application info not found.");
            return null;
        }
    }
}
