/*
 * A second PrefsStore whose setters write to a separate preferences file.
 */
package app.payment3;

public final class PrefsBetaStore extends PrefsStore {
    @Override
    public final String getPrefsName() {
        return "041f5b3b-3c24-4c58-91f5-e86e66514541";
    }
}
