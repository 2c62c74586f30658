/*
 * Holds a message schema, its info string and its object table, and decodes a packed flags integer
 * from the start of the info string at construction.
 */
package unnamed;

public final class MessageInfo {
    public final MessageSchema schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo(MessageSchema messageSchema, String str, Object[] objArr) {
        this.schema = messageSchema;
        this.info = str;
        this.objects = objArr;
        // Flags are packed 13 bits per char; chars below 0xD800 end the sequence
        int charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Example: chars 0xE000 then 0x0002 give 0 from the first (its low 13 bits) and 2 << 13 =
        // 16384 in total; an empty string throws StringIndexOutOfBoundsException.
        int i = charAt & 8191;
        int i2 = 1;
        int i3 = 13;
        while (true) {
            int i4 = i2 + 1;
            int charAt2 = str.charAt(i2);
            if (charAt2 < 55296) {
                this.flags = i | (charAt2 << i3);
                return;
            }
            i |= (charAt2 & 8191) << i3;
            i3 += 13;
            i2 = i4;
        }
    }

    public final MessageSchema getSchema() {
        return this.schema;
    }

    public final int getMessageType() {
        int i = this.flags;
        // Bit 0 set gives 1, otherwise bit 2 set gives 3, otherwise 2; bit 0 wins when both are
        // set.
        return (i & 1) != 0 ? 1 : (i & 4) == 4 ? 3 : 2;
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}
