/*
 * Returns key bytes for an encrypted payload under a given alias.
 */
package unnamed;

public interface KeyLoader {
	   byte[] load(EncryptedPayload payload, String alias);
	}
