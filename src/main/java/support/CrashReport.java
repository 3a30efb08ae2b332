/*
 * Carries one report identifier, fixed at construction.
 */
package support;

public class CrashReport {
    public final String reportId;

    public CrashReport(String reportId) {
        this.reportId = reportId;
    }
}
