package com.fennevia.v2.socialNew.ui.screen;

import android.os.Bundle;
import android.os.Parcelable;

import com.fennevia.v2.home.base.model.ImageNav;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * The actions that leave the comments screen (socialCommentsFragment), written from
 * SocialCommentFragment's calls: the same video player, full-screen image and stories actions
 * the messages screen has (SocialMessagesFragmentDirections), with the same arguments.
 */
public class SocialCommentFragmentDirections {
  private SocialCommentFragmentDirections() {
  }

  public static ActionSocialCommentsFragmentToSocialHomeVideoPlayerFragment actionSocialCommentsFragmentToSocialHomeVideoPlayerFragment(
      String title, String subtitle, String videoUrl) {
    return new ActionSocialCommentsFragmentToSocialHomeVideoPlayerFragment(title, subtitle, videoUrl);
  }

  public static ActionSocialCommentsFragmentToFullScreenImage actionSocialCommentsFragmentToFullScreenImage(
      String url, String source, String message, String deeplink) {
    return new ActionSocialCommentsFragmentToFullScreenImage(url, source, message, deeplink);
  }

  public static ActionSocialCommentsFragmentToStoriesFragment actionSocialCommentsFragmentToStoriesFragment(
      String orientation, String imageType, ImageNav imageArr, int counter) {
    return new ActionSocialCommentsFragmentToStoriesFragment(orientation, imageType, imageArr, counter);
  }

  public static class ActionSocialCommentsFragmentToSocialHomeVideoPlayerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSocialCommentsFragmentToSocialHomeVideoPlayerFragment(String title,
        String subtitle, String videoUrl) {
      this.arguments.put("title", title);
      this.arguments.put("subtitle", subtitle);
      this.arguments.put("video_url", videoUrl);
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
      __outBundle.putString("source", "library");
      if (arguments.containsKey("video_url")) {
        String videoUrl = (String) arguments.get("video_url");
        __outBundle.putString("video_url", videoUrl);
      }
      __outBundle.putString("video_title", "");
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return com.fennevia.R.id.action_socialCommentsFragment_to_socialHomeVideoPlayerFragment;
    }
  }

  public static class ActionSocialCommentsFragmentToFullScreenImage implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSocialCommentsFragmentToFullScreenImage(String url, String source,
        String message, String deeplink) {
      this.arguments.put("url", url);
      this.arguments.put("source", source);
      this.arguments.put("message", message);
      this.arguments.put("deeplink", deeplink);
    }

    public ActionSocialCommentsFragmentToFullScreenImage setMessageId(String messageId) {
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
      return com.fennevia.R.id.action_socialCommentsFragment_to_fullScreenImage;
    }
  }

  public static class ActionSocialCommentsFragmentToStoriesFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionSocialCommentsFragmentToStoriesFragment(String orientation, String imageType,
        ImageNav imageArr, int counter) {
      this.arguments.put("orientation", orientation);
      this.arguments.put("image_type", imageType);
      this.arguments.put("imageArr", imageArr);
      this.arguments.put("counter", counter);
    }

    public ActionSocialCommentsFragmentToStoriesFragment setSource(String source) {
      this.arguments.put("source", source);
      return this;
    }

    public ActionSocialCommentsFragmentToStoriesFragment setMessage(String message) {
      this.arguments.put("message", message);
      return this;
    }

    public ActionSocialCommentsFragmentToStoriesFragment setMessageId(String messageId) {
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
      if (arguments.containsKey("imageArr")) {
        ImageNav imageArr = (ImageNav) arguments.get("imageArr");
        if (Parcelable.class.isAssignableFrom(ImageNav.class) || imageArr == null) {
          __outBundle.putParcelable("imageArr", (Parcelable) Parcelable.class.cast(imageArr));
        } else if (Serializable.class.isAssignableFrom(ImageNav.class)) {
          __outBundle.putSerializable("imageArr", (Serializable) Serializable.class.cast(imageArr));
        } else {
          throw new UnsupportedOperationException(ImageNav.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("counter")) {
        int counter = (int) arguments.get("counter");
        __outBundle.putInt("counter", counter);
      }
      if (arguments.containsKey("source")) {
        String source = (String) arguments.get("source");
        __outBundle.putString("source", source);
      } else {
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
      return com.fennevia.R.id.action_socialCommentsFragment_to_storiesFragment;
    }
  }
}
