/*
 * Runs one of six small coroutine bodies behind a single Function2 class, with classId choosing
 * the body for each instance. A caller's invoke casts the argument, asks create for a fresh
 * instance carrying the same captured values, and then drives that copy's invokeSuspend state
 * machine with Unit. Four generic slots plus flag hold the captured objects, and bodies 1 and 3
 * also overwrite firstValue and secondValue to keep locals alive across suspension. Body 1 runs a
 * block through a PooledSqlTransactor, optionally inside an IMMEDIATE transaction; the others call
 * PermissionResponseHandler.handle, write a possibly resolved URL into a state holder, or collect
 * a flow into a collector.
 */
package app.teltaza;

import android.content.Context;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.TransactionType;
import androidx.room.f0_2;
import androidx.room.PooledSqlTransactor;

import analytics4.CamAnalyticsTracker;

import app.permission.tracker.NotificationPermissionManager;
import app.permission.tracker.PermissionResponseHandler;

import collector.StateCollectorLambda;

import events.EventLogger;

import feed.FeedCallbacks;
import feed.FeedHandler;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import listing.ListingController;

import media.UrlResolver;

import observer.StateReadLambda;

import payment.flow.FcmTokenHandler;

import app.compose4.s1_2;
import app.compose4.u1_2;
import app.compose4.y0_2;
import androidx.compose.runtime.MutableState;

import sink.ValueCollectorLambda;

import snapshot.SnapshotSourceLambda;

import t1.w_2;

import util.UrlUtils;

/**
 * Several coroutine bodies share this class; {@code classId} selects which one runs.
 */
public final class RoomSuspendLambda extends a80.h implements Function2 {
    /**
     * Resume point of the state machine: 0 means not yet started, and each suspending call sets it
     * first so that a resume enters the matching branch. A label above the highest one a body uses
     * makes that body throw IllegalStateException.
     */
    public int label;
    /**
     * Fixed per instance; create, invoke and invokeSuspend switch on it, and any value other than
     * 0 to 4 falls to the default branch, whose copy is built with id 5.
     */
    public final int classId;
    /**
     * Not final because body 1 parks its TransactionType here and body 3 parks its state holder
     * here while suspended.
     */
    public Object firstValue;
    public final boolean flag;
    /**
     * Not final: create stores the invoke argument here for bodies 1 and 3, and body 1 also keeps
     * the transactor or the finished transaction result here across suspensions.
     */
    public Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;

    /**
     * General constructor, used by create for bodies 0 and 5; the other constructors fix classId
     * themselves and leave the slots they do not take null.
     */
    public RoomSuspendLambda(Object firstValue, boolean flag, Object secondValue, Object thirdValue, Object fourthValue,
            Continuation continuation, int classId) {
        super(2, continuation);
        this.classId = classId;
        this.firstValue = firstValue;
        this.flag = flag;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each branch copies the captured slots into a new instance, so every invoke runs on its
        // own label and fields rather than on this instance's.
        switch (classId) {
            case 0:
                {
                    Context context = (Context) this.firstValue;
                    NotificationPermissionManager permissionManager = (NotificationPermissionManager) this.secondValue;
                    CamAnalyticsTracker tracker = (CamAnalyticsTracker) this.thirdValue;
                    FcmTokenHandler tokenHandler = (FcmTokenHandler) this.fourthValue;
                    return new RoomSuspendLambda(context, flag, permissionManager, tracker, tokenHandler, continuation, 0);
                }
            // The body 1 constructor leaves firstValue and secondValue empty, so the transactor
            // passed as value is put into secondValue by hand.
            case 1:
                {
                    RoomDatabase database = (RoomDatabase) this.thirdValue;
                    f0_2 block = (f0_2) this.fourthValue;
                    RoomSuspendLambda lambda = new RoomSuspendLambda(flag, database, continuation, block);
                    lambda.secondValue = value;
                    return lambda;
                }
            case 2:
                {
                    ListingController controller = (ListingController) this.firstValue;
                    MutableState firstState = (MutableState) this.secondValue;
                    MutableState secondState = (MutableState) this.thirdValue;
                    MutableState thirdState = (MutableState) this.fourthValue;
                    return new RoomSuspendLambda(flag, controller, firstState, secondState, thirdState, continuation);
                }
            // As with body 1, value (the state holder) goes into secondValue after construction,
            // while the url stays in thirdValue.
            case 3:
                {
                    String url = (String) this.thirdValue;
                    UrlResolver resolver = (UrlResolver) this.fourthValue;
                    RoomSuspendLambda lambda = new RoomSuspendLambda(flag, url, resolver, continuation);
                    lambda.secondValue = value;
                    return lambda;
                }
            case 4:
                {
                    w_2 observed = (w_2) this.firstValue;
                    FeedHandler handler = (FeedHandler) this.secondValue;
                    FeedCallbacks callbacks = (FeedCallbacks) this.thirdValue;
                    EventLogger logger = (EventLogger) this.fourthValue;
                    return new RoomSuspendLambda(observed, handler, flag, callbacks, logger, continuation);
                }
            // Reached for classId 5 and for any other unmatched id; the copy is always built with
            // id 5.
            default:
                {
                    w_2 observed = (w_2) this.firstValue;
                    MutableState firstState = (MutableState) this.secondValue;
                    MutableState secondState = (MutableState) this.thirdValue;
                    y0_2 intState = (y0_2) this.fourthValue;
                    return new RoomSuspendLambda(observed, flag, firstState, secondState, intState, continuation, 5);
                }
        }
    }

    @Override
    public final Object invoke(Object argument, Object continuation) {
        // The casts check the argument's type before any body runs, so a mismatched argument fails
        // with ClassCastException; only bodies 1 and 3 keep the argument, in secondValue.
        switch (classId) {
            case 0:
                return ((RoomSuspendLambda) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((RoomSuspendLambda) create((PooledSqlTransactor) argument, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((RoomSuspendLambda) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((RoomSuspendLambda) create((s1_2) argument, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((RoomSuspendLambda) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((RoomSuspendLambda) create((CoroutineScope) argument, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Each branch is a resumable state machine: label 0 does the work up to the first suspending
     * call, and higher labels restore saved values and continue from there.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        switch (classId) {
            case 0:
                {
                    // Compared by identity with each callee's return value; getting this same
                    // object back means the callee suspended, so the body returns it and later
                    // resumes at the saved label.
                    Object suspended = z70.a_2.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        gb0.c_2.N(result);
                    } else {
                        gb0.c_2.N(result);
                        Context context = (Context) this.firstValue;
                        NotificationPermissionManager permissionManager = (NotificationPermissionManager) this.secondValue;
                        FcmTokenHandler tokenHandler = (FcmTokenHandler) this.fourthValue;
                        // The label is set before the call so that a later resume goes straight to
                        // the label 1 branch instead of calling handle again.
                        this.label = 1;
                        if (PermissionResponseHandler.handle(context, this.flag, permissionManager, tokenHandler, "ReEngage",
                                this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Block and database are read from the final slots on every entry, since both
                    // the first run and the resume paths need them.
                    f0_2 block = (f0_2) this.fourthValue;
                    RoomDatabase database = (RoomDatabase) this.thirdValue;
                    // Starts as the suspension marker for identity checks and is later reused to
                    // hold the value this body returns.
                    Object outcome = z70.a_2.COROUTINE_SUSPENDED;
                    int label = this.label;
                    // The labelled blocks let each resume label jump forward: label 4 breaks to
                    // the final Boolean check, label 3 breaks to storing the transaction result,
                    // label 2 breaks past the tracker step to the transaction call, and label 1
                    // falls into the first Boolean check.
                    resultBlock: {
                        PooledSqlTransactor transactor;
                        afterTransaction: {
                            TransactionType transactionType;
                            beforeTransaction: {
                                if (label != 0) {
                                    if (label != 1) {
                                        if (label != 2) {
                                            if (label != 3) {
                                                if (label != 4) {
                                                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                                                }
                                                // On label 4 the transaction result was parked in
                                                // secondValue before the last suspension, so it
                                                // becomes the return value while the resumed value
                                                // feeds the final Boolean check.
                                                outcome = this.secondValue;
                                                gb0.c_2.N(result);
                                                break resultBlock;
                                            }
                                            transactor = (PooledSqlTransactor) this.secondValue;
                                            gb0.c_2.N(result);
                                            break afterTransaction;
                                        }
                                        transactionType = (TransactionType) this.firstValue;
                                        transactor = (PooledSqlTransactor) this.secondValue;
                                        gb0.c_2.N(result);
                                        break beforeTransaction;
                                    }
                                    transactionType = (TransactionType) this.firstValue;
                                    transactor = (PooledSqlTransactor) this.secondValue;
                                    gb0.c_2.N(result);
                                } else {
                                    gb0.c_2.N(result);
                                    transactor = (PooledSqlTransactor) this.secondValue;
                                    // With flag false no transaction or tracker calls are made;
                                    // block runs once on the value from the transactor's d, and
                                    // its result is returned directly.
                                    if (!this.flag) {
                                        return block.invoke(((za.f0_2) transactor).d());
                                    }
                                    // Transactor and transactionType are written to the fields
                                    // before suspending, because locals are lost when this method
                                    // returns the marker.
                                    transactionType = TransactionType.IMMEDIATE;
                                    this.secondValue = transactor;
                                    this.firstValue = transactionType;
                                    this.label = 1;
                                    Object inTransaction = transactor.b(this);
                                    if (inTransaction == outcome) {
                                        return outcome;
                                    }
                                    result = inTransaction;
                                }
                                // A false result from b, whether direct or resumed at label 1,
                                // adds the tracker's d step under label 2; true skips it. Example:
                                // b returns false without suspending and d returns a non-marker
                                // value, so execution continues straight to the transaction call.
                                if (!(Boolean) result) {
                                    InvalidationTracker invalidationTracker = database.getInvalidationTracker();
                                    this.secondValue = transactor;
                                    this.firstValue = transactionType;
                                    this.label = 2;
                                    if (invalidationTracker.d(this) == outcome) {
                                        return outcome;
                                    }
                                }
                            }
                            // Wraps block for transactor.a; firstValue is cleared because the
                            // TransactionType is not needed after this call.
                            androidx.lifecycle.s_2 transactionBlock = new androidx.lifecycle.s_2(null, block);
                            this.secondValue = transactor;
                            this.firstValue = null;
                            this.label = 3;
                            result = transactor.a(transactionType, transactionBlock, this);
                            if (result == outcome) {
                                return outcome;
                            }
                        }
                        // The result of a is kept in secondValue so that it survives a suspension
                        // in the second b call and can be returned afterwards.
                        this.secondValue = result;
                        this.label = 4;
                        Object inTransaction = transactor.b(this);
                        if (inTransaction == outcome) {
                            return outcome;
                        }
                        outcome = result;
                        result = inTransaction;
                    }
                    // After the transaction, a false result from the second b call triggers the
                    // tracker's c.e call with its f and g fields; in either case the result of a
                    // is returned. Example: a yields R and b yields false, so c.e runs and R is
                    // returned.
                    if (!(Boolean) result) {
                        InvalidationTracker invalidationTracker = database.getInvalidationTracker();
                        invalidationTracker.c.e(invalidationTracker.f, invalidationTracker.g);
                    }
                    return outcome;
                }
            case 2:
                {
                    ListingController controller = (ListingController) this.firstValue;
                    Object suspended = z70.a_2.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        gb0.c_2.N(result);
                    } else {
                        gb0.c_2.N(result);
                        // When flag is true the body ends at once, without building or collecting
                        // the flow.
                        if (this.flag) {
                            return Unit.INSTANCE;
                        }
                        MutableState firstState = (MutableState) this.secondValue;
                        MutableState secondState = (MutableState) this.thirdValue;
                        MutableState thirdState = (MutableState) this.fourthValue;
                        // The controller and three states go into SnapshotSourceLambda with id 3;
                        // collecting the resulting flow keeps this body suspended until collection
                        // completes, and then Unit is returned.
                        a90.l_2 flow = r2.i_2.K(new SnapshotSourceLambda(3, controller, firstState, secondState, thirdState));
                        StateCollectorLambda collector = new StateCollectorLambda(controller, 2);
                        this.label = 1;
                        if (flow.collect(collector, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    // On first entry the state holder and url come from the slots that create
                    // filled.
                    String url = (String) this.thirdValue;
                    s1_2 state = (s1_2) this.secondValue;
                    Object suspended = z70.a_2.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        // On resume the state holder is read back from firstValue, where it was
                        // moved before suspending, and the resolved URL arrives as result.
                        state = (s1_2) this.firstValue;
                        gb0.c_2.N(result);
                        url = (String) result;
                    } else {
                        gb0.c_2.N(result);
                        // Resolution happens only when flag is true and UrlUtils.needsResolving
                        // accepts the url; otherwise the original url is written unchanged.
                        // Example: flag false with any url sets that same url on the state.
                        if (this.flag && UrlUtils.needsResolving(url)) {
                            UrlResolver resolver = (UrlResolver) this.fourthValue;
                            // SecondValue is cleared and the holder moved to firstValue so that
                            // the resume branch can find it there.
                            this.secondValue = null;
                            this.firstValue = state;
                            this.label = 1;
                            result = resolver.resolve(url, this);
                            if (result == suspended) {
                                return suspended;
                            }
                            url = (String) result;
                        }
                    }
                    ((u1_2) state).setValue(url);
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Object suspended = z70.a_2.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        gb0.c_2.N(result);
                    } else {
                        gb0.c_2.N(result);
                        w_2 observed = (w_2) this.firstValue;
                        // StateReadLambda with id 9 over observed feeds the flow; here the flag
                        // goes to the collector rather than gating collection as in body 2.
                        a90.i_2 flow = a90.t_2.n(r2.i_2.K(new StateReadLambda(observed, 9)));
                        FeedHandler handler = (FeedHandler) this.secondValue;
                        FeedCallbacks callbacks = (FeedCallbacks) this.thirdValue;
                        EventLogger logger = (EventLogger) this.fourthValue;
                        boolean flag = this.flag;
                        // Handler, flag, callbacks and logger are handed to ValueCollectorLambda,
                        // which is what flow.collect passes the collected values to.
                        ValueCollectorLambda collector = new ValueCollectorLambda(handler, flag, callbacks, logger);
                        this.label = 1;
                        if (flow.collect(collector, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object suspended = z70.a_2.COROUTINE_SUSPENDED;
                    int label = this.label;
                    if (label != 0) {
                        if (label != 1) {
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                        }
                        gb0.c_2.N(result);
                    } else {
                        gb0.c_2.N(result);
                        w_2 observed = (w_2) this.firstValue;
                        // Same shape as body 4, but with StateReadLambda id 10 and a
                        // ValueCollectorLambda built from the flag, two states and intState with
                        // id 2.
                        a90.i_2 flow = a90.t_2.n(r2.i_2.K(new StateReadLambda(observed, 10)));
                        MutableState firstState = (MutableState) this.secondValue;
                        MutableState secondState = (MutableState) this.thirdValue;
                        y0_2 intState = (y0_2) this.fourthValue;
                        boolean flag = this.flag;
                        ValueCollectorLambda collector = new ValueCollectorLambda(flag, firstState, secondState, intState, 2);
                        this.label = 1;
                        if (flow.collect(collector, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Body 4 constructor; its parameter order differs from the slot order, putting handler in
     * secondValue and callbacks in thirdValue.
     */
    public RoomSuspendLambda(w_2 observed, FeedHandler handler, boolean flag, FeedCallbacks callbacks, EventLogger logger,
            Continuation continuation) {
        super(2, continuation);
        this.classId = 4;
        this.firstValue = observed;
        this.secondValue = handler;
        this.flag = flag;
        this.thirdValue = callbacks;
        this.fourthValue = logger;
    }

    /**
     * Body 1 constructor; firstValue and secondValue stay null until create or invokeSuspend fill
     * them.
     */
    public RoomSuspendLambda(boolean flag, RoomDatabase database, Continuation continuation, f0_2 block) {
        super(2, continuation);
        this.classId = 1;
        this.flag = flag;
        this.thirdValue = database;
        this.fourthValue = block;
    }

    /**
     * Body 3 constructor; the url is kept in thirdValue and the resolver in fourthValue, while
     * secondValue waits for create to store the state holder.
     */
    public RoomSuspendLambda(boolean flag, String url, UrlResolver resolver, Continuation continuation) {
        super(2, continuation);
        this.classId = 3;
        this.flag = flag;
        this.thirdValue = url;
        this.fourthValue = resolver;
    }

    /**
     * Body 2 constructor; the controller and the three states fill the four slots in order.
     */
    public RoomSuspendLambda(boolean flag, ListingController controller, MutableState firstState, MutableState secondState,
            MutableState thirdState, Continuation continuation) {
        super(2, continuation);
        this.classId = 2;
        this.flag = flag;
        this.firstValue = controller;
        this.secondValue = firstState;
        this.thirdValue = secondState;
        this.fourthValue = thirdState;
    }
}
