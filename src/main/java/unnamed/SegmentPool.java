package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import okio.Segment;

/** Threadsafe pools of reusable {@link Segment} instances, one bucket per thread-id stripe. */
public abstract class SegmentPool {
  /** The maximum number of bytes to pool per bucket. */
  static final int MAX_SIZE = 64 * 1024; // 64 KiB.

  /** Sentinel stored in a bucket while one thread is taking from or recycling into it. */
  public static final Segment LOCK;

  /** Number of buckets; a power of two so it can serve as a mask. */
  public static final int HASH_BUCKET_COUNT;

  public static final AtomicReference<Segment>[] hashBuckets;

  static {
    LOCK = new Segment(new byte[0], 0, 0, false, false);
    // Largest power of two not above twice the processor count minus one, so it works as a mask.
    // For example, 4 processors give 7 and then 4 buckets, and 1 processor gives 1.
    int bucketCount = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1);
    HASH_BUCKET_COUNT = bucketCount;
    AtomicReference<Segment>[] buckets = new AtomicReference[bucketCount];
    for (int i = 0; i < bucketCount; i++) {
      buckets[i] = new AtomicReference<>();
    }
    hashBuckets = buckets;
  }

  public static final void recycle(Segment segment) {
    // Only a segment unlinked from any list may be pooled.
    if (segment.next != null || segment.prev != null) throw new IllegalArgumentException("Failed requirement.");
    if (segment.shared) return; // This segment cannot be recycled.
    // The bucket count is a power of two, so masking the thread id picks a bucket.
    int index = (int) (Thread.currentThread().getId() & HASH_BUCKET_COUNT - 1L);
    AtomicReference<Segment> bucket = hashBuckets[index];
    // Swapping in LOCK takes the bucket. If LOCK comes back, this segment is simply not pooled.
    Segment oldSegment = bucket.getAndSet(LOCK);
    if (oldSegment == LOCK) {
      return; // Another thread holds this bucket.
    }
    // The head of a bucket keeps the bucket's pooled byte count in its limit.
    int byteCount = oldSegment == null ? 0 : oldSegment.limit;
    if (byteCount >= MAX_SIZE) {
      // Putting the old head back also releases the lock.
      bucket.set(oldSegment); // Pool is full.
      return;
    }
    segment.next = oldSegment;
    segment.pos = 0;
    // The new head records the running total at 8192 per segment, so a bucket holds at most eight:
    // 7 × 8192 + 8192 = 65536.
    segment.limit = byteCount + 8192;
    bucket.set(segment);
  }

  public static final Segment take() {
    int index = (int) (Thread.currentThread().getId() & HASH_BUCKET_COUNT - 1L);
    AtomicReference<Segment> bucket = hashBuckets[index];
    Segment firstSegment = bucket.getAndSet(LOCK);
    if (firstSegment == LOCK) {
      // Another thread holds this bucket; hand out a new segment instead.
      return new Segment();
    }
    if (firstSegment == null) {
      bucket.set(null);
      return new Segment(); // Pool is empty. Produce a new segment.
    }
    // Storing the next segment both pops the head and releases the lock.
    bucket.set(firstSegment.next);
    firstSegment.next = null;
    // Clears the byte count the head was carrying in limit.
    firstSegment.limit = 0;
    return firstSegment;
  }
}
