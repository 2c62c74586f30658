/*
 * Builds an unmodifiable table that maps message encodings to decompressor configs, plus the
 * US-ASCII bytes of the enabled encoding names joined by commas. Each non-empty registry copies a
 * previous one and adds or replaces one codec, so registries grow as a chain from the empty one.
 * The static block builds DEFAULT in two steps from an empty registry: first a codec registered as
 * enabled, then a second codec registered as disabled.
 */
package unnamed;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class EncodingRegistry {
    public static final xX1 COMMA_JOINER;
    public static final EncodingRegistry DEFAULT;
    /**
     * Maps each encoding name to its DecompressorConfig. It keeps insertion order, except that a
     * re-added encoding moves to the end.
     */
    public final Map encodings;
    /**
     * Enabled encoding names, comma-joined as US-ASCII bytes. The no-argument registry has an
     * empty array.
     */
    public final byte[] headerBytes;

    static {
        COMMA_JOINER = new xX1(String.valueOf(','));
        final EncodingRegistry empty = new EncodingRegistry();
        final EncodingRegistry withSerializer = new EncodingRegistry(new KeystoreLibraryParts(7), true, empty);
        DEFAULT = new EncodingRegistry(HealthInsightsHelper.instanceOne, false, withSerializer);
    }

    public EncodingRegistry() {
        this.encodings = new LinkedHashMap(0);
        this.headerBytes = new byte[0];
    }

    /**
     * Copies every entry of encodingRegistry except one whose encoding matches streamCodec's, then
     * appends streamCodec with enabled flag b, so the new codec always comes last.
     */
    public EncodingRegistry(final StreamCodec streamCodec, final boolean b, final EncodingRegistry encodingRegistry) {
        final String messageEncoding = streamCodec.getMessageEncoding();
        // A comma inside a name would be indistinguishable from the separator between two names in
        // headerBytes.
        com.google.common.base.Preconditions.checkArgument(messageEncoding.contains(",") ^ true, "Comma is currently not allowed in message encoding");
        // Capacity is the old size, plus one if the encoding is new. For example, 2 existing
        // entries and an unseen name give 3.
        final int n = encodingRegistry.encodings.size() + (encodingRegistry.encodings.containsKey(streamCodec.getMessageEncoding()) ^ true ? 1 : 0);
        final LinkedHashMap linkedHashMap = new LinkedHashMap(n);
        for (final DecompressorConfig decompressorConfig : (Collection<DecompressorConfig>) encodingRegistry.encodings.values()) {
            final String messageEncoding2 = decompressorConfig.decompressor.getMessageEncoding();
            if (!messageEncoding2.equals((Object)messageEncoding)) {
                // Each kept entry is rewrapped in a new DecompressorConfig that has the same
                // decompressor and enabled flag.
                linkedHashMap.put((Object)messageEncoding2, (Object)new DecompressorConfig(decompressorConfig.decompressor, decompressorConfig.enabled));
            }
        }
        linkedHashMap.put((Object)messageEncoding, (Object)new DecompressorConfig(streamCodec, b));
        this.encodings = (Map)Collections.unmodifiableMap((Map)linkedHashMap);
        // Only enabled entries reach the header. A HashSet has no fixed order, so the header's
        // name order need not match the order in encodings.
        final HashSet<String> set = new HashSet<String>(this.encodings.size());
        for (final Map.Entry entry : (Set<Map.Entry>) this.encodings.entrySet()) {
            if (!((DecompressorConfig) entry.getValue()).enabled) {
                continue;
            }
            set.add((String) entry.getKey());
        }
        final Iterable<String> unmodifiableSet = Collections.unmodifiableSet((Set<? extends String>)set);
        final Iterator<? extends String> iterator = unmodifiableSet.iterator();
        final StringBuilder sb = new StringBuilder();
        try {
            // Puts the separator only between names. Enabled names x and y give "x,y" in set
            // order, and none enabled gives an empty header.
            if (iterator.hasNext()) {
                final Object next = iterator.next();
                Objects.requireNonNull(next);
                CharSequence append = null;
                if (next instanceof CharSequence) {
                    append = (CharSequence)next;
                }
                else {
                    append = next.toString();
                }
                ((Appendable) sb).append(append);
                while (iterator.hasNext()) {
                    ((Appendable) sb).append((CharSequence) COMMA_JOINER.b);
                    final Object next2 = iterator.next();
                    Objects.requireNonNull(next2);
                    CharSequence append2;
                    if (next2 instanceof CharSequence) {
                        append2 = (CharSequence)next2;
                    }
                    else {
                        append2 = next2.toString();
                    }
                    ((Appendable) sb).append(append2);
                }
            }
            this.headerBytes = sb.toString().getBytes(Charset.forName("US-ASCII"));
        }
        catch (final IOException ex) {
            throw new AssertionError((Object)ex);
        }
    }
}
