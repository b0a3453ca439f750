/*
 * Single-method callback that is handed a ProviderHolder through onResult.
 */
package app.permission;

public interface ResultCallback {
    void onResult(ProviderHolder result);
}
