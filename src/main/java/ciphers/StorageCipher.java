package ciphers;

/** How values are encrypted with the storage key. */
public enum StorageCipher {
    AES_GCM("AES/GCM/NoPadding"),
    AES_CBC("AES/CBC/PKCS5Padding");

    public final String transformation;

    StorageCipher(String transformation) {
        this.transformation = transformation;
    }
}
