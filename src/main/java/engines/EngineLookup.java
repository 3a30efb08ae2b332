/*
 * Creates Cipher instances for a transformation such as AES/GCM/NoPadding, from a given provider
 * or from the platform's.
 */
package engines;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

public class EngineLookup {
    // A null provider takes the platform's preferred one.
    public Cipher getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // An unknown algorithm or padding surfaces as one of the declared checked exceptions.
        return provider == null ? Cipher.getInstance(algorithm) : Cipher.getInstance(algorithm, provider);
    }
}
