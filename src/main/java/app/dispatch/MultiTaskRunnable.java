/*
 * Packs many unrelated deferred actions into one Runnable. classId selects a branch, and the
 * untyped target and argument are cast to whatever that branch expects before the work runs. The
 * branches cover campaign event handling, session pre-acquisition, scheduling a high-priority task
 * and releasing a latch, playlist refresh and load, and media controller callback registration.
 * They also cover attaching a player with a state snapshot, relaying a custom-command result,
 * media-button handling, and several app-event and token helpers. Because the fields are final and
 * set in a constructor, a classId paired with an argument of the wrong type surfaces as a
 * ClassCastException only when run executes.
 */
package app.dispatch;

import app.ui.MessageHandler;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaController;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.ResultReceiver;
import android.view.TextureView;

import androidx.lifecycle.j1_2;
import androidx.room.d1_2;

import app.rive.RiveKt$Rive$8$1$1$1;
import app.rive.runtime.kotlin.renderers.RenderContextEvent;
import app.rive.runtime.kotlin.renderers.Renderer;
import app.text.split.Checks;
import androidx.compose.runtime.State;

import session.SessionStub;
import session.MembershipStatusRowV0;
import session.ColorKey;
import session.SessionService;
import session.PriceCalcKt;
import session.PlayerSnapshot;
import session.SessionPlayer;
import session.ComposeLayout;
import session.TextBlockResult;
import session.SessionResult;
import session.CartResult;
import session.FooterPayload;
import session.SessionTask;
import session.ComparatorAdapter;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphRequestBatch;
import com.facebook.ProgressOutputStream;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.codeless.CodelessLoggingEventListener;
import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.fennevia.features.mandir.player.DorreTroMediaSessionService;
import com.moengage.core.internal.model.Event;
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData;
import com.moengage.inapp.internal.testinapp.TestInAppEventProcessor;
import com.moengage.trigger.evaluator.internal.CampaignHandler;

import compat.DeeplinkSource;
import compat.SessionWrapper;
import compat.Callback;
import compat.Membership;
import compat.FailureLambda;
import compat.SessionBinder;
import compat.CallbackStub;

import androidx.compose.ui.graphics.Brush;
import metrics.ChoiceItemPayload;
import metrics.ClickCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import kotlin.jvm.functions.Function1;

import media.CampaignState;
import media.L2PujaInclusionItemPayload;
import media.PackageRibbon;
import media.TrackSet;

import diagnostics.DefaultLogger;

import logging.Log;

import playback.PanchangContent;
import playback.TaskAudioController;

import playlist.BillingInfo;
import playlist.PlaylistBundle;

import priority.Priority;

import scheduling.SchedulerHost;
import scheduling.TaskRequest;

import streaming.PlaylistCallback;
import streaming.PlaylistEntry;
import streaming.PlaylistLoader;
import streaming.StateMachine;

import subtitles.CueSet;

import sync.ApiClient;

import app.music.util.TaggedHolder;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Branch selector for run; 0 to 28 have their own cases, and every other value runs the
     * ViewIndexer.a default.
     */
    public final int classId;
    /**
     * Receiver for the chosen branch; its real type depends on classId, for example a
     * CampaignHandler for 0 or an ApiClient for 2.
     */
    public final Object target;
    /**
     * Second operand, cast inside run; for case 15 it is the only value used, the Runnable to
     * execute.
     */
    public final Object argument;

    @Override
    public final void run() {
        int i = this.classId;
        Object argument = this.argument;
        Object target = this.target;
        switch (i) {
            case 0:
                CampaignHandler.K((CampaignHandler) target, (Event) argument);
                return;
            case 1:
                PanchangContent content = (PanchangContent) target;
                CampaignState campaignState = (CampaignState) argument;
                TaskAudioController dorreTroController = content.controller;
                // Pre-acquisition happens only while the controller still holds references and
                // this content has not been released; otherwise the task does nothing.
                if (dorreTroController.referenceCount != 0 && !content.released) {
                    Looper looper = dorreTroController.playbackLooper;
                    // getClass() throws a NullPointerException here if the looper is null, before
                    // acquire is ever called.
                    looper.getClass();
                    content.acquiredSession = dorreTroController.acquire(looper, content.dispatcher, campaignState, false);
                    // The content is added to preacquired only after acquiredSession is set, so
                    // every entry added here already carries its session.
                    dorreTroController.preacquired.add(content);
                    return;
                }
                return;
            case 2:
                ApiClient apiClient = (ApiClient) target;
                CountDownLatch countDownLatch = (CountDownLatch) argument;
                // Any Exception while scheduling is swallowed so that countDown below still runs
                // and a thread awaiting the latch is released.
                try {
                    j1_2 holder = apiClient.holder;
                    Priority level = Priority.HIGHEST;
                    // The TaskRequest held in holder.b is copied at Priority.HIGHEST and handed to
                    // the shared scheduler, with 1 as the second argument.
                    TaskRequest request = ((TaskRequest) holder.b).withPriority(level);
                    SchedulerHost.getInstance().scheduler.schedule(request, 1);
                } catch (Exception ignored) {
                }
                countDownLatch.countDown();
                return;
            case 3:
                AppStartTrace appStartTrace = (AppStartTrace) target;
                // The Brush argument's g() result is cast to a ChoiceItemPayload and passed,
                // together with FOREGROUND_BACKGROUND, to appStartTrace.b.
                ChoiceItemPayload choiceItemPayload = (ChoiceItemPayload) ((Brush) argument).g();
                appStartTrace.b.c(choiceItemPayload, ClickCallback.FOREGROUND_BACKGROUND);
                return;
            case 4:
                Runnable runnable = (Runnable) target;
                d1_2 eventSource = (d1_2) argument;
                // The finally block makes eventSource.a() run even when the runnable throws; that
                // exception still propagates to the caller.
                try {
                    runnable.run();
                    return;
                } finally {
                    eventSource.a();
                }
            case 5:
                RiveKt$Rive$8$1$1$1.a((State) target, (TextureView) argument);
                return;
            case 6:
                Renderer.b((Function1) target, (RenderContextEvent) argument);
                return;
            case 7:
                StateMachine stateMachine = (StateMachine) target;
                String key = (String) argument;
                // checkState fails when the state machine has not started, so the id is removed
                // only from a started machine.
                Checks.checkState(stateMachine.started);
                ((HashSet) stateMachine.pendingIds).remove(key);
                // A reschedule happens only when a logger is present; without one, the removal is
                // the whole effect.
                if (((DefaultLogger) stateMachine.logger) != null) {
                    stateMachine.reschedule(-9223372036854775807L);
                    return;
                }
                return;
            case 8:
                PlaylistLoader playlistLoader = (PlaylistLoader) target;
                PlaylistEntry playlistEntry = (PlaylistEntry) argument;
                MessageHandler messageHandler = playlistLoader.messageHandler;
                Uri uri = playlistEntry.uri;
                // The tracker's playlist map is keyed by Uri. An entry with no mapping leaves
                // billingInfo null, and the task ends without a refresh.
                BillingInfo billingInfo = (BillingInfo) ((PlaylistCallback) messageHandler.callback).tracker.playlists.get(uri);
                if (billingInfo != null) {
                    BillingInfo.refresh(billingInfo, uri, true);
                    return;
                }
                return;
            case 9:
                TestInAppEventProcessor.j((TestInAppEventProcessor) target, (TestInAppEventTrackingData) argument);
                return;
            case 10:
                PlaylistBundle playlistBundle = (PlaylistBundle) target;
                Uri loadUri = (Uri) argument;
                // loadPending is cleared first, so the flag drops even when the URL check below
                // skips the load.
                playlistBundle.loadPending = false;
                // A load happens only for the tracker's primary URL or for a pinned bundle; a
                // non-primary, unpinned bundle just clears the flag.
                if (playlistBundle.url.equals(playlistBundle.tracker.primaryUrl) || playlistBundle.pinned) {
                    playlistBundle.load(loadUri);
                    return;
                }
                return;
            case 11:
                ((TaggedHolder) target).drainPending((SessionTask) argument);
                return;
            case 12:
                FooterPayload footerPayload = (FooterPayload) target;
                Callback callback = (Callback) argument;
                // A fresh Membership wraps the footer's context and callback and replaces
                // footerPayload.membership before registration begins.
                Membership membership = new Membership(footerPayload.context, callback);
                footerPayload.membership = membership;
                CartResult cartResult = footerPayload.callback;
                Handler handler = footerPayload.owner.handler;
                // Set.add returns false for a callback that is already present, so a duplicate
                // registration is logged and stops here without touching the handler or the
                // controller.
                if (!((Set) membership.callbacks).add(cartResult)) {
                    Log.warn("the callback has already been registered");
                    return;
                }
                // With no owner handler, a new Handler is bound to the current thread's Looper;
                // the constructor throws if that thread has none.
                if (handler == null) {
                    handler = new Handler();
                }
                cartResult.setHandler(handler);
                DeeplinkSource deeplinkSource = (DeeplinkSource) membership.impl;
                MediaController mediaController = deeplinkSource.controller;
                FailureLambda failureLambda = cartResult.frameworkCallback;
                failureLambda.getClass();
                // The framework callback is registered with the MediaController before the binder
                // branch, so it is in place whether or not a binder exists.
                mediaController.registerCallback(failureLambda, handler);
                // The binder check and the updates to callbackMap or pendingCallbacks run under
                // deeplinkSource.lock, so they cannot interleave with other code holding that
                // lock.
                synchronized (deeplinkSource.lock) {
                    SessionBinder binder = deeplinkSource.tokenHolder.getBinder();
                    // With a binder, a CallbackStub is stored in callbackMap and on cartResult,
                    // then registered remotely. Without a binder, the callback is queued in
                    // pendingCallbacks with a null stub.
                    if (binder != null) {
                        CallbackStub stub = new CallbackStub(cartResult);
                        deeplinkSource.callbackMap.put(cartResult, stub);
                        cartResult.stub = stub;
                        try {
                            binder.registerCallbackListener(stub);
                            cartResult.post(13, null);
                            return;
                        } catch (RemoteException | SecurityException e) {
                            Log.error("Dead object in registerCallback.", e);
                        }
                    } else {
                        cartResult.stub = null;
                        deeplinkSource.pendingCallbacks.add(cartResult);
                        return;
                    }
                }
                return;
            case 13:
                ComposeLayout composeLayout = (ComposeLayout) target;
                MembershipStatusRowV0 membershipStatusRowV0 = (MembershipStatusRowV0) argument;
                // The row handles the layout only while the layout is not released; for a released
                // layout the task does nothing.
                if (!composeLayout.released) {
                    membershipStatusRowV0.handle(composeLayout);
                    return;
                }
                return;
            case 14:
                PriceCalcKt.updateSessionActivity((PriceCalcKt) target, (PendingIntent) argument);
                return;
            case 15:
                ((Runnable) argument).run();
                return;
            case 16:
                PriceCalcKt priceCalcKt = (PriceCalcKt) target;
                SessionPlayer player = (SessionPlayer) argument;
                SessionStub sessionStub = priceCalcKt.sessionStub;
                // A ColorKey listener bound to this object and the new player is attached to the
                // player and kept in playerListener.
                priceCalcKt.player = player;
                ColorKey colorKey = new ColorKey(priceCalcKt, player);
                player.addListener(colorKey);
                priceCalcKt.playerListener = colorKey;
                try {
                    // keeps the RemoteException handler legal for the compiler
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // A RemoteException from notifying controllers is logged and swallowed, so the
                    // session is still activated and the snapshot still built.
                    sessionStub.controllerManager.notifyPlayerChanged(0, player);
                } catch (RemoteException e) {
                    Log.error("Exception in using media1 API", e);
                }
                ((SessionWrapper) sessionStub.sessionHolder.impl).mediaSession.setActive(true);
                // The snapshot is read from the player in one pass. Each optional field is queried
                // only when isCommandAvailable reports its command code; otherwise a fixed default
                // such as EMPTY, 1.0f, DEFAULT or 0 is stored.
                priceCalcKt.snapshot = new PlayerSnapshot(player.getPlayerError(), 0, player.createSessionPositionInfo(), player.createPositionInfo(), player.createPositionInfo(), 0, player.getPlaybackParameters(), player.getRepeatMode(), player.getShuffleModeEnabled(), player.getVideoSize(), player.getCurrentTimeline(), 0, player.isCommandAvailable(18) ? player.getPlaylistMetadata() : L2PujaInclusionItemPayload.EMPTY, player.isCommandAvailable(22) ? player.getVolume() : 1.0f, 1.0f, player.isCommandAvailable(21) ? player.getAudioAttributes() : PackageRibbon.DEFAULT, 0, player.isCommandAvailable(28) ? player.getCurrentCues() : CueSet.EMPTY, player.getDeviceInfo(), player.isCommandAvailable(23) ? player.getDeviceVolume() : 0, player.isDeviceMuted(), player.getPlayWhenReady(), 1, player.getPlaybackSuppressionReason(), player.getPlaybackState(), player.isPlaying(), player.isLoading(), player.getMediaMetadata(), player.getSeekBackIncrement(), player.getSeekForwardIncrement(), player.getMaxSeekToPreviousPosition(), player.isCommandAvailable(30) ? player.getCurrentTracks() : TrackSet.EMPTY, player.getTrackSelectionParameters());
                // Available commands are pushed last, after the snapshot for this player exists.
                priceCalcKt.updateCommands(player.getAvailableCommands());
                return;
            case 17:
                com.google.common.util.concurrent.s0_2 future = (com.google.common.util.concurrent.s0_2) target;
                ResultReceiver resultReceiver = (ResultReceiver) argument;
                SessionResult sessionResult;
                try {
                    // keeps the checked-exception handlers legal for the compiler
                    if (false) {
                        throw (ExecutionException) null;
                    }
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    // future.get() blocks until the custom command completes, and a null result is
                    // rejected by checkNotNull before it can reach the receiver.
                    sessionResult = (SessionResult) future.get();
                    Checks.checkNotNull(sessionResult, "SessionResult must not be null");
                } catch (CancellationException e) {
                    Log.report("Custom command cancelled", e);
                    sessionResult = new SessionResult(1);
                } catch (ExecutionException | InterruptedException e) {
                    Log.report("Custom command failed", e);
                    sessionResult = new SessionResult(-1);
                }
                resultReceiver.send(sessionResult.resultCode, sessionResult.extras);
                return;
            case 18:
                PriceCalcKt buttonHandler = (PriceCalcKt) target;
                Intent intent = (Intent) argument;
                // The current controller is preferred; only when none is set is one looked up from
                // the intent through SessionService.controllerFor.
                TextBlockResult controller = buttonHandler.getCurrentController();
                if (controller == null) {
                    controller = SessionService.controllerFor(intent);
                }
                // An intent the handler does not recognise is logged and otherwise dropped;
                // nothing is reported back to the caller in either case.
                if (!buttonHandler.handleMediaButton(controller, intent)) {
                    Log.info("Ignored unrecognized media button intent.");
                    return;
                }
                return;
            case 19:
                DorreTroMediaSessionService dorreTroMediaSessionService = (DorreTroMediaSessionService) target;
                ComparatorAdapter comparatorAdapter = (ComparatorAdapter) argument;
                // sessionFor finds the session for this adapter, and the adapter is assigned onto
                // it, replacing any earlier one.
                dorreTroMediaSessionService.sessionFor(comparatorAdapter).adapter = comparatorAdapter;
                return;
            // Cases 20 to 29 each pass target and argument, cast to the types shown, to a single
            // static helper, with no extra logic here.
            case 20:
                AccessTokenManager.e((AccessTokenManager) target, (AccessToken.AccessTokenRefreshCallback) argument);
                return;
            case 21:
                FacebookSdk.d((Context) target, (String) argument);
                return;
            case 22:
                GraphRequest.Companion.a((ArrayList) target, (GraphRequestBatch) argument);
                return;
            case 23:
                ProgressOutputStream.d((GraphRequestBatch.OnProgressCallback) target, (ProgressOutputStream) argument);
                return;
            case 24:
                AppEventQueue.d((AccessTokenAppIdPair) target, (AppEvent) argument);
                return;
            case 25:
                AppEventQueue.a((AccessTokenAppIdPair) target, (SessionEventsState) argument);
                return;
            case 26:
                AppEventsLoggerImpl.Companion.b((Context) target, (AppEventsLoggerImpl) argument);
                return;
            // Case 27 passes its values in swapped order: the Bundle argument first, then the
            // String target.
            case 27:
                String value = (String) target;
                CodelessLoggingEventListener.a((Bundle) argument, value);
                return;
            case 28:
                ViewIndexer.b((ViewIndexer) target, (ViewIndexer$schedule$indexingTask$1) argument);
                return;
            // Any classId outside 0 to 28 lands here and expects a String target and a ViewIndexer
            // argument.
            default:
                ViewIndexer.a((String) target, (ViewIndexer) argument);
                return;
        }
    }

    /**
     * General constructor: i picks the case in run, and obj and obj2 must have the types that case
     * casts them to.
     */
    public MultiTaskRunnable(int i, Object obj, Object obj2) {
        this.classId = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Always builds case 15; only the runnable is kept as argument, and the controller parameter
     * is not stored.
     */
    public MultiTaskRunnable(PriceCalcKt priceCalcKt, TextBlockResult controller, Runnable runnable) {
        this.classId = 15;
        this.target = priceCalcKt;
        this.argument = runnable;
    }
}
