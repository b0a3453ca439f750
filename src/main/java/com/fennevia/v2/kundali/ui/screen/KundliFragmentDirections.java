/*
 * Builds NavDirections for the four actions that leave the kundli screen. Each static factory
 * stores its parameters in a private untyped HashMap under the destination's argument names.
 * getArguments copies them into a fresh Bundle, which the NavController pairs with getActionId.
 * Nothing is validated when it is stored, so a null String passes through as a null Bundle entry.
 * The map keys must match the navigation graph's argument names.
 */
package com.fennevia.v2.kundali.ui.screen;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.fennevia.R;

import java.util.HashMap;

/**
 * The actions that leave the kundli screen (kundaliFragment), written from their callers
 * (KundliFragment and KundliVM), with the arguments their destinations read:
 * NotEnoughCoinsBottomSheetArgs, KundliPDFViewFragmentArgs, KundliFormFragmentArgs and
 * HomeVideoPlayerFragmentArgs.
 */
public class KundliFragmentDirections {
  /**
   * The constructor is private, so the only way to get directions is through the static factories.
   */
  private KundliFragmentDirections() {
  }

  /**
   * Both source and coin are required here; there is no overload with defaults.
   */
  public static ActionKundaliFragmentToNotEnoughCoinsBottomSheet actionKundaliFragmentToNotEnoughCoinsBottomSheet(
      String source, int coin) {
    return new ActionKundaliFragmentToNotEnoughCoinsBottomSheet(source, coin);
  }

  public static ActionKundaliFragmentToKundaliPDFViewFragment actionKundaliFragmentToKundaliPDFViewFragment(
      String source, String pdfUrl, int position) {
    return new ActionKundaliFragmentToKundaliPDFViewFragment(source, pdfUrl, position);
  }

  public static ActionKundaliFragmentToKundaliFormFragment actionKundaliFragmentToKundaliFormFragment(
      String source, String sourceLocation, String slotId) {
    return new ActionKundaliFragmentToKundaliFormFragment(source, sourceLocation, slotId);
  }

  public static ActionKundaliFragmentToHomeVideoPlayerFragmentInProfile actionKundaliFragmentToHomeVideoPlayerFragmentInProfile(
      String title, String subtitle, String source, String videoUrl) {
    return new ActionKundaliFragmentToHomeVideoPlayerFragmentInProfile(title, subtitle, source, videoUrl);
  }

  public static class ActionKundaliFragmentToNotEnoughCoinsBottomSheet implements NavDirections {
    /**
     * Raw map holding each argument under its Bundle key. Only the constructor fills it, so every
     * containsKey check in getArguments is true.
     */
    private final HashMap arguments = new HashMap();

    private ActionKundaliFragmentToNotEnoughCoinsBottomSheet(String source, int coin) {
      this.arguments.put("source", source);
      this.arguments.put("coin", coin);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // containsKey is still true when source was passed as null, because HashMap keeps null
      // values; putString then stores that null.
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("coin")) {
        // The cast unboxes the Integer the constructor stored. It cannot be null, because the
        // constructor took a primitive int.
        int coin = (int) arguments.get("coin");
        __result.putInt("coin", coin);
      }
      // A new Bundle is built on each call, so changing it does not touch the stored arguments.
      return __result;
    }

    @Override
    public int getActionId() {
      // The NavController looks this id up among the current destination's actions.
      return R.id.action_kundaliFragment_to_notEnoughCoinsBottomSheet;
    }
  }

  public static class ActionKundaliFragmentToKundaliPDFViewFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * position is kept as a primitive int and boxed into the map, like coin above.
     */
    private ActionKundaliFragmentToKundaliPDFViewFragment(String source, String pdfUrl,
        int position) {
      this.arguments.put("source", source);
      this.arguments.put("pdfUrl", pdfUrl);
      this.arguments.put("position", position);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("pdfUrl")) {
        String pdfUrl = (String) arguments.get("pdfUrl");
        __result.putString("pdfUrl", pdfUrl);
      }
      if (arguments.containsKey("position")) {
        // The same unboxing as coin; it cannot be null, because the constructor took an int.
        int position = (int) arguments.get("position");
        __result.putInt("position", position);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_kundaliFragment_to_kundaliPDFViewFragment;
    }
  }

  public static class ActionKundaliFragmentToKundaliFormFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionKundaliFragmentToKundaliFormFragment(String source, String sourceLocation,
        String slotId) {
      this.arguments.put("source", source);
      // sourceLocation and slotId are stored as given; a null slotId reaches the form screen as a
      // null string.
      this.arguments.put("sourceLocation", sourceLocation);
      this.arguments.put("slotId", slotId);
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("sourceLocation")) {
        String sourceLocation = (String) arguments.get("sourceLocation");
        __result.putString("sourceLocation", sourceLocation);
      }
      if (arguments.containsKey("slotId")) {
        String slotId = (String) arguments.get("slotId");
        __result.putString("slotId", slotId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_kundaliFragment_to_kundaliFormFragment;
    }
  }

  public static class ActionKundaliFragmentToHomeVideoPlayerFragmentInProfile implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionKundaliFragmentToHomeVideoPlayerFragmentInProfile(String title, String subtitle,
        String source, String videoUrl) {
      // videoUrl goes in under video_url, matching the key the other video-player actions in this
      // document write; the other three keep their parameter names.
      this.arguments.put("title", title);
      this.arguments.put("subtitle", subtitle);
      this.arguments.put("source", source);
      this.arguments.put("video_url", videoUrl);
    }

    /**
     * An unset video_title is sent as an empty string, as the other actions to the video player
     * send it.
     */
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __result.putString("title", title);
      }
      if (arguments.containsKey("subtitle")) {
        String subtitle = (String) arguments.get("subtitle");
        __result.putString("subtitle", subtitle);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("video_url")) {
        String videoUrl = (String) arguments.get("video_url");
        __result.putString("video_url", videoUrl);
      }
      // No parameter sets video_title, so this fixed entry is the only one that does not come from
      // the map.
      __result.putString("video_title", "");
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_kundaliFragment_to_homeVideoPlayerFragmentInProfile;
    }
  }
}
