/*
 * Handles the favourites toggle from the track bottom sheet. Kind 0 saves: it logs a "save" click
 * and passes the whole song to requestDownload. Any other kind unsaves: it logs an "unsave" click
 * and removes the song's id from favourites. Both branches first write false to the saved state
 * through MusicSongWidget.setSaved. Both then derive position and source from the widget's rank
 * the same way before logging.
 */
package app.dispatch6;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.compose4.MutableState2;
import app.flow4.BottomSheetTracker;
import app.flow4.MusicFilterContext;
import app.music.model.MusicSong;
import app.music.util.FlowUtils;
import alarm.ui.FavouritesViewModel;

public final class SaveTrackAction implements Function0 {
   /**
    * Branch selector: 0 runs the save path and every other value runs the unsave path.
    */
   public final int kind;
   public final MusicSongWidget $controllerState;
   public final BottomSheetTracker $analyticsTracker;
   public final boolean $trackingStatus;
   public final MusicFilterContext $analyticsHelper;
   public final FavouritesViewModel $musicAction;
   public final MutableState2 $isSaved$delegate;

   public SaveTrackAction(MusicSongWidget $controllerState, BottomSheetTracker $analyticsTracker, boolean $trackingStatus, MusicFilterContext $analyticsHelper, FavouritesViewModel $musicAction, MutableState2 $isSaved$delegate, int kind) {
      this.kind = kind;
      this.$controllerState = $controllerState;
      this.$analyticsTracker = $analyticsTracker;
      this.$trackingStatus = $trackingStatus;
      this.$analyticsHelper = $analyticsHelper;
      this.$musicAction = $musicAction;
      this.$isSaved$delegate = $isSaved$delegate;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0: {
            // The saved state is written false even on the save path, ahead of both the analytics
            // call and the download request.
            MusicSongWidget.setSaved(this.$isSaved$delegate, false);
            MusicSongWidget playerState = this.$controllerState;
            Integer rank = playerState.rank;
            MusicSong track = playerState.song;
            // Rank null gives position 0 and source "god_playlist", while rank 5 gives position 5
            // and "popular_songs". The content count logged below is always 0.
            int currentPos = rank != null ? rank : 0;
            String source = playerState.rank != null ? "popular_songs" : "god_playlist";
            Integer contentPosition = currentPos;
            String contentName = source;
            Integer contentCount = 0;
            // Lyrics count as present only when non-null and not blank. The tag "save" appears
            // both in these params and as the last tracking argument.
            String contentParams = FlowUtils.buildTrackParams(track.title, currentPos, contentName, !(track.lyrics == null || StringsKt.isBlank(track.lyrics)), this.$trackingStatus, "save");
            String playbackParams = FlowUtils.buildSongInfo(currentPos, track.title, track.id, contentName);
            BottomSheetTracker analyticsTracker = this.$analyticsTracker;
            // Both branches log the same event name, so only the "save" or "unsave" tag tells them
            // apart in analytics.
            String eventName = "save to favourites";
            String screenName = "Music_track_bottomsheet";
            MusicFilterContext analyticsHelper = this.$analyticsHelper;
            analyticsTracker.trackBottomSheetClick(eventName, contentPosition, screenName, contentCount, contentParams, playbackParams, analyticsHelper.filterDetails, analyticsHelper.filtersSelected, "save");
            // Saving passes the whole song object, whereas the unsave path passes only its id.
            this.$musicAction.requestDownload(track);
            return Unit.INSTANCE;
         }
         default: {
            MusicSongWidget.setSaved(this.$isSaved$delegate, false);
            MusicSongWidget playerState = this.$controllerState;
            Integer rank = playerState.rank;
            MusicSong track = playerState.song;
            int currentPos = rank != null ? rank : 0;
            String source = playerState.rank != null ? "popular_songs" : "god_playlist";
            Integer contentPosition = currentPos;
            String contentName = source;
            Integer contentCount = 0;
            // The id is read once and reused for the song info and for the removal call, so both
            // refer to the same value.
            String trackId = track.id;
            String contentParams = FlowUtils.buildTrackParams(track.title, currentPos, contentName, !(track.lyrics == null || StringsKt.isBlank(track.lyrics)), this.$trackingStatus, "unsave");
            String playbackParams = FlowUtils.buildSongInfo(currentPos, track.title, trackId, contentName);
            BottomSheetTracker analyticsTracker = this.$analyticsTracker;
            String eventName = "save to favourites";
            String screenName = "Music_track_bottomsheet";
            MusicFilterContext analyticsHelper = this.$analyticsHelper;
            analyticsTracker.trackBottomSheetClick(eventName, contentPosition, screenName, contentCount, contentParams, playbackParams, analyticsHelper.filterDetails, analyticsHelper.filtersSelected, "unsave");
            // Removal is keyed by the id string alone, after the "unsave" click has been logged.
            this.$musicAction.removeFromFavourites(trackId);
            return Unit.INSTANCE;
         }
      }
   }
}
