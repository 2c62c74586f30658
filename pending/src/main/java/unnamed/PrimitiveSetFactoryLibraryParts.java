// PrimitiveSetFactory's buildPrimitiveSet: a copy of a crypto library's primitive-set builder (keyset entries grouped by output prefix), whose lines name classes no file declares (Tk2, AuthListener, KeysetValidator, AesGcmSivVariant, KeyFormatParams, ri2, Ci2, OutputPrefix, KeyParameters, Wk2, PrefixMapHolder); only the library-copy KeysetPrimitiveFactory calls it. The app's own pairTable stays.
package unnamed;

import com.google.crypto.tink.internal.LegacyProtoKey;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Groups the listener's entries by output prefix into a map from prefix to a list of wrapped
 * primitives, and returns that map inside a Tk2. A failed primary check throws before any entry is
 * read. Each included entry is transformed, its prefix comes from one of two key classes, and the
 * prefix length is checked before the entry is added.
 */
abstract class PrimitiveSetFactoryLibraryParts {
    public static Tk2 buildPrimitiveSet(AuthListener authListener, Transformer transformer) throws GeneralSecurityException {
        if (!KeysetValidator.hasValidPrimary(authListener)) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }

        HashMap hashMap = new HashMap<>();
        for (int i = 0; i < ((List) authListener.entries).size(); i++) {
            ChannelOptions entry = authListener.entryAt(i);
            // Entries whose mode is not ENABLED are skipped entirely, so their key class and
            // prefix are never checked.
            if (entry.mode.equals(AesGcmSivVariant.ENABLED)) {
                BinaryPrimitive binaryPrimitive = (BinaryPrimitive) transformer.transform(entry);
                KeyFormatParams raw = entry.getChannel();
                OutputPrefix outputPrefix;
                // Any other key class throws, which ends the whole build.
                if (raw instanceof ri2) {
                    outputPrefix = ((Ci2) ((ri2) raw).c()).c();
                } else {
                    if (!(raw instanceof LegacyProtoKey)) {
                        throw new GeneralSecurityException(UiHelpers.concatFour("Cannot get output prefix for key of class ", raw.getClass().getName(), " with parameters ", String.valueOf(raw.parameters())));
                    }
                    outputPrefix = ((LegacyProtoKey) raw).outputPrefix();
                }
                Wk2 wk2 = new Wk2(binaryPrimitive, entry.limit);
                byte[] bArr = outputPrefix.bytes;
                // A prefix of any other length, such as 4 bytes, aborts the build and discards the
                // map.
                if (bArr.length != 0 && bArr.length != 5) {
                    throw new GeneralSecurityException("PrefixMap only supports 0 and 5 byte prefixes");
                }
                List list;
                // Entries that share a prefix go into one list in entry order, so two entries with
                // the same 5-byte prefix give one key with two items.
                if (hashMap.containsKey(outputPrefix)) {
                    list = (List) hashMap.get(outputPrefix);
                } else {
                    list = new ArrayList();
                    hashMap.put(outputPrefix, list);
                }
                list.add(wk2);
            }
        }
        // Runs only after every entry has passed; any throw above skips it.
        authListener.complete();
        return new Tk2(new PrefixMapHolder(hashMap));
    }
}
