/*
 * Fixes the SharedPreferences file that the inherited PrefsStore setters write into.
 */
package app.payment3;

public final class PrefsAlphaStore extends PrefsStore {
    @Override
    public final String getPrefsName() {
        return "1bca992e-c98b-4ab7-a789-737ec20fd436-2";
    }
}
