package com.fennevia.v2.musicplayer.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of the shared favourite playlist screen, written from its only reader
 * (SharedFavouritePlaylistFragment's navArgs().playlistId): the nullable string playlist_id,
 * under the key the app's music screens give a playlist id.
 */
public class SharedFavouritePlaylistFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private SharedFavouritePlaylistFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SharedFavouritePlaylistFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SharedFavouritePlaylistFragmentArgs __result = new SharedFavouritePlaylistFragmentArgs();
    bundle.setClassLoader(SharedFavouritePlaylistFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("playlist_id")) {
      String playlistId;
      playlistId = bundle.getString("playlist_id");
      __result.arguments.put("playlist_id", playlistId);
    } else {
      __result.arguments.put("playlist_id", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getPlaylistId() {
    return (String) arguments.get("playlist_id");
  }
}
