/*
 * Declares no members of its own; it only extends Android's IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallbackInterface extends IInterface {
}
