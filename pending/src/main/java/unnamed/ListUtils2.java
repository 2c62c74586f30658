package unnamed;

import android.graphics.Path;
import android.media.MediaCodecInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;

import livekit.org.webrtc.l;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;
import kotlin.collections.EmptyList;

/**
 * kind picks the behaviour of the methods that switch on it. The shared instances cover kinds 2 to
 * 5, and the tag constructor always gives kind 11.
 */
public final class ListUtils2 implements MediaSupport, ComponentFactory, ByteSink, CodecInfoSupport, ValueMapper2, IndexedChecker, SizeProvider, Transformer, Mutable, KeyFactory2, PrimitiveFactory2, KeyCreator {
   public static final ListUtils2 instanceTwo = new ListUtils2(2);
   public static final ListUtils2 instanceThree = new ListUtils2(3);
   public static final ListUtils2 instanceFour = new ListUtils2(4);
   public static final ListUtils2 instanceFive = new ListUtils2(5);
   public final int kind;

   public ListUtils2(int kind) {
      this.kind = kind;
   }

   public ListUtils2(FactoryTag tag) {
      this.kind = 11;
   }

   /**
    * Pairs each "after" with a "before" of the same session that is strictly earlier, no more than
    * 5400000 ms older and not yet used. A before at 0 pairs with an after at 5400000 but not with
    * one at 5400001. An "after" with no such "before" is dropped.
    */
   public static ArrayList pairBeforeAfter(List readings) {
      List sorted = ListUtils.sortedWith((Iterable) readings, new EntryComparator(10));
      HashSet usedBefore = new HashSet<>();
      ArrayList afters = new ArrayList<>();
      for (Object o : (Iterable) sorted) {
         if (Intrinsics.areEqual(((CalmReading) o).tag, "after")) {
            afters.add(o);
         }
      }

      ArrayList pairs = new ArrayList<>();
      for (CalmReading after : (ArrayList<CalmReading>) afters) {
         // Scans from the end, so the last qualifying "before" in sorted order wins.
         ListIterator iterator = sorted.listIterator(sorted.size());
         Object match;
         while (true) {
            if (!iterator.hasPrevious()) {
               match = null;
               break;
            }
            match = iterator.previous();
            CalmReading candidate = (CalmReading) match;
            if (!Intrinsics.areEqual(candidate.tag, "before")) {
               continue;
            }
            if (!Intrinsics.areEqual(candidate.sessionId, after.sessionId)) {
               continue;
            }
            long beforeAt = candidate.atMs;
            long afterAt = after.atMs;
            // an unused "before" at most 90 minutes ahead of the "after"
            if (beforeAt < afterAt && afterAt - beforeAt <= 5400000L && !usedBefore.contains(beforeAt)) {
               break;
            }
         }

         CalmReading before = (CalmReading) match;
         CalmPair pair = null;
         if (before != null) {
            // Used befores are tracked by timestamp, so two befores with equal atMs count as one.
            usedBefore.add(before.atMs);
            pair = new CalmPair(after.sessionId, before.calmScore, after.calmScore, before.heartRate, after.heartRate, after.atMs);
         }

         if (pair != null) {
            pairs.add(pair);
         }
      }

      return pairs;
   }

   public static CircleKind findByName(String name) {
      Iterator iterator = CircleKind.ALL.iterator();
      while (iterator.hasNext()) {
         Object kind = iterator.next();
         if (((CircleKind) kind).key.equals(name)) {
            return (CircleKind) kind;
         }
      }
      return null;
   }

   public static Path createLine(float x1, float y1, float x2, float y2) {
      Path path = new Path();
      path.moveTo(x1, y1);
      path.lineTo(x2, y2);
      return path;
   }

   /**
    * Takes the last "before" of the session, scanning from the end, that is at most 5400000 ms
    * older than nowMs. Readings later than nowMs also qualify. It returns null if none exists, or
    * if an "after" of the session is later than it.
    */
   public static CalmReading findMatchingBefore(List readings, String sessionId, long nowMs) {
      ListIterator iterator = readings.listIterator(readings.size());
      CalmReading before = null;
      while (iterator.hasPrevious()) {
         CalmReading candidate = (CalmReading) iterator.previous();
         if (Intrinsics.areEqual(candidate.tag, "before") && Intrinsics.areEqual(candidate.sessionId, sessionId) && nowMs - candidate.atMs <= 5400000L) {
            before = candidate;
            break;
         }
      }

      if (before == null) {
         return null;
      }

      Iterable iterable = (Iterable) readings;
      if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
         // a later "after" of the same session means the "before" is already used
         for (Object o : iterable) {
            CalmReading after = (CalmReading) o;
            if (Intrinsics.areEqual(after.tag, "after") && Intrinsics.areEqual(after.sessionId, sessionId) && after.atMs > before.atMs) {
               return null;
            }
         }
      }

      return before;
   }

   /**
    * A null input, or JSON that fails to parse, gives an empty list. Only the first 200 entries
    * are read. Entries that are not objects, or that have a score outside 35 to 200, are skipped;
    * a missing score reads as 0 and is skipped too.
    */
   public static List parseEvents(String raw) {
      List parsed;
      try {
         String json = raw == null ? "[]" : raw;
         JSONArray array = new JSONArray(json);
         IntRange range = MathUtil.range(0, Math.min(array.length(), 200));
         ArrayList events = new ArrayList<>();
         IntIterator iterator = range.iterator();
         while (iterator.hasNext()) {
            JSONObject object = array.optJSONObject(iterator.nextInt());
            CalmReading reading = null;
            if (object != null) {
               int score = object.optInt("b");
               if (35 <= score && score < 201) {
                  // A missing time reads as 0.
                  long time = object.optLong("t");
                  // Heart rate is clamped to 0..300; the tag defaults to "check".
                  int heartRate = MathUtil.clamp(object.optInt("h"), 0, 300);
                  String tag = object.optString("g", "check");
                  String session = StringTrimmer.truncate(80, object.optString("s", ""));
                  reading = new CalmReading(score, heartRate, time, tag, session);
               }
            }
            if (reading != null) {
               events.add(reading);
            }
         }
         parsed = ListUtils.sortedWith(events, new EntryComparator(11));
      } catch (Exception e) {
         parsed = EmptyList.INSTANCE;
      }
      return parsed;
   }

   public static Integer computeRecentAverage(int days, long nowMs, List events) {
      // days is widened to long before multiplying. With days 7, cutoff is nowMs minus 604800000.
      long cutoff = nowMs - days * 86400000L;
      ArrayList recent = new ArrayList<>();
      for (Object o : (Iterable) events) {
         CalmReading reading = (CalmReading) o;
         if (reading.atMs >= cutoff && !Intrinsics.areEqual(reading.tag, "after")) {
            recent.add(o);
         }
      }

      // Needs at least two non-"after" readings in the window. Scores 60 and 70 average to 65.
      if (recent.size() < 2) {
         return null;
      }

      ArrayList scores = new ArrayList<>(CollectionUtils.sizeOrDefault(recent, 10));
      for (CalmReading reading : (ArrayList<CalmReading>) recent) {
         scores.add(Integer.valueOf(reading.calmScore));
      }
      return Rounding.roundToInt(ListUtils.averageOfInts(scores));
   }

   /**
    * Groups pairs by session and keeps sessions with at least two pairs. Each result is the mean
    * of before minus after; deltas 10 and 4 give 7.0.
    */
   public static List groupByKey(ArrayList pairs) {
      LinkedHashMap groups = new LinkedHashMap<>();
      Iterator iterator = pairs.iterator();
      while (iterator.hasNext()) {
         Object pair = iterator.next();
         String key = ((CalmPair) pair).sessionId;
         Object group = groups.get(key);
         if (group == null) {
            group = MapUtil.putEmptyList(groups, key);
         }
         ((List) group).add(pair);
      }

      LinkedHashMap repeated = new LinkedHashMap<>();
      for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
         if (((List) entry.getValue()).size() >= 2) {
            repeated.put(entry.getKey(), entry.getValue());
         }
      }

      ArrayList result = new ArrayList<>(repeated.size());
      for (Map.Entry entry : (Set<Map.Entry>) repeated.entrySet()) {
         String key = (String) entry.getKey();
         List group = (List) entry.getValue();
         ArrayList deltas = new ArrayList<>(CollectionUtils.sizeOrDefault(group, 10));
         for (CalmPair pair : (Iterable<CalmPair>) group) {
            deltas.add(Double.valueOf(pair.beforeScore - pair.afterScore));
         }
         double average = ListUtils.averageOfDoubles(deltas);
         result.add(new BestCalmer(key, average, group.size()));
      }

      return ListUtils.sortedWith(result, new EntryComparator(12));
   }

   @Override
   public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
      // Kind 22 builds from a prefixed key. Every other kind validates the parameters first and
      // then builds from a legacy key wrapper.
      switch (kind) {
         case 22: {
            PrefixedKey prefixed = (PrefixedKey) key;
            CryptoEngine engine = EngineFactory.forType(prefixed.parameters.hashType).create(prefixed.parameters.hashType);
            KeyMaterial material = prefixed.keyMaterial;
            return new SetPrimitive(engine, material.toByteArray());
         }
         default: {
            LegacyKeyWrapper wrapper = (LegacyKeyWrapper) key;
            KeyValidator.validate(wrapper.params);
            return new AeadPrimitive(((KeyMaterial) wrapper.secret.material).toByteArray(), wrapper.prefix);
         }
      }
   }

   @Override
   public Object apply(Object o) {
      return o;
   }

   @Override
   public boolean isSupported(MediaCodecInfo info) {
      return l.b(info);
   }

   @Override
   public byte[] copyFrom(byte[] source, int offset, int length) {
      // An out-of-range offset or length makes arraycopy throw; negative length fails at
      // allocation.
      byte[] copy = new byte[length];
      System.arraycopy(source, offset, copy, 0, length);
      return copy;
   }

   @Override
   public boolean accepts(Object item) {
      return ((ItemSource) item).isAccepted();
   }

   @Override
   public int rank(Object item) {
      return ((ItemSource) item).getRank();
   }

   @Override
   public Condition2 deriveKey(SerializedKey key) throws GeneralSecurityException {
      String typeUrl = (String) key.typeUrl;
      // Accepts only the ECIES private key type URL. Parse failures are rethrown as
      // GeneralSecurityException.
      if (!typeUrl.equals("type.googleapis.com/google.crypto.tink.EciesAeadHkdfPrivateKey")) {
         throw new IllegalArgumentException("Wrong type URL in call to EciesProtoSerialization.parseParameters: " + typeUrl);
      }

      ParsedParams parsed;
      try {
         parsed = ParsedParams.parseFrom((ByteBlock) key.value, ExtensionTable.EMPTY);
      } catch (ProtoParseException e) {
         throw new GeneralSecurityException("Parsing EciesParameters failed: ", e);
      }
      EciesFormat format = parsed.getParams();
      return EciesKeyFactory.toParameters((PrefixKind) key.outputPrefix, format);
   }

   @Override
   public Object toPrimitive(KeyEntry entry) throws GeneralSecurityException {
      // Dispatches on the concrete key class, and an unknown class throws. For KeyDataE and
      // KeyDataF a Cipher-backed primitive is used when available, with SetPrimitive as the
      // fallback.
      CryptoKey key = entry.getKey();
      Object primitive;
      if (key instanceof KeyDataA) {
         primitive = ProtoFactoryA.create((KeyDataA) key);
      } else if (key instanceof KeyDataB) {
         primitive = SetPrimitive.create((KeyDataB) key);
      } else if (key instanceof KeyDataC) {
         primitive = PrimitiveRegistry.create((KeyDataC) key);
      } else if (key instanceof KeyDataD) {
         primitive = EncryptFactoryD.create((KeyDataD) key);
      } else if (key instanceof KeyDataE) {
         KeyDataE keyE = (KeyDataE) key;
         if (CipherWrapper.isAvailable()) {
            Cipher cipher = CipherWrapper.newCipher();
            primitive = new CipherWrapper(((KeyMaterial) keyE.secret.material).toByteArray(), keyE.prefix.toByteArray(), cipher.getProvider());
         } else {
            primitive = new SetPrimitive(((KeyMaterial) keyE.secret.material).toByteArray(), keyE.prefix.toByteArray(), 4);
         }
      } else if (key instanceof KeyDataF) {
         KeyDataF keyF = (KeyDataF) key;
         if (CipherWrapper.isAvailable()) {
            Cipher cipher = CipherWrapper.newCipher();
            primitive = new CipherWrapperB(((KeyMaterial) keyF.secret.material).toByteArray(), keyF.prefix.toByteArray(), cipher.getProvider());
         } else {
            primitive = new SetPrimitive(((KeyMaterial) keyF.secret.material).toByteArray(), keyF.prefix.toByteArray(), 0);
         }
      } else {
         if (!(key instanceof KeyDataG)) {
            throw new GeneralSecurityException("Unknown key class: ".concat(String.valueOf(key.getClass())));
         }
         primitive = ProtoFactoryB.create((KeyDataG) key);
      }
      return primitive;
   }

   @Override
   public SerializedKey serializeKey(Condition2 parameters) throws GeneralSecurityException {
      return SerializedKey.create("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key", ChaChaParams.toProto(((KeyParamsA) parameters).variant), ProtoMessage9.getDefault().toBytes());
   }

   @Override
   public int getVersion() {
      return 1;
   }

   @Override
   public int writeTo(ByteWriter writer, int value, Object out, int unused) throws IOException {
      // The return value is always 0, whatever was written.
      writer.write((OutputStream) out, value);
      return 0;
   }

   @Override
   public Object createFactory(DependencyContainer container) {
      // Kind 5 builds the plugin set; every other kind builds the insight factory.
      switch (kind) {
         case 5: {
            Set plugins = container.getAll(Provider2.of(RegisteredPlugin.class));
            return new PluginSet(plugins);
         }
         default:
            return new InsightFactory(container.getProvider(InsightGenerator.class));
      }
   }

   @Override
   public MetadataBuilder serializePrivateKey(CryptoKey key) throws GeneralSecurityException {
      Completer access = Completer.DEFAULT;
      HpkeKeyFormat hpkeKey = (HpkeKeyFormat) key;
      MessageBuilderBase builder = HpkePrivateKeyProto.newBuilder();
      // Each setter is preceded by copyOnWrite, the protobuf-lite builder step that gives the
      // builder its own instance before a change.
      builder.copyOnWrite();
      HpkePrivateKeyProto.initVersion((HpkePrivateKeyProto) builder.instance);
      HpkeParamsProto publicKey = HpkeHelper.toPublicKeyProto(hpkeKey.publicKey);
      builder.copyOnWrite();
      HpkePrivateKeyProto.setPublicKey((HpkePrivateKeyProto) builder.instance, publicKey);
      byte[] privateBytes = hpkeKey.privateKey.toBytes(access);
      // The private key bytes are copied into the block.
      ArrayByteBlock block = ByteBlock.copyOf(privateBytes, 0, privateBytes.length);
      builder.copyOnWrite();
      HpkePrivateKeyProto.setPrivateKey((HpkePrivateKeyProto) builder.instance, block);
      return MetadataBuilder.of("type.googleapis.com/google.crypto.tink.HpkePrivateKey", ((HpkePrivateKeyProto) builder.build()).toByteString(), MaterialKind.PRIVATE, HpkeHelper.toPrefixType(hpkeKey.publicKey.parameters.variant),
            hpkeKey.getIdRequirement());
   }
}
