package ciphers;

/** How the storage key is made: an AES key of this many bits. */
public enum KeyCipher {
    AES_128(128),
    AES_256(256);

    public final int bits;

    KeyCipher(int bits) {
        this.bits = bits;
    }
}
