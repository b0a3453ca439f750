/*
 * Wraps heartbeat storage and an executor behind two entry points: collectHeartBeats reads and
 * encodes the stored entries, and recordHeartBeat adds one. Both hand a HeartBeatTask to the
 * executor, choosing its branch with the integer passed. Both skip the executor when
 * c_2.A(context) returns false.
 */
package app.heartbeat;

import android.content.Context;

import com.bumptech.glide.c_2;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import app.talravex.ApiClient;

import app.providers.BannerPayload;

import app.session.SessionComponent;

public final class HeartBeatController implements PackageRibbon, HeartBeatInfo {
    public final BannerPayload storage;
    public final Context context;
    public final Set providers;
    public final Executor executor;
    public final SessionComponent heartBeatStore;

    public HeartBeatController(Context context, String str, Set set, SessionComponent sessionComponent, Executor executor) {
        // The storage wrapper is built here from the context and the string argument, so each
        // controller owns its own BannerPayload.
        this.storage = new BannerPayload(new ApiClient(context, str));
        this.providers = set;
        this.executor = executor;
        this.heartBeatStore = sessionComponent;
        this.context = context;
    }

    public final Task collectHeartBeats() {
        boolean isUserUnlocked = c_2.A(this.context);
        // Action 0 selects the task's read-and-encode branch, whose result is a String.
        return !isUserUnlocked ? Tasks.forResult("") : Tasks.call(this.executor, new HeartBeatTask(this, 0));
    }

    public final void recordHeartBeat() {
        boolean isUserUnlocked;
        // With an empty provider set nothing is recorded; the forResult tasks here and below are
        // not returned, so callers get no result either way.
        if (this.providers.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        isUserUnlocked = c_2.A(this.context);
        if (!isUserUnlocked) {
            Tasks.forResult(null);
        } else {
            // Action 1 selects the task's default branch, which writes an entry for the current
            // time.
            Tasks.call(this.executor, new HeartBeatTask(this, 1));
        }
    }
}
