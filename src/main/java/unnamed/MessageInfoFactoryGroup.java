/*
 * Holds a list of message-info factories and hands each class to the first of them that supports
 * it. Both methods look only at the first two entries, so the array must hold at least two
 * factories.
 */
package unnamed;

public final class MessageInfoFactoryGroup implements MessageInfoFactory {
    public final MessageInfoFactory[] factories;

    public MessageInfoFactoryGroup(MessageInfoFactory... messageInfoFactoryArr) {
        this.factories = messageInfoFactoryArr;
    }

    @Override // unnamed.MessageInfoFactory
    public final MessageInfo messageInfoFor(Class cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        // The loop order sets priority: when both factories support a class, the first one
        // answers.
        for (int i = 0; i < 2; i++) {
            MessageInfoFactory messageInfoFactory = messageInfoFactoryArr[i];
            if (messageInfoFactory.isSupported(cls)) {
                return messageInfoFactory.messageInfoFor(cls);
            }
        }
        // When neither factory supports the class, this exception is thrown with the class name in
        // its message, so callers can check isSupported beforehand.
        throw new UnsupportedOperationException("No factory is available for message type: ".concat(cls.getName()));
    }

    @Override // unnamed.MessageInfoFactory
    public final boolean isSupported(Class cls) {
        MessageInfoFactory[] messageInfoFactoryArr = this.factories;
        for (int i = 0; i < 2; i++) {
            if (messageInfoFactoryArr[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }
}
