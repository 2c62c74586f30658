package unnamed;

import java.security.GeneralSecurityException;

public interface Transformer {
   /**
    * Transforms the given parameters.
    *
    * @param params the parameters to transform.
    * @return the transformed result.
    * @throws GeneralSecurityException if the transformation fails.
    */
   Object transform(ChannelOptions params) throws GeneralSecurityException;
}
