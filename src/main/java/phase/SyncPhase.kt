package phase

/**
 * The phase of a sync that app.sync.SyncState reports (getPhase). Written from that one caller, which
 * names no phase of its own: it only carries the value.
 */
interface SyncPhase
