/*
 * Suspend block that copies six captured strings into six Compose states, but only when source is
 * non-null and non-empty. create builds a new instance with the same strings and states and the
 * given continuation. invoke runs that copy's invokeSuspend once, and the body finishes without
 * suspending and returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

public final class UpdateFieldsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String source;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String note;
    public final String extra;
    public final MutableState sourceState;
    public final MutableState titleState;
    public final MutableState subtitleState;
    public final MutableState detailState;
    public final MutableState noteState;
    public final MutableState extraState;

    /**
     * Strings and states are paired by position: the first string goes to the first state, the
     * second to the second, and so on through extra and extraState.
     */
    public UpdateFieldsCoroutine(String str, String str2, String str3, String str4, String str5, String str6, MutableState mutableState2, MutableState mutableState22, MutableState mutableState23, MutableState mutableState24, MutableState mutableState25, MutableState mutableState26, Continuation continuation) {
        super(2, continuation);
        this.source = str;
        this.title = str2;
        this.subtitle = str3;
        this.detail = str4;
        this.note = str5;
        this.extra = str6;
        this.sourceState = mutableState2;
        this.titleState = mutableState22;
        this.subtitleState = mutableState23;
        this.detailState = mutableState24;
        this.noteState = mutableState25;
        this.extraState = mutableState26;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState2 = this.noteState;
        MutableState mutableState22 = this.extraState;
        // All twelve values are passed in constructor order, so the copy keeps the same
        // string-to-state pairing.
        return new UpdateFieldsCoroutine(this.source, this.title, this.subtitle, this.detail, this.note, this.extra, this.sourceState, this.titleState, this.subtitleState, this.detailState, mutableState2, mutableState22, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFieldsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resume value is a failed Result, its exception is rethrown here and no state is
        // written.
        ResultKt.throwOnFailure(obj);
        String str = this.source;
        // An empty or null source skips every write and leaves all six states as they were. For
        // example, source "" with title "X" changes nothing.
        if (str != null && str.length() != 0) {
            this.sourceState.setValue(str);
            String str2 = this.title;
            // Null fields after source are stored as empty strings, so the states never receive
            // null. Title null sets titleState to "", while source "a" still sets sourceState.
            if (str2 == null) {
                str2 = "";
            }
            this.titleState.setValue(str2);
            String str3 = this.subtitle;
            if (str3 == null) {
                str3 = "";
            }
            this.subtitleState.setValue(str3);
            String str4 = this.detail;
            if (str4 == null) {
                str4 = "";
            }
            this.detailState.setValue(str4);
            String str5 = this.note;
            if (str5 == null) {
                str5 = "";
            }
            this.noteState.setValue(str5);
            String str6 = this.extra;
            this.extraState.setValue(str6 != null ? str6 : "");
        }
        return Unit.INSTANCE;
    }
}
