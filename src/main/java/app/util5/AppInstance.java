/*
 * Keeps a lazily created shared AppInstance, built under LOCK on the first get call, alongside
 * fixed SUCCESS and IN_PROGRESS progress states and a tag helper. get returns sInstance, a
 * different object from DEFAULT_INSTANCE.
 */
package app.util5;

public final class AppInstance {
    public final static AppInstance DEFAULT_INSTANCE = new AppInstance();
    public final static ProgressState SUCCESS = new ProgressState(1);
    public final static ProgressState IN_PROGRESS = new ProgressState(0);
    public volatile static AppInstance sInstance;

    public final static Object LOCK = new Object();

    public static AppInstance get() {
        synchronized (LOCK) {
            if (AppInstance.sInstance == null) {
                sInstance = new AppInstance();
            }
            return sInstance;
        }
    }

    public static String tagWithPrefix(String tag) {
        int MAX_TAG_LENGTH = 20;
        int tagLength = tag.length();
        StringBuilder wrapBuilder = new StringBuilder(23);
        wrapBuilder.append("WM-");
        // Tags of 20 characters or more are cut to their first 20, so the result has at most 23
        // characters; a 25-character tag gives WM- plus 20 characters.
        if (tagLength >= MAX_TAG_LENGTH) {
            wrapBuilder.append(tag.substring(0, MAX_TAG_LENGTH));
        } else {
            wrapBuilder.append(tag);
        }
        return wrapBuilder.toString();
    }
}
