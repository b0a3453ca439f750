/*
 * Builds the two navigation requests that leave the mannat screen, one to the input screen and one
 * to the submitted screen, each pairing a fixed action resource id with a set of named arguments.
 * Callers can only get an instance from the two static factory methods, which fill every argument
 * key up front. The chainable setters then overwrite single entries in that same map. When
 * navigation asks for getArguments, each entry is copied into a Bundle under the key it was stored
 * with, and the input screen's argument parser reads those keys back. equals, hashCode and
 * toString all read through the typed getters, so they see the same values the Bundle would carry.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatData;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatMetaData;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class OfferingsMannatFragmentDirections {
  /**
   * Holds only static factories, so no instance of the outer class is ever created.
   */
  private OfferingsMannatFragmentDirections() {
  }

  /**
   * Takes all five input-screen arguments at once, so the resulting action always holds every key
   * and getArguments never leaves one out.
   */
  public static ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment actionOfferingsMannatFragment2ToOfferingsMannatInputFragment(
      MannatData mannatData, int maxCount, String storeId,
      String source, boolean isMannat) {
    // The action's constructor is private, so this call and the one below are the only ways to get
    // an action.
    return new ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment(mannatData, maxCount, storeId, source, isMannat);
  }

  /**
   * Same pattern for the submitted screen: the five values go straight into the action's map, and
   * none of them is checked for null here.
   */
  public static ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment actionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment(
      MannatMetaData mannatMetaData, MannatData mannatData,
      String source, boolean animationFlag, boolean isMannat) {
    return new ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment(mannatMetaData, mannatData, source, animationFlag, isMannat);
  }

  public static class ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment implements NavDirections {
    /**
     * Map of boxed values keyed by argument name: int and boolean go in as Integer and Boolean and
     * are unboxed by the getters' casts. Each key written here is the key getArguments puts into
     * the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment(
        MannatData mannatData, int maxCount, String storeId,
        String source, boolean isMannat) {
      this.arguments.put("mannatData", mannatData);
      this.arguments.put("maxCount", maxCount);
      this.arguments.put("storeId", storeId);
      this.arguments.put("source", source);
      this.arguments.put("isMannat", isMannat);
    }

    /**
     * Each setter replaces one entry and returns this, so calls can be chained before the action
     * is handed to navigation. A later call wins over the value given to the factory.
     */
    public ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment setMannatData(
        MannatData mannatData) {
      this.arguments.put("mannatData", mannatData);
      return this;
    }

    public ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment setMaxCount(int maxCount) {
      this.arguments.put("maxCount", maxCount);
      return this;
    }

    public ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment setStoreId(
        String storeId) {
      this.arguments.put("storeId", storeId);
      return this;
    }

    public ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment setSource(
        String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment setIsMannat(
        boolean isMannat) {
      this.arguments.put("isMannat", isMannat);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // A key is copied only if it is present in the map. The constructor puts all five, so every
      // key ends up in the Bundle.
      Bundle __result = new Bundle();
      if (arguments.containsKey("mannatData")) {
        MannatData mannatData = (MannatData) arguments.get("mannatData");
        // The Parcelable test is on the class, not the instance, so every value takes the same
        // branch. A null value also takes this branch and is stored as a null Parcelable under the
        // key. Only a non-null value of a class that is neither Parcelable nor Serializable
        // reaches the exception.
        if (Parcelable.class.isAssignableFrom(MannatData.class) || mannatData == null) {
          __result.putParcelable("mannatData", Parcelable.class.cast(mannatData));
        } else if (Serializable.class.isAssignableFrom(MannatData.class)) {
          __result.putSerializable("mannatData", Serializable.class.cast(mannatData));
        } else {
          throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("maxCount")) {
        // The cast unboxes the stored Integer. Only int values are ever put under this key, by the
        // constructor and setMaxCount.
        int maxCount = (int) arguments.get("maxCount");
        __result.putInt("maxCount", maxCount);
      }
      if (arguments.containsKey("storeId")) {
        String storeId = (String) arguments.get("storeId");
        // A null storeId is written as a null string entry rather than left out, so the key is
        // still present for the receiving side.
        __result.putString("storeId", storeId);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("isMannat")) {
        // Unboxes the Boolean that the constructor or setIsMannat stored.
        boolean isMannat = (boolean) arguments.get("isMannat");
        __result.putBoolean("isMannat", isMannat);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id that navigation uses to find the action in the graph; it is the same for every
      // instance of this class.
      return R.id.action_offeringsMannatFragment2_to_offeringsMannatInputFragment;
    }

    @SuppressWarnings("unchecked")
    public MannatData getMannatData() {
      return (MannatData) arguments.get("mannatData");
    }

    @SuppressWarnings("unchecked")
    public int getMaxCount() {
      // Unboxes the stored Integer; the key is always present because the constructor sets it.
      return (int) arguments.get("maxCount");
    }

    @SuppressWarnings("unchecked")
    public String getStoreId() {
      return (String) arguments.get("storeId");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsMannat() {
      return (boolean) arguments.get("isMannat");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment that = (ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment) object;
      // For each argument, key presence is compared before the value, so one action lacking a key
      // never equals one that has it.
      if (arguments.containsKey("mannatData") != that.arguments.containsKey("mannatData")) {
        return false;
      }
      // Null-safe value comparison: two nulls count as equal, otherwise MannatData.equals decides.
      if (getMannatData() != null ? !getMannatData().equals(that.getMannatData()) : that.getMannatData() != null) {
        return false;
      }
      if (arguments.containsKey("maxCount") != that.arguments.containsKey("maxCount")) {
        return false;
      }
      if (getMaxCount() != that.getMaxCount()) {
        return false;
      }
      if (arguments.containsKey("storeId") != that.arguments.containsKey("storeId")) {
        return false;
      }
      if (getStoreId() != null ? !getStoreId().equals(that.getStoreId()) : that.getStoreId() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("isMannat") != that.arguments.containsKey("isMannat")) {
        return false;
      }
      if (getIsMannat() != that.getIsMannat()) {
        return false;
      }
      // Both sides are already known to be this class, so their action ids always match and this
      // check never changes the result.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each value into a running total multiplied by 31, with null as 0 and booleans as 1
      // or 0, in the same order equals checks them. With every object null, maxCount 0 and
      // isMannat false, the total before the action id is 28629151. The last step gives 31 *
      // 28629151 + actionId, wrapping on int overflow.
      int result = 1;
      result = 31 * result + (getMannatData() != null ? getMannatData().hashCode() : 0);
      result = 31 * result + getMaxCount();
      result = 31 * result + (getStoreId() != null ? getStoreId().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getIsMannat() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Built from the getters, so a null object prints as null; the action id comes first.
      return "ActionOfferingsMannatFragment2ToOfferingsMannatInputFragment(actionId=" + getActionId() + "){"
          + "mannatData=" + getMannatData()
          + ", maxCount=" + getMaxCount()
          + ", storeId=" + getStoreId()
          + ", source=" + getSource()
          + ", isMannat=" + getIsMannat()
          + "}";
    }
  }

  public static class ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment implements NavDirections {
    /**
     * Same map-backed layout as the input action, with mannatMetaData and animationFlag in place
     * of maxCount and storeId.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment(
        MannatMetaData mannatMetaData, MannatData mannatData,
        String source, boolean animationFlag, boolean isMannat) {
      this.arguments.put("mannatMetaData", mannatMetaData);
      this.arguments.put("mannatData", mannatData);
      this.arguments.put("source", source);
      this.arguments.put("animationFlag", animationFlag);
      this.arguments.put("isMannat", isMannat);
    }

    /**
     * Setters overwrite one entry and return this for chaining, as in the input action.
     */
    public ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment setMannatMetaData(
        MannatMetaData mannatMetaData) {
      this.arguments.put("mannatMetaData", mannatMetaData);
      return this;
    }

    public ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment setMannatData(
        MannatData mannatData) {
      this.arguments.put("mannatData", mannatData);
      return this;
    }

    public ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment setSource(
        String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment setAnimationFlag(
        boolean animationFlag) {
      this.arguments.put("animationFlag", animationFlag);
      return this;
    }

    public ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment setIsMannat(
        boolean isMannat) {
      this.arguments.put("isMannat", isMannat);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      // The two object arguments each go through the Parcelable-or-Serializable choice; the three
      // scalar ones are copied directly.
      Bundle __result = new Bundle();
      if (arguments.containsKey("mannatMetaData")) {
        MannatMetaData mannatMetaData = (MannatMetaData) arguments.get("mannatMetaData");
        // As with mannatData, a null mannatMetaData is written as a null Parcelable. The exception
        // only fires for a non-null value whose class supports neither interface.
        if (Parcelable.class.isAssignableFrom(MannatMetaData.class) || mannatMetaData == null) {
          __result.putParcelable("mannatMetaData", Parcelable.class.cast(mannatMetaData));
        } else if (Serializable.class.isAssignableFrom(MannatMetaData.class)) {
          __result.putSerializable("mannatMetaData", Serializable.class.cast(mannatMetaData));
        } else {
          throw new UnsupportedOperationException(MannatMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("mannatData")) {
        // Same branch choice as above, decided by MannatData's class rather than by the value.
        MannatData mannatData = (MannatData) arguments.get("mannatData");
        if (Parcelable.class.isAssignableFrom(MannatData.class) || mannatData == null) {
          __result.putParcelable("mannatData", Parcelable.class.cast(mannatData));
        } else if (Serializable.class.isAssignableFrom(MannatData.class)) {
          __result.putSerializable("mannatData", Serializable.class.cast(mannatData));
        } else {
          throw new UnsupportedOperationException(MannatData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      }
      if (arguments.containsKey("animationFlag")) {
        boolean animationFlag = (boolean) arguments.get("animationFlag");
        __result.putBoolean("animationFlag", animationFlag);
      }
      if (arguments.containsKey("isMannat")) {
        boolean isMannat = (boolean) arguments.get("isMannat");
        __result.putBoolean("isMannat", isMannat);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed action resource id, identical across instances of this class.
      return R.id.action_offeringsMannatFragment2_to_offeringsMannatSubmittedFragment;
    }

    @SuppressWarnings("unchecked")
    public MannatMetaData getMannatMetaData() {
      return (MannatMetaData) arguments.get("mannatMetaData");
    }

    @SuppressWarnings("unchecked")
    public MannatData getMannatData() {
      return (MannatData) arguments.get("mannatData");
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public boolean getAnimationFlag() {
      // Unboxes the stored Boolean; the constructor always sets this key, so it is never absent.
      return (boolean) arguments.get("animationFlag");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsMannat() {
      return (boolean) arguments.get("isMannat");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment that = (ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment) object;
      // Checks the five arguments in declaration order: key presence first, then value, with
      // objects compared null-safely.
      if (arguments.containsKey("mannatMetaData") != that.arguments.containsKey("mannatMetaData")) {
        return false;
      }
      if (getMannatMetaData() != null ? !getMannatMetaData().equals(that.getMannatMetaData()) : that.getMannatMetaData() != null) {
        return false;
      }
      if (arguments.containsKey("mannatData") != that.arguments.containsKey("mannatData")) {
        return false;
      }
      if (getMannatData() != null ? !getMannatData().equals(that.getMannatData()) : that.getMannatData() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("animationFlag") != that.arguments.containsKey("animationFlag")) {
        return false;
      }
      if (getAnimationFlag() != that.getAnimationFlag()) {
        return false;
      }
      if (arguments.containsKey("isMannat") != that.arguments.containsKey("isMannat")) {
        return false;
      }
      if (getIsMannat() != that.getIsMannat()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        // Always equal for two instances of this class, so this never decides the result.
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // With all values null or false, the five argument steps give 28629151 before the action id
      // is folded in. A true animationFlag alone adds 1 at the fourth step, which raises that
      // figure to 28629182.
      int result = 1;
      result = 31 * result + (getMannatMetaData() != null ? getMannatMetaData().hashCode() : 0);
      result = 31 * result + (getMannatData() != null ? getMannatData().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getAnimationFlag() ? 1 : 0);
      result = 31 * result + (getIsMannat() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Uses the getters, so null objects print as null and the two flags print as true or false.
      return "ActionOfferingsMannatFragment2ToOfferingsMannatSubmittedFragment(actionId=" + getActionId() + "){"
          + "mannatMetaData=" + getMannatMetaData()
          + ", mannatData=" + getMannatData()
          + ", source=" + getSource()
          + ", animationFlag=" + getAnimationFlag()
          + ", isMannat=" + getIsMannat()
          + "}";
    }
  }
}
