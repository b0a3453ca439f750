/*
 * Each static factory returns its own NavDirections class. That class keeps its arguments in a raw
 * HashMap and builds a Bundle from them only when getArguments is called. Required arguments go
 * into the map in the private constructors. Optional ones are added through setters that return
 * this, so a caller can chain them before navigating. getArguments decides, key by key, whether to
 * write a value and how. Model objects are stored as Parcelable or Serializable, depending on what
 * their class implements, and some keys are written as null so the destination always finds them.
 */
package com.fennevia.v2.musicplayer.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.musicplayer.model.Metadata;
import com.fennevia.v2.musicplayer.model.SongDetail;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * The actions that leave the music player home screen (fragment_music_player), written from their
 * callers (the home fragment, its favourites tab and MusicListViewModel) with the arguments their
 * destinations read: SharedFavouritePlaylistFragmentArgs, SongKebabMenuBottomSheetArgs, and the
 * lyrics and login-sheet arguments SharedFavouritePlaylistFragmentDirections writes for the same
 * destinations.
 */
public class MusicPlayerHomeFragmentDirections {
    /**
     * The class only offers static factories and is never instantiated.
     */
    private MusicPlayerHomeFragmentDirections() {
    }

    /**
     * playlistId may be null; it is stored in the map as given.
     */
    public static ActionFragmentMusicPlayerToSharedFavouritePlaylistFragment actionFragmentMusicPlayerToSharedFavouritePlaylistFragment(String playlistId) {
        return new ActionFragmentMusicPlayerToSharedFavouritePlaylistFragment(playlistId);
    }

    public static ActionFragmentMusicPlayerToSongKebabMenuBottomSheet actionFragmentMusicPlayerToSongKebabMenuBottomSheet(Metadata metadata, SongDetail songDetail, String source) {
        return new ActionFragmentMusicPlayerToSongKebabMenuBottomSheet(metadata, songDetail, source);
    }

    public static ActionFragmentMusicPlayerToMusicLyricsFragment actionFragmentMusicPlayerToMusicLyricsFragment(String source, String playlistId) {
        return new ActionFragmentMusicPlayerToMusicLyricsFragment(source, playlistId);
    }

    public static ActionFragmentMusicPlayerToLoginBottomSheetMainMandir actionFragmentMusicPlayerToLoginBottomSheetMainMandir() {
        return new ActionFragmentMusicPlayerToLoginBottomSheetMainMandir();
    }

    public static class ActionFragmentMusicPlayerToSharedFavouritePlaylistFragment implements NavDirections {
        /**
         * A raw map from argument name to value; each value is cast back to its type when the
         * Bundle is built.
         */
        private final HashMap arguments = new HashMap();

        private ActionFragmentMusicPlayerToSharedFavouritePlaylistFragment(String playlistId) {
            this.arguments.put("playlist_id", playlistId);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The private constructor always puts playlist_id, so in practice this branch is taken
            // and the else branch, which writes null, is not.
            if (this.arguments.containsKey("playlist_id")) {
                __result.putString("playlist_id", (String) this.arguments.get("playlist_id"));
            } else {
                __result.putString("playlist_id", (String) null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_music_player_to_sharedFavouritePlaylistFragment;
        }
    }

    public static class ActionFragmentMusicPlayerToSongKebabMenuBottomSheet implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionFragmentMusicPlayerToSongKebabMenuBottomSheet(Metadata metadata, SongDetail songDetail, String source) {
            this.arguments.put("metadata", metadata);
            this.arguments.put("songDetail", songDetail);
            this.arguments.put("source", source);
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("metadata")) {
                Metadata metadata = (Metadata) this.arguments.get("metadata");
                // The test checks the declared Metadata class, not the instance, so the same
                // branch is taken in every call. A null value also goes through putParcelable,
                // because Parcelable.class.cast(null) returns null. If Metadata is neither
                // Parcelable nor Serializable, the exception is thrown here, when navigation asks
                // for the arguments, not when the action is built.
                if (Parcelable.class.isAssignableFrom(Metadata.class) || metadata == null) {
                    __result.putParcelable("metadata", (Parcelable) Parcelable.class.cast(metadata));
                } else if (Serializable.class.isAssignableFrom(Metadata.class)) {
                    __result.putSerializable("metadata", (Serializable) Serializable.class.cast(metadata));
                } else {
                    throw new UnsupportedOperationException(Metadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (this.arguments.containsKey("songDetail")) {
                SongDetail songDetail = (SongDetail) this.arguments.get("songDetail");
                // songDetail follows the same rule as metadata: its type is checked by class, and
                // null is stored as a null Parcelable.
                if (Parcelable.class.isAssignableFrom(SongDetail.class) || songDetail == null) {
                    __result.putParcelable("songDetail", (Parcelable) Parcelable.class.cast(songDetail));
                } else if (Serializable.class.isAssignableFrom(SongDetail.class)) {
                    __result.putSerializable("songDetail", (Serializable) Serializable.class.cast(songDetail));
                } else {
                    throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            // source is set by the constructor, so it is written whenever this action is used.
            if (this.arguments.containsKey("source")) {
                __result.putString("source", (String) this.arguments.get("source"));
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_music_player_to_songKebabMenuBottomSheet;
        }
    }

    public static class ActionFragmentMusicPlayerToMusicLyricsFragment implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionFragmentMusicPlayerToMusicLyricsFragment(String source, String playlistId) {
            this.arguments.put("source", source);
            this.arguments.put("playlistId", playlistId);
        }

        /**
         * songDetail is optional for the lyrics screen. Calling this stores it, and it returns
         * this so calls can be chained.
         */
        public ActionFragmentMusicPlayerToMusicLyricsFragment setSongDetail(SongDetail songDetail) {
            this.arguments.put("songDetail", songDetail);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // If setSongDetail was never called, the else branch still writes the songDetail key
            // with a null value.
            if (this.arguments.containsKey("songDetail")) {
                SongDetail songDetail = (SongDetail) this.arguments.get("songDetail");
                if (Parcelable.class.isAssignableFrom(SongDetail.class) || songDetail == null) {
                    __result.putParcelable("songDetail", (Parcelable) Parcelable.class.cast(songDetail));
                } else if (Serializable.class.isAssignableFrom(SongDetail.class)) {
                    __result.putSerializable("songDetail", (Serializable) Serializable.class.cast(songDetail));
                } else {
                    throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                __result.putSerializable("songDetail", (Serializable) null);
            }
            if (this.arguments.containsKey("source")) {
                __result.putString("source", (String) this.arguments.get("source"));
            }
            if (this.arguments.containsKey("playlistId")) {
                __result.putString("playlistId", (String) this.arguments.get("playlistId"));
            }
            // This action has no setter for previousSource, so it always reaches the lyrics screen
            // as null.
            __result.putString("previousSource", (String) null);
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_fragment_music_player_to_musicLyricsFragment;
        }

        /**
         * Returns null if setSongDetail was never called, because HashMap.get of an absent key is
         * null.
         */
        public SongDetail getSongDetail() {
            return (SongDetail) this.arguments.get("songDetail");
        }
    }

    public static class ActionFragmentMusicPlayerToLoginBottomSheetMainMandir implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The login sheet takes no required arguments; source, title and subtitle come only from
         * the chained setters.
         */
        private ActionFragmentMusicPlayerToLoginBottomSheetMainMandir() {
        }

        public ActionFragmentMusicPlayerToLoginBottomSheetMainMandir setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        public ActionFragmentMusicPlayerToLoginBottomSheetMainMandir setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        public ActionFragmentMusicPlayerToLoginBottomSheetMainMandir setSubtitle(String subtitle) {
            this.arguments.put("subtitle", subtitle);
            return this;
        }

        /**
         * Every key is written, using null when it was not set, as the same sheet's action from the
         * shared playlist screen writes them.
         */
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("source")) {
                __result.putString("source", (String) this.arguments.get("source"));
            } else {
                __result.putString("source", (String) null);
            }
            // exactLocation has no setter on this action, so it is always written as null; iconUrl
            // below is handled the same way.
            __result.putString("exactLocation", (String) null);
            if (this.arguments.containsKey("title")) {
                __result.putString("title", (String) this.arguments.get("title"));
            } else {
                __result.putString("title", (String) null);
            }
            if (this.arguments.containsKey("subtitle")) {
                __result.putString("subtitle", (String) this.arguments.get("subtitle"));
            } else {
                __result.putString("subtitle", (String) null);
            }
            __result.putString("iconUrl", (String) null);
            return __result;
        }

        @Override
        public int getActionId() {
            // Each action class returns a fixed R.id action, so the controller looks up the
            // destination from the current screen's actions.
            return R.id.action_fragment_music_player_to_loginBottomSheet_mainMandir;
        }
    }
}
