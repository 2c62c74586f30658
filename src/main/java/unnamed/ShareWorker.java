/*
 * Firestore query listener that turns each snapshot into a value sent on the producer's channel.
 * The constructor overload picks the mode: the one taking the repository second sets mode 0, which
 * sends a list of partner messages; the one taking the key second sets mode 1, which sends a map
 * of partner shares keyed by document id. Errors and null snapshots send an empty list or map
 * instead, so each event leads to one send attempt unless parsing throws.
 */
package unnamed;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;
import java.util.List;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

import org.json.JSONObject;
import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class ShareWorker implements EventListener<QuerySnapshot> {
	 public final int mode;
	   public final ProducerScope producer;
	   public final String deviceKey;
	   public final byte[] key;


	   public ShareWorker(ProducerScope producer, FirestoreRepository repository, String deviceKey, byte[] key) {
		      super();
		      this.mode = 0;
		      this.producer = producer;
		      this.deviceKey = deviceKey;
		      this.key = key;
		   }

	   public ShareWorker(ProducerScope producer, byte[] key, FirestoreRepository repository, String deviceKey) {
		      super();
		      this.mode = 1;
		      this.producer = producer;
		      this.key = key;
		      this.deviceKey = deviceKey;
		   }



@Override
	  public void onEvent(QuerySnapshot value, FirebaseFirestoreException error) {
	      try {
	         byte[] key = this.key;
	         String deviceKey = this.deviceKey;
	         SendChannel channel = this.producer;
	         switch (this.mode) {
	            case 0: {
	               QuerySnapshot snapshot = (QuerySnapshot) value;
	               Object messages = EmptyList.INSTANCE;
	               if (error != null) {
	                  ChannelSend.trySend(channel, messages);
	               } else {
	                  // A null snapshot without an error also sends the empty list, because
	                  // messages is only replaced once documents are read.
	                  if (snapshot != null) {
	                     List documents = snapshot.getDocuments();
	                     ArrayList parsed = new ArrayList<>();
	                     messages = parsed;
	                     for (DocumentSnapshot document : (List<DocumentSnapshot>) documents) {
	                        PartnerMessageDoc message = FirestoreRepository.toPartnerMessage(deviceKey, document, key);
	                        // Documents that toPartnerMessage cannot turn into a message come back
	                        // null and are left out, so the list may be shorter than the query
	                        // result.
	                        if (message != null) {
	                           parsed.add(message);
	                        }
	                     }
	                  }
	                  ChannelSend.trySend(channel, messages);
	               }
	               return;
	            }
	            default: {
	               QuerySnapshot snapshot = (QuerySnapshot) value;
	               Map shares = MapsKt.emptyMap();
	               if (error != null) {
	                  ChannelSend.trySend(channel, shares);
	               } else {
	                  if (snapshot != null) {
	                     List documents = snapshot.getDocuments();
	                     ArrayList parsed = new ArrayList<>();
	                     for (DocumentSnapshot document : (List<DocumentSnapshot>) documents) {
	                        SecureRandom random = PairingHelper.random;
	                        String box = document.getString("box");
	                        String docId = document.getId();
	                        // Each box is decrypted with key and a string made by appending
	                        // deviceKey, a bar and the document id to the fixed prefix, so
	                        // deviceKey d and id p1 give the prefix followed by d|p1; a null
	                        // payload skips that document.
	                        JSONObject payload = PairingHelper.decryptPayload(box,
	                              ViewPathUtils.appendAll(new StringBuilder("alvalio-share-v1|"), deviceKey, "|", docId), key);
	                        Pair pair = null;
	                        if (payload != null) {
	                           String partnerId = document.getId();
	                           // optString yields an empty string when displayName is missing,
	                           // updatedAt falls back to 0 when absent, and streakStart stays null
	                           // unless the payload holds it; getLong throws JSONException when
	                           // the value cannot be read as a number, which ends onEvent.
	                           String displayName = payload.optString("displayName");
	                           Long updatedAt = document.getLong("updatedAt");
	                           long updatedAtValue = updatedAt != null ? updatedAt.longValue() : 0L;
	                           Long streakStart = payload.has("streakStart")
	                                 ? Long.valueOf(payload.getLong("streakStart")) : null;
	                           String lastCheckIn = payload.optString("lastCheckIn");
	                           // lastCheckIn is kept only when StringChecks.isEmpty rejects it,
	                           // otherwise the share stores null.
	                           String checkIn = !StringChecks.isEmpty(lastCheckIn) ? lastCheckIn : null;
	                           PartnerShareDoc share = new PartnerShareDoc(displayName, updatedAtValue, streakStart, checkIn);
	                           pair = new Pair(partnerId, share);
	                        }

	                        if (pair != null) {
	                           parsed.add(pair);
	                        }
	                     }
	                     // MapUtils.toMap builds the result from the id and share pairs only after
	                     // every document has been read.
	                     shares = MapUtils.toMap(parsed);
	                  }
	                  ChannelSend.trySend(channel, shares);
	               }
	               return;
	            }
	         }
	      } catch (Throwable thrown) {
	         // Any throwable, checked ones included, leaves onEvent unchanged through rethrow, and
	         // no value is sent for that event.
	         throw rethrow(thrown);
	      }
	   }

	   // rethrows checked exceptions without declaring them
	   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	      throw (T) thrown;
	   }
}
