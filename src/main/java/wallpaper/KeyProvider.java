/*
 * Exposes one string key through a single getter.
 */
package wallpaper;

public interface KeyProvider {
    String getKey();
}
