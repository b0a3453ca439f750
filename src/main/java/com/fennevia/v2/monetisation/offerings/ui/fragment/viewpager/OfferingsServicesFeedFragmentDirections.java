/*
 * Packages six string values as a NavDirections object for navigation from a services feed screen
 * to a small video info screen; the navigation library reads it through getActionId and
 * getArguments. Both constructors are private, so the static factory is the only way to build the
 * action, and it passes all six values to the constructor. The constructor stores each value under
 * a fixed key in one HashMap. Setters overwrite entries in that map and return the same object, so
 * calls can be chained before navigating. getArguments, the getters, equals, hashCode and toString
 * all read from that map, so each key string must match across them.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager;

import android.os.Bundle;

import com.fennevia.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public class OfferingsServicesFeedFragmentDirections {
  /**
   * The private constructor stops the holder class from being instantiated; it exists only to
   * carry the static factory and the nested action type.
   */
  private OfferingsServicesFeedFragmentDirections() {
  }

  /**
   * Builds the action with every argument set. Any value may be null; it is stored as is and later
   * written into the Bundle as a null string.
   */
  public static ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment actionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment(
      String title, String subTitle, String deeplink,
      String ctaText, String videoUrl, String iconUrl) {
    return new ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment(title, subTitle, deeplink, ctaText, videoUrl, iconUrl);
  }

  public static class ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment implements NavDirections {
    /**
     * Raw map from argument key to value. The constructor puts all six keys and nothing removes
     * them, so every key is present for the object's whole life and only its value can change.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private so that instances come only from the factory. Values are stored under the snake_case
     * keys the destination reads, for example subTitle under "sub_title".
     */
    private ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment(
        String title, String subTitle, String deeplink,
        String ctaText, String videoUrl, String iconUrl) {
      arguments.put("title", title);
      arguments.put("sub_title", subTitle);
      arguments.put("deeplink", deeplink);
      arguments.put("cta_text", ctaText);
      arguments.put("video_url", videoUrl);
      arguments.put("icon_url", iconUrl);
    }

    /**
     * Replaces the title entry and returns this, so a caller can write
     * factory(...).setTitle("x").setCtaText("y") and pass the result straight to navigation.
     */
    public ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment setTitle(
        String title) {
      this.arguments.put("title", title);
      return this;
    }

    public ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment setSubTitle(
        String subTitle) {
      this.arguments.put("sub_title", subTitle);
      return this;
    }

    public ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment setDeeplink(
        String deeplink) {
      this.arguments.put("deeplink", deeplink);
      return this;
    }

    public ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment setCtaText(
        String ctaText) {
      this.arguments.put("cta_text", ctaText);
      return this;
    }

    public ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment setVideoUrl(
        String videoUrl) {
      this.arguments.put("video_url", videoUrl);
      return this;
    }

    public ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment setIconUrl(
        String iconUrl) {
      this.arguments.put("icon_url", iconUrl);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("title")) {
        String title = (String) arguments.get("title");
        __outArguments.putString("title", title);
      }
      if (arguments.containsKey("sub_title")) {
        String subTitle = (String) arguments.get("sub_title");
        __outArguments.putString("sub_title", subTitle);
      }
      if (arguments.containsKey("deeplink")) {
        String deeplink = (String) arguments.get("deeplink");
        __outArguments.putString("deeplink", deeplink);
      }
      if (arguments.containsKey("cta_text")) {
        String ctaText = (String) arguments.get("cta_text");
        __outArguments.putString("cta_text", ctaText);
      }
      if (arguments.containsKey("video_url")) {
        String videoUrl = (String) arguments.get("video_url");
        __outArguments.putString("video_url", videoUrl);
      }
      if (arguments.containsKey("icon_url")) {
        String iconUrl = (String) arguments.get("icon_url");
        __outArguments.putString("icon_url", iconUrl);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      // Names the navigation action whose destination receives these arguments; equals and
      // hashCode also include it.
      return R.id.action_offeringsServicesFeedFragment_to_offeringsInfoMediaSmallVideoFragment;
    }

    @SuppressWarnings("unchecked")
    public String getTitle() {
      // Returns whatever the map holds for the key, including null when null was passed in.
      return (String) arguments.get("title");
    }

    @SuppressWarnings("unchecked")
    public String getSubTitle() {
      return (String) arguments.get("sub_title");
    }

    @SuppressWarnings("unchecked")
    public String getDeeplink() {
      return (String) arguments.get("deeplink");
    }

    @SuppressWarnings("unchecked")
    public String getCtaText() {
      return (String) arguments.get("cta_text");
    }

    @SuppressWarnings("unchecked")
    public String getVideoUrl() {
      return (String) arguments.get("video_url");
    }

    @SuppressWarnings("unchecked")
    public String getIconUrl() {
      return (String) arguments.get("icon_url");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment that = (ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment) object;
        // Key presence is compared before values, so a missing key and a key mapped to null don't
        // count as equal. Since the constructor fills every key, both sides match here.
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
          return false;
        }
        // Null-safe string comparison: two nulls are equal, and one null against a non-null value
        // is not.
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
          return false;
        }
        if (arguments.containsKey("sub_title") != that.arguments.containsKey("sub_title")) {
          return false;
        }
        if (getSubTitle() != null ? !getSubTitle().equals(that.getSubTitle()) : that.getSubTitle() != null) {
          return false;
        }
        if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
          return false;
        }
        if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
          return false;
        }
        if (arguments.containsKey("cta_text") != that.arguments.containsKey("cta_text")) {
          return false;
        }
        if (getCtaText() != null ? !getCtaText().equals(that.getCtaText()) : that.getCtaText() != null) {
          return false;
        }
        if (arguments.containsKey("video_url") != that.arguments.containsKey("video_url")) {
          return false;
        }
        if (getVideoUrl() != null ? !getVideoUrl().equals(that.getVideoUrl()) : that.getVideoUrl() != null) {
          return false;
        }
        if (arguments.containsKey("icon_url") != that.arguments.containsKey("icon_url")) {
          return false;
        }
        if (getIconUrl() != null ? !getIconUrl().equals(that.getIconUrl()) : that.getIconUrl() != null) {
          return false;
        }
        if (getActionId() != that.getActionId()) {
          return false;
        }
        return true;
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Combines the six string hashes and the action id as 31 * result + part, with null
      // contributing 0, covering the same fields equals compares. With all six strings null, the
      // result is 31^7 wrapped to int, which is 1742810335, plus the action id, wrapping again on
      // overflow.
      int result = 1;
      result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
      result = 31 * result + (getSubTitle() != null ? getSubTitle().hashCode() : 0);
      result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
      result = 31 * result + (getCtaText() != null ? getCtaText().hashCode() : 0);
      result = 31 * result + (getVideoUrl() != null ? getVideoUrl().hashCode() : 0);
      result = 31 * result + (getIconUrl() != null ? getIconUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Debug text of the form "...(actionId=<id>){title=..., ...}", where null values print as
      // "null".
      return "ActionOfferingsServicesFeedFragmentToOfferingsInfoMediaSmallVideoFragment(actionId=" + getActionId() + "){"
          + "title=" + getTitle()
          + ", subTitle=" + getSubTitle()
          + ", deeplink=" + getDeeplink()
          + ", ctaText=" + getCtaText()
          + ", videoUrl=" + getVideoUrl()
          + ", iconUrl=" + getIconUrl()
          + "}";
    }
  }
}
