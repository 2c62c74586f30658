/*
 * Converts an HttpResponse to and from its buffer form, in this order: a 2-byte status, the header
 * list in StringPairListConverter's format, and the body in ByteArrayConverter's format. read and
 * write must keep this order, and RustBufferLifting rejects any bytes left unread.
 */
package uniffi.livekit_net;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import unnamed.CountEntry;
import unnamed.HttpResponse;
import kotlin.collections.CollectionsKt;
import unnamed.SampleMath;
import unnamed.StringPair;

public final class PayloadConverter implements FfiConverter {
    public static final PayloadConverter INSTANCE = new PayloadConverter();

    @SuppressWarnings("unchecked")
    @Override
    public long allocationSize(
            Object value
    ) {
        HttpResponse response = (HttpResponse) value;
        // Reserves 2 bytes for the status and 4 for the header count.
        long sizeForLength = 2L + 4L;
        Iterable<StringPair> headers = (Iterable<StringPair>) response.headers;
        // collectionSizeOrDefault gives the collection's size, or 10 for another kind of iterable,
        // and is used only as the initial capacity.
        ArrayList<CountEntry> headerSizes = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(headers, 10));
        for (StringPair it : headers) {
            // A header reserves 3 bytes per char plus a 4-byte length for each of key and value,
            // so "ab":"c" reserves 10 + 7 = 17 bytes; with a 5-byte body the total is 17 + 9 + 6 =
            // 32.
            long keySize = it.key.length() * 3L + 4L;
            headerSizes.add(new CountEntry(it.value.length() * 3L + 4L + keySize));
        }
        long sizeForHeaders = SampleMath.sum(headerSizes);
        long sizeForBytes = 4L + response.body.length;
        return sizeForBytes + sizeForHeaders + sizeForLength;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object read(ByteBuffer buf) {
        short status = buf.getShort();
        ArrayList<StringPair> headers = (ArrayList<StringPair>) StringPairListConverter.INSTANCE.read(buf);
        byte[] body = (byte[]) ByteArrayConverter.INSTANCE.read(buf);
        HttpResponse response = new HttpResponse();
        response.status = status;
        response.headers = headers;
        response.body = body;
        return response;
    }

    @Override
    public void write(
            Object value,
            ByteBuffer buf
    ) {
        HttpResponse response = (HttpResponse) value;
        buf.putShort(response.status);
        StringPairListConverter.writeStringPairs(response.headers, buf);
        ByteArrayConverter.INSTANCE.write(response.body, buf);
    }
}
