/*
 * Contract for building a primitive from a key and a helper object, reporting its classes.
 */
package unnamed;

import java.security.GeneralSecurityException;

public interface PrimitiveFactory {

  Object create(AuthListener serializedKey, AsyncTaskHolder memberMapping)
      throws GeneralSecurityException;

  Class getKeyClass();

  Class getPrimitiveClass();
}
