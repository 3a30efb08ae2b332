/*
 * Supplies a key object for an algorithm name and may throw NoSuchAlgorithmException or
 * NoSuchPaddingException.
 */
package engines;

import java.security.NoSuchAlgorithmException;
import javax.crypto.NoSuchPaddingException;

public interface EngineSource {
    Object getKeyFor(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
