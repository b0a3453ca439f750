/*
 * Builds the navigation requests the main mandir screen uses to leave for other destinations. Most
 * factories wrap a fixed action id in an ActionOnlyNavDirections, which carries no arguments. Two
 * destinations get their own NavDirections class that keeps its arguments in a raw HashMap keyed
 * by the destination's argument names. Callers take an object from a static factory, may chain
 * setters on it, and hand it to a NavController, which reads getActionId and getArguments. Each
 * getArguments call turns the map into a fresh Bundle.
 */
package com.fennevia.v2.mandirHome.home;

import android.os.Bundle;

import com.fennevia.R;

import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class MainMandirFragmentDirections {
  /**
   * The private constructor means the class is never instantiated; only its static factories are
   * used.
   */
  private MainMandirFragmentDirections() {
  }

  /**
   * Starts with an empty argument map, so until setters are called, getArguments sends null
   * strings, zero followers and false for is_followed.
   */
  public static ActionFragmentMainMandirToMandirInfoFragment actionFragmentMainMandirToMandirInfoFragment(
      )
  {
    return new ActionFragmentMainMandirToMandirInfoFragment();
  }

  /**
   * ActionOnlyNavDirections returns an empty Bundle from getArguments, so this destination
   * receives only the action id.
   */
  public static NavDirections actionFragmentMainMandirToOwnGodUploadSuccessBottomSheet(
      )
  {
    return new ActionOnlyNavDirections(R.id.action_fragment_main_mandir_to_ownGodUploadSuccessBottomSheet);
  }

  public static NavDirections actionFragmentMainMandirToOwnGodSelectPhotoBottomSheet(
      )
  {
    return new ActionOnlyNavDirections(R.id.action_fragment_main_mandir_to_ownGodSelectPhotoBottomSheet);
  }

  public static NavDirections actionFragmentMainMandirToEnableAnimation() {
    return new ActionOnlyNavDirections(R.id.action_fragment_main_mandir_to_enable_animation);
  }

  public static NavDirections actionFragmentMainMandirToFragmentNpsBottomSheet(
      )
  {
    return new ActionOnlyNavDirections(R.id.action_fragment_main_mandir_to_fragmentNpsBottomSheet);
  }

  public static NavDirections actionFragmentMainMandirToMandirLiveStoriesFragment(
      )
  {
    return new ActionOnlyNavDirections(R.id.action_fragment_main_mandir_to_mandirLiveStoriesFragment);
  }

  public static NavDirections actionFragmentMainMandirToProfileFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragment_main_mandir_to_profileFragment);
  }

  public static NavDirections actionFragmentMainMandirToSelectGodLandingFragment(
      )
  {
    return new ActionOnlyNavDirections(R.id.action_fragment_main_mandir_to_selectGodLandingFragment);
  }

  public static NavDirections actionFragmentMainMandirToUyogTutorial() {
    return new ActionOnlyNavDirections(R.id.action_fragment_main_mandir_to_uyog_tutorial);
  }

  /**
   * Stores source through the constructor, so the returned object always holds a "source" key,
   * even when source is null, while tabNumber starts unset.
   */
  public static ActionOfferingsBottomSheetToPunyaMudraWebFragment actionOfferingsBottomSheetToPunyaMudraWebFragment(
      String source) {
    return new ActionOfferingsBottomSheetToPunyaMudraWebFragment(source);
  }

  public static class ActionFragmentMainMandirToMandirInfoFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. Whether a key is present is tracked apart from
     * its value, because equals compares presence as well as value.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentMainMandirToMandirInfoFragment() {
    }

    /**
     * Overwrites any earlier value and returns this, so setters can be chained. A null templeId is
     * stored as a present key with a null value.
     */
    public ActionFragmentMainMandirToMandirInfoFragment setTempleId(String templeId) {
      this.arguments.put("temple_id", templeId);
      return this;
    }

    public ActionFragmentMainMandirToMandirInfoFragment setTempleName(
        String templeName) {
      this.arguments.put("temple_name", templeName);
      return this;
    }

    /**
     * The int is autoboxed to an Integer in the map and unboxed again by getArguments and
     * getFollowersCount.
     */
    public ActionFragmentMainMandirToMandirInfoFragment setFollowersCount(int followersCount) {
      this.arguments.put("followers_count", followersCount);
      return this;
    }

    public ActionFragmentMainMandirToMandirInfoFragment setIsFollowed(boolean isFollowed) {
      this.arguments.put("is_followed", isFollowed);
      return this;
    }

    public ActionFragmentMainMandirToMandirInfoFragment setGodId(String godId) {
      this.arguments.put("god_id", godId);
      return this;
    }

    public ActionFragmentMainMandirToMandirInfoFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("temple_id")) {
        String templeId = (String) arguments.get("temple_id");
        __result.putString("temple_id", templeId);
      }
      else {
        __result.putString("temple_id", null);
      }
      if (arguments.containsKey("temple_name")) {
        String templeName = (String) arguments.get("temple_name");
        __result.putString("temple_name", templeName);
      }
      else {
        __result.putString("temple_name", null);
      }
      if (arguments.containsKey("followers_count")) {
        // Unboxes the stored Integer, which is non-null here because only setFollowersCount puts
        // this key.
        int followersCount = (int) arguments.get("followers_count");
        __result.putInt("followers_count", followersCount);
      }
      else {
        __result.putInt("followers_count", 0);
      }
      if (arguments.containsKey("is_followed")) {
        boolean isFollowed = (boolean) arguments.get("is_followed");
        __result.putBoolean("is_followed", isFollowed);
      }
      else {
        __result.putBoolean("is_followed", false);
      }
      if (arguments.containsKey("god_id")) {
        String godId = (String) arguments.get("god_id");
        __result.putString("god_id", godId);
      }
      else {
        __result.putString("god_id", null);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      else {
        __result.putString("source", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // This action id is what the NavController resolves against the navigation graph; the
      // argument bundle travels alongside it.
      return R.id.action_fragment_main_mandir_to_mandirInfoFragment;
    }

    @SuppressWarnings("unchecked")
    public String getTempleId() {
      return (String) arguments.get("temple_id");
    }

    @SuppressWarnings("unchecked")
    public String getTempleName() {
      return (String) arguments.get("temple_name");
    }

    @SuppressWarnings("unchecked")
    public int getFollowersCount() {
      return (int) arguments.get("followers_count");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsFollowed() {
      return (boolean) arguments.get("is_followed");
    }

    @SuppressWarnings("unchecked")
    public String getGodId() {
      return (String) arguments.get("god_id");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    /**
     * For each argument, compares key presence first and then the value, so an argument set to
     * null differs from one never set. The action id is compared last.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentMainMandirToMandirInfoFragment that = (ActionFragmentMainMandirToMandirInfoFragment) object;
      if (arguments.containsKey("temple_id") != that.arguments.containsKey("temple_id")) {
        return false;
      }
      if (getTempleId() != null ? !getTempleId().equals(that.getTempleId()) : that.getTempleId() != null) {
        return false;
      }
      if (arguments.containsKey("temple_name") != that.arguments.containsKey("temple_name")) {
        return false;
      }
      if (getTempleName() != null ? !getTempleName().equals(that.getTempleName()) : that.getTempleName() != null) {
        return false;
      }
      if (arguments.containsKey("followers_count") != that.arguments.containsKey("followers_count")) {
        return false;
      }
      if (getFollowersCount() != that.getFollowersCount()) {
        return false;
      }
      if (arguments.containsKey("is_followed") != that.arguments.containsKey("is_followed")) {
        return false;
      }
      if (getIsFollowed() != that.getIsFollowed()) {
        return false;
      }
      if (arguments.containsKey("god_id") != that.arguments.containsKey("god_id")) {
        return false;
      }
      if (getGodId() != null ? !getGodId().equals(that.getGodId()) : that.getGodId() != null) {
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

    @Override
    public int hashCode() {
      // Folds each value into a running product with multiplier 31, wrapping on int overflow. With
      // every string null, followersCount 0 and isFollowed false, each step adds 0, so the result
      // is 31^7, which wraps to 1742810335, plus the action id. Key presence is not hashed, so
      // objects that equals tells apart can still share a hash.
      int result = 1;
      result = 31 * result + (getTempleId() != null ? getTempleId().hashCode() : 0);
      result = 31 * result + (getTempleName() != null ? getTempleName().hashCode() : 0);
      result = 31 * result + getFollowersCount();
      result = 31 * result + (getIsFollowed() ? 1 : 0);
      result = 31 * result + (getGodId() != null ? getGodId().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Reads each value through its getter, so it is subject to the same unboxing precondition
      // for followersCount and isFollowed.
      return "ActionFragmentMainMandirToMandirInfoFragment(actionId=" + getActionId() + "){"
          + "templeId=" + getTempleId()
          + ", templeName=" + getTempleName()
          + ", followersCount=" + getFollowersCount()
          + ", isFollowed=" + getIsFollowed()
          + ", godId=" + getGodId()
          + ", source=" + getSource()
          + "}";
    }
  }

  public static class ActionOfferingsBottomSheetToPunyaMudraWebFragment implements NavDirections {
    /**
     * Same map scheme as the mandir info action, but the constructor always fills "source".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionOfferingsBottomSheetToPunyaMudraWebFragment(
        String source) {
      this.arguments.put("source", source);
    }

    public ActionOfferingsBottomSheetToPunyaMudraWebFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    /**
     * Boxed to an Integer; getArguments sends 0 when this setter was never called.
     */
    public ActionOfferingsBottomSheetToPunyaMudraWebFragment setTabNumber(int tabNumber) {
      this.arguments.put("tabNumber", tabNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // source needs no else branch because the constructor always puts that key. tabNumber falls
      // back to 0 when unset.
      Bundle __result = new Bundle();
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("tabNumber")) {
        int tabNumber = (int) arguments.get("tabNumber");
        __result.putInt("tabNumber", tabNumber);
      }
      else {
        __result.putInt("tabNumber", 0);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Its id names the offerings bottom sheet as the start of the action, yet it is built from
      // this class's factory.
      return R.id.action_offeringsBottomSheet_to_punyaMudraWebFragment;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public int getTabNumber() {
      // Requires setTabNumber to have been called first; otherwise unboxing the null from get
      // throws NullPointerException.
      return (int) arguments.get("tabNumber");
    }

    /**
     * Compares presence and value of source, then of tabNumber, then the action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsBottomSheetToPunyaMudraWebFragment that = (ActionOfferingsBottomSheetToPunyaMudraWebFragment) object;
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("tabNumber") != that.arguments.containsKey("tabNumber")) {
        return false;
      }
      if (getTabNumber() != that.getTabNumber()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the 31-multiplier chain over source, tabNumber and the action id. It unboxes
      // tabNumber, so tabNumber must be set.
      int result = 1;
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + getTabNumber();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionOfferingsBottomSheetToPunyaMudraWebFragment(actionId=" + getActionId() + "){"
          + "source=" + getSource()
          + ", tabNumber=" + getTabNumber()
          + "}";
    }
  }
}
