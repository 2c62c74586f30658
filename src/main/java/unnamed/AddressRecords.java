package unnamed;

import java.util.List;

import kotlin.Pair;

/**
 * A DNS response as PacketCodec.parseAddressRecords reads it: the response code, the A and AAAA
 * records of the answer section as (type, address bytes), and whether the server set the
 * truncation bit.
 */
public final class AddressRecords {
    public final int responseCode;
    public final List<Pair<Integer, byte[]>> answers;
    public final boolean truncated;

    public AddressRecords(int responseCode, List<Pair<Integer, byte[]>> answers, boolean truncated) {
        this.responseCode = responseCode;
        this.answers = answers;
        this.truncated = truncated;
    }
}
