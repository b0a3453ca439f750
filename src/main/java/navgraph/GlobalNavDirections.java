/*
 * Builds the NavDirections for the app's global navigation actions. Most are argument-free
 * ActionOnlyNavDirections that wrap a resource id. The nested classes keep their arguments in a
 * map and write them into a Bundle under the keys their destinations read. Static factories take
 * the required arguments as parameters. LeaderBoardWebViewAction, GlobalPunyaMudraWebAction and
 * LoginBottomSheetAction are built through their public constructors, the first with chained
 * setters. Each getArguments builds a fresh Bundle on every call.
 */
package navgraph;

import android.os.Bundle;

import com.fennevia.R;

import java.util.HashMap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The global actions of the app's nav graph, which each screen's Directions class hands on to.
 * Written from those callers, with only the actions they name; the argument keys are the ones
 * the destinations read (MusicPlayerBottomSheetFragmentArgs, MyNetworkLandingFragmentArgs,
 * EditProfileFragment's "source").
 */
public class GlobalNavDirections {
  /**
   * The private constructor means only the static factories and the nested classes are used.
   */
  private GlobalNavDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalNavigationHome() {
    // Each argument-free factory returns a new ActionOnlyNavDirections that holds only an action
    // id from R.
    return new ActionOnlyNavDirections(R.id.action_global_navigation_home);
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMusicPlayer() {
    return new ActionOnlyNavDirections(R.id.action_global_navigation_music_player);
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMonetisation() {
    return new ActionOnlyNavDirections(R.id.action_global_navigation_monetisation);
  }

  @NonNull
  public static NavDirections actionGlobalNavigationSocial() {
    return new ActionOnlyNavDirections(R.id.action_global_navigation_social);
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMahabhandar() {
    return new ActionOnlyNavDirections(R.id.action_global_navigation_mahabhandar);
  }

  @NonNull
  public static NavDirections actionGlobalNavigationMainMandir() {
    return new ActionOnlyNavDirections(R.id.action_global_navigation_main_mandir);
  }

  /** The music player home on the user's own playlist (its "action" argument go_to_fav, set by the caller). */
  @NonNull
  public static ActionOnlyNavDirections goToFav() {
    // Uses the same action id as actionGlobalNavigationMusicPlayer; only the declared return type
    // differs.
    return new ActionOnlyNavDirections(R.id.action_global_navigation_music_player);
  }

  @NonNull
  public static NavDirections actionSettingsFragment() {
    // The settings, notification pop-up, profile and alarm factories below work the same way, each
    // with its own id.
    return new ActionOnlyNavDirections(R.id.action_settings_fragment);
  }

  @NonNull
  public static NavDirections actionNotificationPopUpBottomSheet() {
    return new ActionOnlyNavDirections(R.id.action_notificationPopUpBottomSheet);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_profileFragment);
  }

  @NonNull
  public static NavDirections actionGlobalAlarmBottomSheet2() {
    return new ActionOnlyNavDirections(R.id.action_global_alarmBottomSheet2);
  }

  @NonNull
  public static EditProfileAction actionNavigationHomeToEditProfileFragment(@NonNull String source) {
    return new EditProfileAction(source);
  }

  /**
   * The resulting bundle holds two string keys, for example playlist_id "p1" and source "home".
   */
  @NonNull
  public static MusicPlayerBottomSheetAction actionGlobalMusicPlayerBottomSheetFragment(
      @NonNull String playlistId, @NonNull String source) {
    return new MusicPlayerBottomSheetAction(playlistId, source);
  }

  @NonNull
  public static ReferralMyNetworkAction actionGlobalReferralMyNetwork(@NonNull String source) {
    return new ReferralMyNetworkAction(source);
  }

  public static class EditProfileAction implements NavDirections {
    /**
     * Uses the same raw-map storage as the other actions that carry arguments, filled once in the
     * private constructor.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private EditProfileAction(@NonNull String source) {
      this.arguments.put("source", source);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The private constructor always puts "source", so this check always passes.
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_editProfileFragment;
    }
  }

  public static class MusicPlayerBottomSheetAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MusicPlayerBottomSheetAction(@NonNull String playlistId, @NonNull String source) {
      // The playlist id goes under the snake_case key "playlist_id" while its parameter is
      // camelCase, so a destination must read that exact key.
      this.arguments.put("playlist_id", playlistId);
      this.arguments.put("source", source);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets both keys, so the bundle always holds playlist_id and source.
      if (arguments.containsKey("playlist_id")) {
        String playlistId = (String) arguments.get("playlist_id");
        __result.putString("playlist_id", playlistId);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_musicPlayerBottomSheetFragment;
    }
  }

  public static class ReferralMyNetworkAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ReferralMyNetworkAction(@NonNull String source) {
      // Stores the required source; getArguments below still handles an absent key.
      this.arguments.put("source", source);
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      } else {
        __result.putString("source", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_referralMyNetwork;
    }
  }

  /**
   * Its arguments (url, source, god_id, god_code) are the ones LeaderBoardWebViewFragmentArgs
   * reads; each is optional and written as null when unset.
   */
  public static class LeaderBoardWebViewAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    public LeaderBoardWebViewAction() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LeaderBoardWebViewAction setUrl(@Nullable String url) {
      this.arguments.put("url", url);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LeaderBoardWebViewAction setSource(@Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LeaderBoardWebViewAction setGodId(@Nullable String godId) {
      this.arguments.put("god_id", godId);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public LeaderBoardWebViewAction setGodCode(@Nullable String godCode) {
      this.arguments.put("god_code", godCode);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // All four keys are always written. For example, calling only setUrl("u") gives url "u" and
      // null for source, god_id and god_code.
      Bundle __result = new Bundle();
      // An explicit null from a setter and a setter never called both end up as a null string
      // under the key.
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      } else {
        __result.putString("url", null);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      } else {
        __result.putString("source", null);
      }
      if (arguments.containsKey("god_id")) {
        String godId = (String) arguments.get("god_id");
        __result.putString("god_id", godId);
      } else {
        __result.putString("god_id", null);
      }
      if (arguments.containsKey("god_code")) {
        String godCode = (String) arguments.get("god_code");
        __result.putString("god_code", godCode);
      } else {
        __result.putString("god_code", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_leaderBoardWebViewFragment;
    }
  }

  /**
   * Carries no arguments: getArguments returns a new empty Bundle on each call.
   */
  public static class GlobalPunyaMudraWebAction implements NavDirections {
    public GlobalPunyaMudraWebAction() {
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      return new Bundle();
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_punyaMudraWebFragment;
    }
  }

  /**
   * Like GlobalPunyaMudraWebAction it carries no arguments, but it is a class with a public
   * constructor rather than a static factory.
   */
  public static class LoginBottomSheetAction implements NavDirections {
    public LoginBottomSheetAction() {
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // Returns a fresh empty Bundle, so no arguments reach the login sheet.
      return new Bundle();
    }

    @Override
    public int getActionId() {
      return R.id.action_global_navigation_loginBottomSheet;
    }
  }
}
