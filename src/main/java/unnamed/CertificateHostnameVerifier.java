/*
 * Checks that a TLS peer's leaf certificate names the host being connected to. IP-address hosts
 * are matched exactly against the certificate's IP subject alternative names. Other hosts are
 * lowercased and matched against its DNS alternative names, with single-label wildcard support.
 * Only when the certificate carries no DNS names at all is the first CN of the subject's
 * distinguished name parsed in place and used instead. matchDomainName applies the wildcard and
 * trailing-dot rules to every candidate name.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

public final class CertificateHostnameVerifier implements HostnameVerifier {
    /**
     * The class keeps no per-instance state, so one shared instance serves every caller.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();
    public static final Pattern IPV_ADDRESS_PATTERN = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");

    /**
     * Collects the String values of the subject alternative names whose GeneralName type equals i
     * (2 is dNSName, 7 is iPAddress in X.509), in certificate order.
     */
    public static List getSubjectAltNames(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            // A null collection means the certificate has no alternative-name extension; the empty
            // list sends DNS hosts to the CN fallback.
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            Iterator<List<?>> it = subjectAlternativeNames.iterator();
            while (it.hasNext()) {
                List<?> entry = it.next();
                // Each entry is a list whose element 0 is the Integer type and element 1 the
                // value; shorter or null entries are skipped.
                if (entry != null && entry.size() >= 2) {
                    Integer type = (Integer) entry.get(0);
                    if (type != null && type.intValue() == i) {
                        String subjectAlt = (String) entry.get(1);
                        if (subjectAlt != null) {
                            arrayList.add(subjectAlt);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            // A parsing failure is treated like having no alternative names, which also lets the
            // CN fallback run for DNS hosts.
            return Collections.emptyList();
        }
    }

    /**
     * Returns true when str is covered by the certificate. IP hosts never consult the CN. DNS
     * hosts fall back to the CN only when the DNS name list is empty, not merely when none match.
     */
    public static boolean verifyHostname(String str, X509Certificate x509Certificate) {
        if (IPV_ADDRESS_PATTERN.matcher(str).matches()) {
            // IP addresses are compared case-insensitively (relevant to IPv6 hex digits) with no
            // wildcard handling.
            List<String> subjectAltNames = getSubjectAltNames(x509Certificate, 7);
            int size = subjectAltNames.size();
            for (int i = 0; i < size; i++) {
                if (str.equalsIgnoreCase(subjectAltNames.get(i))) {
                    return true;
                }
            }
            return false;
        }
        String hostNameInLowerCase = str.toLowerCase(Locale.US);
        List<String> subjectAltNames2 = getSubjectAltNames(x509Certificate, 2);
        int size2 = subjectAltNames2.size();
        // Set as soon as one DNS name exists; once set, the CN is never consulted even if no DNS
        // name matched.
        boolean subjectAltNamePresent = false;
        for (int i2 = 0; i2 < size2; i2++) {
            subjectAltNamePresent = true;
            if (matchDomainName(hostNameInLowerCase, subjectAltNames2.get(i2))) {
                return true;
            }
        }
        if (!subjectAltNamePresent) {
            // No DNS names: fall back to the first CN attribute of the subject's distinguished name
            X500Principal subjectPrincipal = x509Certificate.getSubjectX500Principal();
            DistinguishedNameParser parser = new DistinguishedNameParser(subjectPrincipal);
            // The parser's cursors are zeroed and chars filled from dn before nextAT reads from
            // them. Each value branch below then reads one value starting at pos and leaves pos
            // just after it.
            parser.pos = 0;
            parser.beg = 0;
            parser.end = 0;
            parser.cur = 0;
            String dn = parser.dn;
            parser.chars = dn.toCharArray();
            String attributeType = parser.nextAT();
            String attributeValue;
            search:
            {
                // A null first attribute type means the DN yields no attribute, so the value
                // becomes null and the host is rejected.
                if (attributeType != null) {
                    while (true) {
                        // Each pass reads one attribute value, choosing quoted, hex, unquoted or
                        // empty parsing from its first character.
                        int pos = parser.pos;
                        int length = parser.length;
                        if (pos == length) {
                            break;
                        }
                        char first = parser.chars[pos];
                        if (first == '"') {
                            // Quoted value
                            pos++;
                            // beg and end start just past the opening quote; end is the write
                            // position for the unescaped copy of the value.
                            parser.pos = pos;
                            parser.beg = pos;
                            parser.end = pos;
                            while (true) {
                                int current = parser.pos;
                                if (current == length) {
                                    // A quote that is never closed throws IllegalStateException,
                                    // which neither verifyHostname nor verify catches.
                                    throw new IllegalStateException("Unexpected end of DN: ".concat(dn));
                                }
                                char[] chars = parser.chars;
                                char ch = chars[current];
                                // The closing quote ends the value. Trailing spaces after it are
                                // skipped so pos lands on the separator, and the value is
                                // chars[beg..end).
                                if (ch == '"') {
                                    current++;
                                    parser.pos = current;
                                    while (true) {
                                        int next = parser.pos;
                                        if (next >= length || parser.chars[next] != ' ') {
                                            break;
                                        }
                                        next++;
                                        parser.pos = next;
                                    }
                                    int beg;
                                    attributeValue = new String(parser.chars, beg = parser.beg, parser.end - beg);
                                    break;
                                }
                                // Escapes are written back into chars at end, compacting the value
                                // in place; end only advances as pos does, so it never passes the
                                // reading position.
                                if (ch == '\\') {
                                    chars[parser.end] = parser.getEscaped();
                                } else {
                                    chars[parser.end] = ch;
                                }
                                parser.pos++;
                                parser.end++;
                            }
                        } else if (first == '#') {
                            // Hex-encoded value
                            if (pos + 4 >= length) {
                                // At least four characters must follow the '#', e.g. "#0403".
                                throw new IllegalStateException("Unexpected end of DN: ".concat(dn));
                            }
                            // beg marks the '#' itself, so the measured hex length includes it.
                            parser.beg = pos;
                            pos++;
                            parser.pos = pos;
                            while (true) {
                                int current = parser.pos;
                                if (current != length) {
                                    char[] chars = parser.chars;
                                    int ch = chars[current];
                                    // The hex run ends at a separator, at the end of the DN, or at
                                    // a space, after which further spaces are skipped.
                                    if (ch != '+' && ch != ',' && ch != ';') {
                                        if (ch == ' ') {
                                            parser.end = current;
                                            current++;
                                            parser.pos = current;
                                            while (true) {
                                                int next = parser.pos;
                                                if (next >= length || parser.chars[next] != ' ') {
                                                    break;
                                                }
                                                next++;
                                                parser.pos = next;
                                            }
                                            break;
                                        }
                                        // Uppercase hex digits are lowered in place (e.g. 'A' 65
                                        // becomes 'a' 97), so the resulting text is lowercase.
                                        if (ch >= 'A' && ch <= 'F') {
                                            ch += 32;
                                            chars[current] = (char) ch;
                                        }
                                        current++;
                                        parser.pos = current;
                                        continue;
                                    }
                                }
                                parser.end = current;
                                break;
                            }
                            int end = parser.end;
                            int beg = parser.beg;
                            int hexLength = end - beg;
                            // '#' plus an even digit count gives an odd length of at least 5. For
                            // example, "#0403" has length 5 and yields 2 bytes, while "#040" (4)
                            // or "#04030" (6) throws.
                            if (hexLength < 5 || (hexLength & 1) == 0) {
                                throw new IllegalStateException("Unexpected end of DN: ".concat(dn));
                            }
                            int byteCount = hexLength / 2;
                            byte[] bytes = new byte[byteCount];
                            // Pairs are read through getByte starting at the first digit after
                            // '#', two characters per byte.
                            beg++;
                            for (int k = 0; k < byteCount; k++) {
                                bytes[k] = (byte) parser.getByte(beg);
                                beg += 2;
                            }
                            // The value handed on is the hex text itself, starting with '#', not
                            // the bytes read above.
                            attributeValue = new String(parser.chars, parser.beg, hexLength);
                        } else if (first != '+' && first != ',' && first != ';') {
                            // Unquoted value
                            parser.beg = pos;
                            // beg and end start at the first character; end is the write position
                            // for the copied and unescaped value.
                            parser.end = pos;
                            while (true) {
                                int current = parser.pos;
                                // At the end of the DN the value is everything copied so far,
                                // chars[beg..end).
                                if (current >= length) {
                                    int beg;
                                    attributeValue = new String(parser.chars, beg = parser.beg, parser.end - beg);
                                    break;
                                }
                                char[] chars = parser.chars;
                                char ch = chars[current];
                                if (ch != ' ') {
                                    // ';', ',' and '+' end the value; a backslash is replaced by
                                    // getEscaped's result and any other character is copied to
                                    // end.
                                    if (ch != ';') {
                                        if (ch == '\\') {
                                            chars[parser.end++] = parser.getEscaped();
                                            parser.pos++;
                                            continue;
                                        }
                                        if (ch != '+' && ch != ',') {
                                            chars[parser.end++] = ch;
                                            current++;
                                            parser.pos = current;
                                            continue;
                                        }
                                    }
                                    int beg;
                                    attributeValue = new String(chars, beg = parser.beg, parser.end - beg);
                                    break;
                                }
                                int end = parser.end;
                                // At a space, cur remembers where the text before it ends. The
                                // spaces are copied in case more text follows, e.g. "a b" keeps
                                // its inner space.
                                parser.cur = end;
                                current++;
                                parser.pos = current;
                                parser.end = end + 1;
                                chars[end] = ' ';
                                int next;
                                while (true) {
                                    next = parser.pos;
                                    if (next >= length) {
                                        break;
                                    }
                                    char[] buffer = parser.chars;
                                    if (buffer[next] != ' ') {
                                        break;
                                    }
                                    buffer[parser.end++] = ' ';
                                    next++;
                                    parser.pos = next;
                                }
                                char following;
                                // If only spaces remain before a separator or the end, the value
                                // is cut back to cur, dropping trailing spaces: "abc  ,O=x" gives
                                // "abc".
                                if (next == length || (following = parser.chars[next]) == ',' || following == '+' || following == ';') {
                                    int beg;
                                    attributeValue = new String(parser.chars, beg = parser.beg, parser.cur - beg);
                                    break;
                                }
                            }
                        } else {
                            // A separator right after '=' means an empty value, e.g. "CN=,O=x".
                            attributeValue = "";
                        }
                        // The attribute type is compared case-insensitively, and the first CN
                        // wins; later CN attributes are never read.
                        if ("cn".equalsIgnoreCase(attributeType)) {
                            break search;
                        }
                        // Running out of input after a non-CN value ends the search with no CN
                        // found.
                        int separatorPos = parser.pos;
                        if (separatorPos >= length) {
                            break;
                        }
                        char separator = parser.chars[separatorPos];
                        // Anything other than ',', ';' or '+' after a value makes the DN
                        // malformed.
                        if (separator != ',' && separator != ';' && separator != '+') {
                            throw new IllegalStateException("Malformed DN: ".concat(dn));
                        }
                        separatorPos++;
                        parser.pos = separatorPos;
                        // A separator must be followed by another attribute type, so a trailing
                        // "," throws.
                        attributeType = parser.nextAT();
                        if (attributeType == null) {
                            throw new IllegalStateException("Malformed DN: ".concat(dn));
                        }
                    }
                }
                // Reached only when the loop ends without meeting a CN.
                attributeValue = null;
            }
            if (attributeValue != null) {
                return matchDomainName(hostNameInLowerCase, attributeValue);
            }
        }
        return false;
    }

    public static boolean matchDomainName(String str, String str2) {
        // Empty or null names, a leading dot, or a trailing ".." on either side never match.
        if (str == null || str.length() == 0 || str.startsWith(".") || str.endsWith("..") || str2 == null || str2.length() == 0 || str2.startsWith(".") || str2.endsWith("..")) {
            return false;
        }
        // Both sides are made absolute with a trailing dot so "example.com" and "example.com."
        // compare equal.
        if (!str.endsWith(".")) {
            str = str.concat(".");
        }
        String pattern = str2;
        if (!pattern.endsWith(".")) {
            pattern = pattern.concat(".");
        }
        String pattern2 = pattern.toLowerCase(Locale.US);
        // Without '*' the names must be identical after lowercasing; str is expected to be
        // lowercase already, as verifyHostname supplies it.
        if (!pattern2.contains("*")) {
            return str.equals(pattern2);
        }
        // Wildcards are accepted only as one leading "*." label (42 is '*'). The host must be at
        // least as long as the pattern, so "example.com." cannot match "*.example.com.". A bare
        // "*" becomes "*." and is refused.
        if (!pattern2.startsWith("*.") || pattern2.indexOf(42, 1) != -1 || str.length() < pattern2.length() || "*.".equals(pattern2)) {
            return false;
        }
        // For "*.example.com." the suffix is ".example.com.".
        String suffix = pattern2.substring(1);
        if (!str.endsWith(suffix)) {
            return false;
        }
        int suffixStartIndexInHostname = str.length() - suffix.length();
        return suffixStartIndexInHostname <= 0 || str.lastIndexOf(46, suffixStartIndexInHostname - 1) == -1;
    }

    @Override
    // javax.net.ssl.HostnameVerifier
    public final boolean verify(String str, SSLSession sSLSession) {
        try {
            // Index 0 of getPeerCertificates is the peer's own certificate.
            return verifyHostname(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            // SSLPeerUnverifiedException is an SSLException, so an unauthenticated peer yields
            // false.
            return false;
        }
    }
}
