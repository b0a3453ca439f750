/*
 * Reads, holds and writes back the navigation arguments of the card-preview screen: three required
 * strings, mediaUrl, message and cardId, and two optional ones, identifier and deeplink.
 * fromBundle and fromSavedStateHandle check the required keys in that order and throw
 * IllegalArgumentException at the first one missing, while a missing optional key is stored as
 * null. Values live in one private map keyed by argument name, which the getters, equals, hashCode
 * and the two writers all share. The nested Builder is the other way to make an instance, and its
 * public constructor takes the three required values, so every instance reachable through these
 * paths carries all three keys.
 */
package com.fennevia.v2.greetingscard.fragments;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import java.util.HashMap;

import androidx.navigation.NavArgs;

public class GreetingCardPreviewFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to String; equals treats an absent key and a key mapped to null
     * as different.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static GreetingCardPreviewFragmentArgs fromBundle(Bundle bundle) {
        GreetingCardPreviewFragmentArgs __result = new GreetingCardPreviewFragmentArgs();
        // The bundle reads with this class's loader; presence is then checked with containsKey.
        bundle.setClassLoader(GreetingCardPreviewFragmentArgs.class.getClassLoader());
        // Only presence is checked: a key present with a null value passes and stores null, so a
        // required argument can still read back as null.
        if (bundle.containsKey("mediaUrl")) {
            String mediaUrl;
            // Bundle.getString returns null when no String is mapped under the key, so a value of
            // another type also arrives as null rather than failing.
            mediaUrl = bundle.getString("mediaUrl");
            __result.arguments.put("mediaUrl", mediaUrl);
        } else {
            // Checks stop at the first missing required key, so a Bundle lacking both mediaUrl and
            // cardId reports only mediaUrl, and no object is returned.
            throw new IllegalArgumentException("Required argument \"mediaUrl\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("message")) {
            String message;
            message = bundle.getString("message");
            __result.arguments.put("message", message);
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("cardId")) {
            String cardId;
            cardId = bundle.getString("cardId");
            __result.arguments.put("cardId", cardId);
        } else {
            throw new IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("identifier")) {
            String identifier;
            identifier = bundle.getString("identifier");
            __result.arguments.put("identifier", identifier);
        } else {
            // Optional keys fall back to null, so after this method all five keys are present in
            // the map.
            __result.arguments.put("identifier", null);
        }
        if (bundle.containsKey("deeplink")) {
            String deeplink;
            deeplink = bundle.getString("deeplink");
            __result.arguments.put("deeplink", deeplink);
        } else {
            __result.arguments.put("deeplink", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static GreetingCardPreviewFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        GreetingCardPreviewFragmentArgs __result = new GreetingCardPreviewFragmentArgs();
        // Same order and failure rule as fromBundle: mediaUrl, then message, then cardId.
        if (savedStateHandle.contains("mediaUrl")) {
            String mediaUrl;
            // Unlike Bundle.getString, this cast throws ClassCastException if the handle holds a
            // non-String under the key.
            mediaUrl = (String) savedStateHandle.get("mediaUrl");
            __result.arguments.put("mediaUrl", mediaUrl);
        } else {
            throw new IllegalArgumentException("Required argument \"mediaUrl\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("message")) {
            String message;
            message = (String) savedStateHandle.get("message");
            __result.arguments.put("message", message);
        } else {
            throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("cardId")) {
            String cardId;
            cardId = (String) savedStateHandle.get("cardId");
            __result.arguments.put("cardId", cardId);
        } else {
            throw new IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("identifier")) {
            String identifier;
            identifier = (String) savedStateHandle.get("identifier");
            __result.arguments.put("identifier", identifier);
        } else {
            __result.arguments.put("identifier", null);
        }
        if (savedStateHandle.contains("deeplink")) {
            String deeplink;
            deeplink = (String) savedStateHandle.get("deeplink");
            __result.arguments.put("deeplink", deeplink);
        } else {
            __result.arguments.put("deeplink", null);
        }
        return __result;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        GreetingCardPreviewFragmentArgs that = (GreetingCardPreviewFragmentArgs) other;
        // For each of the five keys, presence is compared first and then the value with a
        // null-safe equals; the first difference returns false.
        if (arguments.containsKey("mediaUrl") != that.arguments.containsKey("mediaUrl")) {
            return false;
        }
        if (getMediaUrl() != null ? !getMediaUrl().equals(that.getMediaUrl()) : that.getMediaUrl() != null) {
            return false;
        }
        if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
            return false;
        }
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        if (arguments.containsKey("cardId") != that.arguments.containsKey("cardId")) {
            return false;
        }
        if (getCardId() != null ? !getCardId().equals(that.getCardId()) : that.getCardId() != null) {
            return false;
        }
        // An instance from the three-argument Builder with no setIdentifier lacks this key, while
        // one read by fromBundle always has it, so the two compare unequal even when toBundle
        // gives the same Bundle for both.
        if (arguments.containsKey("identifier") != that.arguments.containsKey("identifier")) {
            return false;
        }
        if (getIdentifier() != null ? !getIdentifier().equals(that.getIdentifier()) : that.getIdentifier() != null) {
            return false;
        }
        if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
            return false;
        }
        if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
            return false;
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public String getCardId() {
        return (String) arguments.get("cardId");
    }

    @SuppressWarnings("unchecked")
    public String getDeeplink() {
        return (String) arguments.get("deeplink");
    }

    @SuppressWarnings("unchecked")
    public String getIdentifier() {
        return (String) arguments.get("identifier");
    }

    @SuppressWarnings("unchecked")
    public String getMediaUrl() {
        return (String) arguments.get("mediaUrl");
    }

    @SuppressWarnings("unchecked")
    public String getMessage() {
        return (String) arguments.get("message");
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only values are hashed, not presence, so the two instances just described get the same
        // hash; with all five values null the result is 31 to the fifth power, 28629151.
        result = 31 * result + (getMediaUrl() != null ? getMediaUrl().hashCode() : 0);
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getCardId() != null ? getCardId().hashCode() : 0);
        result = 31 * result + (getIdentifier() != null ? getIdentifier().hashCode() : 0);
        result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
        return result;
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Required keys are written only when present, which holds for every instance from the
        // shown constructors; a required null is written as a null String, which fromBundle
        // accepts because it checks presence only.
        if (arguments.containsKey("mediaUrl")) {
            String mediaUrl = (String) arguments.get("mediaUrl");
            __result.putString("mediaUrl", mediaUrl);
        }
        if (arguments.containsKey("message")) {
            String message = (String) arguments.get("message");
            __result.putString("message", message);
        }
        if (arguments.containsKey("cardId")) {
            String cardId = (String) arguments.get("cardId");
            __result.putString("cardId", cardId);
        }
        // Optional keys are always written, null when absent, so the output passes fromBundle's
        // checks and yields an object with all five keys.
        if (arguments.containsKey("identifier")) {
            String identifier = (String) arguments.get("identifier");
            __result.putString("identifier", identifier);
        } else {
            __result.putString("identifier", null);
        }
        if (arguments.containsKey("deeplink")) {
            String deeplink = (String) arguments.get("deeplink");
            __result.putString("deeplink", deeplink);
        } else {
            __result.putString("deeplink", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        // Mirrors toBundle into a new SavedStateHandle with the same presence rules, so
        // fromSavedStateHandle can read it back.
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("mediaUrl")) {
            String mediaUrl = (String) arguments.get("mediaUrl");
            __result.set("mediaUrl", mediaUrl);
        }
        if (arguments.containsKey("message")) {
            String message = (String) arguments.get("message");
            __result.set("message", message);
        }
        if (arguments.containsKey("cardId")) {
            String cardId = (String) arguments.get("cardId");
            __result.set("cardId", cardId);
        }
        if (arguments.containsKey("identifier")) {
            String identifier = (String) arguments.get("identifier");
            __result.set("identifier", identifier);
        } else {
            __result.set("identifier", null);
        }
        if (arguments.containsKey("deeplink")) {
            String deeplink = (String) arguments.get("deeplink");
            __result.set("deeplink", deeplink);
        } else {
            __result.set("deeplink", null);
        }
        return __result;
    }

    @Override
    public String toString() {
        // Values print in a fixed order whatever the map's iteration order; a null value prints as
        // the word null.
        return "GreetingCardPreviewFragmentArgs{"
                + "mediaUrl=" + getMediaUrl()
                + ", message=" + getMessage()
                + ", cardId=" + getCardId()
                + ", identifier=" + getIdentifier()
                + ", deeplink=" + getDeeplink()
                + "}";
    }

    private GreetingCardPreviewFragmentArgs() {
    }

    private GreetingCardPreviewFragmentArgs(HashMap argumentsMap) {
        // Copies entries into this object's own map, so later Builder setters do not change an
        // instance already built.
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Collects argument values before build, which applies no check or default, so an optional key
     * never set stays absent and its getter returns null.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(GreetingCardPreviewFragmentArgs original) {
            // Copies the original's entries into the Builder's own map, so the setters here leave
            // the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        public Builder(String mediaUrl, String message, String cardId) {
            // Required values are put even when null; build does not reject null, so a null only
            // shows when the result is read.
            this.arguments.put("mediaUrl", mediaUrl);
            this.arguments.put("message", message);
            this.arguments.put("cardId", cardId);
        }

        @SuppressWarnings("unchecked")
        public GreetingCardPreviewFragmentArgs build() {
            GreetingCardPreviewFragmentArgs __result = new GreetingCardPreviewFragmentArgs(  arguments);
            return __result;
        }

        @SuppressWarnings("unchecked")
        public String getCardId() {
            return (String) arguments.get("cardId");
        }

        @SuppressWarnings("unchecked")
        public String getDeeplink() {
            return (String) arguments.get("deeplink");
        }

        @SuppressWarnings("unchecked")
        public String getIdentifier() {
            return (String) arguments.get("identifier");
        }

        @SuppressWarnings("unchecked")
        public String getMediaUrl() {
            return (String) arguments.get("mediaUrl");
        }

        @SuppressWarnings("unchecked")
        public String getMessage() {
            return (String) arguments.get("message");
        }

        @SuppressWarnings("unchecked")
        public Builder setCardId(String cardId) {
            this.arguments.put("cardId", cardId);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setDeeplink(String deeplink) {
            this.arguments.put("deeplink", deeplink);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setIdentifier(String identifier) {
            this.arguments.put("identifier", identifier);
            return this;
        }

        /**
         * Setters can replace required values too, including with null; each returns this for
         * chaining.
         */
        @SuppressWarnings("unchecked")
        public Builder setMediaUrl(String mediaUrl) {
            this.arguments.put("mediaUrl", mediaUrl);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setMessage(String message) {
            this.arguments.put("message", message);
            return this;
        }
    }
}
