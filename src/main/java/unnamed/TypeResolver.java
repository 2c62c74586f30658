/*
 * Maps a class to its MessageInfo, with supports reporting whether a class is handled.
 */
package unnamed;

public interface TypeResolver {

    MessageInfo resolveAdapter(Class clazz);

    boolean supports(Class clazz);

}
