/*
 * Routes calls from many unrelated callback interfaces through one object, and the final kind
 * field picks the branch inside each switching method. Branches forward their argument to a
 * SyncSink command, a SyncHost post, PayloadSerializer encoding, or Facebook SDK helpers. Several
 * methods ignore kind and behave the same for every instance. No state beyond kind is kept, so the
 * methods can be called in any order.
 */
package app.compat;

import app.download.AlarmStore;
import app.download.TransitionSerializer;

import android.os.Bundle;
import android.os.Looper;
import android.os.RemoteException;

import app.sync3.CallbackRegistry;
import app.sync3.ComposeLayout;
import app.sync3.GroupPayload;
import app.sync3.ItemListResult;
import app.sync3.PriceCalcKt;
import app.sync3.StaticFlags;
import app.sync3.SyncCompletion;
import app.sync3.SyncFailure;
import app.sync3.SyncHost;
import app.sync3.SyncListener;
import app.sync3.SyncRequest;
import app.sync3.SyncSink;
import app.sync3.SyncStage;
import app.sync3.TextBlockResult;

import com.facebook.AccessToken;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.InstallReferrerUtil;
import com.google.common.util.concurrent.p0_2;

import java.nio.charset.Charset;
import java.util.List;
import java.util.Objects;

import app.playback.PlaybackItem;
import app.playback.PlaybackListener;

import org.json.JSONObject;

import app.media.MediaCallback;
import app.media.MediaEvent;

import app.convert.Converter;

import app.model.Payload;

import app.callbacks.ValueCallback;
import app.json.JsonFormat;
import app.loader.LoaderOwner;
import app.serial.PayloadSerializer;

import app.text.split.Preconditions2;

// One class serving many callback interfaces; kind selects the behaviour.
public final class SwitchingCallback implements TransitionSerializer, Converter, StaticFlags, MediaCallback, SyncListener, SyncStage, GroupPayload, MediaEvent, SyncCompletion, ValueCallback, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, InstallReferrerUtil.Callback {

    /**
     * Read by every switch below. The same value means different things in different methods, and
     * a value with no matching case takes that method's default branch.
     */
    public final int kind;

    public SwitchingCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Returns the same order value whatever kind is.
     */
    @Override public int getOrder() {
        return 1001;
    }
    
    /**
     * Kinds 12, 14 and 19 to 23 treat value as a SyncSink and issue one command; for example, kind
     * 20 calls skipNext. Any other kind casts value to Throwable and returns, so a non-Throwable
     * argument raises ClassCastException.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 12:
                ((SyncSink) value).play();
                return;
            case 14:
                ((SyncSink) value).prepare();
                return;
            case 19:
                ((SyncSink) value).stop();
                return;
            case 20:
                ((SyncSink) value).skipNext();
                return;
            case 21:
                ((SyncSink) value).pause();
                return;
            case 22:
                ((SyncSink) value).skipPrevious();
                return;
            case 23:
                ((SyncSink) value).rewind();
                return;
            default:
                {
                    Throwable error = (Throwable) value;
                    return;
                }
        }
    }
        

    /**
     * Ignores kind. Encodes the Payload to text with PayloadSerializer and returns the UTF-8 bytes
     * of that text.
     */
    @Override
    public Object apply(Object value) {
        Payload payload = (Payload) value;
        // getClass throws NullPointerException if DEFAULT is null, before any encoding starts.
        JsonFormat.DEFAULT.getClass();
        return PayloadSerializer.INSTANCE.encode(payload).getBytes(Charset.forName("UTF-8"));
    }
        

    /**
     * Ignores kind and result and hands the list straight to target.
     */
    @Override
    public void dispatchList(SyncSink target, TextBlockResult result, List list) {
        target.setItems(list);
    }
        

    /**
     * Forwards all four arguments unchanged to FacebookSdk.b and returns the request it gives
     * back.
     */
    @Override
    public GraphRequest createPostRequest(AccessToken accessToken, String graphPath, JSONObject parameters, GraphRequest.Callback callback) {
        return FacebookSdk.b(accessToken, graphPath, parameters, callback);
    }
    
    /**
     * Kind 9 only null-checks item through getClass. Every other kind calls deliver with the
     * index, and a RemoteException from deliver propagates to the caller.
     */
    @Override public void handleItem(ItemListResult item, int index) throws RemoteException {
        switch (kind) {
            case 9:
                {
                    item.getClass();
                    return;
                }
            default:
                item.deliver(index);
                return;
        }
    }
        

    @Override
    public void handleConnection(ComposeLayout layout) {
        switch (kind) {
            case 7:
                // For kind 7, a layout that is not connected causes no action at all.
                if (layout.isConnected()) {
                    SyncHost host = layout.host;
                    host.getClass();
                    // Requires the call to run on the thread whose looper backs host.handler,
                    // before delegate is null-checked.
                    Preconditions2.checkState(Looper.myLooper() == host.handler.getLooper());
                    host.delegate.getClass();
                }
                return;
            default:
                {
                    SyncHost host = layout.host;
                    // Fails with NullPointerException before anything is posted if the layout has
                    // no host.
                    Objects.requireNonNull(host);
                    host.post(new AlarmStore(host, 10));
                    return;
                }
        }
    }
        

    /**
     * Ignores kind and sends event 1 to the PlaybackListener.
     */
    @Override
    public void invoke(Object target) {
        ((PlaybackListener) target).onEvent(1);
    }
    
    /**
     * Only kinds 13 and 15 return a value. Kinds 11 and 17, and any kind not listed, null-check
     * calc and then throw ClassCastException.
     */
    @Override public Object resolveResult(PriceCalcKt calc, TextBlockResult result, int index) {
        switch (kind) {
            case 11:
                {
                    calc.getClass();
                    throw new ClassCastException();
                }
            case 13:
                return calc.query(result);
            case 15:
                {
                    // callbacks is read before record runs, so the null check below applies to the
                    // registry held before recording.
                    CallbackRegistry callbacks = calc.callbacks;
                    calc.record(result);
                    callbacks.getClass();
                    return p0_2.d(new SyncFailure(-6));
                }
            case 17:
                {
                    calc.getClass();
                    throw new ClassCastException();
                }
            default:
                {
                    calc.getClass();
                    throw new ClassCastException();
                }
        }
    }
        

    /**
     * Kind 27 passes success to FacebookSdk.f; any other kind passes it to FacebookSdk.c.
     */
    @Override
    public void onCompleted(boolean success) {
        switch (kind) {
            case 27:
                FacebookSdk.f(success);
                return;
            default:
                FacebookSdk.c(success);
                return;
        }
    }
        

    @Override
    public void onReceiveReferrerUrl(String referrerUrl) {
        AppEventsLoggerImpl.a(referrerUrl);
    }
        

    /**
     * Does nothing for any kind.
     */
    @Override
    public void release() {
    }

    /**
     * Ignores both arguments and fixes kind to 15. resolveResult then records the result and
     * returns the failure value, while accept, handleItem, handleConnection and onCompleted take
     * their default branches.
     */
    public SwitchingCallback(String value, PlaybackItem item) {
        kind = 15;
    }

    /**
     * Ignores owner and fixes kind to 2. No switch has a case for 2, so every switching method
     * takes its default branch.
     */
    public SwitchingCallback(LoaderOwner owner) {
        kind = 2;
    }

    /**
     * Ignores all three arguments and fixes kind to 13, so resolveResult returns
     * calc.query(result).
     */
    public SwitchingCallback(boolean flag, SyncRequest request, Bundle extras) {
        kind = 13;
    }
}
