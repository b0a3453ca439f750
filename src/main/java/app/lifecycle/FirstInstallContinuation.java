/*
 * Resumption frame for MainActivity.trackFirstInstallIfNeeded. The installer, installReferrer and
 * packageInfo fields keep values across suspension points, and state tracks progress. On resume
 * the method is re-entered with three null arguments and this frame, which carries those values.
 */
package app.lifecycle;

import android.content.pm.PackageInfo;

import app.continuations.Continuation2;
import app.install.InstallerInfo;

import com.fennevia.v2.main.MainActivity;

import kotlin.coroutines.Continuation;

public final class FirstInstallContinuation
extends Continuation2 {
    public InstallerInfo installer;
    public String installReferrer;
    public PackageInfo packageInfo;
    public Object result;
    public int state;
    public final MainActivity activity;

    public FirstInstallContinuation(MainActivity mainActivity, Continuation continuation) {
        super(continuation);
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // flags the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.activity.trackFirstInstallIfNeeded(null, null, null, this);
    }
}
