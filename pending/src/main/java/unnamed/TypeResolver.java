package unnamed;

public interface TypeResolver {

    MessageLayout resolveAdapter(Class clazz);

    boolean supports(Class clazz);

}
