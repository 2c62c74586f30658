/*
 * A protobuf-lite message holding two zzl sub-messages and five strings, with DEFAULT_INSTANCE
 * created and registered in the static block. Getters never return null: strings start empty and
 * unset sub-messages fall back to zzl.zzi(). The protobuf runtime reaches construction, builders
 * and schema through dynamicMethod.
 */
package unnamed;

import com.google.photos.vision.barhopper.zzl;
import com.google.protobuf.MessageLiteOrBuilder;

public final class ProtoMessage6 extends GeneratedMessageBase implements MessageLiteOrBuilder {
    /**
     * Built once in the static block and shared as the template for builders and the value
     * returned by getDefaultInstance.
     */
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private int bitField;
    private zzl secondMessage;
    private zzl firstMessage;
    private String text2 = "";
    private String text3 = "";
    private String text4 = "";
    private String text5 = "";
    private String text1 = "";

    public final zzl getSecondMessage() {
        zzl subMessage = this.secondMessage;
        return subMessage == null ? zzl.zzi() : subMessage;
    }

    public final zzl getFirstMessage() {
        zzl subMessage = this.firstMessage;
        return subMessage == null ? zzl.zzi() : subMessage;
    }

    public final String getText2() {
        return this.text2;
    }

    public final String getText3() {
        return this.text3;
    }

    public final String getText4() {
        return this.text4;
    }

    public final String getText5() {
        return this.text5;
    }

    public final String getText1() {
        return this.text1;
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // The method code is shifted down by one, so i = 1 returns byte 1, i = 3 the message info,
        // i = 4 a new empty message, i = 5 a MessageBuilder2 over DEFAULT_INSTANCE, i = 6
        // DEFAULT_INSTANCE, and any other i null.
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i2 != 2) {
            if (i2 == 3) {
                return new ProtoMessage6();
            }
            if (i2 == 4) {
                return new MessageBuilder2(DEFAULT_INSTANCE);
            }
            if (i2 != 5) {
                return null;
            }
            return DEFAULT_INSTANCE;
        }
        return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", ""});
    }

    static {
        ProtoMessage6 defaultInstance = new ProtoMessage6();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(ProtoMessage6.class, defaultInstance);
    }

    public static ProtoMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
