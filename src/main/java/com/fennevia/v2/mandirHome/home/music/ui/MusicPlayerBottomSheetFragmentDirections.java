/*
 * Builds navigation requests that start from the music player bottom sheet. Each static method
 * returns a NavDirections object that pairs an action id from R.id with a Bundle of arguments.
 * Four nested classes hold their arguments in a private HashMap, filled by the constructor and by
 * chained setters. That map becomes a Bundle only when getArguments is called, so values can still
 * change after the factory method returns. Global destinations are reached by delegating to
 * GlobalNavDirections, so callers can use this one class for both local and global actions.
 */
package com.fennevia.v2.mandirHome.home.music.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.musicplayer.model.Metadata;
import com.fennevia.v2.musicplayer.model.SongDetail;

import java.io.Serializable;
import java.util.HashMap;

import navgraph.GlobalNavDirections;

/**
 * Holder for static factory methods only; the private constructor below stops anyone from creating
 * an instance.
 */
public class MusicPlayerBottomSheetFragmentDirections {
  private MusicPlayerBottomSheetFragmentDirections() {
  }

  /**
   * Takes no parameters because every login argument is optional. Callers chain setSource,
   * setTitle and the other setters on the result, and any they skip reach the Bundle as null.
   */
  public static ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal actionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal(
      ) {
    return new ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal();
  }

  public static ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment actionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment(
      ) {
    return new ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment();
  }

  /**
   * Source and playlistId are the two arguments the lyrics action requires, so they are
   * constructor parameters. SongDetail and previousSource stay optional and are set afterwards
   * through the returned object's setters.
   */
  public static ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment actionMusicPlayerBottomSheetFragmentToMusicLyricsFragment(
      String source, String playlistId) {
    return new ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment(source, playlistId);
  }

  /**
   * All three kebab menu arguments are required, so each is a parameter here. The constructor
   * stores them, so the Bundle for this action always contains all three keys.
   */
  public static ActionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet actionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet(
      Metadata metadata, SongDetail songDetail, String source) {
    return new ActionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet(metadata, songDetail, source);
  }

  /**
   * ActionOnlyNavDirections carries just the action id and an empty argument Bundle, because this
   * action takes no arguments.
   */
  public static NavDirections actionMusicPlayerBottomSheetFragmentToNavigationMainMandir() {
    return new ActionOnlyNavDirections(R.id.action_musicPlayerBottomSheetFragment_to_navigation_main_mandir);
  }

  /**
   * This method and the ones after it forward to GlobalNavDirections and return its result
   * unchanged. Global actions can therefore be reached through this class without importing the
   * global holder.
   */
  public static NavDirections actionSettingsFragment() {
    return GlobalNavDirections.actionSettingsFragment();
  }

  public static NavDirections actionGlobalNavigationMusicPlayer() {
    return GlobalNavDirections.actionGlobalNavigationMusicPlayer();
  }

  public static NavDirections actionGlobalNavigationMainMandir() {
    return GlobalNavDirections.actionGlobalNavigationMainMandir();
  }

  public static NavDirections actionGlobalNavigationHome() {
    return GlobalNavDirections.actionGlobalNavigationHome();
  }

  public static NavDirections actionGlobalNavigationMahabhandar() {
    return GlobalNavDirections.actionGlobalNavigationMahabhandar();
  }

  public static NavDirections actionGlobalNavigationSocial() {
    return GlobalNavDirections.actionGlobalNavigationSocial();
  }

  /**
   * The isb_id value is passed straight through to the global factory, which owns the returned
   * ReferralMyNetworkAction.
   */
  public static GlobalNavDirections.ReferralMyNetworkAction actionGlobalReferralMyNetwork(String isb_id) {
    return GlobalNavDirections.actionGlobalReferralMyNetwork(isb_id);
  }

  public static NavDirections actionNavigationHomeToProfileFragment() {
    return GlobalNavDirections.actionNavigationHomeToProfileFragment();
  }

  public static GlobalNavDirections.EditProfileAction actionNavigationHomeToEditProfileFragment(String name) {
    return GlobalNavDirections.actionNavigationHomeToEditProfileFragment(name);
  }

  public static NavDirections actionGlobalNavigationMonetisation() {
    return GlobalNavDirections.actionGlobalNavigationMonetisation();
  }

  public static NavDirections actionGlobalAlarmBottomSheet2() {
    return GlobalNavDirections.actionGlobalAlarmBottomSheet2();
  }

  /**
   * Builds the action directly with new, not through a GlobalNavDirections factory method, so it
   * depends on that nested class's no-argument constructor being reachable from this package.
   */
  public static GlobalNavDirections.GlobalPunyaMudraWebAction actionNavigationHomeToPunyaMudraWebFragment() {
    return new GlobalNavDirections.GlobalPunyaMudraWebAction();
  }

  public static GlobalNavDirections.MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(
      String playlistId, String source) {
    return GlobalNavDirections.actionGlobalMusicPlayerBottomSheetFragment(playlistId, source);
  }

  public static NavDirections actionNotificationPopUpBottomSheet() {
    return GlobalNavDirections.actionNotificationPopUpBottomSheet();
  }

  /**
   * Also builds the action with new instead of calling a global factory. The same holds for the
   * leaderboard action below.
   */
  public static GlobalNavDirections.LoginBottomSheetAction actionGlobalNavigationLoginBottomSheet() {
    return new GlobalNavDirections.LoginBottomSheetAction();
  }

  public static GlobalNavDirections.LeaderBoardWebViewAction actionGlobalLeaderBoardWebViewFragment() {
    return new GlobalNavDirections.LeaderBoardWebViewAction();
  }

  /**
   * Optional-argument request for the login bottom sheet. All five string arguments default to
   * null in the Bundle.
   */
  public static class ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal implements NavDirections {
    /**
     * Keyed by argument name. A key's presence records whether a setter was called, even when the
     * value stored is null. The map is a raw type, which is why the methods carry unchecked
     * suppressions.
     */
    private final HashMap arguments = new HashMap();

    private ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal() {
    }

    /**
     * Each setter overwrites any earlier value for its key and returns this, so calls can be
     * chained. Passing null still adds the key, which matters to equals.
     */
    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal setExactLocation(
        String exactLocation) {
      this.arguments.put("exactLocation", exactLocation);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal setSubtitle(String subtitle) {
      this.arguments.put("subtitle", subtitle);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal setIconUrl(String iconUrl) {
      this.arguments.put("iconUrl", iconUrl);
      return this;
    }

    /**
     * Writes every one of the five keys on each call and puts null for any argument never set. For
     * example, after only setTitle("Hi"), the Bundle holds title="Hi" plus source, exactLocation,
     * subtitle and iconUrl all mapped to null.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      else {
        __result.putString("source", null);
      }
      if (arguments.containsKey("exactLocation")) {
        String exactLocation = (String) arguments.get("exactLocation");
        __result.putString("exactLocation", exactLocation);
      }
      else {
        __result.putString("exactLocation", null);
      }
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      else {
        __result.putString("title", null);
      }
      if (arguments.containsKey("subtitle")) {
        String subtitle = (String) arguments.get("subtitle");
        __result.putString("subtitle", subtitle);
      }
      else {
        __result.putString("subtitle", null);
      }
      if (arguments.containsKey("iconUrl")) {
        String iconUrl = (String) arguments.get("iconUrl");
        __result.putString("iconUrl", iconUrl);
      }
      else {
        __result.putString("iconUrl", null);
      }
      return __result;
    }

    /**
     * Identifies the navigation graph action this request triggers. NavController pairs this id
     * with the Bundle from getArguments.
     */
    @Override
    public int getActionId() {
      return R.id.action_musicPlayerBottomSheetFragment_to_loginBottomSheetGlobal;
    }

    /**
     * Each getter returns null both when the argument was never set and when it was set to null.
     * Only equals tells the two cases apart.
     */
    public String getSource() {
      return (String) arguments.get("source");
    }

    public String getExactLocation() {
      return (String) arguments.get("exactLocation");
    }

    public String getTitle() {
      return (String) arguments.get("title");
    }

    public String getSubtitle() {
      return (String) arguments.get("subtitle");
    }

    public String getIconUrl() {
      return (String) arguments.get("iconUrl");
    }

    /**
     * Two requests are equal only if they are the same class, and for every argument both have the
     * key or both lack it, with equal values, and the action ids match. A request built with
     * setSource(null) is not equal to one where setSource was never called, even though getSource
     * returns null for both.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal that = (ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal) object;
        // The check on key presence runs before the value check, because getSource alone cannot
        // tell unset from null.
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
          return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
          return false;
        }
        if (arguments.containsKey("exactLocation") != that.arguments.containsKey("exactLocation")) {
          return false;
        }
        if (getExactLocation() != null ? !getExactLocation().equals(that.getExactLocation()) : that.getExactLocation() != null) {
          return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
          return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
          return false;
        }
        if (arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
          return false;
        }
        if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
          return false;
        }
        if (arguments.containsKey("iconUrl") != that.arguments.containsKey("iconUrl")) {
          return false;
        }
        if (getIconUrl() != null ? !getIconUrl().equals(that.getIconUrl()) : that.getIconUrl() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    /**
     * A 31-based polynomial over the argument values in a fixed order, then the action id; null
     * values count as 0. With all five arguments null, the value reaches 31^5 = 28629151 before
     * the last step, becomes 887503681 after one more multiply, and then adds the action id,
     * wrapping on int overflow. Key presence is ignored, so requests that differ only in unset
     * versus null hash the same, which stays consistent with equals.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getExactLocation() != null ? getExactLocation().hashCode() : 0);
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
      result = 31 * result + (getIconUrl() != null ? getIconUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * Unset and null arguments both print as "null" here, so this output cannot show whether a
     * setter was called.
     */
    @Override
    public String toString() {
      return "ActionMusicPlayerBottomSheetFragmentToLoginBottomSheetGlobal(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", exactLocation=" + getExactLocation()
          + ", title=" + getTitle()
          + ", subtitle=" + getSubtitle()
          + ", iconUrl=" + getIconUrl()
          + "}";
    }
  }

  /**
   * Optional-argument request for the leaderboard web view. All four strings default to null in
   * the Bundle.
   */
  public static class ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment setUrl(String url) {
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment setSource(
        String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * The value is stored under "god_id", not "godId". The map key, the Bundle key and the equals
     * check all use this snake_case name.
     */
    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment setGodId(
        String godId) {
      this.arguments.put("god_id", godId);
      return this;
    }

    /**
     * The value is stored under "god_code", matching the Bundle key that getArguments writes.
     */
    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment setGodCode(
        String godCode) {
      this.arguments.put("god_code", godCode);
      return this;
    }

    /**
     * Like the login action, this writes all four keys every time and fills null for anything
     * never set. Keys use the names in the map, so godId appears in the Bundle as "god_id".
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      else {
        __result.putString("url", null);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      else {
        __result.putString("source", null);
      }
      if (arguments.containsKey("god_id")) {
        String godId = (String) arguments.get("god_id");
        __result.putString("god_id", godId);
      }
      else {
        __result.putString("god_id", null);
      }
      if (arguments.containsKey("god_code")) {
        String godCode = (String) arguments.get("god_code");
        __result.putString("god_code", godCode);
      }
      else {
        __result.putString("god_code", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_musicPlayerBottomSheetFragment_to_leaderBoardWebViewFragment;
    }

    public String getUrl() {
      return (String) arguments.get("url");
    }

    public String getSource() {
      return (String) arguments.get("source");
    }

    public String getGodId() {
      return (String) arguments.get("god_id");
    }

    public String getGodCode() {
      return (String) arguments.get("god_code");
    }

    /**
     * Compares key presence and value for url, source, god_id and god_code in turn, then the
     * action id. Any mismatch returns false at once.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment that = (ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment) object;
        if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
          return false;
        }
        if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
          return false;
        }
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
          return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
          return false;
        }
        if (arguments.containsKey("god_id") != that.arguments.containsKey("god_id")) {
          return false;
        }
        if (getGodId() != null ? !getGodId().equals(that.getGodId()) : that.getGodId() != null) {
          return false;
        }
        if (arguments.containsKey("god_code") != that.arguments.containsKey("god_code")) {
          return false;
        }
        if (getGodCode() != null ? !getGodCode().equals(that.getGodCode()) : that.getGodCode() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    /**
     * Same 31-based scheme as the login action, over url, source, godId and godCode in that order,
     * then the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getGodId() != null ? getGodId().hashCode() : 0);
      result = 31 * result + (getGodCode() != null ? getGodCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMusicPlayerBottomSheetFragmentToLeaderBoardWebViewFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", source=" + getSource()
          + ", godId=" + getGodId()
          + ", godCode=" + getGodCode()
          + "}";
    }
  }

  /**
   * Request for the song kebab menu. It carries two model objects and a source string, and all
   * three are required.
   */
  public static class ActionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Stores all three arguments up front, so the containsKey checks in getArguments and equals
     * always find these keys. Null values are still accepted and stored.
     */
    @SuppressWarnings("unchecked")
    private ActionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet(Metadata metadata, SongDetail songDetail,
        String source) {
      this.arguments.put("metadata", metadata);
      this.arguments.put("songDetail", songDetail);
      this.arguments.put("source", source);
    }

    /**
     * Replaces the metadata given at construction. Null is allowed and leads getArguments to write
     * a null Parcelable.
     */
    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet setMetadata(
        Metadata metadata) {
      this.arguments.put("metadata", metadata);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet setSongDetail(
        SongDetail songDetail) {
      this.arguments.put("songDetail", songDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet setSource(
        String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Model objects are written according to the interface their declared class implements. That
     * check is made on Metadata.class and SongDetail.class, not on the instance, so the same
     * branch is taken on every call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("metadata")) {
        Metadata metadata = (Metadata) arguments.get("metadata");
        // A null value always takes the putParcelable branch, whichever interface the class
        // implements, so a null argument never reaches the exception path.
        if (Parcelable.class.isAssignableFrom(Metadata.class) || metadata == null) {
          __result.putParcelable("metadata", Parcelable.class.cast(metadata));
        } else if (Serializable.class.isAssignableFrom(Metadata.class)) {
          __result.putSerializable("metadata", Serializable.class.cast(metadata));
        } else {
          throw new UnsupportedOperationException(Metadata.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("songDetail")) {
        SongDetail songDetail = (SongDetail) arguments.get("songDetail");
        if (Parcelable.class.isAssignableFrom(SongDetail.class) || songDetail == null) {
          __result.putParcelable("songDetail", Parcelable.class.cast(songDetail));
        } else if (Serializable.class.isAssignableFrom(SongDetail.class)) {
          __result.putSerializable("songDetail", Serializable.class.cast(songDetail));
        } else {
          throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      // No else branch here, unlike the optional arguments elsewhere, because the constructor
      // always adds this key.
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_musicPlayerBottomSheetFragment_to_songKebabMenuBottomSheet;
    }

    public Metadata getMetadata() {
      return (Metadata) arguments.get("metadata");
    }

    public SongDetail getSongDetail() {
      return (SongDetail) arguments.get("songDetail");
    }

    public String getSource() {
      return (String) arguments.get("source");
    }

    /**
     * Checks metadata, songDetail and source by key presence and then by value, using each model
     * class's own equals, and finally the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet that = (ActionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet) object;
        if (arguments.containsKey("metadata") != that.arguments.containsKey("metadata")) {
          return false;
        }
        if (getMetadata() != null ? !getMetadata().equals(that.getMetadata()) : that.getMetadata() != null) {
          return false;
        }
        if (arguments.containsKey("songDetail") != that.arguments.containsKey("songDetail")) {
          return false;
        }
        if (getSongDetail() != null ? !getSongDetail().equals(that.getSongDetail()) : that.getSongDetail() != null) {
          return false;
        }
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
          return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    /**
     * Hashes metadata, songDetail and source in that order with the 31 multiplier, relying on each
     * model class's hashCode, then adds the action id.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getMetadata() != null ? getMetadata().hashCode() : 0);
      result = 31 * result + (getSongDetail() != null ? getSongDetail().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMusicPlayerBottomSheetFragmentToSongKebabMenuBottomSheet(actionId=" + getActionId() + "){"
          + "metadata=" + getMetadata()
          + ", songDetail=" + getSongDetail()
          + ", source=" + getSource()
          + "}";
    }
  }

  /**
   * Request for the lyrics screen. Source and playlistId are required and set in the constructor;
   * songDetail and previousSource are optional.
   */
  public static class ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only the two required keys are added here. SongDetail and previousSource stay absent until
     * their setters run.
     */
    @SuppressWarnings("unchecked")
    private ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment(String source, String playlistId) {
      this.arguments.put("source", source);
      this.arguments.put("playlistId", playlistId);
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment setSongDetail(
        SongDetail songDetail) {
      this.arguments.put("songDetail", songDetail);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment setPlaylistId(
        String playlistId) {
      this.arguments.put("playlistId", playlistId);
      return this;
    }

    @SuppressWarnings("unchecked")
    public ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment setPreviousSource(
        String previousSource) {
      this.arguments.put("previousSource", previousSource);
      return this;
    }

    /**
     * Mixes both patterns. Required keys are copied only if present, which the constructor
     * guarantees, while optional ones get a null entry when they were never set.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("songDetail")) {
        SongDetail songDetail = (SongDetail) arguments.get("songDetail");
        if (Parcelable.class.isAssignableFrom(SongDetail.class) || songDetail == null) {
          __result.putParcelable("songDetail", Parcelable.class.cast(songDetail));
        } else if (Serializable.class.isAssignableFrom(SongDetail.class)) {
          __result.putSerializable("songDetail", Serializable.class.cast(songDetail));
        } else {
          throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      else {
        // An unset songDetail is written as a null serializable entry, so the key is still present
        // in the Bundle, just as for the optional string arguments.
        __result.putSerializable("songDetail", null);
      }
      // Always present because the constructor puts it, though setSource may later replace the
      // value with null.
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("playlistId")) {
        String playlistId = (String) arguments.get("playlistId");
        __result.putString("playlistId", playlistId);
      }
      // The previousSource argument is optional, so an unset value becomes a null string entry in
      // the else branch.
      if (arguments.containsKey("previousSource")) {
        String previousSource = (String) arguments.get("previousSource");
        __result.putString("previousSource", previousSource);
      }
      else {
        __result.putString("previousSource", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_musicPlayerBottomSheetFragment_to_musicLyricsFragment;
    }

    public SongDetail getSongDetail() {
      return (SongDetail) arguments.get("songDetail");
    }

    public String getSource() {
      return (String) arguments.get("source");
    }

    public String getPlaylistId() {
      return (String) arguments.get("playlistId");
    }

    public String getPreviousSource() {
      return (String) arguments.get("previousSource");
    }

    /**
     * Compares songDetail, source, playlistId and previousSource by key presence and value, then
     * the action id. Whether songDetail or previousSource was set is part of equality.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment that = (ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment) object;
        if (arguments.containsKey("songDetail") != that.arguments.containsKey("songDetail")) {
          return false;
        }
        if (getSongDetail() != null ? !getSongDetail().equals(that.getSongDetail()) : that.getSongDetail() != null) {
          return false;
        }
        if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
          return false;
        }
        if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
          return false;
        }
        if (arguments.containsKey("playlistId") != that.arguments.containsKey("playlistId")) {
          return false;
        }
        if (getPlaylistId() != null ? !getPlaylistId().equals(that.getPlaylistId()) : that.getPlaylistId() != null) {
          return false;
        }
        if (arguments.containsKey("previousSource") != that.arguments.containsKey("previousSource")) {
          return false;
        }
        if (getPreviousSource() != null ? !getPreviousSource().equals(that.getPreviousSource()) : that.getPreviousSource() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    /**
     * Hashes songDetail, source, playlistId and previousSource in order with the 31 multiplier,
     * then the action id. Null counts as 0, so an unset songDetail and a null one hash the same.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSongDetail() != null ? getSongDetail().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getPlaylistId() != null ? getPlaylistId().hashCode() : 0);
      result = 31 * result + (getPreviousSource() != null ? getPreviousSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    /**
     * The text lists the action id and then the four arguments; unset optional arguments show as
     * "null".
     */
    @Override
    public String toString() {
      return "ActionMusicPlayerBottomSheetFragmentToMusicLyricsFragment(actionId=" + getActionId() + "){"
          + "songDetail=" + getSongDetail()
          + ", source=" + getSource()
          + ", playlistId=" + getPlaylistId()
          + ", previousSource=" + getPreviousSource()
          + "}";
    }
  }
}
