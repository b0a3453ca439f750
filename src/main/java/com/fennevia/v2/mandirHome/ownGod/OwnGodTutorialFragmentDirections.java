/*
 * Builds the navigation request from the tutorial screen to the frame screen, carrying a required
 * non-null URI string and an optional int sample size. The static factory checks the URI and
 * stores it in the action's private map, and setSampleSize adds the second key. getArguments()
 * copies the map into a Bundle, writing 0 for sampleSize when it was never set, and the navigation
 * controller pairs that Bundle with getActionId().
 */
package com.fennevia.v2.mandirHome.ownGod;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fennevia.R;

import java.util.HashMap;

public class OwnGodTutorialFragmentDirections {
  private OwnGodTutorialFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentUyogTutorialToUyogFrame actionFragmentUyogTutorialToUyogFrame(
      @NonNull String uri) {
    return new ActionFragmentUyogTutorialToUyogFrame(uri);
  }

  public static class ActionFragmentUyogTutorialToUyogFrame implements NavDirections {
    /**
     * Holds "uri" from construction onward and "sampleSize" only once setSampleSize has run.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentUyogTutorialToUyogFrame(@NonNull String uri) {
      // A null is rejected at runtime because the @NonNull annotation alone does not block it.
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
    }

    @NonNull
    public ActionFragmentUyogTutorialToUyogFrame setUri(@NonNull String uri) {
      if (uri == null) {
        throw new IllegalArgumentException("Argument \"uri\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("uri", uri);
      return this;
    }

    @NonNull
    public ActionFragmentUyogTutorialToUyogFrame setSampleSize(int sampleSize) {
      this.arguments.put("sampleSize", sampleSize);
      return this;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("uri")) {
        String uri = (String) arguments.get("uri");
        __outBundle.putString("uri", uri);
      }
      // The fallback to 0 means the receiving screen always finds a sampleSize key in the Bundle.
      if (arguments.containsKey("sampleSize")) {
        int sampleSize = (int) arguments.get("sampleSize");
        __outBundle.putInt("sampleSize", sampleSize);
      } else {
        __outBundle.putInt("sampleSize", 0);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      // The resource id the navigation controller looks up for this transition, and equals and
      // hashCode include it.
      return R.id.action_fragment_uyog_tutorial_to_uyog_frame;
    }

    @NonNull
    public String getUri() {
      return (String) arguments.get("uri");
    }

    public int getSampleSize() {
      return (int) arguments.get("sampleSize");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentUyogTutorialToUyogFrame that = (ActionFragmentUyogTutorialToUyogFrame) object;
      // Compares presence and then value for each key, then the action id.
      if (arguments.containsKey("uri") != that.arguments.containsKey("uri")) {
        return false;
      }
      if (getUri() != null ? !getUri().equals(that.getUri()) : that.getUri() != null) {
        return false;
      }
      if (arguments.containsKey("sampleSize") != that.arguments.containsKey("sampleSize")) {
        return false;
      }
      if (getSampleSize() != that.getSampleSize()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For example, uri "a" (hash 97) with sampleSize 3 gives 128, then 128 * 31 + 3 = 3971, then
      // 3971 * 31 + actionId = 123101 + actionId.
      result = 31 * result + (getUri() != null ? getUri().hashCode() : 0);
      result = 31 * result + getSampleSize();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentUyogTutorialToUyogFrame(actionId=" + getActionId() + "){"
          + "uri=" + getUri()
          + ", sampleSize=" + getSampleSize()
          + "}";
    }
  }
}
