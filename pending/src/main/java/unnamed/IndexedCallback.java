package unnamed;

public final class IndexedCallback implements NoArgFunction {
    public final int key;
    public final int offset;
    public final OneArgFunction gotoAnchor;

    public IndexedCallback(int key, int offset, OneArgFunction gotoAnchor) {
        this.key = key;
        this.offset = offset;
        this.gotoAnchor = gotoAnchor;
    }

    @Override
    public final Object invoke() {
        BibleWalkScreenKt.openChapter(this.key + this.offset, this.gotoAnchor);
        return UnitValue.INSTANCE;
    }
}
