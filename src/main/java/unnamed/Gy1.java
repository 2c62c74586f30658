package unnamed;

public interface Gy1 {
    Object apply(Object input);
}
