/*
 * Decodes one serialized document as a Runnable. The bytes are parsed as a DocumentProto, decoded
 * through the owner's serializer and stamped with a read time built from the two version numbers.
 * When shouldCache is set, the result goes into the owner's document cache. It is also added to a
 * map shared with other tasks when the filter accepts it. A parse failure is reported through
 * Failures.report with the exception.
 */
package unnamed;

import com.google.firebase.Timestamp;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import com.google.protobuf.InvalidProtocolBufferException;

public final class DocumentParseTask implements Runnable {
  public final DocumentOwner owner;
  public final byte[] bytes;
  public final int majorVersion;
  public final int minorVersion;
  public final boolean shouldCache;
  public final String documentKey;
  public final DocumentFilter predicate;
  public final HashMap documentMap;

  public DocumentParseTask(
      DocumentOwner owner,
      byte[] bytes,
      int majorVersion,
      int minorVersion,
      boolean shouldCache,
      String documentKey,
      DocumentFilter predicate,
      HashMap documentMap) {
    this.owner = owner;
    this.bytes = bytes;
    this.majorVersion = majorVersion;
    this.minorVersion = minorVersion;
    this.shouldCache = shouldCache;
    this.documentKey = documentKey;
    this.predicate = predicate;
    this.documentMap = documentMap;
  }

  @Override
  public final void run() {
    ParsedDocument document;
    try {
      if (false) {
        throw (InvalidProtocolBufferException) null;
      }
      document = ((DocumentSerializer) owner.serializer).decodeMaybeDocument(DocumentProto.parseFrom(bytes));
      // Timestamp takes seconds and nanoseconds, so minorVersion must lie between 0 and
      // 999,999,999 or the Timestamp constructor throws.
      document.readTime = new VersionStamp(new Timestamp(majorVersion, minorVersion));
    } catch (InvalidProtocolBufferException e) {
      Failures.report("MaybeDocument failed to parse: %s", e);
      throw null;
    }
    if (shouldCache) {
      ParsedDocumentCache cache = (ParsedDocumentCache) owner.documentCache;
      // The cache key combines the document key with both version numbers, and putIfAbsent keeps
      // whichever entry for that key was stored first.
      CacheKey cacheKey = new CacheKey(documentKey, majorVersion, minorVersion);
      CachedDocument cached = CachedDocument.from(document);
      ((ConcurrentHashMap) cache.entries).putIfAbsent(cacheKey, cached);
    }
    // A null predicate admits every document; otherwise the boxed Boolean returned by matches is
    // unboxed to decide.
    if (predicate == null || (Boolean) predicate.matches(document)) {
      // documentMap is a plain HashMap, so each put locks the map itself; any other code reading
      // or writing it must hold the same lock.
      synchronized (documentMap) {
        documentMap.put(document.key, document);
      }
    }
  }
}
