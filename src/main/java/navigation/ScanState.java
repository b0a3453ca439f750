/*
 * Mutable bag of scan progress fields, counters, flags, a pending JobHandle and a value, with no
 * behaviour.
 */
package navigation;

import jobs.JobHandle;

public final class ScanState
{
    public int retryCount;
    public int index;
    public int total;
    public boolean started;
    public boolean cancelled;
    public Object value;
    public JobHandle pendingJob;
    public boolean paused;
    public boolean finished;
}
