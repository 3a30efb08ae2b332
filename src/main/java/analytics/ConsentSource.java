/*
 * Lists where a consent setting came from, each with a one-digit character code.
 */
package analytics;

public enum ConsentSource {
    UNSET('0'),
    TCF('1'),
    MANIFEST('2'),
    INITIALIZATION('3'),
    API('4');

    public final char code;

    ConsentSource(char code) {
        this.code = code;
    }
}
