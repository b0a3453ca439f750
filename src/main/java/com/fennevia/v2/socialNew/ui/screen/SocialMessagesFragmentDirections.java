/*
 * Builds the navigation actions that lead away from the social messages screen, each as a
 * NavDirections value that pairs a fixed action id with a Bundle of arguments. Callers use the
 * static factory methods, which pass the required values to a private constructor of a nested
 * action class; optional values can then be chained through setters before the object is used for
 * navigation. Each nested class keeps its values in a private map, and getArguments copies only
 * keys present in that map, except where it writes a fixed default for an unset key. Two actions
 * take no arguments and use ActionOnlyNavDirections.
 */
package com.fennevia.v2.socialNew.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.v2.home.base.model.ImageNav;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * Holder for the static factory methods; the nested action classes can only be created through
 * these methods, because their constructors are private.
 */
public class SocialMessagesFragmentDirections {
  /**
   * Private so the class is never instantiated; it is used only through its static members.
   */
  private SocialMessagesFragmentDirections() {
  }

  /**
   * Both ids are required: the constructor throws IllegalArgumentException for either one if it is
   * null. The optional deeplinkId can then be added with setDeeplinkId.
   */
  public static ActionFragmentMessageToSocialCommentsFragment actionFragmentMessageToSocialCommentsFragment(
      String communityId, String messageId) {
    return new ActionFragmentMessageToSocialCommentsFragment(communityId, messageId);
  }

  /**
   * Only url is checked for null. The other three values are stored as given, including null.
   * messageId is not a parameter here and can only be added later through setMessageId.
   */
  public static ActionSocialMessageFragmentToFullScreenImage actionSocialMessageFragmentToFullScreenImage(
      String url, String source, String message,
      String deeplink) {
    return new ActionSocialMessageFragmentToFullScreenImage(url, source, message, deeplink);
  }

  /**
   * None of the three values is checked for null. The source and video title are left unset here,
   * so getArguments fills in their defaults unless the setters are called.
   */
  public static ActionSocialMessageFragmentToHomeVideoPlayerFragment actionSocialMessageFragmentToHomeVideoPlayerFragment(
      String title, String subtitle, String videoUrl) {
    return new ActionSocialMessageFragmentToHomeVideoPlayerFragment(title, subtitle, videoUrl);
  }

  /**
   * The counter is stored boxed as an Integer. Because the constructor always stores it,
   * getCounter can unbox it without finding the key missing.
   */
  public static ActionSocialMessageFragmentToStoriesFragment actionSocialMessageFragmentToStoriesFragment(
      String orientation, String imageType, ImageNav imageArr,
      int counter) {
    return new ActionSocialMessageFragmentToStoriesFragment(orientation, imageType, imageArr, counter);
  }

  /**
   * Carries only the action id; the Bundle that ActionOnlyNavDirections supplies is empty.
   */
  public static NavDirections actionSocialMessagesFragmentToLoginBottomSheet2() {
    return new ActionOnlyNavDirections(com.fennevia.R.id.action_socialMessagesFragment_to_loginBottomSheet2);
  }

  /**
   * Same shape as the method above but with a different action id, so the two lead to different
   * navigation targets even though neither carries arguments.
   */
  public static NavDirections actionSocialMessagesFragmentToLoginBottomSheet22() {
    return new ActionOnlyNavDirections(com.fennevia.R.id.action_socialMessagesFragment_to_loginBottomSheet22);
  }

  /**
   * The community id is stored without a null check, unlike the comments action, so a null value
   * reaches the Bundle as a null string.
   */
  public static ActionSocialMessagesFragmentToSocialProfileFragment actionSocialMessagesFragmentToSocialProfileFragment(
      String communityId) {
    return new ActionSocialMessagesFragmentToSocialProfileFragment(communityId);
  }

  /**
   * Action to the comments screen that carries a community id, a message id and an optional
   * deeplink id.
   */
  public static class ActionFragmentMessageToSocialCommentsFragment implements NavDirections {
    /**
     * Holds only the keys that have been set. Whether a key is present decides both the defaults
     * written by getArguments and the result of equals, so a null value and a missing key are
     * treated differently.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each check runs before its put, so a null messageId throws after communityId has already
     * been stored. The half-built object is never returned, so this order has no visible effect.
     */
    private ActionFragmentMessageToSocialCommentsFragment(String communityId,
        String messageId) {
      if (communityId == null) {
        throw new IllegalArgumentException("Argument \"communityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("communityId", communityId);
      if (messageId == null) {
        throw new IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageId", messageId);
    }

    /**
     * Keeps the constructor's non-null rule for later changes, so the two required keys can never
     * hold null.
     */
    public ActionFragmentMessageToSocialCommentsFragment setCommunityId(
        String communityId) {
      if (communityId == null) {
        throw new IllegalArgumentException("Argument \"communityId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("communityId", communityId);
      return this;
    }

    public ActionFragmentMessageToSocialCommentsFragment setMessageId(String messageId) {
      if (messageId == null) {
        throw new IllegalArgumentException("Argument \"messageId\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("messageId", messageId);
      return this;
    }

    /**
     * No null check here: a null deeplinkId is stored as present, so getArguments copies null
     * rather than the default.
     */
    public ActionFragmentMessageToSocialCommentsFragment setDeeplinkId(
        String deeplinkId) {
      this.arguments.put("deeplinkId", deeplinkId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes made through the setters afterwards are
      // not reflected in Bundles returned earlier.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("communityId")) {
        String communityId = (String) arguments.get("communityId");
        __outBundle.putString("communityId", communityId);
      }
      if (arguments.containsKey("messageId")) {
        String messageId = (String) arguments.get("messageId");
        __outBundle.putString("messageId", messageId);
      }
      // If the key was never set, getArguments writes the default "none", but getDeeplinkId still
      // returns null because it reads the map and not the Bundle.
      if (arguments.containsKey("deeplinkId")) {
        String deeplinkId = (String) arguments.get("deeplinkId");
        __outBundle.putString("deeplinkId", deeplinkId);
      } else {
        __outBundle.putString("deeplinkId", "none");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return com.fennevia.R.id.action_fragment_message_to_socialCommentsFragment;
    }

    public String getCommunityId() {
      return (String) arguments.get("communityId");
    }

    public String getMessageId() {
      return (String) arguments.get("messageId");
    }

    public String getDeeplinkId() {
      return (String) arguments.get("deeplinkId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentMessageToSocialCommentsFragment that = (ActionFragmentMessageToSocialCommentsFragment) object;
      // Presence is compared before value. A direction that never had deeplinkId set is therefore
      // not equal to one whose deeplinkId was set explicitly to "none", even though both produce
      // the same Bundle.
      if (arguments.containsKey("communityId") != that.arguments.containsKey("communityId")) {
        return false;
      }
      if (getCommunityId() != null ? !getCommunityId().equals(that.getCommunityId()) : that.getCommunityId() != null) {
        return false;
      }
      if (arguments.containsKey("messageId") != that.arguments.containsKey("messageId")) {
        return false;
      }
      if (getMessageId() != null ? !getMessageId().equals(that.getMessageId()) : that.getMessageId() != null) {
        return false;
      }
      if (arguments.containsKey("deeplinkId") != that.arguments.containsKey("deeplinkId")) {
        return false;
      }
      if (getDeeplinkId() != null ? !getDeeplinkId().equals(that.getDeeplinkId()) : that.getDeeplinkId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Combines values with the usual multiplier of 31 and does not look at key presence. Two
      // objects that equals tells apart can still share a hash, but equal objects always share
      // one.
      int result = 1;
      result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
      result = 31 * result + (getMessageId() != null ? getMessageId().hashCode() : 0);
      result = 31 * result + (getDeeplinkId() != null ? getDeeplinkId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentMessageToSocialCommentsFragment(actionId=" + getActionId() + "){"
          + "communityId=" + getCommunityId()
          + ", messageId=" + getMessageId()
          + ", deeplinkId=" + getDeeplinkId()
          + "}";
    }
  }

  /**
   * Action to the full-screen image view. Only the url is required; source, message and deeplink
   * are always stored by the constructor, and messageId is optional.
   */
  public static class ActionSocialMessageFragmentToFullScreenImage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSocialMessageFragmentToFullScreenImage(String url,
        String source, String message, String deeplink) {
      // Same throw-before-store rule as the comments action. It applies only to url.
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      // These three keys are always put, even when null. So getArguments always copies them, and
      // equals compares them as present on both sides.
      this.arguments.put("source", source);
      this.arguments.put("message", message);
      this.arguments.put("deeplink", deeplink);
    }

    public ActionSocialMessageFragmentToFullScreenImage setUrl(String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    public ActionSocialMessageFragmentToFullScreenImage setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionSocialMessageFragmentToFullScreenImage setMessage(String message) {
      this.arguments.put("message", message);
      return this;
    }

    public ActionSocialMessageFragmentToFullScreenImage setDeeplink(String deeplink) {
      this.arguments.put("deeplink", deeplink);
      return this;
    }

    /**
     * messageId is the only key in this class that the constructor does not store. Whether it has
     * been set is what decides the branch in getArguments below.
     */
    public ActionSocialMessageFragmentToFullScreenImage setMessageId(String messageId) {
      this.arguments.put("messageId", messageId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __outBundle.putString("url", url);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __outBundle.putString("source", source);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __outBundle.putString("message", message);
      }
      if (arguments.containsKey("deeplink")) {
        String deeplink = (String) arguments.get("deeplink");
        __outBundle.putString("deeplink", deeplink);
      }
      // When messageId was never set, the key is still written with a null value. The Bundle
      // therefore always contains a messageId entry, either the value that was set or null.
      if (arguments.containsKey("messageId")) {
        String messageId = (String) arguments.get("messageId");
        __outBundle.putString("messageId", messageId);
      } else {
        __outBundle.putString("messageId", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return com.fennevia.R.id.action_socialMessageFragment_to_fullScreenImage;
    }

    public String getUrl() {
      return (String) arguments.get("url");
    }

    public String getSource() {
      return (String) arguments.get("source");
    }

    public String getMessage() {
      return (String) arguments.get("message");
    }

    public String getDeeplink() {
      return (String) arguments.get("deeplink");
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
      ActionSocialMessageFragmentToFullScreenImage that = (ActionSocialMessageFragmentToFullScreenImage) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
        return false;
      }
      if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
        return false;
      }
      if (arguments.containsKey("messageId") != that.arguments.containsKey("messageId")) {
        return false;
      }
      if (getMessageId() != null ? !getMessageId().equals(that.getMessageId()) : that.getMessageId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example with every string null: result goes 1, 31, 961, 29791, 923521, 28629151,
      // and then 31 times that plus the action id, which in int arithmetic may overflow and wrap
      // without error.
      int result = 1;
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
      result = 31 * result + (getMessageId() != null ? getMessageId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSocialMessageFragmentToFullScreenImage(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + ", source=" + getSource()
          + ", message=" + getMessage()
          + ", deeplink=" + getDeeplink()
          + ", messageId=" + getMessageId()
          + "}";
    }
  }

  /**
   * Action to the video player. The map keys video_url and video_title use underscores rather than
   * the Java parameter names, and the same keys are used in the Bundle.
   */
  public static class ActionSocialMessageFragmentToHomeVideoPlayerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSocialMessageFragmentToHomeVideoPlayerFragment(String title,
        String subtitle, String videoUrl) {
      // None of the constructor values is checked, so nulls are stored as present keys and copied
      // into the Bundle as null strings.
      this.arguments.put("title", title);
      this.arguments.put("subtitle", subtitle);
      this.arguments.put("video_url", videoUrl);
    }

    public ActionSocialMessageFragmentToHomeVideoPlayerFragment setTitle(String title) {
      this.arguments.put("title", title);
      return this;
    }

    public ActionSocialMessageFragmentToHomeVideoPlayerFragment setSubtitle(
        String subtitle) {
      this.arguments.put("subtitle", subtitle);
      return this;
    }

    /**
     * source is not a constructor parameter here. Until this setter runs, getSource returns null
     * while the Bundle carries the default written below.
     */
    public ActionSocialMessageFragmentToHomeVideoPlayerFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionSocialMessageFragmentToHomeVideoPlayerFragment setVideoUrl(
        String videoUrl) {
      this.arguments.put("video_url", videoUrl);
      return this;
    }

    /**
     * The Bundle key is video_title. This key is separate from title, which the constructor fills.
     */
    public ActionSocialMessageFragmentToHomeVideoPlayerFragment setVideoTitle(
        String videoTitle) {
      this.arguments.put("video_title", videoTitle);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outBundle.putString("title", title);
      }
      if (arguments.containsKey("subtitle")) {
        String subtitle = (String) arguments.get("subtitle");
        __outBundle.putString("subtitle", subtitle);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __outBundle.putString("source", source);
      } else {
        // Default for an unset source. Setting source to null explicitly stores null instead,
        // because the key is then present.
        __outBundle.putString("source", "library");
      }
      if (arguments.containsKey("video_url")) {
        String videoUrl = (String) arguments.get("video_url");
        __outBundle.putString("video_url", videoUrl);
      }
      if (arguments.containsKey("video_title")) {
        String videoTitle = (String) arguments.get("video_title");
        __outBundle.putString("video_title", videoTitle);
      } else {
        // An unset video title becomes an empty string in the Bundle rather than null, so a reader
        // of the Bundle gets a non-null value in this case.
        __outBundle.putString("video_title", "");
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return com.fennevia.R.id.action_socialMessageFragment_to_homeVideoPlayerFragment;
    }

    public String getTitle() {
      return (String) arguments.get("title");
    }

    public String getSubtitle() {
      return (String) arguments.get("subtitle");
    }

    public String getSource() {
      return (String) arguments.get("source");
    }

    public String getVideoUrl() {
      return (String) arguments.get("video_url");
    }

    public String getVideoTitle() {
      return (String) arguments.get("video_title");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSocialMessageFragmentToHomeVideoPlayerFragment that = (ActionSocialMessageFragmentToHomeVideoPlayerFragment) object;
      if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
        return false;
      }
      if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
        return false;
      }
      if (arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
        return false;
      }
      if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
        return false;
      }
      if (arguments.containsKey("source") != that.arguments.containsKey("source")) {
        return false;
      }
      if (getSource() != null ? !getSource().equals(that.getSource()) : that.getSource() != null) {
        return false;
      }
      if (arguments.containsKey("video_url") != that.arguments.containsKey("video_url")) {
        return false;
      }
      if (getVideoUrl() != null ? !getVideoUrl().equals(that.getVideoUrl()) : that.getVideoUrl() != null) {
        return false;
      }
      if (arguments.containsKey("video_title") != that.arguments.containsKey("video_title")) {
        return false;
      }
      if (getVideoTitle() != null ? !getVideoTitle().equals(that.getVideoTitle()) : that.getVideoTitle() != null) {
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
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSubtitle() != null ? getSubtitle().hashCode() : 0);
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
      result = 31 * result + (getVideoTitle() != null ? getVideoTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSocialMessageFragmentToHomeVideoPlayerFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", subtitle=" + getSubtitle()
          + ", source=" + getSource()
          + ", videoUrl=" + getVideoUrl()
          + ", videoTitle=" + getVideoTitle()
          + "}";
    }
  }

  /**
   * Action to the stories view. It carries an ImageNav object and an int counter along with
   * strings, so getArguments must choose how to put the object into the Bundle.
   */
  public static class ActionSocialMessageFragmentToStoriesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSocialMessageFragmentToStoriesFragment(String orientation,
        String imageType, ImageNav imageArr, int counter) {
      this.arguments.put("orientation", orientation);
      this.arguments.put("image_type", imageType);
      this.arguments.put("imageArr", imageArr);
      // Autoboxed to Integer in the raw map. This is why the getter and getArguments cast the
      // stored value back to int.
      this.arguments.put("counter", counter);
    }

    public ActionSocialMessageFragmentToStoriesFragment setOrientation(
        String orientation) {
      this.arguments.put("orientation", orientation);
      return this;
    }

    public ActionSocialMessageFragmentToStoriesFragment setImageType(String imageType) {
      this.arguments.put("image_type", imageType);
      return this;
    }

    public ActionSocialMessageFragmentToStoriesFragment setImageArr(ImageNav imageArr) {
      this.arguments.put("imageArr", imageArr);
      return this;
    }

    public ActionSocialMessageFragmentToStoriesFragment setCounter(int counter) {
      this.arguments.put("counter", counter);
      return this;
    }

    public ActionSocialMessageFragmentToStoriesFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionSocialMessageFragmentToStoriesFragment setMessage(String message) {
      this.arguments.put("message", message);
      return this;
    }

    public ActionSocialMessageFragmentToStoriesFragment setMessageId(String messageId) {
      this.arguments.put("messageId", messageId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("orientation")) {
        String orientation = (String) arguments.get("orientation");
        __outBundle.putString("orientation", orientation);
      }
      if (arguments.containsKey("image_type")) {
        String imageType = (String) arguments.get("image_type");
        __outBundle.putString("image_type", imageType);
      }
      // Only runs when imageArr is present, which is always the case after the constructor, though
      // the value itself may be null.
      if (arguments.containsKey("imageArr")) {
        ImageNav imageArr = (ImageNav) arguments.get("imageArr");
        // A null value takes this branch whatever ImageNav implements, because Class.cast returns
        // null for null, and a null Parcelable entry is stored.
        if (Parcelable.class.isAssignableFrom(ImageNav.class) || imageArr == null) {
          __outBundle.putParcelable("imageArr", Parcelable.class.cast(imageArr));
        } else if (Serializable.class.isAssignableFrom(ImageNav.class)) {
          __outBundle.putSerializable("imageArr", Serializable.class.cast(imageArr));
        } else {
          // Thrown at Bundle-building time, not at construction, if ImageNav is neither Parcelable
          // nor Serializable and the value is non-null.
          throw new UnsupportedOperationException(ImageNav.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("counter")) {
        // Unboxing the stored Integer. The key is present from the constructor, so this branch
        // always runs.
        int counter = (int) arguments.get("counter");
        __outBundle.putInt("counter", counter);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __outBundle.putString("source", source);
      } else {
        // source, message and messageId follow the same rule: if never set, each is written as a
        // null string, so the Bundle always holds all three keys.
        __outBundle.putString("source", null);
      }
      if (arguments.containsKey("message")) {
        String message = (String) arguments.get("message");
        __outBundle.putString("message", message);
      } else {
        __outBundle.putString("message", null);
      }
      if (arguments.containsKey("messageId")) {
        String messageId = (String) arguments.get("messageId");
        __outBundle.putString("messageId", messageId);
      } else {
        __outBundle.putString("messageId", null);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return com.fennevia.R.id.action_socialMessageFragment_to_storiesFragment;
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
     * Unboxes without a null check. This works because the constructor always stores a counter and
     * setCounter takes a primitive int, so the stored value is never null.
     */
    public int getCounter() {
      return (int) arguments.get("counter");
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
      ActionSocialMessageFragmentToStoriesFragment that = (ActionSocialMessageFragmentToStoriesFragment) object;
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
      // The counter is compared as a primitive int, so no null handling is needed here, unlike the
      // object fields.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getOrientation() != null ? getOrientation().hashCode() : 0);
      result = 31 * result + (getImageType() != null ? getImageType().hashCode() : 0);
      result = 31 * result + (getImageArr() != null ? getImageArr().hashCode() : 0);
      // The counter is added directly as its int value rather than through hashCode. For an
      // Integer the two give the same number.
      result = 31 * result + getCounter();
      result = 31 * result + (getSource() != null ? getSource().hashCode() : 0);
      result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
      result = 31 * result + (getMessageId() != null ? getMessageId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSocialMessageFragmentToStoriesFragment(actionId=" + getActionId() + "){"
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

  /**
   * Action to the profile view that carries only a community id.
   */
  public static class ActionSocialMessagesFragmentToSocialProfileFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSocialMessagesFragmentToSocialProfileFragment(String communityId) {
      // Stored without a null check, so the key is always present after construction and
      // getArguments always copies it, even when it is null.
      this.arguments.put("communityId", communityId);
    }

    public ActionSocialMessagesFragmentToSocialProfileFragment setCommunityId(
        String communityId) {
      this.arguments.put("communityId", communityId);
      return this;
    }

    @Override
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // This class writes no defaults, so the Bundle holds exactly the one communityId entry.
      if (arguments.containsKey("communityId")) {
        String communityId = (String) arguments.get("communityId");
        __outBundle.putString("communityId", communityId);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return com.fennevia.R.id.action_socialMessagesFragment_to_socialProfileFragment;
    }

    public String getCommunityId() {
      return (String) arguments.get("communityId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSocialMessagesFragmentToSocialProfileFragment that = (ActionSocialMessagesFragmentToSocialProfileFragment) object;
      if (arguments.containsKey("communityId") != that.arguments.containsKey("communityId")) {
        return false;
      }
      if (getCommunityId() != null ? !getCommunityId().equals(that.getCommunityId()) : that.getCommunityId() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Worked example with a null community id: result becomes 31 * 1 + 0 = 31, then 31 * 31 +
      // actionId = 961 + actionId.
      int result = 1;
      result = 31 * result + (getCommunityId() != null ? getCommunityId().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSocialMessagesFragmentToSocialProfileFragment(actionId=" + getActionId() + "){"
          + "communityId=" + getCommunityId()
          + "}";
    }
  }
}
