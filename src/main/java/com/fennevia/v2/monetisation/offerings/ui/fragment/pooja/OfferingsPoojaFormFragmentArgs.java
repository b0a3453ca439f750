/*
 * Holds the four navigation arguments of the pooja form screen in one untyped map, and converts
 * them to and from a Bundle and a SavedStateHandle. Both static readers fill a fresh instance key
 * by key. They throw as soon as a required key is absent or a value that must be non-null is null.
 * The Builder is the other way in, and build copies its map into a new instance. Typed getters
 * read the map back with a cast, and equals, hashCode and toString are all built on those getters.
 * The map is private and only ever copied, so an instance does not change after construction.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.pooja;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.OfferingsPoojaOrderStatusResponse;
import com.fennevia.v2.monetisation.offerings.model.orderStatusPooja.PreFormMetaData;

import java.io.Serializable;
import java.util.HashMap;

public class OfferingsPoojaFormFragmentArgs implements NavArgs {
  /**
   * Keys are the argument names. Values are boxed (memberCount as an Integer) or are the model
   * objects themselves, and preFormMetaData may map to null. Every instance holds all four keys,
   * which the unboxing getters rely on.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill the empty map themselves.
   */
  @SuppressWarnings("unchecked")
  private OfferingsPoojaFormFragmentArgs() {
  }

  /**
   * Used by Builder.build. putAll copies the entries, so later setter calls on the same Builder do
   * not reach an instance already built.
   */
  @SuppressWarnings("unchecked")
  private OfferingsPoojaFormFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  /**
   * Reads the four arguments in a fixed order and throws IllegalArgumentException at the first
   * missing key, so a bundle lacking both memberCount and orderId reports memberCount. A present
   * key holding null is refused for orderId and offeringsPoojaOrderStatusResponse but accepted for
   * preFormMetaData.
   */
  @SuppressWarnings("unchecked")
  public static OfferingsPoojaFormFragmentArgs fromBundle(Bundle bundle) {
    OfferingsPoojaFormFragmentArgs __result = new OfferingsPoojaFormFragmentArgs();
    // Tells whether the bundle holds the key
    bundle.setClassLoader(OfferingsPoojaFormFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("memberCount")) {
      // getInt returns 0 when the stored value is not an int, so a wrongly typed entry reads as
      // zero instead of failing.
      int memberCount = bundle.getInt("memberCount");
      __result.arguments.put("memberCount", memberCount);
    } else {
      throw new IllegalArgumentException("Required argument \"memberCount\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("orderId")) {
      String orderId;
      orderId = bundle.getString("orderId");
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("preFormMetaData")) {
      // The check is made on the declared class, not on the value, so it takes the same branch on
      // every call. The value itself is then cast from the untyped Bundle.get.
      if (Parcelable.class.isAssignableFrom(PreFormMetaData.class)
          || Serializable.class.isAssignableFrom(PreFormMetaData.class)) {
        // A stored null passes the cast and is kept, because this argument has no null check.
        PreFormMetaData preFormMetaData = (PreFormMetaData) bundle.get("preFormMetaData");
        __result.arguments.put("preFormMetaData", preFormMetaData);
      } else {
        throw new UnsupportedOperationException(PreFormMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"preFormMetaData\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("offeringsPoojaOrderStatusResponse")) {
      if (Parcelable.class.isAssignableFrom(OfferingsPoojaOrderStatusResponse.class)
          || Serializable.class.isAssignableFrom(OfferingsPoojaOrderStatusResponse.class)) {
        // Unlike preFormMetaData, a null here is rejected just below.
        OfferingsPoojaOrderStatusResponse offeringsPoojaOrderStatusResponse = (OfferingsPoojaOrderStatusResponse) bundle.get("offeringsPoojaOrderStatusResponse");
        if (offeringsPoojaOrderStatusResponse == null) {
          throw new IllegalArgumentException("Argument \"offeringsPoojaOrderStatusResponse\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("offeringsPoojaOrderStatusResponse", offeringsPoojaOrderStatusResponse);
      } else {
        throw new UnsupportedOperationException(OfferingsPoojaOrderStatusResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"offeringsPoojaOrderStatusResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Follows the same key order and null rules as fromBundle, but reads each value with a cast from
   * the handle instead of a typed Bundle getter.
   */
  @SuppressWarnings("unchecked")
  public static OfferingsPoojaFormFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    OfferingsPoojaFormFragmentArgs __result = new OfferingsPoojaFormFragmentArgs();
    if (savedStateHandle.contains("memberCount")) {
      int memberCount;
      // The Integer cast and unboxing need a non-null Integer. A stored null throws
      // NullPointerException, and a value of another type throws ClassCastException.
      memberCount = (Integer) savedStateHandle.get("memberCount");
      __result.arguments.put("memberCount", memberCount);
    } else {
      throw new IllegalArgumentException("Required argument \"memberCount\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("orderId")) {
      String orderId;
      orderId = (String) savedStateHandle.get("orderId");
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("orderId", orderId);
    } else {
      throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("preFormMetaData")) {
      PreFormMetaData preFormMetaData;
      preFormMetaData = (PreFormMetaData) savedStateHandle.get("preFormMetaData");
      __result.arguments.put("preFormMetaData", preFormMetaData);
    } else {
      throw new IllegalArgumentException("Required argument \"preFormMetaData\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("offeringsPoojaOrderStatusResponse")) {
      OfferingsPoojaOrderStatusResponse offeringsPoojaOrderStatusResponse;
      offeringsPoojaOrderStatusResponse = (OfferingsPoojaOrderStatusResponse) savedStateHandle.get("offeringsPoojaOrderStatusResponse");
      if (offeringsPoojaOrderStatusResponse == null) {
        throw new IllegalArgumentException("Argument \"offeringsPoojaOrderStatusResponse\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("offeringsPoojaOrderStatusResponse", offeringsPoojaOrderStatusResponse);
    } else {
      throw new IllegalArgumentException("Required argument \"offeringsPoojaOrderStatusResponse\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer, which works because every way of building an instance stores
   * memberCount.
   */
  public int getMemberCount() {
    return (int) arguments.get("memberCount");
  }

  public String getOrderId() {
    return (String) arguments.get("orderId");
  }

  @SuppressWarnings("unchecked")
  public PreFormMetaData getPreFormMetaData() {
    return (PreFormMetaData) arguments.get("preFormMetaData");
  }

  @SuppressWarnings("unchecked")
  public OfferingsPoojaOrderStatusResponse getOfferingsPoojaOrderStatusResponse() {
    return (OfferingsPoojaOrderStatusResponse) arguments.get("offeringsPoojaOrderStatusResponse");
  }

  /**
   * Writes back only the keys present in the map, so a round trip through fromBundle restores the
   * same four keys. For each model argument, Parcelable is tried before Serializable.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("memberCount")) {
      int memberCount = (int) arguments.get("memberCount");
      __result.putInt("memberCount", memberCount);
    }
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.putString("orderId", orderId);
    }
    if (arguments.containsKey("preFormMetaData")) {
      PreFormMetaData preFormMetaData = (PreFormMetaData) arguments.get("preFormMetaData");
      // A null value always takes the putParcelable branch, because casting null succeeds for any
      // class. The key is therefore still written, and fromBundle later finds it through
      // containsKey.
      if (Parcelable.class.isAssignableFrom(PreFormMetaData.class) || preFormMetaData == null) {
        __result.putParcelable("preFormMetaData", Parcelable.class.cast(preFormMetaData));
      } else if (Serializable.class.isAssignableFrom(PreFormMetaData.class)) {
        __result.putSerializable("preFormMetaData", Serializable.class.cast(preFormMetaData));
      } else {
        throw new UnsupportedOperationException(PreFormMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("offeringsPoojaOrderStatusResponse")) {
      OfferingsPoojaOrderStatusResponse offeringsPoojaOrderStatusResponse = (OfferingsPoojaOrderStatusResponse) arguments.get("offeringsPoojaOrderStatusResponse");
      if (Parcelable.class.isAssignableFrom(OfferingsPoojaOrderStatusResponse.class) || offeringsPoojaOrderStatusResponse == null) {
        __result.putParcelable("offeringsPoojaOrderStatusResponse", Parcelable.class.cast(offeringsPoojaOrderStatusResponse));
      } else if (Serializable.class.isAssignableFrom(OfferingsPoojaOrderStatusResponse.class)) {
        __result.putSerializable("offeringsPoojaOrderStatusResponse", Serializable.class.cast(offeringsPoojaOrderStatusResponse));
      } else {
        throw new UnsupportedOperationException(OfferingsPoojaOrderStatusResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Uses the same branch rules as toBundle, but every value goes through the untyped set method,
   * so the Parcelable and Serializable casts only check the type and store the same object.
   */
  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("memberCount")) {
      int memberCount = (int) arguments.get("memberCount");
      __result.set("memberCount", memberCount);
    }
    if (arguments.containsKey("orderId")) {
      String orderId = (String) arguments.get("orderId");
      __result.set("orderId", orderId);
    }
    if (arguments.containsKey("preFormMetaData")) {
      PreFormMetaData preFormMetaData = (PreFormMetaData) arguments.get("preFormMetaData");
      if (Parcelable.class.isAssignableFrom(PreFormMetaData.class) || preFormMetaData == null) {
        __result.set("preFormMetaData", Parcelable.class.cast(preFormMetaData));
      } else if (Serializable.class.isAssignableFrom(PreFormMetaData.class)) {
        __result.set("preFormMetaData", Serializable.class.cast(preFormMetaData));
      } else {
        throw new UnsupportedOperationException(PreFormMetaData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("offeringsPoojaOrderStatusResponse")) {
      OfferingsPoojaOrderStatusResponse offeringsPoojaOrderStatusResponse = (OfferingsPoojaOrderStatusResponse) arguments.get("offeringsPoojaOrderStatusResponse");
      if (Parcelable.class.isAssignableFrom(OfferingsPoojaOrderStatusResponse.class) || offeringsPoojaOrderStatusResponse == null) {
        __result.set("offeringsPoojaOrderStatusResponse", Parcelable.class.cast(offeringsPoojaOrderStatusResponse));
      } else if (Serializable.class.isAssignableFrom(OfferingsPoojaOrderStatusResponse.class)) {
        __result.set("offeringsPoojaOrderStatusResponse", Serializable.class.cast(offeringsPoojaOrderStatusResponse));
      } else {
        throw new UnsupportedOperationException(OfferingsPoojaOrderStatusResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  /**
   * Two instances match when, for each argument in turn, the key is present on both or on neither
   * and the values agree. The object arguments are compared with null-safe equals and memberCount
   * with ==.
   */
  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    OfferingsPoojaFormFragmentArgs that = (OfferingsPoojaFormFragmentArgs) object;
    if (arguments.containsKey("memberCount") != that.arguments.containsKey("memberCount")) {
      return false;
    }
    // Reached only after both sides agree on presence, and since all four keys are always stored,
    // this unboxing never meets a missing value.
    if (getMemberCount() != that.getMemberCount()) {
      return false;
    }
    if (arguments.containsKey("orderId") != that.arguments.containsKey("orderId")) {
      return false;
    }
    if (getOrderId() != null ? !getOrderId().equals(that.getOrderId()) : that.getOrderId() != null) {
      return false;
    }
    if (arguments.containsKey("preFormMetaData") != that.arguments.containsKey("preFormMetaData")) {
      return false;
    }
    if (getPreFormMetaData() != null ? !getPreFormMetaData().equals(that.getPreFormMetaData()) : that.getPreFormMetaData() != null) {
      return false;
    }
    if (arguments.containsKey("offeringsPoojaOrderStatusResponse") != that.arguments.containsKey("offeringsPoojaOrderStatusResponse")) {
      return false;
    }
    if (getOfferingsPoojaOrderStatusResponse() != null ? !getOfferingsPoojaOrderStatusResponse().equals(that.getOfferingsPoojaOrderStatusResponse()) : that.getOfferingsPoojaOrderStatusResponse() != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the four getter results by multiplying the running value by 31 and adding the next hash,
   * with 0 for a null preFormMetaData, so equal instances give equal hashes. For example,
   * memberCount 2 gives 31*1+2=33 before the object hashes are folded in.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getMemberCount();
    result = 31 * result + (getOrderId() != null ? getOrderId().hashCode() : 0);
    result = 31 * result + (getPreFormMetaData() != null ? getPreFormMetaData().hashCode() : 0);
    result = 31 * result + (getOfferingsPoojaOrderStatusResponse() != null ? getOfferingsPoojaOrderStatusResponse().hashCode() : 0);
    return result;
  }

  /**
   * Relies on each model argument's own toString, and a null preFormMetaData prints as null.
   */
  @Override
  public String toString() {
    return "OfferingsPoojaFormFragmentArgs{"
        + "memberCount=" + getMemberCount()
        + ", orderId=" + getOrderId()
        + ", preFormMetaData=" + getPreFormMetaData()
        + ", offeringsPoojaOrderStatusResponse=" + getOfferingsPoojaOrderStatusResponse()
        + "}";
  }

  /**
   * Collects arguments in its own map so that values can be changed before build. The
   * four-argument constructor applies the same null rules as the readers, and the copy constructor
   * starts from an existing instance's entries.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(int memberCount, String orderId,
        PreFormMetaData preFormMetaData,
        OfferingsPoojaOrderStatusResponse offeringsPoojaOrderStatusResponse) {
      // Any int is accepted here, including zero and negative values, because no range check is
      // made.
      this.arguments.put("memberCount", memberCount);
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      this.arguments.put("preFormMetaData", preFormMetaData);
      if (offeringsPoojaOrderStatusResponse == null) {
        throw new IllegalArgumentException("Argument \"offeringsPoojaOrderStatusResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offeringsPoojaOrderStatusResponse", offeringsPoojaOrderStatusResponse);
    }

    /**
     * putAll copies the map entries, so setters on this Builder leave the original unchanged. The
     * model objects themselves are shared, not copied.
     */
    public Builder(OfferingsPoojaFormFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public OfferingsPoojaFormFragmentArgs build() {
      OfferingsPoojaFormFragmentArgs result = new OfferingsPoojaFormFragmentArgs(arguments);
      return result;
    }

    public Builder setMemberCount(int memberCount) {
      this.arguments.put("memberCount", memberCount);
      return this;
    }

    /**
     * Rejects null before storing, so a failed call leaves the previous orderId in place.
     */
    public Builder setOrderId(String orderId) {
      if (orderId == null) {
        throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("orderId", orderId);
      return this;
    }

    /**
     * Accepts null, in line with the readers, which also let this argument be null.
     */
    public Builder setPreFormMetaData(PreFormMetaData preFormMetaData) {
      this.arguments.put("preFormMetaData", preFormMetaData);
      return this;
    }

    public Builder setOfferingsPoojaOrderStatusResponse(
        OfferingsPoojaOrderStatusResponse offeringsPoojaOrderStatusResponse) {
      if (offeringsPoojaOrderStatusResponse == null) {
        throw new IllegalArgumentException("Argument \"offeringsPoojaOrderStatusResponse\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("offeringsPoojaOrderStatusResponse", offeringsPoojaOrderStatusResponse);
      return this;
    }

    /**
     * The Builder getters always find every key, because both constructors fill all four.
     */
    public int getMemberCount() {
      return (int) arguments.get("memberCount");
    }

    public String getOrderId() {
      return (String) arguments.get("orderId");
    }

    @SuppressWarnings("unchecked")
    public PreFormMetaData getPreFormMetaData() {
      return (PreFormMetaData) arguments.get("preFormMetaData");
    }

    @SuppressWarnings("unchecked")
    public OfferingsPoojaOrderStatusResponse getOfferingsPoojaOrderStatusResponse() {
      return (OfferingsPoojaOrderStatusResponse) arguments.get("offeringsPoojaOrderStatusResponse");
    }
  }
}
