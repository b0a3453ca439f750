/*
 * Holds the three navigation arguments of a PDF screen in one private map: a required non-null
 * source string, a required pdfUrl string that may be null, and a required int position.
 * fromBundle and fromSavedStateHandle read and check those keys into a new instance, and toBundle
 * and toSavedStateHandle write them back under the same keys, so a round trip gives back equal
 * values. Builder keeps its own map, and build copies that map into each new instance.
 */
package com.fennevia.v2.kundali.ui.screen;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KundliPDFViewFragmentArgs implements NavArgs {
  /**
   * Raw map from key to value, with keys "source", "pdfUrl" and "position", the same strings the
   * Bundle and SavedStateHandle use; position is held boxed as an Integer.
   */
  private final HashMap arguments = new HashMap();

  private KundliPDFViewFragmentArgs() {
  }

  /**
   * Copies the Builder's entries, so later Builder setters do not reach this instance.
   */
  private KundliPDFViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static KundliPDFViewFragmentArgs fromBundle(Bundle bundle) {
    KundliPDFViewFragmentArgs __result = new KundliPDFViewFragmentArgs();
    // Uses this class's loader for any values the Bundle has to unparcel while it is read.
    bundle.setClassLoader(KundliPDFViewFragmentArgs.class.getClassLoader());
    // Every key is required and a missing one throws IllegalArgumentException; source also throws
    // when present but null.
    if (bundle.containsKey("source")) {
      String source;
      source = bundle.getString("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("pdfUrl")) {
      String pdfUrl;
      pdfUrl = bundle.getString("pdfUrl");
      // A null pdfUrl is stored as it is, because only source is checked for null.
      __result.arguments.put("pdfUrl", pdfUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("position")) {
      int position;
      // Bundle.getInt returns 0 instead of throwing when the key holds a non-int value.
      position = bundle.getInt("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static KundliPDFViewFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    KundliPDFViewFragmentArgs __result = new KundliPDFViewFragmentArgs();
    if (savedStateHandle.contains("source")) {
      String source;
      // The cast throws ClassCastException if something other than a String was saved under
      // "source".
      source = (String) savedStateHandle.get("source");
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("source", source);
    } else {
      throw new IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("pdfUrl")) {
      String pdfUrl;
      pdfUrl = (String) savedStateHandle.get("pdfUrl");
      __result.arguments.put("pdfUrl", pdfUrl);
    } else {
      throw new IllegalArgumentException("Required argument \"pdfUrl\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("position")) {
      int position;
      // The cast unboxes through Integer, so the saved value must be an Integer.
      position = (int) savedStateHandle.get("position");
      __result.arguments.put("position", position);
    } else {
      throw new IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getSource() {
    return (String) arguments.get("source");
  }

  @SuppressWarnings("unchecked")
  public String getPdfUrl() {
    return (String) arguments.get("pdfUrl");
  }

  @SuppressWarnings("unchecked")
  public int getPosition() {
    // Each way of building an instance puts position or throws, so this unboxing always finds a
    // value.
    return (int) arguments.get("position");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // All three keys are always present in built instances, so each branch runs; a null pdfUrl is
    // written as an explicit null entry.
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.putString("source", source);
    }
    if (arguments.containsKey("pdfUrl")) {
      String pdfUrl = (String) arguments.get("pdfUrl");
      __result.putString("pdfUrl", pdfUrl);
    }
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.putInt("position", position);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("source")) {
      String source = (String) arguments.get("source");
      __result.set("source", source);
    }
    if (arguments.containsKey("pdfUrl")) {
      String pdfUrl = (String) arguments.get("pdfUrl");
      __result.set("pdfUrl", pdfUrl);
    }
    if (arguments.containsKey("position")) {
      int position = (int) arguments.get("position");
      __result.set("position", position);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    KundliPDFViewFragmentArgs that = (KundliPDFViewFragmentArgs) object;
    // Key presence is compared before value, so a missing key and a key mapped to null count as
    // different.
    if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
      return false;
    }
    if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
      return false;
    }
    if (arguments.containsKey("pdfUrl") != that.arguments.containsKey("pdfUrl")) {
      return false;
    }
    if (getPdfUrl() != null ? !getPdfUrl().equals(that.getPdfUrl()) : that.getPdfUrl() != null) {
      return false;
    }
    if (arguments.containsKey("position") != that.arguments.containsKey("position")) {
      return false;
    }
    // Position is compared as a primitive int, not as a boxed object.
    if (getPosition() != that.getPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same fields in the same order as equals, and a null string adds 0; for source "a"
    // (hash 97), null pdfUrl and position 2 the steps are 31+97=128, 31*128+0=3968,
    // 31*3968+2=123010.
    result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
    result = 31 * result + (getPdfUrl() != null ? getPdfUrl().hashCode() : 0);
    result = 31 * result + getPosition();
    return result;
  }

  @Override
  public String toString() {
    return "KundliPDFViewFragmentArgs{"
        + "source=" + getSource()
        + ", pdfUrl=" + getPdfUrl()
        + ", position=" + getPosition()
        + "}";
  }

  /**
   * Mutable map that can start from an existing instance or from all three values; each setter
   * returns the builder for chaining.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(KundliPDFViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * source must be non-null here as in setSource, while pdfUrl may be null.
     */
    public Builder(String source, String pdfUrl, int position) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      this.arguments.put("pdfUrl", pdfUrl);
      this.arguments.put("position", position);
    }

    public KundliPDFViewFragmentArgs build() {
      // Each build copies the map, so building, changing a setter and building again gives two
      // independent instances.
      KundliPDFViewFragmentArgs result = new KundliPDFViewFragmentArgs(arguments);
      return result;
    }

    public Builder setSource(String source) {
      if (source == null) {
        throw new IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("source", source);
      return this;
    }

    public Builder setPdfUrl(String pdfUrl) {
      this.arguments.put("pdfUrl", pdfUrl);
      return this;
    }

    public Builder setPosition(int position) {
      this.arguments.put("position", position);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getSource() {
      return (String) arguments.get("source");
    }

    @SuppressWarnings("unchecked")
    public String getPdfUrl() {
      return (String) arguments.get("pdfUrl");
    }

    @SuppressWarnings("unchecked")
    public int getPosition() {
      // Reads the builder's own map, not that of any instance already built.
      return (int) arguments.get("position");
    }
  }
}
