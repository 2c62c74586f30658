/*
 * Shares four untyped slots (first to fourth) among several unrelated roles. Each constructor or
 * caller decides what the slots hold, and each method casts them to the types its role expects.
 * The roles are an emoji metadata trie, WorkManager configuration, period-bucketed aggregation,
 * camera resource release, SystemIdInfo queries, encrypted SharedPreferences, stored-user JSON
 * parsing, an HPKE parameter builder and an account-update JSON body. A method called on an
 * instance whose slots were filled for another role fails with ClassCastException.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.camera.core.impl.utils.Threads;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import com.google.crypto.tink.RegistryConfiguration;
import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.hybrid.HpkeParameters;
import kotlin.comparisons.ComparisonsKt;

import com.google.android.gms.common.internal.Preconditions;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.functions.Function1;

public final class PeriodAggregator implements Aggregator, JsonRequest {
    public static volatile PeriodAggregator instance;
    public static final Object LOCK = new Object();
    /**
     * Slot meaning depends on which constructor or setter filled it. Methods read the slots only
     * through casts and never check their type first.
     */
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    /**
     * Fills the slots from a flatbuffer metadata table. first holds the table and fourth the
     * typeface. second holds a char array with each entry's codepoint at index i*2, and third
     * holds a PathNode (given 1024) into which every entry is inserted in table order.
     */
    public PeriodAggregator(Typeface typeface, MetadataTable table) {
        int count;
        int total;
        this.fourth = typeface;
        this.first = table;
        this.third = new PathNode(1024);
        // Reads the length of the codepoint vector from the flatbuffer table.
        int offset = table.fieldOffset(6);
        if (offset != 0) {
            int position = offset + table.position;
            // A flatbuffer vector field stores a relative offset to the vector, and the vector
            // begins with its int length, so the length sits at position plus the stored offset.
            count = table.buffer.getInt(position + table.buffer.getInt(position));
        } else {
            // A table without this field yields zero entries, so the char array is empty and the
            // loop below does not run.
            count = 0;
        }
        // Two chars per entry leave room for a surrogate pair. Example: entry 3 writes U+1F600 as
        // two chars at indices 6 and 7, while a BMP codepoint fills only index 6 and leaves index
        // 7 as 0.
        this.second = new char[count * 2];
        int offset2 = table.fieldOffset(6);
        if (offset2 != 0) {
            int position2 = offset2 + table.position;
            // Re-reads the same vector length, so total equals count and every char slot written
            // below is inside the array.
            total = table.buffer.getInt(position2 + table.buffer.getInt(position2));
        } else {
            total = 0;
        }
        for (int index = 0; index < total; index++) {
            MatchContext match = new MatchContext(this, index);
            EmojiEntry entry = match.item();
            int entryOffset = entry.fieldOffset(4);
            char[] codepoints = (char[]) this.second;
            // An entry whose codepoint field is absent writes codepoint 0.
            Character.toChars(entryOffset != 0 ? entry.buffer.getInt(entryOffset + entry.position) : 0, codepoints, index * 2);
            // Every entry must have a positive length before it is inserted. The insert then spans
            // indices 0 through length minus 1.
            Preconditions6.checkArgument("invalid metadata codepoint length", match.length() > 0);
            int end = match.length() - 1;
            ((PathNode) this.third).insert(match, 0, end);
        }
    }

    /**
     * Prefers the configuration and task executor of the running WorkManager, reading the explicit
     * instance and then the default one under the provider's lock. Without a WorkManager, it
     * builds a default Configuration named after the app package and wraps that configuration's
     * executor.
     */
    public PeriodAggregator(WorkHostService host) {
        WorkManagerImpl provider;
        synchronized (WorkManagerProvider.LOCK) {
            provider = WorkManagerProvider.instance;
            if (provider == null) {
                provider = WorkManagerProvider.defaultInstance;
            }
        }
        if (provider != null) {
            this.first = provider.getConfiguration();
            this.second = provider.getWorkTaskExecutor();
        } else {
            Context applicationContext = host.getApplicationContext();
            Configuration.Builder builder = new Configuration.Builder();
            builder.setDefaultProcessName(applicationContext.getPackageName());
            Configuration workConfiguration = new Configuration(builder);
            this.first = workConfiguration;
            this.second = new ThreadDispatchers(workConfiguration.getExecutor());
        }
        // third and fourth get fresh holders, each constructed with 16.
        this.third = new CapacityBuffer(16);
        this.fourth = new ScriptureDuelCardRenderer(16);
    }

    /**
     * Period aggregation role. first is the whole TimeRange and second the bucket Period. third is
     * a factory that makes a ValueAggregator for one bucket's TimeRange. fourth maps each bucket
     * start to its aggregator in the order buckets were first created.
     */
    public PeriodAggregator(TimeRange range, Period period, Function1 factory) {
        this.first = range;
        this.second = period;
        this.third = (BaseLambda) factory;
        this.fourth = new LinkedHashMap();
    }

    @Override // unnamed.Aggregator
    public final Object getResults() {
        LinkedHashMap buckets = (LinkedHashMap) this.fourth;
        ArrayList results = new ArrayList(buckets.size());
        Iterator iterator = buckets.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            LocalDateTime bucketStart = (LocalDateTime) entry.getKey();
            AggregateValue value = ((ValueAggregator) entry.getValue()).getResult();
            LocalDateTime bucketEnd = bucketStart.plus((Period) this.second);
            TimeRange range = (TimeRange) this.first;
            if (((Comparable) bucketEnd).compareTo(range.end) > 0) {
                bucketEnd = range.end;
            }
            results.add(new AggregateBucket(value, bucketStart, bucketEnd));
        }
        return results;
    }

    @Override // unnamed.Aggregator
    public final void add(ValueResolver valueResolver) {
        LocalDateTime alignedStart;
        LocalDateTime alignedEnd;
        TimeRange range = (TimeRange) this.first;
        if (RecordTimes.overlaps(valueResolver, range)) {
            if (valueResolver instanceof PointRecord) {
                PointRecord pointRecord = (PointRecord) valueResolver;
                Instant time = pointRecord.getTime();
                ZoneId zone = pointRecord.getZone();
                // A record without a zone is read in the system default zone. The same holds for
                // span start and end below.
                if (zone == null) {
                    zone = ZoneId.systemDefault();
                }
                alignedStart = alignToPeriodStart(LocalDateTime.ofInstant(time, zone));
            } else {
                // Only PointRecord and SpanRecord are accepted; any other record type throws
                // IllegalStateException.
                if (!(valueResolver instanceof SpanRecord)) {
                    throw new IllegalStateException(("Unsupported value for aggregation: " + valueResolver).toString());
                }
                SpanRecord spanRecord = (SpanRecord) valueResolver;
                Instant startTime = spanRecord.getStartTime();
                ZoneId startZone = spanRecord.getStartZone();
                if (startZone == null) {
                    startZone = ZoneId.systemDefault();
                }
                alignedStart = alignToPeriodStart(LocalDateTime.ofInstant(startTime, startZone));
            }
            // alignToPeriodStart returns range.start minus one period for times before the range,
            // so the start is raised to range.start.
            LocalDateTime bucketStart = (LocalDateTime) ComparisonsKt.maxOf(range.start, alignedStart);
            if (valueResolver instanceof PointRecord) {
                alignedEnd = bucketStart;
            } else {
                if (!(valueResolver instanceof SpanRecord)) {
                    throw new IllegalStateException(("Unsupported value for aggregation: " + valueResolver).toString());
                }
                SpanRecord spanRecord2 = (SpanRecord) valueResolver;
                Instant endTime = spanRecord2.getEndTime();
                ZoneId endZone = spanRecord2.getEndZone();
                if (endZone == null) {
                    endZone = ZoneId.systemDefault();
                }
                alignedEnd = alignToPeriodStart(LocalDateTime.ofInstant(endTime, endZone));
            }
            // Feeds the record into every period-sized bucket it overlaps.
            while (bucketStart.compareTo(alignedEnd) <= 0 && bucketStart.compareTo(range.end) < 0) {
                LocalDateTime bucketEnd = bucketStart.plus((Period) this.second);
                // The bucket passed on is clipped at range.end, so the last bucket may be shorter
                // than one period.
                TimeRange bucket = new TimeRange(bucketStart, ((Comparable) bucketEnd).compareTo(range.end) > 0 ? range.end : bucketEnd);
                // Candidate buckets cover whole periods between aligned boundaries, so each one
                // gets the same overlap test before the record is added.
                if (RecordTimes.overlaps(valueResolver, bucket)) {
                    LinkedHashMap buckets = (LinkedHashMap) this.fourth;
                    Object aggregator = buckets.get(bucketStart);
                    if (aggregator == null) {
                        // An aggregator is created only when a record first lands in the bucket,
                        // and it is built for the clipped bucket range.
                        aggregator = (ValueAggregator) ((Function1) this.third).invoke(bucket);
                        buckets.put(bucketStart, aggregator);
                    }
                    ((ValueAggregator) aggregator).add(valueResolver);
                }
                bucketStart = bucketStart.plus((Period) this.second);
            }
        }
    }

    /**
     * Must run on the main thread. second must hold an EventSource whose operation pair, pending
     * request and primary resource are already set, otherwise requireNonNull throws. Closes the
     * primary resource and, once its termination future completes, runs a ReleaseTask for the
     * pending request on the main thread. An optional secondary resource is closed the same way,
     * with a ReleaseTask that has no request.
     */
    public final void release() {
        Threads.checkMainThread();
        EventSource eventSource = (EventSource) this.second;
        // Calling getClass here and on third only makes a null slot throw NullPointerException.
        eventSource.getClass();
        Threads.checkMainThread();
        OperationPair operations = (OperationPair) eventSource.nodes;
        Objects.requireNonNull(operations);
        PendingRequest request = (PendingRequest) eventSource.pending;
        Objects.requireNonNull(request);
        DeferrableResource primary = operations.primary;
        Objects.requireNonNull(primary);
        primary.close();
        DeferrableResource primary2 = operations.primary;
        Objects.requireNonNull(primary2);
        // nonCancellationPropagating keeps a cancel on the listener side from cancelling the
        // resource's own termination future.
        Futures.nonCancellationPropagating(primary2.terminationFuture).addListener(new ReleaseTask(request, 0), CameraXExecutors.mainThreadExecutor());
        DeferrableResource secondary = operations.secondary;
        if (secondary != null) {
            secondary.close();
            Futures.nonCancellationPropagating(operations.secondary.terminationFuture).addListener(new ReleaseTask(null, 1), CameraXExecutors.mainThreadExecutor());
        }
        ((OutputProcessor) this.third).getClass();
    }

    /**
     * Queries the WorkDatabase in first for the row matching both the work spec id and the
     * generation. It returns null when no row matches and reads only the first row when several
     * match.
     */
    public final SystemIdInfo findSystemId(WorkGenerationalId workIdentity) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?", 2);
        String workSpecId = workIdentity.getWorkSpecId();
        if (workSpecId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, workSpecId);
        }
        query.bindLong(2, workIdentity.getGeneration());
        WorkDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        SystemIdInfo record = null;
        Cursor cursor = database.query(query, null);
        try {
            int workSpecIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id");
            int generationColumn = CursorUtil.getColumnIndexOrThrow(cursor, "generation");
            int systemIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "system_id");
            // An empty cursor leaves record null.
            if (cursor.moveToFirst()) {
                String string = !cursor.isNull(workSpecIdColumn) ? cursor.getString(workSpecIdColumn) : null;
                int generation = cursor.getInt(generationColumn);
                int systemId = cursor.getInt(systemIdColumn);
                record = new SystemIdInfo(string, generation, systemId);
            }
            return record;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts through the EntityInserter in second inside a transaction. If the insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back.
     */
    public final void insertSystemId(SystemIdInfo record) {
        WorkDatabase database = (WorkDatabase_Impl) this.first;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            ((EntityInserter) this.second).insert(record);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Tells whether the attribute name is queued for deletion in third. A null or empty name fails
     * the precondition before the lookup.
     */
    public final boolean isAttributeDeleted(String str) {
        Preconditions.checkNotEmpty(str);
        return ((Tally) this.third).items.contains(str);
    }

    /**
     * Encrypts the UTF-8 value with the AEAD primitive of the keyset tied to the context and
     * preferences name in first and second. Stores it Base64-encoded with flag 2 in the
     * SharedPreferences of third, behind an ENCRYPTED: prefix. Nothing is written when there is no
     * key manager or encryption fails.
     */
    public final void putEncrypted(String key, String value) {
        KeyMaterial keyMaterial = KeyMaterial.forPreferences((Context) this.first, (String) this.second);
        Preconditions.checkNotNull(value);
        TaggedHolder holder = (TaggedHolder) keyMaterial.manager;
        String encrypted = null;
        if (holder != null) {
            try {
                // Locking the holder serializes keyset access with getDecrypted, which locks the
                // same holder.
                synchronized (holder) {
                    KeyMaterial keysetHandle = ((TaggedHolder) keyMaterial.manager).getKeysetHandle();
                    AeadConfig.register();
                    // Encryption passes null associated data, so getDecrypted must also pass null
                    // to decrypt it.
                    encrypted = Base64.encodeToString(((AesKeyProto) keysetHandle.getPrimitive(RegistryConfiguration.get(), AesKeyProto.class)).encrypt(value.getBytes(StandardCharsets.UTF_8), null), 2);
                }
            } catch (GeneralSecurityException unused) {
                // The value is left unstored when encryption fails.
            }
        }
        // The write is asynchronous via apply, so a failed encryption leaves any earlier value for
        // this key in place.
        if (encrypted != null) {
            ((SharedPreferences) this.third).edit().putString(key, "ENCRYPTED:".concat(encrypted)).apply();
        }
    }

    /**
     * Rebuilds a stored user from its JSON form. An empty userInfos array returns null. Any listed
     * parse error is logged with Log.wtf under the tag in fourth and also returns null.
     */
    public final StoredUser parseUser(JSONObject json) {
        try {
            String tokenState = json.getString("cachedTokenState");
            String applicationName = json.getString("applicationName");
            boolean anonymous = json.getBoolean("anonymous");
            String storedVersion = json.getString("version");
            String version = "2";
            if (storedVersion != null) {
                version = storedVersion;
            }
            JSONArray userInfos = json.getJSONArray("userInfos");
            int length = userInfos.length();
            if (length == 0) {
                return null;
            }
            ArrayList infos = new ArrayList(length);
            for (int index = 0; index < length; index++) {
                infos.add(UserInfoEntry.fromJson(userInfos.getString(index)));
            }
            FirebaseApp configProvider = FirebaseApp.getInstance(applicationName);
            StoredUser user = new StoredUser(configProvider, infos);
            // An empty or absent token state leaves cachedToken as StoredUser set it.
            if (!TextUtils.isEmpty(tokenState)) {
                user.cachedToken = Credentials.fromJson(tokenState);
            }
            // Only a false flag is copied; for anonymous users the field keeps its constructed
            // value.
            if (!anonymous) {
                user.anonymous = Boolean.FALSE;
            }
            user.version = version;
            if (json.has("userMetadata")) {
                UserMetadata userMetadata = UserMetadata.fromJson(json.getJSONObject("userMetadata"));
                if (userMetadata != null) {
                    user.metadata = userMetadata;
                }
            }
            if (json.has("userMultiFactorInfo")) {
                JSONArray factors = json.getJSONArray("userMultiFactorInfo");
                if (factors != null) {
                    ArrayList factorList = new ArrayList();
                    for (int index = 0; index < factors.length(); index++) {
                        String factorJson = factors.getString(index);
                        JSONObject factorObject = new JSONObject(factorJson);
                        String factorId = factorObject.optString("factorIdKey");
                        // Factor ids other than phone or totp add a null element, so the list
                        // length always matches the JSON array.
                        factorList.add("phone".equals(factorId) ? PhoneFactor.fromJson(factorObject)
                                : Objects.equals(factorId, "totp") ? TotpFactor.fromJson(factorObject) : null);
                    }
                    user.setMultiFactors(factorList);
                }
            }
            if (json.has("passkeyInfo")) {
                JSONArray passkeys = json.getJSONArray("passkeyInfo");
                if (passkeys != null) {
                    ArrayList passkeyList = new ArrayList();
                    int index = 0;
                    while (index < passkeys.length()) {
                        passkeyList.add(PasskeyEntry.fromJson(new JSONObject(passkeys.getString(index))));
                        index++;
                    }
                    user.passkeys = passkeyList;
                }
            }
            return user;
        } catch (JSONException | ArrayIndexOutOfBoundsException | IllegalArgumentException | WrappedException3 e) {
            Log.wtf(((TaggedLogger) this.fourth).tag, e);
            return null;
        }
    }

    /**
     * Steps from range.start by whole periods until the boundary passes the time, then returns the
     * boundary before it. Example: start 1 Jan 00:00, daily period, time 2 Jan 10:00 gives
     * boundary 3 Jan and returns 2 Jan. A time before range.start returns range.start minus one
     * period. Cost grows with the number of periods between start and time.
     */
    public final LocalDateTime alignToPeriodStart(LocalDateTime localDateTime) {
        LocalDateTime boundary = ((TimeRange) this.first).start;
        while (true) {
            int compareTo = localDateTime.compareTo(boundary);
            Period period = (Period) this.second;
            if (compareTo < 0) {
                return boundary.minus(period);
            }
            boundary = boundary.plus(period);
        }
    }

    /**
     * Requires all four slots, checked in KEM, KDF, AEAD, variant order, each with its own
     * GeneralSecurityException. The X-Wing KEM is also restricted to HKDF-SHA256 before HpkeParams
     * is built.
     */
    public final HpkeParams build() throws GeneralSecurityException {
        HpkeParameters.KemId kem = (HpkeParameters.KemId) this.first;
        if (kem == null) {
            throw new GeneralSecurityException("HPKE KEM parameter is not set");
        }
        HpkeParameters.KdfId kdf = (HpkeParameters.KdfId) this.second;
        if (kdf == null) {
            throw new GeneralSecurityException("HPKE KDF parameter is not set");
        }
        HpkeParameters.AeadId aead = (HpkeParameters.AeadId) this.third;
        if (aead == null) {
            throw new GeneralSecurityException("HPKE AEAD parameter is not set");
        }
        AesGcmSivVariant aesGcmSivVariant = (AesGcmSivVariant) this.fourth;
        if (aesGcmSivVariant == null) {
            throw new GeneralSecurityException("HPKE variant is not set");
        }
        if (kem.equals(HpkeParameters.KemId.X_WING) && !kdf.equals(HpkeParameters.KdfId.HKDF_SHA256)) {
            throw new GeneralSecurityException("Only SHA256 KDF is supported with X-Wing KEM");
        }
        return new HpkeParams(kem, kdf, aead, aesGcmSivVariant);
    }

    /**
     * Returns null for a missing key and the stored string unchanged when it lacks the prefix.
     * Otherwise it returns the decrypted text, or null when there is no key manager, decryption
     * fails or the Base64 is malformed.
     */
    public final String getDecrypted(String key) {
        SharedPreferences sharedPreferences = (SharedPreferences) this.third;
        String stored = sharedPreferences.getString(key, null);
        if (stored == null) {
            return null;
        }
        if (!stored.startsWith("ENCRYPTED:")) {
            return stored;
        }
        KeyMaterial keyMaterial = KeyMaterial.forPreferences((Context) this.first, (String) this.second);
        // 10 is the length of the ENCRYPTED: prefix.
        String ciphertext = stored.substring(10);
        Preconditions.checkNotNull(ciphertext);
        TaggedHolder holder = (TaggedHolder) keyMaterial.manager;
        if (holder != null) {
            try {
                synchronized (holder) {
                    KeyMaterial keysetHandle = ((TaggedHolder) keyMaterial.manager).getKeysetHandle();
                    AeadConfig.register();
                    AesKeyProto aead = (AesKeyProto) keysetHandle.getPrimitive(RegistryConfiguration.get(), AesKeyProto.class);
                    return new String(aead.decrypt(Base64.decode(ciphertext, 2), null), StandardCharsets.UTF_8);
                }
            } catch (GeneralSecurityException unused) {
            } catch (IllegalArgumentException unused2) {
            }
        }
        return null;
    }

    @Override // unnamed.JsonRequest
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("returnSecureToken", true);
        Tally providers = (Tally) this.fourth;
        if (!providers.items.isEmpty()) {
            ArrayList providerList = providers.items;
            JSONArray providerArray = new JSONArray();
            for (int i = 0; i < providerList.size(); i++) {
                providerArray.put(providerList.get(i));
            }
            json.put("deleteProvider", providerArray);
        }
        ArrayList attributes = ((Tally) this.third).items;
        int size = attributes.size();
        int[] codes = new int[size];
        for (int i2 = 0; i2 < attributes.size(); i2++) {
            String attribute = (String) attributes.get(i2);
            // Unknown names map to 0. Example: the list EMAIL, PASSWORD becomes the array 1, 5.
            codes[i2] = switch (attribute) {
                case "PASSWORD" -> 5;
                case "PHOTO_URL" -> 4;
                case "DISPLAY_NAME" -> 2;
                case "EMAIL" -> 1;
                default -> 0;
            };
        }
        if (size > 0) {
            JSONArray attributeArray = new JSONArray();
            for (int i3 = 0; i3 < size; i3++) {
                attributeArray.put(codes[i3]);
            }
            json.put("deleteAttribute", attributeArray);
        }
        String idToken = (String) this.first;
        if (idToken != null) {
            json.put("idToken", idToken);
        }
        String password = (String) this.second;
        if (password != null) {
            json.put("password", password);
        }
        return json.toString();
    }

    /**
     * Leaves every slot null, so build reports the KEM as unset until first is filled.
     */
    public PeriodAggregator() {
    }
}
