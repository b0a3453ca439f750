/*
 * Holds a mutable name and a FileStore created per instance; the constructor also calls w0.d().
 */
package navigation;

import kotlin.collections.w0;

import app.util.FileStore;

public final class ResourceHolder
{
    public String name;
    public final FileStore mutex;

    public ResourceHolder() {
        this.mutex = new FileStore();
        w0.d();
    }
}
