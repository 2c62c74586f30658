/*
 * Runs one of two heartbeat jobs against the service's HeartBeatStore, chosen by taskType. Type 0
 * pops the stored heartbeats, passes a DrawerRendererSwitch update to the store's data store, and
 * returns the heartbeats as version "2" JSON that is gzip-compressed and then Base64-encoded into
 * a string. Any other type records the current time, formatted by HeartBeatStore.formatDate, under
 * a string-set key named after the publisher's current id, and returns null. Both paths lock the
 * service first and then the store.
 */
package unnamed;

import android.util.Base64OutputStream;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartbeatTask implements Callable {
    public final MessagingService store;
    public final int taskType;

    public HeartbeatTask(final MessagingService messagingService, final int i) {
        super();
        this.taskType = i;
        this.store = messagingService;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.taskType) {
            case 0: {
                final MessagingService messagingService2 = this.store;
                // Holding the service monitor keeps the two modes from interleaving on the same
                // service.
                synchronized (messagingService2) {
                    final HeartBeatStore heartBeatStore2 = (HeartBeatStore)messagingService2.storeRef.get();
                    final ArrayList heartBeats = heartBeatStore2.popHeartBeats();
                    synchronized (heartBeatStore2) {
                        final DrawerRendererSwitch drawerRendererSwitch = new DrawerRendererSwitch(heartBeatStore2);
                        heartBeatStore2.store.updateData(drawerRendererSwitch);
                    }
                    final JSONArray jSONArray2 = new JSONArray();
                    // Each heartbeat becomes {"agent": ..., "dates": [...]}; an empty list still
                    // yields {"heartbeats": [], "version": "2"}.
                    for (int i8 = 0; i8 < heartBeats.size(); i8 += 1) {
                        final HeartBeatInfo heartBeatInfo = (HeartBeatInfo)heartBeats.get(i8);
                        final JSONObject jSONObject = new JSONObject();
                        jSONObject.put("agent", heartBeatInfo.agent);
                        final JSONArray jSONArray3 = new JSONArray(heartBeatInfo.dates);
                        jSONObject.put("dates", jSONArray3);
                        jSONArray2.put(jSONObject);
                    }
                    final JSONObject jSONObject2 = new JSONObject();
                    jSONObject2.put("heartbeats", jSONArray2);
                    jSONObject2.put("version", "2");
                    final ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    // 11 = Base64 URL_SAFE | NO_WRAP | NO_PADDING
                    try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream2, 11)) {
                        // Gzip writes into the Base64 stream, so the JSON is compressed first and
                        // encoded second; the inner close writes the gzip trailer before the outer
                        // close flushes the last Base64 characters.
                        try (OutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            final byte[] arr3 = jSONObject2.toString().getBytes("UTF-8");
                            gZIPOutputStream.write(arr3);
                        }
                    }
                    // Reading the buffer only after both streams are closed keeps those trailing
                    // bytes; Base64 output is ASCII, so decoding it as UTF-8 loses nothing.
                    return byteArrayOutputStream2.toString("UTF-8");
                }
            }
            default: {
                final MessagingService messagingService = this.store;
                synchronized (messagingService) {
                    final HeartBeatStore heartBeatStore = (HeartBeatStore)messagingService.storeRef.get();
                    // The timestamp and id are taken before the store lock is entered.
                    final long currentTimeMillis = System.currentTimeMillis();
                    final String str3 = ((EventPublisher)messagingService.publisherRef.get()).currentId();
                    synchronized (heartBeatStore) {
                        final String str4 = HeartBeatStore.formatDate(currentTimeMillis);
                        final Preferences.Key<Set<String>> key = PreferencesKeys.stringSetKey(str3);
                        final ActionLambda syntheticLambda3 = new ActionLambda(heartBeatStore, str4, str3, key);
                        heartBeatStore.store.updateData(syntheticLambda3);
                    }
                }
                return null;
            }
        }
    }
}
