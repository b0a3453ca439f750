/*
 * Handles a ringtone tap from the track bottom sheet. It clears the loading state and logs a
 * bottom-sheet click describing the song, its position and its source. It then launches a
 * coroutine in the captured scope, built from the ringtone handler and the song's event builder.
 * The coroutine also receives the snackbar host, success message and the playing, buffering and
 * error state holders, so it reports its outcome through those shared states. invoke returns as
 * soon as the launch call does and does not wait for that work.
 */
package app.dispatch6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import app.cart.CartTrackingCoroutine;
import app.compose4.MutableState2;
import app.flow4.BottomSheetTracker;
import app.flow4.MusicFilterContext;
import app.music.model.MusicSong;
import app.music.util.FlowUtils;
import app.ui3.LanvomexContent;
import alarm.RingtoneSaver;
import app.membership.RingtoneSetHandler;
import events.EventBuilder;
import coroutines.CoroutineLauncher;

public final class RingtoneAction implements Function0 {
   public final MusicSongWidget $controllerState;
   public final BottomSheetTracker $analyticsTracker;
   public final boolean $trackingStatus;
   public final MusicFilterContext $analyticsHelper;
   public final CoroutineScope $scope;
   public final MutableState2 $isLoading$delegate;
   public final RingtoneSetHandler $ringtoneHandler;
   public final RingtoneSaver $snackbarHost;
   public final MutableState2 $isPlaying$delegate;
   public final MutableState2 $isBuffering$delegate;
   public final String $successMessage;
   public final MutableState2 $localError$delegate;
   public final MutableState2 $errorMessage$delegate;

   public RingtoneAction(MusicSongWidget $controllerState, BottomSheetTracker $analyticsTracker, boolean $trackingStatus, MusicFilterContext $analyticsHelper, CoroutineScope $scope, MutableState2 $isLoading$delegate, RingtoneSetHandler $ringtoneHandler, RingtoneSaver $snackbarHost, MutableState2 $isPlaying$delegate, MutableState2 $isBuffering$delegate, String $successMessage, MutableState2 $localError$delegate, MutableState2 $errorMessage$delegate) {
      this.$controllerState = $controllerState;
      this.$analyticsTracker = $analyticsTracker;
      this.$trackingStatus = $trackingStatus;
      this.$analyticsHelper = $analyticsHelper;
      this.$scope = $scope;
      this.$isLoading$delegate = $isLoading$delegate;
      this.$ringtoneHandler = $ringtoneHandler;
      this.$snackbarHost = $snackbarHost;
      this.$isPlaying$delegate = $isPlaying$delegate;
      this.$isBuffering$delegate = $isBuffering$delegate;
      this.$successMessage = $successMessage;
      this.$localError$delegate = $localError$delegate;
      this.$errorMessage$delegate = $errorMessage$delegate;
   }

   @Override
   public final Object invoke() {
      // Loading is written false first, before any analytics or launch. The state therefore reads
      // false from the tap onward, whatever the launched coroutine later does.
      MutableState2 loadingState = this.$isLoading$delegate;
      Boolean notLoading = false;
      loadingState.setValue(notLoading);
      MusicSongWidget playerState = this.$controllerState;
      Integer rank = playerState.rank;
      MusicSong track = playerState.song;
      // A ranked song reports its rank with source "popular_songs", and an unranked one reports 0
      // with "god_playlist". For example, rank 3 gives position 3 and "popular_songs", while rank
      // null gives 0 and "god_playlist".
      int currentPos = rank != null ? rank : 0;
      String source = rank != null ? "popular_songs" : "god_playlist";
      Integer contentPosition = currentPos;
      String contentName = source;
      Integer contentCount = 0;
      // The has-lyrics flag is true only when lyrics is non-null and not blank, so whitespace-only
      // lyrics count as none. "ringtone" is the action tag inside these params.
      String contentParams = FlowUtils.buildTrackParams(track.title, currentPos, contentName, !(track.lyrics == null || StringsKt.isBlank(track.lyrics)), this.$trackingStatus, "ringtone");
      String playbackParams = FlowUtils.buildSongInfo(currentPos, track.title, track.id, contentName);
      BottomSheetTracker analyticsTracker = this.$analyticsTracker;
      String eventName = "ringtone";
      String screenName = "Music_track_bottomsheet";
      MusicFilterContext analyticsHelper = this.$analyticsHelper;
      // The content count is always 0 here. The filter details and selections come from the
      // captured filter context, and "ringtone" is both the event name and the last argument.
      analyticsTracker.trackBottomSheetClick(eventName, contentPosition, screenName, contentCount, contentParams, playbackParams, analyticsHelper.filterDetails, analyticsHelper.filtersSelected, "ringtone");
      EventBuilder urlGen = LanvomexContent.eventBuilder(track);
      // The coroutine shares the same state holders the UI reads. Its playing, buffering and error
      // updates therefore land after invoke has already returned Unit.
      CoroutineLauncher.launch$default(this.$scope, null, null, new CartTrackingCoroutine(this.$ringtoneHandler, this.$controllerState, urlGen, this.$snackbarHost, this.$isPlaying$delegate, this.$isBuffering$delegate, this.$successMessage, this.$localError$delegate, this.$errorMessage$delegate, null), 3);
      return Unit.INSTANCE;
   }
}
