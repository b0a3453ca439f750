/*
 * Holds the arguments the music lyrics screen receives: an optional SongDetail and previousSource,
 * and a required source and playlistId. Arguments are read from a Bundle with fromBundle or from a
 * SavedStateHandle with fromSavedStateHandle. Both readers throw IllegalArgumentException when
 * source or playlistId is absent, and they store null for the optional keys. To send arguments,
 * callers fill a Builder, call build, and write the result back out with toBundle or
 * toSavedStateHandle. Values sit in a raw HashMap that the args class never changes after
 * construction, because it has no setters.
 */
package com.fennevia.v2.mandirHome.home.music;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.musicplayer.model.SongDetail;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MusicLyricsFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value. Key presence is significant: equals treats an absent key
   * differently from a key holding null.
   */
  private final HashMap arguments = new HashMap();

  private MusicLyricsFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private MusicLyricsFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static MusicLyricsFragmentArgs fromBundle(Bundle bundle) {
    MusicLyricsFragmentArgs __result = new MusicLyricsFragmentArgs();
    // true when the bundle holds "songDetail"
    bundle.setClassLoader(MusicLyricsFragmentArgs.class.getClassLoader());
    // The class loader set just above lets the Bundle rebuild a parcelled SongDetail with the
    // app's classes when get unpacks it.
    if (bundle.containsKey("songDetail")) {
      SongDetail songDetail;
      // This test depends only on the SongDetail class, never on the value. If SongDetail
      // implements neither interface, every bundle that carries the key fails with
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(SongDetail.class) || Serializable.class.isAssignableFrom(SongDetail.class)) {
        songDetail = (SongDetail) bundle.get("songDetail");
      } else {
        throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      __result.arguments.put("songDetail", songDetail);
    } else {
      // A missing songDetail is stored as a present key holding null, which matters for equals.
      __result.arguments.put("songDetail", null);
    }
    if (bundle.containsKey("source")) {
      String source;
      // A present key holding null is accepted; only a missing key throws.
      source = bundle.getString("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("playlistId")) {
      String playlistId;
      playlistId = bundle.getString("playlistId");
      __result.arguments.put("playlistId", playlistId);
    } else {
      throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("previousSource")) {
      String previousSource;
      previousSource = bundle.getString("previousSource");
      __result.arguments.put("previousSource", previousSource);
    } else {
      __result.arguments.put("previousSource", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static MusicLyricsFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    // Applies the same required and optional rules as fromBundle. It needs no class loader or type
    // test because the handle already holds objects.
    MusicLyricsFragmentArgs __result = new MusicLyricsFragmentArgs();
    if (savedStateHandle.contains("songDetail")) {
      SongDetail songDetail;
      songDetail = savedStateHandle.get("songDetail");
      __result.arguments.put("songDetail", songDetail);
    } else {
      __result.arguments.put("songDetail", null);
    }
    if (savedStateHandle.contains("source")) {
      String source;
      source = savedStateHandle.get("source");
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("playlistId")) {
      String playlistId;
      playlistId = savedStateHandle.get("playlistId");
      __result.arguments.put("playlistId", playlistId);
    } else {
      throw new IllegalArgumentException("Required argument \"playlistId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("previousSource")) {
      String previousSource;
      previousSource = savedStateHandle.get("previousSource");
      __result.arguments.put("previousSource", previousSource);
    } else {
      __result.arguments.put("previousSource", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SongDetail getSongDetail() {
    // Returns null when no song was supplied; callers must handle that case.
    return (SongDetail) arguments.get("songDetail");
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public String getPlaylistId() {
    return (String) arguments.get("playlistId");
  }

  @SuppressWarnings("unchecked")
  public String getPreviousSource() {
    return (String) arguments.get("previousSource");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("songDetail")) {
      SongDetail songDetail = (SongDetail) arguments.get("songDetail");
      // A null songDetail takes this branch, since casting null succeeds, so putParcelable stores
      // a null entry.
      if (Parcelable.class.isAssignableFrom(SongDetail.class) || songDetail == null) {
        __result.putParcelable("songDetail", Parcelable.class.cast(songDetail));
      } else if (Serializable.class.isAssignableFrom(SongDetail.class)) {
        __result.putSerializable("songDetail", Serializable.class.cast(songDetail));
      } else {
        throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Reached for args built by Builder(source, playlistId) without setSongDetail, because that
      // builder never puts the songDetail key.
      __result.putSerializable("songDetail", null);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    if (arguments.containsKey("playlistId")) {
      String playlistId = (String) arguments.get("playlistId");
      __result.putString("playlistId", playlistId);
    }
    if (arguments.containsKey("previousSource")) {
      String previousSource = (String) arguments.get("previousSource");
      __result.putString("previousSource", previousSource);
    } else {
      // An unset previousSource, as from a Builder that never called setPreviousSource, is written
      // as a null string.
      __result.putString("previousSource", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("songDetail")) {
      SongDetail songDetail = (SongDetail) arguments.get("songDetail");
      if (Parcelable.class.isAssignableFrom(SongDetail.class) || songDetail == null) {
        __result.set("songDetail", Parcelable.class.cast(songDetail));
      } else if (Serializable.class.isAssignableFrom(SongDetail.class)) {
        __result.set("songDetail", Serializable.class.cast(songDetail));
      } else {
        throw new UnsupportedOperationException(SongDetail.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.set("songDetail", null);
    }
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("playlistId")) {
      String playlistId = (String) arguments.get("playlistId");
      __result.set("playlistId", playlistId);
    }
    if (arguments.containsKey("previousSource")) {
      String previousSource = (String) arguments.get("previousSource");
      __result.set("previousSource", previousSource);
    } else {
      __result.set("previousSource", null);
    }
    return __result;
  }

  /**
   * Compares key presence before values. Args built without setSongDetail and args read by
   * fromBundle with no song both return null from getSongDetail, yet they are unequal, because
   * only the second holds the key.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    MusicLyricsFragmentArgs that = (MusicLyricsFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes values only, ignoring key presence, so the two unequal cases described at equals
    // share a hash.
    int result = 1;
    result = 31 * result + (getSongDetail() != null ? getSongDetail().hashCode() : 0);
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getPlaylistId() != null ? getPlaylistId().hashCode() : 0);
    result = 31 * result + (getPreviousSource() != null ? getPreviousSource().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MusicLyricsFragmentArgs{"
        + "songDetail=" + getSongDetail()
        + ", source=" + getSource()
        + ", playlistId=" + getPlaylistId()
        + ", previousSource=" + getPreviousSource()
        + "}";
  }

  /**
   * Mutable staging map for args. Each setter overwrites one entry and returns this for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(MusicLyricsFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String source, String playlistId) {
      this.arguments.put("source", source);
      this.arguments.put("playlistId", playlistId);
    }

    /**
     * Each call builds new args from a copy of the current entries, so one builder can produce
     * several independent args.
     */
    public MusicLyricsFragmentArgs build() {
      MusicLyricsFragmentArgs result = new MusicLyricsFragmentArgs(arguments);
      return result;
    }

    public Builder setSongDetail(SongDetail songDetail) {
      this.arguments.put("songDetail", songDetail);
      return this;
    }

    public Builder setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public Builder setPlaylistId(String playlistId) {
      this.arguments.put("playlistId", playlistId);
      return this;
    }

    public Builder setPreviousSource(String previousSource) {
      this.arguments.put("previousSource", previousSource);
      return this;
    }

    @SuppressWarnings("unchecked")
    public SongDetail getSongDetail() {
      return (SongDetail) arguments.get("songDetail");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public String getPlaylistId() {
      return (String) arguments.get("playlistId");
    }

    @SuppressWarnings("unchecked")
    public String getPreviousSource() {
      return (String) arguments.get("previousSource");
    }
  }
}
