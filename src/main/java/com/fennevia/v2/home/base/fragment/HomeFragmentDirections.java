/*
 * Builds the navigation actions that leave the home screen. One opens the stories screen with
 * image and counter arguments; the other opens the image screen with one hero card model. Each
 * action class keeps its arguments in a map keyed by the names the target screen reads, lets
 * callers change them through chained setters, and copies them into a Bundle only when
 * getArguments is called. Equality and hashing cover both the argument values and the action id.
 */
package com.fennevia.v2.home.base.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.R;
import com.fennevia.v2.home.base.model.ImageNav;
import com.fennevia.v2.home.herocontentcard.model.HomeHeroContentCardModel;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
  }

  /**
   * Sets the four arguments that the stories action always carries. source, message and messageId
   * stay unset until their setters are called.
   */
  public static ActionFragmentHomeToStoriesFragment actionFragmentHomeToStoriesFragment(
      String orientation, String imageType, ImageNav imageArr, int counter) {
    return new ActionFragmentHomeToStoriesFragment(orientation, imageType, imageArr, counter);
  }

  public static ListToImageFragment listToImageFragment(
      HomeHeroContentCardModel modelArgs) {
    return new ListToImageFragment(modelArgs);
  }

  public static class ActionFragmentHomeToStoriesFragment implements NavDirections {
    /**
     * Map keys are the Bundle keys the target reads, so "image_type" differs from the Java name
     * imageType. Values are read back with casts, so each key must only ever hold the type its
     * setter accepts.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentHomeToStoriesFragment(String orientation, String imageType,
        ImageNav imageArr, int counter) {
      // All four are put even when null, so these keys are always present, and getArguments always
      // writes them.
      arguments.put("orientation", orientation);
      arguments.put("image_type", imageType);
      arguments.put("imageArr", imageArr);
      arguments.put("counter", counter);
    }

    public ActionFragmentHomeToStoriesFragment setOrientation(String orientation) {
      this.arguments.put("orientation", orientation);
      return this;
    }

    public ActionFragmentHomeToStoriesFragment setImageType(String imageType) {
      this.arguments.put("image_type", imageType);
      return this;
    }

    public ActionFragmentHomeToStoriesFragment setImageArr(ImageNav imageArr) {
      this.arguments.put("imageArr", imageArr);
      return this;
    }

    public ActionFragmentHomeToStoriesFragment setCounter(int counter) {
      this.arguments.put("counter", counter);
      return this;
    }

    /**
     * source, message and messageId are optional: if never set, getArguments still writes the key
     * with a null value.
     */
    public ActionFragmentHomeToStoriesFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionFragmentHomeToStoriesFragment setMessage(String message) {
      this.arguments.put("message", message);
      return this;
    }

    public ActionFragmentHomeToStoriesFragment setMessageId(String messageId) {
      this.arguments.put("messageId", messageId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("orientation")) {
        String orientation = (String) arguments.get("orientation");
        __result.putString("orientation", orientation);
      }
      if (arguments.containsKey("image_type")) {
        String imageType = (String) arguments.get("image_type");
        __result.putString("image_type", imageType);
      }
      if (arguments.containsKey("imageArr")) {
        ImageNav imageArr = (ImageNav) arguments.get("imageArr");
        // A null value takes the Parcelable branch, and casting null yields null, so a null
        // imageArr is stored as a null parcelable even if ImageNav is only Serializable. A
        // non-null value that is neither kind makes getArguments throw.
        if (Parcelable.class.isAssignableFrom(ImageNav.class) || imageArr == null) {
          __result.putParcelable("imageArr", Parcelable.class.cast(imageArr));
        } else if (Serializable.class.isAssignableFrom(ImageNav.class)) {
          __result.putSerializable("imageArr", Serializable.class.cast(imageArr));
        } else {
          throw new UnsupportedOperationException(ImageNav.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("counter")) {
        // The stored Integer is unboxed; the constructor and setCounter take an int, so this key
        // always holds a non-null value.
        int counter = (Integer) arguments.get("counter");
        __result.putInt("counter", counter);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __result.putString("source", source);
      } else {
        __result.putString("source", null);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __result.putString("message", message);
      } else {
        __result.putString("message", null);
      }
      if (arguments.containsKey("messageId")) {
        String messageId = (String) arguments.get("messageId");
        __result.putString("messageId", messageId);
      } else {
        __result.putString("messageId", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_home_to_storiesFragment;
    }

    public String getOrientation() {
      return (String) arguments.get("orientation");
    }

    public String getImageType() {
      return (String) arguments.get("image_type");
    }

    public ImageNav getImageArr() {
      return (ImageNav) arguments.get("imageArr");
    }

    /**
     * Unboxes the stored Integer; safe because counter is set in the constructor from a primitive.
     */
    public int getCounter() {
      return (Integer) arguments.get("counter");
    }

    public String getSource() {
      return (String) arguments.get("source");
    }

    public String getMessage() {
      return (String) arguments.get("message");
    }

    public String getMessageId() {
      return (String) arguments.get("messageId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentHomeToStoriesFragment that = (ActionFragmentHomeToStoriesFragment) object;
      // Key presence is compared before values, so an unset optional argument does not equal one
      // set to null, even though both getters return null.
      if (arguments.containsKey("orientation") != that.arguments.containsKey("orientation")) {
        return false;
      }
      if (getOrientation() != null ? !getOrientation().equals(that.getOrientation()) : that.getOrientation() != null) {
        return false;
      }
      if (arguments.containsKey("image_type") != that.arguments.containsKey("image_type")) {
        return false;
      }
      if (getImageType() != null ? !getImageType().equals(that.getImageType()) : that.getImageType() != null) {
        return false;
      }
      if (arguments.containsKey("imageArr") != that.arguments.containsKey("imageArr")) {
        return false;
      }
      if (getImageArr() != null ? !getImageArr().equals(that.getImageArr()) : that.getImageArr() != null) {
        return false;
      }
      if (arguments.containsKey("counter") != that.arguments.containsKey("counter")) {
        return false;
      }
      if (getCounter() != that.getCounter()) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
        return false;
      }
      if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
        return false;
      }
      if (arguments.containsKey("messageId") != that.arguments.containsKey("messageId")) {
        return false;
      }
      if (getMessageId() != null ? !getMessageId().equals(that.getMessageId()) : that.getMessageId() != null) {
        return false;
      }
      // Two actions with the same arguments but a different destination action id are still
      // unequal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Each field folds in as result = 31 * result + fieldHash, with null counting as 0. Starting
      // from 1, a null orientation gives 31, then a null imageType gives 961, then a null imageArr
      // 29791, and counter 2 gives 923523. hashCode ignores key presence, so the unset-versus-null
      // pairs that equals tells apart hash the same, which equals allows.
      result = 31 * result + (getOrientation() != null ? getOrientation().hashCode() : 0);
      result = 31 * result + (getImageType() != null ? getImageType().hashCode() : 0);
      result = 31 * result + (getImageArr() != null ? getImageArr().hashCode() : 0);
      result = 31 * result + getCounter();
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + (getMessageId() != null ? getMessageId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists every argument and the action id for logging. Unset optional arguments print as
      // null.
      return "ActionFragmentHomeToStoriesFragment(actionId=" + getActionId() + "){"
          + "orientation=" + getOrientation()
          + ", imageType=" + getImageType()
          + ", imageArr=" + getImageArr()
          + ", counter=" + getCounter()
          + ", source=" + getSource()
          + ", message=" + getMessage()
          + ", messageId=" + getMessageId()
          + "}";
    }
  }

  public static class ListToImageFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * modelArgs is required: the constructor and setModelArgs both reject null. The key is
     * therefore always present and non-null once the object exists.
     */
    private ListToImageFragment(HomeHeroContentCardModel modelArgs) {
      if (modelArgs == null) {
          throw new IllegalArgumentException("Argument \"modelArgs\" is marked as non-null but was passed a null value.");
      }
      arguments.put("modelArgs", modelArgs);
    }

    public ListToImageFragment setModelArgs(HomeHeroContentCardModel modelArgs) {
      if (modelArgs == null) {
          throw new IllegalArgumentException("Argument \"modelArgs\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("modelArgs", modelArgs);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("modelArgs")) {
        HomeHeroContentCardModel modelArgs = (HomeHeroContentCardModel) arguments.get("modelArgs");
        // Picks putParcelable when HomeHeroContentCardModel implements Parcelable, otherwise
        // putSerializable if it is Serializable. A type that is neither makes this call throw
        // UnsupportedOperationException at navigation time rather than at construction.
        if (Parcelable.class.isAssignableFrom(HomeHeroContentCardModel.class) || modelArgs == null) {
          __result.putParcelable("modelArgs", Parcelable.class.cast(modelArgs));
        } else if (Serializable.class.isAssignableFrom(HomeHeroContentCardModel.class)) {
          __result.putSerializable("modelArgs", Serializable.class.cast(modelArgs));
        } else {
          throw new UnsupportedOperationException(HomeHeroContentCardModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation library runs this action id with the Bundle above; the id must exist in the
      // app's navigation graph.
      return R.id.list_to_image_fragment;
    }

    public HomeHeroContentCardModel getModelArgs() {
      return (HomeHeroContentCardModel) arguments.get("modelArgs");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ListToImageFragment that = (ListToImageFragment) object;
      if (arguments.containsKey("modelArgs") != that.arguments.containsKey("modelArgs")) {
        return false;
      }
      // Model equality depends on HomeHeroContentCardModel.equals, which is not shown here.
      if (getModelArgs() != null ? !getModelArgs().equals(that.getModelArgs()) : that.getModelArgs() != null) {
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
      // Starting from 1, a model whose hash is h gives 31 + h, and that value times 31 plus the
      // action id is the result.
      result = 31 * result + (getModelArgs() != null ? getModelArgs().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ListToImageFragment(actionId=" + getActionId() + "){"
          + "modelArgs=" + getModelArgs()
          + "}";
    }
  }
}
