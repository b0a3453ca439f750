/*
 * A single Runnable that picks one of nineteen small jobs by an integer kind and casts the stored
 * target to the type that job needs. Kinds 0 to 18 each have a case, and any other value falls to
 * the default, which checks a StaggeredGridLayoutManager for gaps. Two jobs post this same
 * instance again, the video position poll every 100 ms and the auto-scroll frame loop, so one
 * object can act as a repeating callback; the rest do their work once per run. A target of the
 * wrong type for its kind throws ClassCastException at the cast.
 */
package app.task;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.util.GenericMediaWidgetV0;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.broadcast.AddressViewModel;
import app.broadcast.TransitionSerializer;

import app.shared.HandleDeeplinkContinuation;
import app.shared.SplitterConfig;

import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import app.view.ViewProperties;

import app.support.ErrorType2;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;
import java.net.InetAddress;
import java.util.Date;
import java.util.WeakHashMap;

import app.config.ClickCallback;
import app.config.Snapshot;

import app.autoscroll.BillingInfo;
import app.autoscroll.ScrollAnimator;

import app.api.ApiClient;

import org.json.JSONException;
import org.json.JSONObject;

import app.widget.EventSource;

import app.analytics8.VideoPlayer;

import app.player.ExoPlayerInstance;

import app.scrollbar.ElapsedTimeProvider;

import ui.click.ClickDisposable;

import app.music.util.CounterTask;

import app.font2.FontLoader;

import app.media2.PanelHost;

import app.menu.MenuHolder;

import app.refresh.Refresher;

import app.ref.WeakRef;

public final class TaskRunner implements Runnable {

    /**
     * Chooses which case run() executes and never changes after construction.
     */
    public final int kind;
    /**
     * The object the chosen case works on; the type it must have depends on kind.
     */
    public final Object target;

    /**
     * The argument order is target first, then kind.
     */
    public TaskRunner(final Object obj, final int n) {
        this.kind = n;
        this.target = obj;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        // Several cases reuse this as a scratch flag. It starts true, so case 3 treats the host as
        // blocked unless the resolved address proves otherwise.
        boolean block = true;
        switch (kind) {
            default: {
                ((StaggeredGridLayoutManager)this.target).checkForGaps();
                return;
            }
            case 18: {
                // Fades the animator back to 0 over 500 ms and sets state to 3. State 1 cancels
                // the running animation first, state 2 goes straight into the fade, and any other
                // state returns with nothing changed.
                final ElapsedTimeProvider elapsedTimeProvider = (ElapsedTimeProvider)this.target;
                final ValueAnimator animator = elapsedTimeProvider.animator;
                final int state = elapsedTimeProvider.state;
                if (state != 1) {
                    if (state != 2) {
                        return;
                    }
                }
                else {
                    animator.cancel();
                }
                elapsedTimeProvider.state = 3;
                // Starting from the current animated value keeps the fade continuous; for example,
                // a value of 0.6 animates from 0.6 down to 0.
                animator.setFloatValues((float)animator.getAnimatedValue(), 0.0f);
                animator.setDuration(500L);
                animator.start();
                return;
            }
            case 17: {
                // Publishes the player's current position to positionMs and posts itself again, so
                // the position updates about every 100 ms until the player is released.
                final VideoPlayer videoPlayer = (VideoPlayer)this.target;
                final ExoPlayerInstance player = videoPlayer.player;
                player.refreshState();
                if (player.released) {
                    return;
                }
                final MutableStateFlow positionMs = videoPlayer.positionMs;
                final Long currentPosition = player.getCurrentPosition();
                // getClass acts as a null check, so a null flow throws NullPointerException before
                // emit runs.
                positionMs.getClass();
                positionMs.emit(null, currentPosition);
                // Reposting this same runnable forms the poll loop, which stops at the first run
                // that finds released set.
                videoPlayer.mainHandler.postDelayed((Runnable)this, 100L);
                return;
            }
            case 16: {
                ((Toolbar)this.target).showOverflowMenu();
                return;
            }
            case 15: {
                final EventSource eventSource = (EventSource)this.target;
                // The field is nulled first, so drawableStateChanged never reads the old
                // cachedDrawable.
                eventSource.cachedDrawable = null;
                eventSource.drawableStateChanged();
                return;
            }
            case 14: {
                // remove() blocks until a reference is enqueued, and each one is cast to WeakRef
                // and passed to process. An interrupt is the only way out of the loop.
                final CounterTask counterTask = (CounterTask)this.target;
                counterTask.getClass();
                // Drains the reference queue for as long as the thread runs.
                while (true) {
                    try {
                        counterTask.process((WeakRef)((ReferenceQueue)counterTask.referenceQueue).remove());
                    }
                    catch (InterruptedException ex) {
                        // Catching InterruptedException clears the thread's interrupt flag, so it
                        // is set again for code further up the thread to see.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
            case 13: {
                final ViewPager viewPager = (ViewPager)this.target;
                // 0 is the idle scroll state, and it is set before populate lays out pages for the
                // settled position.
                viewPager.setScrollState(0);
                viewPager.populate();
                return;
            }
            case 12: {
                final SplitterConfig splitterConfig = (SplitterConfig)this.target;
                // pending is cleared first, marking this scheduled run as used.
                splitterConfig.pending = false;
                final BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior)splitterConfig.sheetRef;
                final FontLoader dragHelper = bottomSheetBehavior.viewDragHelper;
                // A ready drag helper moves the sheet to peekHeight through apply. Otherwise the
                // value is set directly only while the sheet's state is 2, and any other state is
                // left as it is.
                if (dragHelper != null && dragHelper.isReady()) {
                    splitterConfig.apply(splitterConfig.peekHeight);
                }
                else if (bottomSheetBehavior.state == 2) {
                    bottomSheetBehavior.setStateInternal(splitterConfig.peekHeight);
                }
                return;
            }
            case 11: {
                ((FontLoader)this.target).apply(0);
                return;
            }
            case 10: {
                // Rebuilds the panel menu. It locks the menu, clears it, asks the window callback
                // to create and then prepare it, and clears it again if either step fails.
                final PanelHost panelHost = (PanelHost)this.target;
                final Window.Callback windowCallback = panelHost.windowCallback;
                final MenuHolder obtainMenu = panelHost.obtainMenu();
                // menuHolder always ends up equal to obtainMenu, whether that is null or not.
                MenuHolder menuHolder;
                if (obtainMenu != null) {
                    menuHolder = obtainMenu;
                }
                else {
                    menuHolder = null;
                }
                if (menuHolder != null) {
                    menuHolder.lock();
                }
                try {
                    obtainMenu.clear();
                    // The && short-circuits, so onPreparePanel is called only when
                    // onCreatePanelMenu returned true.
                    block = (windowCallback.onCreatePanelMenu(0, obtainMenu) && windowCallback.onPreparePanel(0, (View)null, obtainMenu));
                    if (block) {
                        return;
                    }
                    // A menu that failed to be created or prepared is emptied, so no partial items
                    // stay in it.
                    obtainMenu.clear();
                }
                finally {
                    // The finally block runs on every path, including the early return after
                    // success, so a locked menu is always unlocked.
                    if (menuHolder != null) {
                        menuHolder.unlock();
                    }
                }
                return;
            }
            case 9: {
                // Taps the end icon in code, then jumps its drawables to their current state so
                // the state change appears without animation.
                final android.view.View endIconView = ((TextInputLayout)this.target).endLayout.endIconView;
                endIconView.performClick();
                endIconView.jumpDrawablesToCurrentState();
                return;
            }
            case 8: {
                ((Refresher)this.target).refresh();
                return;
            }
            case 7: {
                // Runs one frame of auto-scroll. While running is true, it scrolls the list by an
                // amount based on elapsed time and posts itself for the next frame. It stops once
                // the end phase has passed endTime plus duration or the list can no longer scroll.
                final BillingInfo billingInfo = (BillingInfo)this.target;
                final EventSource view = billingInfo.view;
                final ScrollAnimator animator2 = billingInfo.animator;
                if (billingInfo.running) {
                    if (billingInfo.firstFrame) {
                        // The first frame starts the animator: start and last time are set to now,
                        // and velocity to 0.5. Setting endTime to -1 turns off the stop check
                        // below, which only applies when endTime is greater than 0.
                        billingInfo.firstFrame = false;
                        final long startTime = animator2.startTime = AnimationUtils.currentAnimationTimeMillis();
                        animator2.endTime = -1L;
                        animator2.lastTime = startTime;
                        animator2.velocity = 0.5f;
                    }
                    if (animator2.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > animator2.endTime + animator2.duration || !billingInfo.canScroll()) {
                        // Clearing running ends the loop, because this frame does not post itself
                        // again.
                        billingInfo.running = false;
                    }
                    else {
                        // One ACTION_CANCEL (action 3) at 0,0 is sent so any touch gesture still
                        // in progress on the view is dropped before scrolling begins.
                        if (billingInfo.needsCancel) {
                            billingInfo.needsCancel = false;
                            final long uptimeMillis = SystemClock.uptimeMillis();
                            final MotionEvent obtain = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                            view.onTouchEvent(obtain);
                            // The obtained event goes back to MotionEvent's pool once it has been
                            // dispatched.
                            obtain.recycle();
                        }
                        // lastTime is 0 only if the animator was never started, and the
                        // first-frame branch above normally sets it.
                        if (animator2.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        final long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        final float value = animator2.interpolate(currentAnimationTimeMillis);
                        final long lastTime = animator2.lastTime;
                        animator2.lastTime = currentAnimationTimeMillis;
                        // The delta is elapsed ms × (4v − 4v²) × scale, where v is the
                        // interpolated value. The middle factor is 0 at v = 0 or 1 and reaches 1
                        // at v = 0.5. For example, 16 ms with v = 0.5 and scale 2 gives 16 × 1 × 2
                        // = 32 px, and the product is truncated to int.
                        billingInfo.list.scrollListBy((int)((currentAnimationTimeMillis - lastTime) * (value * 4.0f + -4.0f * value * value) * animator2.scale));
                        final WeakHashMap viewAnimators = ViewProperties.viewAnimators;
                        // postOnAnimation runs this instance again on the next animation frame.
                        view.postOnAnimation((Runnable)this);
                    }
                }
                return;
            }
            case 6: {
                // tryAcquire runs under the callback's lock and decides whether this run goes on.
                // On success, acquired is set inside the nested synchronized block, which can
                // enter again because Java monitors are reentrant.
                final ClickCallback clickCallback = (ClickCallback)this.target;
                synchronized (clickCallback) {
                    block = clickCallback.tryAcquire();
                    if (block) {
                        synchronized (clickCallback) {
                            clickCallback.acquired = true;
                        }
                    }
                }
                if (block) {
                    final Snapshot snapshot = clickCallback.snapshotProvider.current();
                    // before() is false when the times are equal, so a clock reading exactly at
                    // expiry counts as expired and starts a refetch. A time before expiry keeps
                    // the snapshot and calls reset.
                    if (!new Date(clickCallback.clock.currentTimeMillis()).before(snapshot.expiry)) {
                        final Task fetchConfig = ((ApiClient)clickCallback.client).fetchConfig();
                        final Task fetchToken = ((ApiClient)clickCallback.client).fetchToken();
                        // whenAllComplete waits for the config and token fetches whether they
                        // succeed or fail. HandleDeeplinkContinuation then runs on the callback's
                        // executor, and the outer whenAllComplete runs ErrorType2 after that chain
                        // finishes, whatever its outcome.
                        final Task[] tasks = { Tasks.whenAllComplete(new Task[] { fetchConfig, fetchToken }).continueWithTask(clickCallback.executor, new HandleDeeplinkContinuation(clickCallback, fetchConfig, fetchToken, 12)) };
                        Tasks.whenAllComplete(tasks).continueWith(clickCallback.executor, new ErrorType2(5, clickCallback, tasks[0]));
                    }
                    else {
                        clickCallback.reset();
                    }
                }
                return;
            }
            case 5: {
                final AndroidComposeView androidComposeView = (AndroidComposeView)this.target;
                // Dropping any other pending post of this runnable means only one resend happens
                // for now.
                androidComposeView.removeCallbacks((Runnable)this);
                final MotionEvent lastMotionEvent = androidComposeView.previousMotionEvent;
                if (lastMotionEvent != null) {
                    // Tool type 3 is TOOL_TYPE_MOUSE.
                    if (lastMotionEvent.getToolType(0) == 3) {
                        block = true;
                    }
                    else {
                        block = false;
                    }
                    final int actionMasked = lastMotionEvent.getActionMasked();
                    resend: {
                        if (block) {
                            // Nothing is resent after an up (1) from any tool, or after a hover
                            // exit (10) from a mouse.
                            if (actionMasked == 10 || actionMasked == 1) {
                                break resend;
                            }
                        }
                        else if (actionMasked == 1) {
                            break resend;
                        }
                        int newAction;
                        // Hover move (7) and hover enter (9) are resent as hover move, and any
                        // other action is resent as a move (2). For example, a finger whose last
                        // action was down (0) is resent as a move.
                        if (actionMasked != 7 && actionMasked != 9) {
                            newAction = 2;
                        }
                        else {
                            newAction = 7;
                        }
                        ((AndroidComposeView)this.target).sendSimulatedEvent(lastMotionEvent, newAction, ((AndroidComposeView)this.target).relayoutTime, false);
                    }
                }
                return;
            }
            case 4: {
                final RequestManager requestManager = (RequestManager)this.target;
                // The request manager registers itself as a listener on its own lifecycle.
                requestManager.lifecycle.addListener(requestManager);
                return;
            }
            case 3: {
                // Checks whether the host resolves to a local address.
                try {
                    System.nanoTime();
                    final InetAddress address = InetAddress.getByName("api.mixpanel.com");
                    if (!address.isLoopbackAddress() && !address.isAnyLocalAddress()) {
                        block = false;
                    }
                    GenericMediaWidgetV0.isBlocked = block;
                    if (block) {
                        final GenericMediaWidgetV0 widget = (GenericMediaWidgetV0)this.target;
                        address.getHostAddress();
                        new IOException("api.mixpanel.com is blocked");
                        widget.getClass();
                    }
                }
                catch (Exception ex) {}
                return;
            }
            case 2: {
                // Ends a tracked session only when sessionActive and appVisible are both true.
                // Clearing sessionActive first means the session is ended only once.
                final TransitionSerializer transitionSerializer = (TransitionSerializer)this.target;
                final MixpanelAPI mixpanel = transitionSerializer.mixpanelApi;
                if (transitionSerializer.sessionActive && transitionSerializer.appVisible) {
                    transitionSerializer.sessionActive = false;
                    try {
                        final double n6 = System.currentTimeMillis() - TransitionSerializer.startTime;
                        final AddressViewModel sessionConfig = transitionSerializer.sessionConfig;
                        // The session length in ms must satisfy minSessionMs ≤ n < maxSessionMs,
                        // and automatic events must be enabled for anything to be reported.
                        if (n6 >= sessionConfig.minSessionMs && n6 < sessionConfig.maxSessionMs && mixpanel.trackAutomaticEvents) {
                            // Rounds to tenths of a second: 12345 ms becomes 12.345, then 123.45,
                            // rounds to 123, and ends as 12.3.
                            final double rounded = Math.round(n6 / 1000.0 * 10.0) / 10.0;
                            final JSONObject obj = new JSONObject();
                            obj.put("$ae_session_length", rounded);
                            mixpanel.people.increment("$ae_total_app_sessions", 1.0);
                            mixpanel.people.increment("$ae_total_app_session_length", rounded);
                            mixpanel.track(obj, "$ae_session", true);
                        }
                    }
                    catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    // The flush happens only when the config asks for flushing on background.
                    if (mixpanel.config.flushOnBackground) {
                        mixpanel.flush();
                    }
                }
                return;
            }
            case 1: {
                final AppStartTrace appStartTrace = (AppStartTrace)this.target;
                // Stamps startFromBackgroundTime with a new Timer only while onCreateTime is
                // unset; once onCreateTime is set, this case does nothing.
                if (appStartTrace.onCreateTime == null) {
                    appStartTrace.startFromBackgroundTime = new Timer();
                }
                return;
            }
            case 0: {
                ((ClickDisposable)this.target).view.setOnClickListener((View.OnClickListener)null);
                break;
            }
        }
    }
}
