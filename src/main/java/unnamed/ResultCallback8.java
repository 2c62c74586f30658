/*
 * Binder interface whose one method delivers a result as a Bundle.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback8 extends IInterface {
  void onResult(Bundle bundle);
}
