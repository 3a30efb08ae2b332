/*
 * Names the consent kinds; each code forms part of a consent_ preference key.
 */
package analytics;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public final String code;

    ConsentType(String code) {
        this.code = code;
    }
}
