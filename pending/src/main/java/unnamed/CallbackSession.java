/*
 * Declares a session that takes a PickerHolder through attach, gives one back from getResult, and
 * ends with release.
 */
package unnamed;

public interface CallbackSession {
    void attach(PickerHolder pickerHolder);

    PickerHolder getResult();

    void release();
}
