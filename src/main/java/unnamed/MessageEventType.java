/*
 * Message event kinds for the protobuf encoder; getNumber returns the fixed wire number 0, 1 or 2
 * given to each constant.
 */
package unnamed;

public enum MessageEventType implements com.google.firebase.encoders.proto.ProtoEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int number;
    MessageEventType(int number) {
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return number;
    }
}
