package unnamed;

public final class TypedHolder {
    public final AesKeyProto source;

    public TypedHolder(AesKeyProto aesKeyProto, int i) {
        this.source = aesKeyProto;
    }
}
