/*
 * Builds navigation requests out of the shared favourite playlist screen: one to a music lyrics
 * screen and one to a login bottom sheet. Each static factory returns a new instance of a nested
 * NavDirections class. Callers chain setters on it to add optional values, then the navigation
 * library reads getActionId and getArguments to perform the move. Each instance keeps its values
 * in a private map keyed by argument name, and the Bundle from getArguments mirrors those keys.
 * Optional keys that were never set are written as null. equals, hashCode and toString all read
 * back through the same getters.
 */
package com.fennevia.v2.musicplayer.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.musicplayer.model.SongDetail;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class SharedFavouritePlaylistFragmentDirections {
    /**
     * Private, so the class serves only through its static factories.
     */
    private SharedFavouritePlaylistFragmentDirections() {
    }

    /**
     * Returns a login action with no values set; its getArguments still writes all five keys, as
     * null, until setters are called.
     */
    public static ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir actionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir() {
        return new ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir();
    }

    /**
     * Both values are required by the lyrics action's constructor; a null is accepted and stored
     * as a present key.
     */
    public static ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment actionSharedFavouritePlaylistFragmentToMusicLyricsFragment(String source, String playlistId) {
        return new ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment(source, playlistId);
    }

    public static class ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment implements NavDirections {
        /**
         * A key present here decides what getArguments writes and how equals compares; a key set
         * to null counts as present, unlike one never set.
         */
        private final HashMap arguments = new HashMap();

        /**
         * The only constructor stores source and playlistId, so every lyrics action holds these
         * two keys from the start.
         */
        private ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment(String source, String playlistId) {
            this.arguments.put("source", source);
            this.arguments.put("playlistId", playlistId);
        }

        /**
         * Each setter overwrites the stored entry and returns this, so calls can be chained before
         * navigating.
         */
        public ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment setSongDetail(SongDetail songDetail) {
            this.arguments.put("songDetail", songDetail);
            return this;
        }

        public ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        public ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment setPlaylistId(String playlistId) {
            this.arguments.put("playlistId", playlistId);
            return this;
        }

        public ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment setPreviousSource(String previousSource) {
            this.arguments.put("previousSource", previousSource);
            return this;
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("songDetail")) {
                SongDetail songDetail = (SongDetail) this.arguments.get("songDetail");
                // The branch is chosen from SongDetail's declared type, not the value. When
                // SongDetail implements Parcelable, or the value is null, it goes in as a
                // Parcelable; casting null succeeds, so a null always takes this branch.
                // Serializable is tried only when SongDetail is not Parcelable, and a type that is
                // neither throws.
                if (Parcelable.class.isAssignableFrom(SongDetail.class) || songDetail == null) {
                    __result.putParcelable("songDetail", Parcelable.class.cast(songDetail));
                } else if (Serializable.class.isAssignableFrom(SongDetail.class)) {
                    __result.putSerializable("songDetail", Serializable.class.cast(songDetail));
                } else {
                    throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When songDetail was never set, the key is still written as null so the receiving
                // screen finds it.
                __result.putSerializable("songDetail", (Serializable) null);
            }
            // The constructor always stores source and playlistId, so these two checks always
            // pass.
            if (this.arguments.containsKey("source")) {
                __result.putString("source", (String) this.arguments.get("source"));
            }
            if (this.arguments.containsKey("playlistId")) {
                __result.putString("playlistId", (String) this.arguments.get("playlistId"));
            }
            if (this.arguments.containsKey("previousSource")) {
                __result.putString("previousSource", (String) this.arguments.get("previousSource"));
            } else {
                __result.putString("previousSource", (String) null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of this navigation action; equals and hashCode include it as well.
            return R.id.action_sharedFavouritePlaylistFragment_to_musicLyricsFragment;
        }

        /**
         * Each getter returns null both when its key holds null and when the key was never set.
         */
        public SongDetail getSongDetail() {
            return (SongDetail) this.arguments.get("songDetail");
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public String getPlaylistId() {
            return (String) this.arguments.get("playlistId");
        }

        public String getPreviousSource() {
            return (String) this.arguments.get("previousSource");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment that = (ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment) object;
            // Presence is compared before value, so an action whose songDetail was set to null is
            // not equal to one where it was never set, though both getters return null.
            if (this.arguments.containsKey("songDetail") != that.arguments.containsKey("songDetail")) {
                return false;
            }
            if (getSongDetail() != null) {
                if (!getSongDetail().equals(that.getSongDetail())) {
                    return false;
                }
            } else if (that.getSongDetail() != null) {
                return false;
            }
            if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                return false;
            }
            if (getSource() != null) {
                if (!getSource().equals(that.getSource())) {
                    return false;
                }
            } else if (that.getSource() != null) {
                return false;
            }
            if (this.arguments.containsKey("playlistId") != that.arguments.containsKey("playlistId")) {
                return false;
            }
            if (getPlaylistId() != null) {
                if (!getPlaylistId().equals(that.getPlaylistId())) {
                    return false;
                }
            } else if (that.getPlaylistId() != null) {
                return false;
            }
            if (this.arguments.containsKey("previousSource") != that.arguments.containsKey("previousSource")) {
                return false;
            }
            if (getPreviousSource() != null) {
                if (!getPreviousSource().equals(that.getPreviousSource())) {
                    return false;
                }
            } else if (that.getPreviousSource() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the four values as
            // (((h(songDetail)+31)*31+h(source))*31+h(playlistId))*31+h(previousSource), counting
            // null as 0. It then multiplies by 31 and adds the action id, all in wrapping int
            // arithmetic. With every value null this is 31^4 = 923521, times 31 = 28629151, plus
            // the id. Presence is not hashed, so a never-set key and a null one give the same
            // hash, which equals still tells apart.
            return (31 * (((((((getSongDetail() != null ? getSongDetail().hashCode() : 0) + 31) * 31) + (getSource() != null ? getSource().hashCode() : 0)) 
            * 31) + (getPlaylistId() != null ? getPlaylistId().hashCode() : 0)) * 31) + (getPreviousSource() != null ? getPreviousSource().hashCode() : 0)) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionSharedFavouritePlaylistFragmentToMusicLyricsFragment(actionId=" + getActionId() + "){songDetail=" + getSongDetail() + ", source=" + getSource() + ", playlistId=" + getPlaylistId() + ", previousSource=" + getPreviousSource() +
                    "}";
        }
    }

    /**
     * Login action whose five values are all optional, so its constructor takes none.
     */
    public static class ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir() {
        }

        public ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir setSource(String source) {
            this.arguments.put("source", source);
            return this;
        }

        public ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir setExactLocation(String exactLocation) {
            this.arguments.put("exactLocation", exactLocation);
            return this;
        }

        public ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir setTitle(String title) {
            this.arguments.put("title", title);
            return this;
        }

        public ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir setSubtitle(String subtitle) {
            this.arguments.put("subtitle", subtitle);
            return this;
        }

        public ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir setIconUrl(String iconUrl) {
            this.arguments.put("iconUrl", iconUrl);
            return this;
        }

        @Override
        public Bundle getArguments() {
            // Every key is written whether set or not, with null for the ones never set.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("source")) {
                __result.putString("source", (String) this.arguments.get("source"));
            } else {
                __result.putString("source", (String) null);
            }
            if (this.arguments.containsKey("exactLocation")) {
                __result.putString("exactLocation", (String) this.arguments.get("exactLocation"));
            } else {
                __result.putString("exactLocation", (String) null);
            }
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
            if (this.arguments.containsKey("iconUrl")) {
                __result.putString("iconUrl", (String) this.arguments.get("iconUrl"));
            } else {
                __result.putString("iconUrl", (String) null);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_sharedFavouritePlaylistFragment_to_loginBottomSheet_mainMandir;
        }

        public String getSource() {
            return (String) this.arguments.get("source");
        }

        public String getExactLocation() {
            return (String) this.arguments.get("exactLocation");
        }

        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        public String getSubtitle() {
            return (String) this.arguments.get("subtitle");
        }

        public String getIconUrl() {
            return (String) this.arguments.get("iconUrl");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir that = (ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir) object;
            // Same check as the lyrics action, key presence first, then null-safe value equality,
            // repeated for all five keys.
            if (this.arguments.containsKey("source") != that.arguments.containsKey("source")) {
                return false;
            }
            if (getSource() != null) {
                if (!getSource().equals(that.getSource())) {
                    return false;
                }
            } else if (that.getSource() != null) {
                return false;
            }
            if (this.arguments.containsKey("exactLocation") != that.arguments.containsKey("exactLocation")) {
                return false;
            }
            if (getExactLocation() != null) {
                if (!getExactLocation().equals(that.getExactLocation())) {
                    return false;
                }
            } else if (that.getExactLocation() != null) {
                return false;
            }
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null) {
                if (!getTitle().equals(that.getTitle())) {
                    return false;
                }
            } else if (that.getTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
                return false;
            }
            if (getSubtitle() != null) {
                if (!getSubtitle().equals(that.getSubtitle())) {
                    return false;
                }
            } else if (that.getSubtitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("iconUrl") != that.arguments.containsKey("iconUrl")) {
                return false;
            }
            if (getIconUrl() != null) {
                if (!getIconUrl().equals(that.getIconUrl())) {
                    return false;
                }
            } else if (that.getIconUrl() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Same folding over five values; with all null, 31^5 = 28629151, times 31 = 887503681,
            // plus the action id, wrapping on overflow.
            return 31 * ((((((getSource() != null ? getSource().hashCode() : 0) + 31) * 31 + (getExactLocation() != null ? getExactLocation().hashCode() : 0)) 
            * 31 + (getTitle() != null ? getTitle().hashCode() : 0)) * 31 + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * 31 + (getIconUrl() != null ? getIconUrl().hashCode() : 0)) + getActionId();
        }

        @Override
        public String toString() {
            return "ActionSharedFavouritePlaylistFragmentToLoginBottomSheetMainMandir(actionId=" + getActionId() + "){source=" + getSource() + ", exactLocation=" + getExactLocation() + ", title=" + getTitle() + ", subtitle=" + getSubtitle() + ", iconUrl=" + getIconUrl() + "}";
        }
    }
}
