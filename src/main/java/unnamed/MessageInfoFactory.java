/*
 * Contract for looking up a MessageInfo per class and checking class support.
 */
package unnamed;

public interface MessageInfoFactory {
	MessageInfo messageInfoFor(Class<?> type);
	boolean isSupported(Class<?> type);
}
