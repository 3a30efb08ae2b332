/*
 * Wraps the app's SharedPreferences, answering consent by type and storing the instance id under
 * app_instance_id.
 */
package analytics;

import android.content.SharedPreferences;

public class AppPreferences {
    public final SharedPreferences prefs;
    public final StringPref instanceIdPref = new StringPref("app_instance_id");

    public AppPreferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public Consent consentSettings() {
        return new Consent();
    }

    // Consent is granted unless "consent_<type code>" is stored as false.
    public class Consent {
        public boolean isGranted(ConsentType type) {
            // For AD_STORAGE the key read is consent_ad_storage; a missing key counts as granted.
            return prefs.getBoolean("consent_" + type.code, true);
        }
    }

    public class StringPref {
        public final String key;

        StringPref(String key) {
            this.key = key;
        }

        public void store(String value) {
            // apply updates memory at once and writes to disk in the background, without reporting
            // failure.
            prefs.edit().putString(key, value).apply();
        }
    }
}
