/*
 * Joins two byte views into one without copying them, caching the left size, the total size and
 * the tree depth. Most methods split work at leftLength: offsets below it go to left, and the rest
 * go to right shifted down by leftLength. A straddling request is cut in two, and the result of
 * the left half seeds the right half. isBalanced compares the size against a Fibonacci table
 * indexed by depth. asChunks and equals walk the leaves in order from left to right.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class RopeByteString extends ByteArrayView {
    /**
     * The entry at index d is the smallest total length at which a rope of depth d counts as
     * balanced; for example, depth 5 needs at least 8 bytes.
     */
    public static final int[] FIBONACCI_DEPTHS = {
        1, 1, 2, 3, 5, 8, 13, 21, 34, 55, 89, 144, 233, 377, 610, 987, 1597, 2584, 4181,
        6765, 10946, 17711, 28657, 46368, 75025, 121393, 196418, 317811, 514229, 832040, 1346269,
        2178309, 3524578, 5702887, 9227465, 14930352, 24157817, 39088169, 63245986, 102334155,
        165580141, 267914296, 433494437, 701408733, 1134903170, 1836311903, Integer.MAX_VALUE
    };

    public final ByteArrayView left;
    public final ByteArrayView right;
    /**
     * Split point for every routed operation: positions 0 to leftLength-1 belong to left.
     */
    public final int leftLength;
    public final int totalLength;
    /**
     * One more than the deeper child's treeDepth(), computed once in the constructor.
     */
    public final int depth;

    public RopeByteString(ByteArrayView left, ByteArrayView right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = this.leftLength + right.size();
        this.depth = Math.max(left.treeDepth(), right.treeDepth()) + 1;
    }

    public static int minLengthForDepth(int depth) {
        // Depths past the end of the table get Integer.MAX_VALUE, so such a rope counts as
        // balanced only at exactly that length.
        if (depth >= FIBONACCI_DEPTHS.length) return Integer.MAX_VALUE;
        return FIBONACCI_DEPTHS[depth];
    }

    @Override
    public final int size() {
        return this.totalLength;
    }

    @Override
    public final byte internalByteAt(int index) {
        int leftLen = this.leftLength;
        // No bounds check here. With leftLength 5, index 7 reads right.internalByteAt(2).
        return (index < leftLen) ? this.left.internalByteAt(index) : this.right.internalByteAt(index - leftLen);
    }

    @Override
    public final List asChunks() {
        ArrayList<ByteBuffer> list = new ArrayList<>();
        // Stack of ropes whose right subtree has not been visited yet; its height never exceeds
        // depth, hence the initial capacity.
        ArrayDeque deque = new ArrayDeque(this.depth);
        RopeByteString rope = this;
        deque.push(rope);

        // Push each rope on the left spine so that leftNode ends at the leftmost leaf.
        ByteArrayView leftNode = this.left;
        while (leftNode instanceof RopeByteString) {
            RopeByteString leftRope = (RopeByteString) leftNode;
            deque.push(leftRope);
            leftNode = leftRope.left;
        }

        // Every non-rope node is cast to ByteStringView, and any other kind fails here.
        ByteStringView current = (ByteStringView) leftNode;
        while (current != null) {
            if (current == null) throw new NoSuchElementException();

            // Find the next non-empty leaf, or null once the rope is exhausted
            ByteStringView next;
            // Pop the nearest unvisited right subtree and descend its left spine; the do-while
            // skips empty leaves. The first leaf is taken as it is, even when empty.
            do {
                if (deque.isEmpty()) {
                    next = null;
                    break;
                }
                ByteArrayView node = ((RopeByteString) deque.pop()).right;
                while (node instanceof RopeByteString) {
                    RopeByteString r = (RopeByteString) node;
                    deque.push(r);
                    node = r.left;
                }
                next = (ByteStringView) node;
            } while (next.isEmpty());

            list.add(current.asReadOnlyBuffer());
            current = next;
        }

        // Sums the remaining bytes and builds a bit set of buffer kinds: 1 for array-backed, 2 for
        // direct, 4 for anything else.
        int sizeSum = 0;
        int hasSpan = 0;
        for (ByteBuffer buffer : list) {
            sizeSum += buffer.remaining();
            if (buffer.hasArray()) {
                hasSpan |= 1;
            } else if (buffer.isDirect()) {
                hasSpan |= 2;
            } else {
                hasSpan |= 4;
            }
        }

        List result;
        // ListBuffers is used only when every buffer is direct; an empty list leaves the bits at 0
        // and goes to the iterator form.
        if (hasSpan == 2) {
            result = new ListBuffers(sizeSum, list);
        } else {
            ChunkIterator iter = new ChunkIterator();
            iter.source = list.iterator();
            iter.count = 0;
            // count is the number of buffers, found by walking the list once.
            for (ByteBuffer ignored : list) iter.count++;
            iter.index = -1;
            // When advance finds no buffer, the iterator falls back to EmptyBuffers.EMPTY with its
            // position fields zeroed.
            if (!iter.advance()) {
                iter.current = EmptyBuffers.EMPTY;
                iter.index = 0;
                iter.offset = 0;
                iter.consumed = 0L;
            }
            result = new IteratorBuffers(iter);
        }
        return result;
    }

    @Override
    public final boolean isBalanced() {
        // For example, a depth-3 rope is balanced when it holds at least 3 bytes.
        return this.totalLength >= minLengthForDepth(this.depth);
    }

    @Override
    public final boolean isValidUtf8() {
        // The state from the left bytes carries into the right bytes, so a character split across
        // the boundary is checked as one; the whole is valid only when the final state is 0.
        int state = this.left.partialIsValidUtf8(0, 0, this.leftLength);
        return this.right.partialIsValidUtf8(state, 0, this.right.size()) == 0;
    }

    @Override
    public final int partialIsValidUtf8(int state, int offset, int length) {
        int leftLen = this.leftLength;
        if (offset + length <= leftLen) {
            return this.left.partialIsValidUtf8(state, offset, length);
        }
        if (offset >= leftLen) {
            return this.right.partialIsValidUtf8(state, offset - leftLen, length);
        }
        // Straddling case: with leftLength 10, offset 8 and length 5, the left side checks 2 bytes
        // from offset 8 and the right side checks 3 bytes from 0.
        int leftPart = leftLen - offset;
        int partial = this.left.partialIsValidUtf8(state, offset, leftPart);
        return this.right.partialIsValidUtf8(partial, 0, length - leftPart);
    }

    @Override
    public final ByteArrayView substring(int begin, int end) {
        int total = this.totalLength;
        // The returned range length picks the shortcut: 0 gives EMPTY, and the full length returns
        // this rope itself.
        int check = ByteArrayView.checkRange(begin, end, total);
        if (check == 0) return ByteArrayView.EMPTY;
        if (check == total) return this;

        int leftLen = this.leftLength;
        if (end <= leftLen) {
            return this.left.substring(begin, end);
        }
        if (begin >= leftLen) {
            return this.right.substring(begin - leftLen, end - leftLen);
        }

        // The range crosses the split, so a new rope joins the left suffix to the right prefix.
        ByteArrayView newLeft = this.left.substring(begin, this.left.size());
        ByteArrayView newRight = this.right.substring(0, end - leftLen);
        return new RopeByteString(newLeft, newRight);
    }

    @Override
    public final int partialHash(int hash, int offset, int length) {
        int leftLen = this.leftLength;
        if (offset + length <= leftLen) {
            return this.left.partialHash(hash, offset, length);
        }
        if (offset >= leftLen) {
            return this.right.partialHash(hash, offset - leftLen, length);
        }
        // The running hash from the left part seeds the right part, so the bytes are fed in order,
        // just as for one contiguous range.
        int leftPart = leftLen - offset;
        int partialHash = this.left.partialHash(hash, offset, leftPart);
        return this.right.partialHash(partialHash, 0, length - leftPart);
    }

    @Override
    public final int treeDepth() {
        return this.depth;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof ByteArrayView)) return false;

        ByteArrayView other = (ByteArrayView) obj;
        int otherSize = other.size();
        if (this.totalLength != otherSize) return false;
        // Equal sizes of zero mean both views are empty.
        if (this.totalLength == 0) return true;

        int thisHash = this.hash;
        int otherHash = other.hash;
        // Cached hashes reject a match only when both are non-zero; a zero hash skips this
        // shortcut.
        if (thisHash != 0 && otherHash != 0 && thisHash != otherHash) return false;

        SourceIterator thisIterator = new SourceIterator(this);
        ByteStringView current = thisIterator.next();
        SourceIterator otherIterator = new SourceIterator(other);
        ByteStringView currentOther = otherIterator.next();

        int thisOffset = 0;
        int otherOffset = 0;
        int processed = 0;

        // Compare leaf by leaf, advancing whichever side runs out first
        while (true) {
            int availThis = current.size() - thisOffset;
            int availOther = currentOther.size() - otherOffset;
            int toCompare = Math.min(availThis, availOther);

            // At least one offset is 0 on every pass, because the side whose leaf ran out resets
            // to 0. That side's leaf is compared from its start against the other leaf at the
            // other side's offset.
            boolean equal = (thisOffset == 0)
                ? current.rangeEquals(currentOther, otherOffset, toCompare)
                : currentOther.rangeEquals(current, thisOffset, toCompare);

            if (!equal) return false;

            processed += toCompare;
            // Both sizes are equal, so both iterators run out together when processed reaches
            // totalLength.
            if (processed >= this.totalLength) {
                break;
            }

            // For example, with a 4-byte leaf here and a 6-byte leaf there, 4 bytes are compared;
            // this side moves to its next leaf, and the other side's offset becomes 4.
            if (toCompare == availThis) {
                current = thisIterator.next();
                thisOffset = 0;
            } else {
                thisOffset += toCompare;
            }
            if (toCompare == availOther) {
                currentOther = otherIterator.next();
                otherOffset = 0;
            } else {
                otherOffset += toCompare;
            }
        }

        if (processed != this.totalLength) throw new IllegalStateException();
        return true;
    }

    @Override
    public final void writeTo(ByteOutput output) throws IOException {
        // Left is written before right to keep the byte order.
        this.left.writeTo(output);
        this.right.writeTo(output);
    }

    @Override
    public final ByteBuffer asReadOnlyBuffer() {
        // Flattens the whole rope into a new array first, so the cost grows with size.
        return ByteBuffer.wrap(toByteArray()).asReadOnlyBuffer();
    }

    @Override
    public final void copyTo(byte[] target, int srcOffset, int targetOffset, int length) {
        int leftLen = this.leftLength;
        if (srcOffset + length <= leftLen) {
            this.left.copyTo(target, srcOffset, targetOffset, length);
        } else if (srcOffset >= leftLen) {
            this.right.copyTo(target, srcOffset - leftLen, targetOffset, length);
        } else {
            // Same split as partialIsValidUtf8: the right part lands at targetOffset + leftPart in
            // the target.
            int leftPart = leftLen - srcOffset;
            this.left.copyTo(target, srcOffset, targetOffset, leftPart);
            this.right.copyTo(target, 0, targetOffset + leftPart, length - leftPart);
        }
    }

    @Override
    public final byte byteAt(int index) {
        // Bounds are checked once here, because internalByteAt and the children skip the check.
        ByteArrayView.checkIndex(index, this.totalLength);
        return internalByteAt(index);
    }

    @Override
    public final String toString(Charset charset) {
        return new String(toByteArray(), charset);
    }

    @Override
    public final Iterator iterator() {
        return new BufferByteIterator(this);
    }
}
