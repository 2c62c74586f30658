/*
 * Protobuf-lite message with a name, three repeated lists, a containing type, a nested message of
 * its own type and a oneof holder. It also keeps a memoized initialization byte. The static block
 * registers the shared default instance and throws IllegalArgumentException if zzjv.zzf returns
 * null. The runtime uses dynamicMethod for the schema, new instances, builders and the default.
 * That method reads the byte in its first case and writes it in the default case.
 */
package unnamed;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzj;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzjv;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzm;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzx;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.WireFormat;

public final class ProtoMessage2 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final ProtoMessage2 DEFAULT_INSTANCE = new ProtoMessage2();
    private int bitField;
    private zzjv containingType;
    private ProtoMessage2 nestedType;
    private zzx oneofs;
    /**
     * Starts at 2, a value the default case never writes, so it is reported as 2 until the first
     * write.
     */
    private byte memoizedInitialized = 2;
    private String name = "";
    private Internal.ProtobufList fieldList;
    private Internal.ProtobufList extensionList;
    private Internal.ProtobufList reservedList;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage2.class, DEFAULT_INSTANCE);
        zzjv containingDefault = zzjv.zzf();
        WireFormat.FieldType groupType = WireFormat.FieldType.GROUP;
        if (containingDefault == null) {
            throw new IllegalArgumentException("Null containingTypeDefaultInstance");
        }
    }

    public ProtoMessage2() {
        // All three lists share one empty instance until the runtime replaces them.
        Internal.ProtobufList fieldValue = ProtoArrayList.EMPTY;
        this.fieldList = fieldValue;
        this.extensionList = fieldValue;
        this.reservedList = fieldValue;
    }

    // Answers the message runtime's requests by operation number.
    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase argument) {
        // Case numbers are the operation number minus one.
        switch (method - 1) {
            case 0:
                return this.memoizedInitialized;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", zzj.class, "", zzj.class, "", zzm.class, "", "", "", ""});
            case 3:
                return new ProtoMessage2();
            case 4:
                return new MessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                // Case 1 is absent, so operation 2 lands here along with any number past 6. A null
                // argument stores 0 and any other stores 1.
                this.memoizedInitialized = argument == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
