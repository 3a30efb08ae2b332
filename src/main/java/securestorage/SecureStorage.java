/*
 * Keeps string values in one private preferences file, either as given or AES-encrypted. In
 * encrypted mode the constructor reads the key-cipher and storage-cipher names saved in that file,
 * using AES_256 and AES_GCM when none are saved. key() then loads the Base64 key from the same
 * file, or generates one and saves it with both names. write and readAll pass values through
 * encrypt and decrypt, which share one Base64 layout with the IV length in front.
 */
package securestorage;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import ciphers.KeyCipher;
import ciphers.StorageCipher;

import com.google.android.gms.internal.ads.zb;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SecureStorage {
    /**
     * Entry holding the Base64 key; like the two algorithm entries it lacks the prefix, so readAll
     * never tries to decrypt it.
     */
    static final String KEY = "FlutterSecureSKey";
    /**
     * readAll only returns entries whose keys start with this; StoragePlugin.keyOf builds keys
     * with it.
     */
    public final String prefix = "secure_";
    public final boolean plain;
    public Map<String, Object> options;
    public SharedPreferences preferences;
    /** The chosen ciphers (N key, O storage); null for plain storage. */
    public zb cipherConfig;

    /** Plain storage keeps values as given; otherwise they are AES-encrypted at rest. */
    public SecureStorage(Context context, boolean plain) {
        this.plain = plain;
        preferences = context.getSharedPreferences("FlutterSecureStorage", Context.MODE_PRIVATE);
        if (!plain) {
            // Names written earlier win, so values stored before stay readable.
            cipherConfig = new zb(context, null);
            // Enum valueOf throws IllegalArgumentException if a saved name matches no constant, so
            // construction fails there.
            cipherConfig.N = KeyCipher.valueOf(preferences.getString("FlutterSecureSAlgorithmKey", KeyCipher.AES_256.name()));
            cipherConfig.O = StorageCipher.valueOf(preferences.getString("FlutterSecureSAlgorithmStorage", StorageCipher.AES_GCM.name()));
        }
    }

    public void ensureOptions() {
        if (options == null) throw new IllegalStateException("No storage options");
    }

    public void ensurePreferences() {
        if (preferences == null) throw new IllegalStateException("No shared preferences");
    }

    public boolean isPlain() {
        return plain;
    }

    public void write(String key, String value) throws Exception {
        ensurePreferences();
        // The argument, and so encrypt, is evaluated before anything is committed, so an
        // encryption failure stores nothing; the first write may also save a new key through
        // key()'s own edit, and apply writes in the background.
        preferences.edit().putString(key, plain ? value : encrypt(value)).apply();
    }

    /** The stored values under this storage's prefix, keyed without it. */
    public Map<String, String> readAll() throws Exception {
        ensurePreferences();
        Map<String, String> all = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            if (key.startsWith(prefix)) {
                // The cast expects every prefixed entry to be a String and throws
                // ClassCastException otherwise.
                String value = (String) entry.getValue();
                // Example: entry secure_token comes back under token; in encrypted mode one value
                // that fails to decrypt makes the whole call throw.
                all.put(key.substring(prefix.length()), plain ? value : decrypt(value));
            }
        }
        return all;
    }

    // Stored form: Base64 of [iv length][iv][ciphertext].
    public String encrypt(String value) throws Exception {
        // Needs cipherConfig, which only encrypted mode sets; with no parameters given, init lets
        // the cipher create a fresh random IV, read back by getIV.
        Cipher cipher = Cipher.getInstance(cipherConfig.O.transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key());
        byte[] iv = cipher.getIV();
        byte[] data = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
        byte[] out = new byte[1 + iv.length + data.length];
        // Example: a 12-byte IV and 20 bytes of output give 33 bytes: 12 at index 0, the IV at 1
        // to 12, the ciphertext from 13.
        out[0] = (byte) iv.length;
        System.arraycopy(iv, 0, out, 1, iv.length);
        System.arraycopy(data, 0, out, 1 + iv.length, data.length);
        return Base64.encodeToString(out, Base64.NO_WRAP);
    }

    public String decrypt(String value) throws Exception {
        byte[] in = Base64.decode(value, Base64.NO_WRAP);
        // in[0] is read as a signed byte, so the IV length written by encrypt has to stay below
        // 128.
        int n = in[0];
        Cipher cipher = Cipher.getInstance(cipherConfig.O.transformation);
        // GCM takes the IV with a 128-bit tag length; any other storage cipher takes it as a plain
        // IV.
        cipher.init(Cipher.DECRYPT_MODE, key(), cipherConfig.O == StorageCipher.AES_GCM
                ? new GCMParameterSpec(128, in, 1, n) : new IvParameterSpec(in, 1, n));
        // The ciphertext starts after the length byte and the n IV bytes; under GCM doFinal also
        // checks the tag and throws if the data or key does not match.
        return new String(cipher.doFinal(in, 1 + n, in.length - 1 - n), StandardCharsets.UTF_8);
    }

    // The key lives in the preferences; a new one is made after a clear.
    SecretKey key() throws Exception {
        // A stored key is used as it is, whatever size cipherConfig.N gives now.
        String stored = preferences.getString(KEY, null);
        if (stored != null) return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(cipherConfig.N.bits);
        SecretKey key = generator.generateKey();
        // The cipher names are saved with the key so the constructor restores the same pair on the
        // next start.
        preferences.edit().putString(KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP))
                .putString("FlutterSecureSAlgorithmKey", cipherConfig.N.name())
                .putString("FlutterSecureSAlgorithmStorage", cipherConfig.O.name()).apply();
        return key;
    }
}
