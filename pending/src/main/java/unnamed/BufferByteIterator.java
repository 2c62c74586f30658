/*
 * Walks a ByteRope one byte at a time. A SourceIterator yields the rope's pieces, and each piece
 * is wrapped in a Chunk. nextChunk holds the chunk being read, so a null value means no pieces
 * remain.
 */
package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterates over all bytes of a rope, one piece at a time.
 */
public final class BufferByteIterator extends ByteIterator {

  public final SourceIterator sourceIterator;
  public ByteIterator nextChunk;

  public BufferByteIterator(ByteRope rope) {
    super(0);
    sourceIterator = new SourceIterator(rope);
    nextChunk = fetchNextChunk();
  }

  public final Chunk fetchNextChunk() {
    return sourceIterator.hasNext() ? new Chunk(sourceIterator.nextPiece()) : null;
  }

  @Override
  public final boolean hasNext() {
    return nextChunk != null;
  }

  @Override
  public final byte nextByte() {
    if (nextChunk == null) {
      throw new NoSuchElementException();
    }
    byte result = nextChunk.nextByte();
    // The iterator moves to the next piece right after the last byte of a chunk, not on the next
    // call, so hasNext can answer with a null check alone.
    if (!nextChunk.hasNext()) {
      nextChunk = fetchNextChunk();
    }
    return result;
  }
}
