package unnamed;

public final class NavTarget {
    public final String name;
    public final Bar source;
    public final Qf0 action;

    public NavTarget(String name, Bar parent, Qf0 onIntent) {
        this.name = name;
        this.source = parent;
        this.action = onIntent;
    }
}
