/*
 * Deferred call holding only an id, with no captured objects, that returns a value chosen by that
 * id. Some ids forward to ReportsManager static methods, and others return fresh lists, shared
 * constant values, network clients or Compose state holders. Several ids return Unit, so the
 * result type depends on the id.
 */
package tasks;

import io.ktor.client.HttpClientConfig;
import network.ListEntry;

import app.compose4.ActionState;
import app.compose4.ComposeUtils;
import app.flow.CallFactoryNetworkClient;
import app.navigation3.NavigationLambda;

import com.moengage.core.internal.data.reports.ReportsManager;

import io.ktor.client.engine.cio.CIO;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import callbacks.EmojiCallback;

import values.EmptyListValue;
import values.EmptyMapValue;
import values.FalseValue;
import values.NullValue;
import values.ZeroValue;

public final class ReportsManagerTask implements Function0 {
    public final int $r8$classId;

    public ReportsManagerTask(int i) {
        this.$r8$classId = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            // Ids 0 through 7 each return the result of a single ReportsManager static method, for
            // example 3 returns ReportsManager.y().
            case 0:
                return ReportsManager.b();
            case 1:
                return ReportsManager.c();
            case 2:
                return ReportsManager.m();
            case 3:
                return ReportsManager.y();
            case 4:
                return ReportsManager.q();
            case 5:
                return ReportsManager.l();
            case 6:
                return ReportsManager.n();
            case 7:
                return ReportsManager.g();
            case 8:
                // Ids 8 and 9 create a new ArrayList on every call, so no two invocations share a
                // list.
                return new ArrayList();
            case 9:
                return new ArrayList();
            case 10:
                // Ids 10 through 14 return the shared b instance of their value class, so every
                // call with the same id yields the same object.
                return EmptyListValue.b;
            case 11:
                return EmptyMapValue.b;
            case 12:
                return NullValue.b;
            case 13:
                return FalseValue.b;
            case 14:
                return ZeroValue.b;
            case 15:
                // Builds a new network client around a ListEntry holding a new HttpClientConfig
                // each time this id runs.
                return new CallFactoryNetworkClient(new ListEntry(new HttpClientConfig()));
            case 16:
                // Creates a client on the Ktor CIO engine, with a NavigationLambda built from 26
                // as the second argument.
                return EmojiCallback.createClient(CIO.INSTANCE, new NavigationLambda(26));
            // Ids 17 and 18 and any value not listed, such as -1 or 29, return Unit.INSTANCE. The
            // default label sits among the cases, but Java matches explicit cases first, so 19 to
            // 28 are unaffected.
            case 17:
            case 18:
            default:
                return Unit.INSTANCE;
            case 19:
                // Ids 19 and 27 each build a new mutable state starting at false, id 20 a new
                // state starting at null, and id 21 a new ActionState from 0, so callers never
                // share these holders.
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            case 20:
                return ComposeUtils.mutableStateOf(null);
            case 21:
                return new ActionState(0);
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                return Unit.INSTANCE;
            case 26:
                return Unit.INSTANCE;
            case 27:
                return ComposeUtils.mutableStateOf(Boolean.FALSE);
            case 28:
                return Unit.INSTANCE;
        }
    }
}
