// ValueHolder4's library copies with the imports they use and ValueHolder4's implements list: protobuf's schema factory sources (kinds 2 and 3; kind 3
// is built only by pending MessageInfoCache) and its stream writer (kind 9), RE2/J's program compiler (the default kind), ContentInfoCompat's API 31
// builder (kind 10), WebRTC's initialization options (kind 22, built only by pending RtcContextSupplier and DispatchCallable) and camera capturer
// session callbacks, the fragment manager's activity-result callback, RecyclerView's vertical bounds callback, Firestore's view change set and
// LiveKit's dagger factories (get). No built file constructs these kinds, and their lines name classes no file declares (ByteOutput, Fragment, Node,
// Reader, RegexNode, CaptureState, Change, ClipHelper, ContextExtras, RecyclerLayoutManager, ...), so they can't compile.
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import java.nio.charset.Charset;
import java.util.Arrays;
import io.livekit.android.webrtc.PeerConnectionFactoryManager;
import livekit.org.webrtc.Logging;

import java.util.HashMap;

/**
 * Every method casts the shared target to the one type its kind stores, so calling a method meant
 * for another kind fails with ClassCastException. The regex methods share the Reader target's node
 * array and pass Fragment values whose start is a node index and whose end packs a slot that is
 * still pending.
 */
final class ValueHolder4LibraryParts implements ExtensionMarker, ContentBuilder, ContentSink, ResultSink, ResultCallback7,
        ViewBoundsProvider, IntEventListener {
    // Code point ranges covering everything except 10 (newline).
    public static final int[] codePointRanges = {0, 9, 11, 1114111};
    // Code point range covering every code point.
    public static final int[] fullRange = {0, 1114111};

    /**
     * Kind 2 falls back to this source when the descriptor-based source cannot be loaded by
     * reflection.
     */
    public static final BasicInfoSource FALLBACK_INFO_SOURCE = new BasicInfoSource(1);
    /**
     * Listed second in kind 3's composite, after DefaultProviders.SCHEMA_SOURCE.
     */
    public static final BasicSchemaSource DEFAULT_SCHEMA_SOURCE = new BasicSchemaSource(27);

    /**
     * ValueHolder4(int)'s kinds 2 and 3 and its default branch. Any kind not listed there falls to the default branch and
     * gets a new Reader.
     */
    public ValueHolder4(int i) {
        this.kind = i;
        switch (i) {
            case 2: {
                MessageInfoSource descriptorSource;
                try {
                    // The lookup is reflective, so any failure in loading the class, finding
                    // getInstance or invoking it is caught, and the fallback source is used in its
                    // place.
                    descriptorSource = (MessageInfoSource) Class.forName("com.google.protobuf.DescriptorMessageInfoFactory")
                            .getDeclaredMethod("getInstance", null).invoke(null, null);
                } catch (Exception e) {
                    descriptorSource = FALLBACK_INFO_SOURCE;
                }
                // BasicInfoSource.DEFAULT takes the first slot of the composite and the descriptor
                // source the second.
                MessageInfoSource[] sources = {BasicInfoSource.DEFAULT, descriptorSource};
                CompositeInfoSource composite = new CompositeInfoSource(sources);
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                this.target = composite;
                return;
            }
            case 3: {
                ExtensionTable extensions = ExtensionTable.SHARED;
                SchemaInfoSource[] sources = {DefaultProviders.SCHEMA_SOURCE, DEFAULT_SCHEMA_SOURCE};
                CompositeSchemaSource composite = new CompositeSchemaSource(sources);
                Charset charset = java.nio.charset.StandardCharsets.UTF_8;
                this.target = composite;
                return;
            }
            default:
                Reader reader;
                // The regex program starts with room for 10 nodes, none of them used, and a limit
                // of 2 that emitCharNode can raise.
                reader = new Reader(3);
                reader.nodes = new Node[10];
                reader.size = 0;
                reader.limit = 2;
                this.target = reader;
                // This first op-5 node takes index 0, so every later fragment starts at 1 or
                // above. A start of 0 can then mean an empty fragment, which concatenate and the
                // alternation case of compileNode rely on.
                allocNode(5);
                return;
        }
    }

    public ValueHolder4(ClipData clip, int source) {
        this.kind = 10;
        this.target = ClipHelper.wrap(clip, source);
    }

    public ValueHolder4(Context context, ContextExtras extras) {
        this.kind = 22;
        this.target = context;
    }

    public ValueHolder4(ByteOutput output) {
        this.kind = 9;
        Charset charset = java.nio.charset.StandardCharsets.UTF_8;
        // A null output fails before anything is stored.
        if (output == null) {
            throw new NullPointerException("output");
        }
        this.target = output;
        // Pointing the output back at this object makes writeMessage and writeGroup pass nested
        // messages to this same writer through output.writer.
        output.writer = this;
    }

    /**
     * Allocates an op-1 node and fills one of its two branch fields with the body's start. The
     * other field stays pending in the returned end, and the body's pending end is passed to link
     * together with the split index. Example: with the split at index 5, greedy sets arg and gives
     * end 10 (5 << 1), while non-greedy sets out and gives end 11.
     */
    public Fragment emitSplit(Fragment fragment, boolean greedy) {
        Fragment node = allocNode(1);
        Reader compiler = (Reader) this.target;
        Node[] elements = (Node[]) compiler.nodes;
        int nodeStart = node.start;
        Node split = elements[nodeStart];

        if (greedy) {
            split.arg = fragment.start;
            node.end = nodeStart << 1;
        } else {
            split.out = fragment.start;
            node.end = 1 | (nodeStart << 1);
        }

        compiler.link(fragment.end, nodeStart);
        return node;
    }

    /**
     * The tag uses wire type 0, then a single raw byte of 1 or 0, since both values fit in one
     * byte.
     */
    public void writeBool(int i, boolean z) throws FileTransferTask {
        ByteOutput byteOutput = (ByteOutput) this.target;
        byteOutput.writeTag(i, 0);
        byteOutput.writeRawByte(z ? (byte) 1 : (byte) 0);
    }

    public void writeBytes(int i2, ByteChunk value) throws FileTransferTask {
        ByteOutput output = (ByteOutput) this.target;
        output.writeTag(i2, 2);
        output.writeRawBytes(value);
    }

    public void writeDouble(int i, double d) throws FileTransferTask {
        ByteOutput byteOutput = (ByteOutput) this.target;
        // Raw bits keep a NaN's exact bit pattern, where doubleToLongBits would collapse it to the
        // canonical one.
        long doubleToRawLongBits = Double.doubleToRawLongBits(d);
        byteOutput.writeRawFixed64(i, doubleToRawLongBits);
    }

    public void writeFixedInt(int i2, int value) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawInt32(i2, value);
    }

    public void writeInt32(int i, int i2) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawFixed32(i, i2);
    }

    public void writeInt64(int i2, long value) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawFixed64(i2, value);
    }

    public void writeFloat(int i, float value) throws FileTransferTask {
        ByteOutput output = (ByteOutput) this.target;
        // floatToRawIntBits likewise keeps a NaN's own bit pattern.
        output.writeRawFixed32(i, Float.floatToRawIntBits(value));
    }

    /**
     * In group form the body sits between a start tag (wire type 3) and an end tag (wire type 4)
     * with the same field number, and no length prefix is written.
     */
    public void writeGroup(int fieldNumber, Object value, EncodingContextGroup schema) throws FileTransferTask {
        EncodableMessage group = (EncodableMessage) value;
        ByteOutput output = (ByteOutput) this.target;
        output.writeTag(fieldNumber, 3);
        schema.writeTo(group, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    public void writeEnum(int i2, int i3) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawInt32(i2, i3);
    }

    public void writeUInt64(int i2, long value) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawVarint64(i2, value);
    }

    /**
     * In length-delimited form the tag uses wire type 2 and is followed by the size the schema
     * computes, then the body written through output.writer. The size has to equal the number of
     * bytes schema.writeTo then emits.
     */
    public void writeMessage(int fieldNumber, Object value, EncodingContextGroup schema) throws FileTransferTask {
        EncodableMessage msg = (EncodableMessage) value;
        ByteOutput output = (ByteOutput) this.target;
        output.writeTag(fieldNumber, 2);
        output.writeRawLength(msg.serializedSize(schema));
        schema.writeTo(msg, output.writer);
    }

    public void writeFixed32(int i, int i2) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawFixed32(i, i2);
    }

    public void writeFixed64(int i2, long value) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawFixed64(i2, value);
    }

    /**
     * Zigzag mapping makes small negative numbers short varints: -1 becomes 1, 1 becomes 2 and -2
     * becomes 3, because (n >> 31) is all ones for a negative n and zero otherwise.
     */
    public void writeSInt32(int i, int i2) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawVarint32(i, (i2 >> 31) ^ (i2 << 1));
    }

    /**
     * The same zigzag mapping over 64 bits, using the sign spread by >> 63.
     */
    public void writeSInt64(int i2, long value) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawVarint64(i2, (value >> 63) ^ (value << 1));
    }

    public void writeVarint32(int i, int i2) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawVarint32(i, i2);
    }

    public void writeSFixed64(int i2, long value) throws FileTransferTask {
        ((ByteOutput) this.target).writeRawVarint64(i2, value);
    }

    @Override
    public void setExtras(Bundle bundle) {
        // The kind-10 target is the builder that ClipHelper.wrap returned in the ClipData
        // constructor.
        ClipHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void setContentUri(Uri uri) {
        ClipHelper.setContentUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public ValueWrapper2 build() {
        // The finished ContentInfo is wrapped twice, first in SchemaConfig and then in
        // ValueWrapper2.
        return new ValueWrapper2(new SchemaConfig(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void dispatchResult(Object obj) {
        // Takes the oldest pending entry from the manager's y deque, finds the receiver stored
        // under the entry's name through c.c, and hands it the entry id with the result code and
        // data.
        BackStackResult result = (BackStackResult) obj;
        androidx.fragment.app.c fragmentManager = (androidx.fragment.app.c) this.target;
        BackStackEntry entry = (BackStackEntry) fragmentManager.y.pollFirst();
        // With an empty deque, or with no receiver under that name, the result is dropped and the
        // entry stays removed.
        if (entry != null) {
            String key = entry.name;
            androidx.fragment.app.a lookup = fragmentManager.c.c(key);
            if (lookup != null) {
                lookup.k(entry.id, result.code, result.data);
            }
        }
    }

    @Override
    public int getChildStart(View itemView) {
        // The same layout params object is read twice, once for its insets and once for its
        // margins.
        ViewGroup.MarginLayoutParams layoutParams =
                (RecyclerLayoutParams) itemView.getLayoutParams();

        // The top edge counts the decoration inset and the top margin: a top of 100 with an inset
        // of 8 and a margin of 4 gives 88.
        return itemView.getTop() - ((RecyclerLayoutParams) itemView.getLayoutParams()).insets.top -
                layoutParams.topMargin;
    }

    @Override
    public void setFlags(int i2) {
        ViewApiHelper.setContentFlags((ContentInfo.Builder) this.target, i2);
    }

    @Override
    public int getParentStart() {
        // The parent's start edge is its left padding.
        return ((RecyclerLayoutManager) this.target).getLeftPadding();
    }

    public void mergeChange(Change change) {
        // Merges a change into the map keyed by the item's key, folding it into any change already
        // stored for that key.
        ItemChange itemChange = change.item;
        MutationContext key = itemChange.key;
        HashMap map = (HashMap) this.target;
        Change change2 = (Change) map.get(key);
        if (change2 == null) {
            map.put(key, change);
            return;
        }
        ChangeType changeType1 = ChangeType.ADDED;
        ChangeType changeType2 = ChangeType.METADATA;
        ChangeType changeType3 = change2.type;
        ChangeType changeType4 = change.type;
        // A change other than ADDED replaces an entry that only holds METADATA.
        if (changeType4 != changeType1 && changeType3 == changeType2) {
            map.put(key, change);
            return;
        }
        ChangeType changeType5 = ChangeType.REMOVED;
        // A METADATA change keeps the earlier type and takes the new item, except after REMOVED.
        if (changeType4 == changeType2 && changeType3 != changeType5) {
            map.put(key, new Change(changeType3, itemChange));
        } else {
            ChangeType changeType6 = ChangeType.MODIFIED;
            if (changeType4 == changeType6 && changeType3 == changeType6) {
                map.put(key, new Change(changeType6, itemChange));
            } else if (changeType4 == changeType6 && changeType3 == changeType1) {
                map.put(key, new Change(changeType1, itemChange));
            } else if (changeType4 == changeType5 && changeType3 == changeType1) {
                // ADDED followed by REMOVED cancel out, so the key leaves the map.
                map.remove(key);
            } else if (changeType4 == changeType5 && changeType3 == changeType6) {
                // REMOVED after MODIFIED keeps the earlier item rather than the new one.
                map.put(key, new Change(changeType5, change2.item));
            } else if (changeType4 == changeType1 && changeType3 == changeType5) {
                // REMOVED followed by ADDED becomes a single MODIFIED change.
                map.put(key, new Change(changeType6, itemChange));
            } else {
                // Every other pair, such as ADDED after ADDED or ADDED after METADATA, logs a
                // warning and then throws.
                Logger2.warn("Unsupported combination of changes %s after %s", changeType4, changeType3);
                throw null;
            }
        }
    }

    @Override
    public Object get() {
        // Kinds other than 24, 5 and 11 fall to the default branch, which expects a Supplier2
        // target.
        switch (this.kind) {
            case 24:
                PeerConnectionFactoryManager config = (PeerConnectionFactoryManager) ((com.google.firebase.inject.Provider) this.target).get();
                return new FlagHolder2(config);
            case 5:
                ValueSupplier supplier = (ValueSupplier) this.target;
                Holder holder = (Holder) supplier.get();
                // A null from the supplier is replaced by a new Holder, so this branch never
                // returns null.
                return holder == null ? new Holder() : holder;
            case 11:
                Context context = (Context) ((ContextHolder) this.target).value;
                return new ServiceFactory(context, new CommonUtils(19), new DefaultProviders(18));
            default:
                RecordStore store = (RecordStore) ((Supplier2) this.target).get();
                return new RecordHolder(store);
        }
    }

    public Fragment emitCharNode(int arg) {
        // Creates an op-3 node whose arg is a slot number and raises compiler.limit to at least
        // arg + 1. Emitting slot 5 leaves the limit at 6 or more.
        Fragment node = allocNode(3);
        int start = node.start;
        node.end = start << 1;
        Reader compiler2 = (Reader) this.target;
        ((Node[]) compiler2.nodes)[start].arg = arg;
        int limit = compiler2.limit;
        int required = arg + 1;
        if (limit < required) {
            compiler2.limit = required;
        }
        return node;
    }

    @Override
    public int getParentEnd() {
        RecyclerLayoutManager layoutManager = (RecyclerLayoutManager) this.target;
        return layoutManager.width - layoutManager.getRightPadding();
    }

    @Override
    public View getChildAt(int i2) {
        return ((RecyclerLayoutManager) this.target).childAt(i2);
    }

    @Override
    public int getChildEnd(View itemView) {
        ViewGroup.MarginLayoutParams layoutParams =
                (RecyclerLayoutParams) itemView.getLayoutParams();

        return itemView.getBottom() + ((RecyclerLayoutParams) itemView.getLayoutParams()).insets.bottom +
                layoutParams.bottomMargin;
    }

    public Fragment concatenate(Fragment first, Fragment second) {
        // If either side starts at 0, nothing is linked and the start-0 fragment comes back, so
        // one such operand empties the whole sequence. Otherwise first's pending end is linked to
        // second's start, and the result runs from first's start to second's end.
        int firstStart = first.start;
        if (firstStart != 0) {
            int secondStart = second.start;
            if (secondStart != 0) {
                ((Reader) this.target).link(first.end, secondStart);
                return new Fragment(firstStart, second.end, 1);
            }
        }
        return new Fragment(0, 0, 1);
    }

    public Fragment compileNode(RegexNode regexNode) {
        // Compiles recursively: the kind from StringFormats.kindOf picks a case, subexpressions
        // compile first, and they are stitched with concatenate, emitSplit or op-1 nodes.
        int nodeKind = StringFormats.kindOf(regexNode.op);
        Reader compiler = (Reader) this.target;
        Fragment result = null;
        int index = 0;
        switch (nodeKind) {

            case 0:
                // A fragment with start 0, which concatenate and the alternation case treat as
                // empty.
                return new Fragment(0, 0, 1);
            case 1:
                return emitEmpty();
            case 2: {
                int[] runes = regexNode.runes;
                if (runes.length == 0) {
                    return emitEmpty();
                }

                // Each rune gets its own one-rune char-set node carrying the node's flags, joined
                // left to right. Runes {a, b, c} give three nodes chained a, b, c.
                for (; index < runes.length; ++index) {
                    int[] single = {runes[index]};
                    Fragment charFragment = emitCharSet(regexNode.flags, single);
                    if (result == null) {
                        result = charFragment;
                    } else {
                        result = concatenate(result, charFragment);
                    }
                }

                return result;
            }
            case 3:
                return emitCharSet(regexNode.flags, regexNode.runes);
            case 4:
                return emitCharSet(0, codePointRanges);
            case 5:
                return emitCharSet(0, fullRange);
            case 6:
                return emitCharClass(1);
            case 7:
                return emitCharClass(2);
            case 8:
                return emitCharClass(4);
            case 9:
                return emitCharClass(8);
            case 10:
                return emitCharClass(16);
            case 11:
                return emitCharClass(32);
            case 12: {
                // Open and close slots come from the capture number: cap 2 gives slot 4 to open
                // and slot 5 to close.
                Fragment open = emitCharNode(regexNode.cap << 1);
                Fragment body = compileNode(regexNode.subs[0]);
                Fragment close = emitCharNode(regexNode.cap << 1 | 1);
                return concatenate(concatenate(open, body), close);
            }
            case 13:
                // Flag bit 32 picks the greedy form of the split.
                return emitSplit(compileNode(regexNode.subs[0]), (regexNode.flags & 32) != 0);
            case 14: {
                Fragment sub = compileNode(regexNode.subs[0]);
                boolean greedy = (regexNode.flags & 32) != 0;
                Fragment split = emitSplit(sub, greedy);
                // The fragment enters at the body's start and leaves through the split's pending
                // slot, so the body runs before the split is first reached. The split fragment is
                // kept only for its end.
                return new Fragment(sub.start, split.end, 1);
            }
            case 15: {
                Fragment sub = compileNode(regexNode.subs[0]);
                boolean greedy = (regexNode.flags & 32) != 0;

                // This builds a split like emitSplit's but links nothing back. The split's pending
                // slot and the body's end are merged into one end, so control leaves either past
                // the body or after it.
                Fragment split = allocNode(1);
                Node[] nodes = (Node[]) compiler.nodes;
                int start = split.start;
                Node node = nodes[start];
                if (greedy) {
                    node.arg = sub.start;
                    split.end = start << 1;
                } else {
                    node.out = sub.start;
                    split.end = start << 1 | 1;
                }

                split.end = compiler.merge(split.end, sub.end);
                return split;
            }
            case 17: {
                RegexNode[] subs = regexNode.subs;
                if (subs.length == 0) {
                    return emitEmpty();
                }

                // The subs are folded left to right with concatenate, so a start-0 sub anywhere
                // makes the result start at 0.
                for (; index < subs.length; ++index) {
                    Fragment sub = compileNode(subs[index]);
                    if (result != null) {
                        sub = concatenate(result, sub);
                    }

                    result = sub;
                }

                return result;
            }
            case 18: {
                RegexNode[] subs = regexNode.subs;
                if (subs.length == 0) {
                    return emitEmpty();
                }
                for (; index < subs.length; ++index) {
                    Fragment sub = compileNode(subs[index]);
                    // A start-0 result is replaced by the next sub, and a start-0 sub is skipped.
                    // Each further branch adds an op-1 node whose out is the alternatives so far
                    // and whose arg is the new branch, with both ends merged, so A, B and C nest
                    // as ((A|B)|C).
                    if (result != null && result.start != 0) {
                        if (sub.start == 0) {
                            continue;
                        }
                        Fragment alternative = allocNode(1);
                        Node node = ((Node[]) compiler.nodes)[alternative.start];
                        node.out = result.start;
                        node.arg = sub.start;
                        alternative.end = compiler.merge(result.end, sub.end);
                        result = alternative;
                        continue;
                    }
                    result = sub;
                }

                return result;
            }
            case 16:
            default:
                // Kind 16 and every kind not listed end here.
                throw new IllegalStateException("regexp: unhandled case in compile");
        }
    }

    public Fragment emitCharClass(int arg) {
        // Creates an op-4 node holding the class bit given as arg. Its end points at the node's
        // own index with the low bit clear.
        Fragment fragment = allocNode(4);
        Node[] nodes = (Node[]) ((Reader) this.target).nodes;
        int start = fragment.start;
        nodes[start].arg = arg;
        fragment.end = start << 1;
        return fragment;
    }

    public Fragment allocNode(int op) {
        // Appends a node with the given op at index size, doubling the array when it is full: the
        // 11th node grows 10 slots to 20. The returned fragment starts at that index with end 0,
        // for the caller to set.
        Reader compiler = (Reader) this.target;
        int size = compiler.size;
        Node[] nodes = (Node[]) compiler.nodes;
        if (size >= nodes.length) {
            compiler.nodes = Arrays.copyOf(nodes, nodes.length * 2);
        }

        Node[] current = (Node[]) compiler.nodes;
        int index = compiler.size;
        Node node = new Node();
        node.op = op;
        current[index] = node;
        compiler.size = index + 1;
        return new Fragment(index, 0, 1);
    }

    public Fragment emitEmpty() {
        // Creates an op-7 node whose end points back at its own index with the low bit clear.
        Fragment fragment = allocNode(7);
        fragment.end = fragment.start << 1;
        return fragment;
    }

    public void onCaptureSessionCreated(SessionCallback sessionCallback) {
        // Runs when a capture session is ready. It clears the pending runnable, marks opening and
        // pending done under the lock, stores the callback and a new SessionStats, wakes waiters,
        // and settles any camera switch in progress.
        CaptureState.verify((CaptureState) this.target);
        int switchState = ((CaptureState) this.target).switchState;
        String stateName;
        // The state name is used only in the log; values other than 1, 2 and 3 log as "null".
        if (switchState != 1) {
            if (switchState != 2) {
                if (switchState != 3) {
                    stateName = "null";
                } else {
                    stateName = "IN_PROGRESS";
                }
            } else {
                stateName = "PENDING";
            }
        } else {
            stateName = "IDLE";
        }

        Logging.d("CameraCapturer", "Create session done. Switch state: " + stateName);
        CaptureState capture = (CaptureState) this.target;
        // The queued runnable is removed before the lock is taken, so it cannot fire for an open
        // that has already finished.
        capture.handler.removeCallbacks(capture.runnable);
        synchronized (((CaptureState) this.target).lock) {
            ((CaptureState) this.target).surfaceHelper.setListening(true);
            capture = (CaptureState) this.target;
            capture.opening = false;
            capture.callback = sessionCallback;
            capture.session = new SessionStats(capture.camera, capture.events);
            capture = (CaptureState) this.target;
            capture.pending = false;
            // notifyAll wakes threads waiting on the lock, and it runs after opening and pending
            // are already cleared so they see the final values.
            capture.lock.notifyAll();
            capture = (CaptureState) this.target;
            int currentState = capture.switchState;
            // A switch in state 3 ends at 1; one in state 2 is also set to 1 and scheduleRetry is
            // called for it.
            if (currentState == 3) {
                capture.switchState = 1;
            } else if (currentState == 2) {
                capture.switchState = 1;
                CaptureState.scheduleRetry(capture);
            }
        }
    }

    public void onCameraOpenFailed(int failureType, String message) {
        // Each failure uses up one retry. With retries at 3, the first two failures schedule
        // another attempt, and the third brings the count to 0 and reports.
        CaptureState.verify((CaptureState) this.target);
        CaptureState capture = (CaptureState) this.target;
        capture.handler.removeCallbacks(capture.runnable);
        synchronized (((CaptureState) this.target).lock) {
            ((CaptureState) this.target).surfaceHelper.setListening(false);
            capture = (CaptureState) this.target;
            int remaining = capture.retries - 1;
            capture.retries = remaining;
            if (remaining <= 0) {
                Logging.w("CameraCapturer", "Opening camera failed, passing: " + message);
                capture = (CaptureState) this.target;
                // Opening is cleared and waiters are woken before the failure is reported, so no
                // thread keeps waiting on the lock.
                capture.opening = false;
                capture.lock.notifyAll();
                capture = (CaptureState) this.target;
                if (capture.switchState != 1) {
                    capture.switchState = 1;
                }

                // Failure type 2 is reported as a disconnect; every other type goes to onError
                // with the message.
                if (failureType == 2) {
                    capture.events.onDisconnected();
                } else {
                    capture.events.onError(message);
                }
            } else {
                Logging.w("CameraCapturer", "Opening camera failed, retry: " + message);
                ((CaptureState) this.target).schedule(500);
            }

        }
    }

    public Fragment emitCharSet(int flags, int[] runes) {
        // Creates an op-8 node for a rune set. Case folding is recorded in arg only when flag bit
        // 1 is set, the set holds a single rune, and CaseFolder.fold changes that rune.
        Fragment fragment = allocNode(8);
        Node[] nodes = (Node[]) ((Reader) this.target).nodes;
        int start = fragment.start;
        Node node = nodes[start];
        node.runes = runes;
        int foldCase;
        if ((flags & 1) != 0 && runes.length == 1 && CaseFolder.fold(runes[0]) != runes[0]) {
            foldCase = 1;
        } else {
            foldCase = 0;
        }

        node.arg = foldCase;
        fragment.end = start << 1;
        // && binds tighter than ||, so op 9 applies to one rune without folding, or to a two-entry
        // range whose ends are equal whatever the fold bit.
        if ((foldCase & 1) == 0 && runes.length == 1 || runes.length == 2 && runes[0] == runes[1]) {
            node.op = 9;
            return fragment;
        } else if (runes.length == 2 && runes[0] == 0 && runes[1] == 1114111) {
            // The full range from 0 to 1114111 gets op 10.
            node.op = 10;
            return fragment;
        } else {
            if (runes.length == 4) {
                int first = runes[0];
                // A set equal to codePointRanges, everything but newline, gets op 11; any other
                // set keeps op 8.
                if (first == 0 && runes[1] == 9 && runes[2] == 11 && runes[3] == 1114111) {
                    node.op = 11;
                }
            }

            return fragment;
        }
    }
}
