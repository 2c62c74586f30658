/*
 * Holds one shared ObjectEncoder and, when the class loads, registers with Registry2 an Annotated
 * binding chain wrapped at 3 and then 2 around ArityAdapter(1).
 */
package unnamed;

public final class ThrowingConsumer implements ObjectEncoder {
    public static final ThrowingConsumer INSTANCE = new ThrowingConsumer();

    static {
        Registry2.register(Builders.bindMessage(Annotated.class,
                Builders.wrapMessage(3,
                Builders.bindMessage(Annotated.class,
                Builders.wrapMessage(2,
                Builders.bindMessage(Annotated.class, new ArityAdapter(1)))))));
    }

    /**
     * No path returns: for a null o, o1 is cast to EncodingContext before the null throw, so a
     * wrong o1 type gives ClassCastException either way.
     */
    @Override
    public final void accept(Object o, Object o1) {
        if (o == null) {
            EncodingContext context = (EncodingContext) o1;
            throw null;
        }
        throw new ClassCastException();
    }

}
