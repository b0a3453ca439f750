package db.lock

import app.font2.CompatHelper
import storage.FileStore
import java.util.LinkedHashMap
import java.util.concurrent.locks.ReentrantLock

class NamedFileLock(filename: String, useFileStore: Boolean) {

    // One lock per file name, shared by all instances.
    val fileLock: ReentrantLock = synchronized(registryLock) {
        // Entries are never removed, so every name ever used keeps its lock for the process
        // lifetime.
        lockMap.getOrPut(filename) { ReentrantLock() }
    }

    /** Only created when [useFileStore] is set. */
    val fileStore = if (useFileStore) FileStore(filename) else null

    companion object {
        /**
         * Guarded by registryLock; LinkedHashMap itself is not thread-safe.
         */
        val lockMap = LinkedHashMap<String, ReentrantLock>()
        val registryLock = CompatHelper()
    }
}
