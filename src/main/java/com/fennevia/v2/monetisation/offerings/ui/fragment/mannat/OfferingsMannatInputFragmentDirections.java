/*
 * Builds the navigation action that moves from the mannat input screen to the submitted screen and
 * carries five arguments with it. The static factory is the entry point: it passes its values to
 * the private constructor of the nested action, which stores them in a name-keyed map. Optional
 * setters can overwrite any entry before the action is handed to navigation, which reads
 * getActionId for the destination and getArguments for the Bundle.
 * OfferingsMannatSubmittedFragmentArgs.fromBundle reads the same five key strings and throws if
 * any one is absent, so a key renamed here must be renamed there too.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.mannat;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.fennevia.R;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatData;
import com.fennevia.v2.monetisation.offerings.model.orderStatus.MannatMetaData;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Only a namespace for the static factory; the private constructor below stops anyone creating
 * instances.
 */
public class OfferingsMannatInputFragmentDirections {
  private OfferingsMannatInputFragmentDirections() {
  }

  /**
   * All five arguments are positional and required; the three object arguments may be null, and
   * those nulls are carried into the Bundle as null entries rather than left out.
   */
  @NonNull
  public static ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment actionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment(
      @Nullable MannatMetaData mannatMetaData, @Nullable MannatData mannatData,
      @Nullable String source, boolean animationFlag, boolean isMannat) {
    return new ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment(mannatMetaData, mannatData, source, animationFlag, isMannat);
  }

  public static class ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment implements NavDirections {
    /**
     * Raw map from argument name to boxed value. The constructor puts all five keys and nothing
     * removes them, so every containsKey check in this class is true and the boolean getters
     * always find a Boolean to unbox.
     */
    private final HashMap arguments = new HashMap();

    private ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment(
        @Nullable MannatMetaData mannatMetaData, @Nullable MannatData mannatData,
        @Nullable String source, boolean animationFlag, boolean isMannat) {
      this.arguments.put("mannatMetaData", mannatMetaData);
      this.arguments.put("mannatData", mannatData);
      this.arguments.put("source", source);
      this.arguments.put("animationFlag", animationFlag);
      this.arguments.put("isMannat", isMannat);
    }

    /**
     * Each setter overwrites the existing entry for its key and returns this, so calls can be
     * chained after the factory.
     */
    @NonNull
    public ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment setMannatMetaData(
        @Nullable MannatMetaData mannatMetaData) {
      this.arguments.put("mannatMetaData", mannatMetaData);
      return this;
    }

    @NonNull
    public ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment setMannatData(
        @Nullable MannatData mannatData) {
      this.arguments.put("mannatData", mannatData);
      return this;
    }

    @NonNull
    public ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment setSource(
        @Nullable String source) {
      this.arguments.put("source", source);
      return this;
    }

    @NonNull
    public ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment setAnimationFlag(
        boolean animationFlag) {
      this.arguments.put("animationFlag", animationFlag);
      return this;
    }

    @NonNull
    public ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment setIsMannat(
        boolean isMannat) {
      this.arguments.put("isMannat", isMannat);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Converts the map into the Bundle that navigation passes to the destination, writing each
      // object with the put method that matches its type.
      Bundle __result = new Bundle();
      if (arguments.containsKey("mannatMetaData")) {
        MannatMetaData mannatMetaData = (MannatMetaData) arguments.get("mannatMetaData");
        // The type test is made on the declared class, not on the instance. A null value also
        // takes the Parcelable branch because Class.cast(null) returns null; for example, a null
        // mannatMetaData is stored as a null Parcelable under its key.
        if (Parcelable.class.isAssignableFrom(MannatMetaData.class) || mannatMetaData == null) {
          __result.putParcelable("mannatMetaData", Parcelable.class.cast(mannatMetaData));
        } else if (Serializable.class.isAssignableFrom(MannatMetaData.class)) {
          __result.putSerializable("mannatMetaData", Serializable.class.cast(mannatMetaData));
        } else {
          // Reached only when the declared class is neither Parcelable nor Serializable and the
          // value is non-null, because a Bundle cannot hold such an object.
          throw new UnsupportedOperationException(MannatMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("mannatData")) {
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
        // putString accepts null, so a null source is still written under its key.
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
      // Resource id of the action in the navigation graph; it decides which destination the
      // navigation controller opens.
      return R.id.action_offeringsMannatInputFragment_to_offeringsMannatSubmittedFragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MannatMetaData getMannatMetaData() {
      return (MannatMetaData) arguments.get("mannatMetaData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public MannatData getMannatData() {
      return (MannatData) arguments.get("mannatData");
    }

    @Nullable
    public String getSource() {
      return (String) arguments.get("source");
    }

    public boolean getAnimationFlag() {
      // Unboxing cast; it relies on the constructor having stored a Boolean under this key.
      return (boolean) arguments.get("animationFlag");
    }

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
      ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment that = (ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment) object;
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
      // The id is a constant, so this check passes for any two instances of this class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Standard 31-multiplier hash over the values in field order. With every object null and
      // both flags false, the result after five steps is 31^5 = 28629151; the last step gives
      // 887503681 plus the action id, wrapping on int overflow.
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
      // Lists the action id and all five values, and prints "null" for any null object.
      return "ActionOfferingsMannatInputFragmentToOfferingsMannatSubmittedFragment(actionId=" + getActionId() + "){"
          + "mannatMetaData=" + getMannatMetaData()
          + ", mannatData=" + getMannatData()
          + ", source=" + getSource()
          + ", animationFlag=" + getAnimationFlag()
          + ", isMannat=" + getIsMannat()
          + "}";
    }
  }
}
