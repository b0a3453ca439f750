/*
 * Carries the six arguments a dialog destination receives through the AndroidX Navigation
 * component: two call metadata objects, a source location string, an agent, agent details and an
 * integer card position. Each value lives in one string-keyed HashMap. fromBundle or
 * fromSavedStateHandle fill that map from stored state, and toBundle or toSavedStateHandle write
 * it back out under the same keys. The readers require every key and throw on the first one
 * missing, so any Args object holds all six keys, though an object value may be null. The nested
 * Builder edits its own copy of such a map and hands it to a new instance on build().
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.fennevia.v2.monetisation.offerings.model.astroDetails.AgentInfo;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Agent;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.AstroCallInfoCardMetadata;
import com.fennevia.v2.monetisation.offerings.model.astroFeed.CallMetaData;

import java.io.Serializable;
import java.util.HashMap;

public class AstroTalkAstrologerDialogFragmentArgs implements NavArgs {
    /**
     * Backing store keyed by the argument names used in bundles. A lookup of an absent key would
     * return null, but every construction path puts all six keys, so the getters only ever see
     * stored values.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Leaves the map empty. Only fromBundle and fromSavedStateHandle call it, and they return the
     * object only after putting all six entries.
     */
    private AstroTalkAstrologerDialogFragmentArgs() {
    }

    /**
     * Used by Builder.build(). putAll copies the entries into this object's own map, so later
     * setter calls on the builder do not change an instance already built, although the value
     * objects themselves are shared.
     */
    private AstroTalkAstrologerDialogFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Reads the arguments from a Bundle in a fixed order: astroCallInfoCardMetadata, metaData,
     * sourceLocation, astroAgent, agentInfo, card_vertical_position. Each step is nested inside
     * the previous one, so the first absent key decides which IllegalArgumentException is thrown;
     * a bundle lacking both metaData and agentInfo reports metaData. A key present with a null
     * value passes the check and is stored as null.
     */
    @NonNull
    public static AstroTalkAstrologerDialogFragmentArgs fromBundle(@NonNull Bundle bundle) {
        AstroTalkAstrologerDialogFragmentArgs __result = new AstroTalkAstrologerDialogFragmentArgs();
        // The bundle needs a class loader that can see the app's model classes before get()
        // unparcels them; with the default loader, reading a Parcelable of an app type can fail
        // with a class-not-found error.
        bundle.setClassLoader(AstroTalkAstrologerDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("astroCallInfoCardMetadata")) {
            // Checks the declared class, not the stored value. If the model type implements
            // neither Parcelable nor Serializable, this throws UnsupportedOperationException even
            // though the key is present.
            if (Parcelable.class.isAssignableFrom(AstroCallInfoCardMetadata.class) || Serializable.class.isAssignableFrom(AstroCallInfoCardMetadata.class)) {
                // get() returns whatever object is stored, so the cast fails with
                // ClassCastException if the bundle holds a different type under this key.
                AstroCallInfoCardMetadata astroCallInfoCardMetadata = (AstroCallInfoCardMetadata) bundle.get("astroCallInfoCardMetadata");
                __result.arguments.put("astroCallInfoCardMetadata", astroCallInfoCardMetadata);
                if (bundle.containsKey("metaData")) {
                    if (Parcelable.class.isAssignableFrom(CallMetaData.class) || Serializable.class.isAssignableFrom(CallMetaData.class)) {
                        CallMetaData metaData = (CallMetaData) bundle.get("metaData");
                        __result.arguments.put("metaData", metaData);
                        if (bundle.containsKey("sourceLocation")) {
                            String sourceLocation = bundle.getString("sourceLocation");
                            __result.arguments.put("sourceLocation", sourceLocation);
                            if (bundle.containsKey("astroAgent")) {
                                if (Parcelable.class.isAssignableFrom(Agent.class) || Serializable.class.isAssignableFrom(Agent.class)) {
                                    Agent astroAgent = (Agent) bundle.get("astroAgent");
                                    __result.arguments.put("astroAgent", astroAgent);
                                    if (bundle.containsKey("agentInfo")) {
                                        if (Parcelable.class.isAssignableFrom(AgentInfo.class) || Serializable.class.isAssignableFrom(AgentInfo.class)) {
                                            AgentInfo agentInfo = (AgentInfo) bundle.get("agentInfo");
                                            __result.arguments.put("agentInfo", agentInfo);
                                            if (bundle.containsKey("card_vertical_position")) {
                                                // getInt() yields 0 when the stored value is not an
                                                // int, so a wrongly typed position is read as 0
                                                // rather than rejected.
                                                __result.arguments.put("card_vertical_position", Integer.valueOf(bundle.getInt("card_vertical_position")));
                                                return __result;
                                            }
                                            throw new IllegalArgumentException("Required argument \"card_vertical_position\" is missing and does not have an android:defaultValue");
                                        }
                                        throw new UnsupportedOperationException(AgentInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                                    }
                                    throw new IllegalArgumentException("Required argument \"agentInfo\" is missing and does not have an android:defaultValue");
                                }
                                throw new UnsupportedOperationException(Agent.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                            }
                            throw new IllegalArgumentException("Required argument \"astroAgent\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"sourceLocation\" is missing and does not have an android:defaultValue");
                    }
                    throw new UnsupportedOperationException(CallMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                throw new IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue");
            }
            throw new UnsupportedOperationException(AstroCallInfoCardMetadata.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        throw new IllegalArgumentException("Required argument \"astroCallInfoCardMetadata\" is missing and does not have an android:defaultValue");
    }

    /**
     * Same required keys and the same order of checks as fromBundle, but with no class loader step
     * and no Parcelable or Serializable check, because the handle returns objects already held in
     * memory. A wrongly typed value fails with ClassCastException at its cast.
     */
    @NonNull
    public static AstroTalkAstrologerDialogFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
        AstroTalkAstrologerDialogFragmentArgs __result = new AstroTalkAstrologerDialogFragmentArgs();
        if (savedStateHandle.contains("astroCallInfoCardMetadata")) {
            AstroCallInfoCardMetadata astroCallInfoCardMetadata = (AstroCallInfoCardMetadata) savedStateHandle.get("astroCallInfoCardMetadata");
            __result.arguments.put("astroCallInfoCardMetadata", astroCallInfoCardMetadata);
            if (savedStateHandle.contains("metaData")) {
                CallMetaData metaData = (CallMetaData) savedStateHandle.get("metaData");
                __result.arguments.put("metaData", metaData);
                if (savedStateHandle.contains("sourceLocation")) {
                    String sourceLocation = (String) savedStateHandle.get("sourceLocation");
                    __result.arguments.put("sourceLocation", sourceLocation);
                    if (savedStateHandle.contains("astroAgent")) {
                        Agent astroAgent = (Agent) savedStateHandle.get("astroAgent");
                        __result.arguments.put("astroAgent", astroAgent);
                        if (savedStateHandle.contains("agentInfo")) {
                            AgentInfo agentInfo = (AgentInfo) savedStateHandle.get("agentInfo");
                            __result.arguments.put("agentInfo", agentInfo);
                            if (savedStateHandle.contains("card_vertical_position")) {
                                // The Integer is unboxed, so a card_vertical_position key present
                                // with a null value throws NullPointerException here, unlike the
                                // bundle path where getInt returns 0.
                                __result.arguments.put("card_vertical_position", Integer.valueOf(((Integer) savedStateHandle.get("card_vertical_position")).intValue()));
                                return __result;
                            }
                            throw new IllegalArgumentException("Required argument \"card_vertical_position\" is missing and does not have an android:defaultValue");
                        }
                        throw new IllegalArgumentException("Required argument \"agentInfo\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Required argument \"astroAgent\" is missing and does not have an android:defaultValue");
                }
                throw new IllegalArgumentException("Required argument \"sourceLocation\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Required argument \"metaData\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"astroCallInfoCardMetadata\" is missing and does not have an android:defaultValue");
    }

    /**
     * Nullable because a value may have been read as null from a bundle or handle even though its
     * key is present.
     */
    @SuppressWarnings("unchecked")
    @Nullable
    public AgentInfo getAgentInfo() {
        return (AgentInfo) this.arguments.get("agentInfo");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Agent getAstroAgent() {
        return (Agent) this.arguments.get("astroAgent");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public AstroCallInfoCardMetadata getAstroCallInfoCardMetadata() {
        return (AstroCallInfoCardMetadata) this.arguments.get("astroCallInfoCardMetadata");
    }

    /**
     * Unboxing cannot fail here: every path stores a non-null Integer, since getInt,
     * Integer.valueOf and the unboxing in fromSavedStateHandle never leave null behind.
     */
    public int getCardVerticalPosition() {
        return ((Integer) this.arguments.get("card_vertical_position")).intValue();
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public CallMetaData getMetaData() {
        return (CallMetaData) this.arguments.get("metaData");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getSourceLocation() {
        return (String) this.arguments.get("sourceLocation");
    }

    /**
     * Folds the five object hashes and the position with multiplier 31, treating null as 0 and
     * adding 31 to the first hash before the first multiply. With every object null and position 0
     * the steps are 31, 961, 29791, 923521, 28629151 and 887503681, so the result is 887503681;
     * larger hashes wrap around in int arithmetic. It uses the same values as equals, so equal
     * objects hash alike.
     */
    public int hashCode() {
        return (((((((((((getAstroCallInfoCardMetadata() != null ? getAstroCallInfoCardMetadata().hashCode() : 0) + 31) * 31) + (getMetaData() != null ? getMetaData().hashCode() : 0)) * 31) + (getSourceLocation() != null ? getSourceLocation().hashCode() : 0)) * 31) + (getAstroAgent() != null ? getAstroAgent().hashCode() : 0)) * 31) + (getAgentInfo() != null ? getAgentInfo().hashCode() : 0)) * 31) + getCardVerticalPosition();
    }

    /**
     * Writes each present key into a new Bundle under the names fromBundle reads, so fromBundle
     * can read the result back.
     */
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("astroCallInfoCardMetadata")) {
            AstroCallInfoCardMetadata astroCallInfoCardMetadata = (AstroCallInfoCardMetadata) this.arguments.get("astroCallInfoCardMetadata");
            // Parcelable is tried before Serializable, so a type implementing both is stored as a
            // Parcelable. A null value also takes this branch, where Parcelable.class.cast(null)
            // returns null and putParcelable stores a null entry, keeping the key present for
            // fromBundle's containsKey check.
            if (Parcelable.class.isAssignableFrom(AstroCallInfoCardMetadata.class) || astroCallInfoCardMetadata == null) {
                __result.putParcelable("astroCallInfoCardMetadata", Parcelable.class.cast(astroCallInfoCardMetadata));
            } else if (Serializable.class.isAssignableFrom(AstroCallInfoCardMetadata.class)) {
                __result.putSerializable("astroCallInfoCardMetadata", Serializable.class.cast(astroCallInfoCardMetadata));
            } else {
                throw new UnsupportedOperationException(AstroCallInfoCardMetadata.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("metaData")) {
            CallMetaData metaData = (CallMetaData) this.arguments.get("metaData");
            if (Parcelable.class.isAssignableFrom(CallMetaData.class) || metaData == null) {
                __result.putParcelable("metaData", Parcelable.class.cast(metaData));
            } else if (Serializable.class.isAssignableFrom(CallMetaData.class)) {
                __result.putSerializable("metaData", Serializable.class.cast(metaData));
            } else {
                throw new UnsupportedOperationException(CallMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        // Strings need no type check; a null sourceLocation is stored as a null entry, so the key
        // stays present.
        if (this.arguments.containsKey("sourceLocation")) {
            __result.putString("sourceLocation", (String) this.arguments.get("sourceLocation"));
        }
        if (this.arguments.containsKey("astroAgent")) {
            Agent astroAgent = (Agent) this.arguments.get("astroAgent");
            if (Parcelable.class.isAssignableFrom(Agent.class) || astroAgent == null) {
                __result.putParcelable("astroAgent", Parcelable.class.cast(astroAgent));
            } else if (Serializable.class.isAssignableFrom(Agent.class)) {
                __result.putSerializable("astroAgent", Serializable.class.cast(astroAgent));
            } else {
                throw new UnsupportedOperationException(Agent.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("agentInfo")) {
            AgentInfo agentInfo = (AgentInfo) this.arguments.get("agentInfo");
            if (Parcelable.class.isAssignableFrom(AgentInfo.class) || agentInfo == null) {
                __result.putParcelable("agentInfo", Parcelable.class.cast(agentInfo));
            } else if (Serializable.class.isAssignableFrom(AgentInfo.class)) {
                __result.putSerializable("agentInfo", Serializable.class.cast(agentInfo));
            } else {
                throw new UnsupportedOperationException(AgentInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("card_vertical_position")) {
            // The stored Integer is unboxed and written with putInt, which fromBundle reads back
            // with getInt.
            __result.putInt("card_vertical_position", ((Integer) this.arguments.get("card_vertical_position")).intValue());
        }
        return __result;
    }

    /**
     * Mirrors toBundle but fills a new SavedStateHandle through set(), using the same keys and the
     * same Parcelable-first order, so fromSavedStateHandle can read the result back.
     */
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (this.arguments.containsKey("astroCallInfoCardMetadata")) {
            AstroCallInfoCardMetadata astroCallInfoCardMetadata = (AstroCallInfoCardMetadata) this.arguments.get("astroCallInfoCardMetadata");
            if (Parcelable.class.isAssignableFrom(AstroCallInfoCardMetadata.class) || astroCallInfoCardMetadata == null) {
                __result.set("astroCallInfoCardMetadata", Parcelable.class.cast(astroCallInfoCardMetadata));
            } else if (Serializable.class.isAssignableFrom(AstroCallInfoCardMetadata.class)) {
                __result.set("astroCallInfoCardMetadata", Serializable.class.cast(astroCallInfoCardMetadata));
            } else {
                throw new UnsupportedOperationException(AstroCallInfoCardMetadata.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("metaData")) {
            CallMetaData metaData = (CallMetaData) this.arguments.get("metaData");
            if (Parcelable.class.isAssignableFrom(CallMetaData.class) || metaData == null) {
                __result.set("metaData", Parcelable.class.cast(metaData));
            } else if (Serializable.class.isAssignableFrom(CallMetaData.class)) {
                __result.set("metaData", Serializable.class.cast(metaData));
            } else {
                throw new UnsupportedOperationException(CallMetaData.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("sourceLocation")) {
            __result.set("sourceLocation", (String) this.arguments.get("sourceLocation"));
        }
        if (this.arguments.containsKey("astroAgent")) {
            Agent astroAgent = (Agent) this.arguments.get("astroAgent");
            if (Parcelable.class.isAssignableFrom(Agent.class) || astroAgent == null) {
                __result.set("astroAgent", Parcelable.class.cast(astroAgent));
            } else if (Serializable.class.isAssignableFrom(Agent.class)) {
                __result.set("astroAgent", Serializable.class.cast(astroAgent));
            } else {
                throw new UnsupportedOperationException(Agent.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("agentInfo")) {
            AgentInfo agentInfo = (AgentInfo) this.arguments.get("agentInfo");
            if (Parcelable.class.isAssignableFrom(AgentInfo.class) || agentInfo == null) {
                __result.set("agentInfo", Parcelable.class.cast(agentInfo));
            } else if (Serializable.class.isAssignableFrom(AgentInfo.class)) {
                __result.set("agentInfo", Serializable.class.cast(agentInfo));
            } else {
                throw new UnsupportedOperationException(AgentInfo.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
        }
        if (this.arguments.containsKey("card_vertical_position")) {
            // set() boxes the int again, which gives fromSavedStateHandle a non-null Integer to
            // unbox.
            __result.set("card_vertical_position", ((Integer) this.arguments.get("card_vertical_position")).intValue());
        }
        return __result;
    }

    /**
     * Reads through the getters, so null objects print as null and the position prints as its int
     * value.
     */
    public String toString() {
        return "AstroTalkAstrologerDialogFragmentArgs{astroCallInfoCardMetadata=" + getAstroCallInfoCardMetadata() + ", metaData=" + getMetaData() + ", sourceLocation=" + getSourceLocation() + ", astroAgent=" + getAstroAgent() + ", agentInfo=" + getAgentInfo() + ", cardVerticalPosition=" + getCardVerticalPosition() + "}";
    }

    /**
     * Two instances are equal only when, for each of the six keys in turn, both maps agree on
     * whether the key exists and the values match, with two nulls counting as a match. Since every
     * instance holds all six keys, the presence checks never differ and the value comparisons
     * decide.
     */
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AstroTalkAstrologerDialogFragmentArgs that = (AstroTalkAstrologerDialogFragmentArgs) object;
        if (this.arguments.containsKey("astroCallInfoCardMetadata") != that.arguments.containsKey("astroCallInfoCardMetadata")) {
            return false;
        }
        if (getAstroCallInfoCardMetadata() != null ? !getAstroCallInfoCardMetadata().equals(that.getAstroCallInfoCardMetadata()) : that.getAstroCallInfoCardMetadata() != null) {
            return false;
        }
        if (this.arguments.containsKey("metaData") != that.arguments.containsKey("metaData")) {
            return false;
        }
        if (getMetaData() != null ? !getMetaData().equals(that.getMetaData()) : that.getMetaData() != null) {
            return false;
        }
        if (this.arguments.containsKey("sourceLocation") != that.arguments.containsKey("sourceLocation")) {
            return false;
        }
        if (getSourceLocation() != null ? !getSourceLocation().equals(that.getSourceLocation()) : that.getSourceLocation() != null) {
            return false;
        }
        if (this.arguments.containsKey("astroAgent") != that.arguments.containsKey("astroAgent")) {
            return false;
        }
        if (getAstroAgent() != null ? !getAstroAgent().equals(that.getAstroAgent()) : that.getAstroAgent() != null) {
            return false;
        }
        if (this.arguments.containsKey("agentInfo") != that.arguments.containsKey("agentInfo")) {
            return false;
        }
        if (getAgentInfo() != null ? !getAgentInfo().equals(that.getAgentInfo()) : that.getAgentInfo() != null) {
            return false;
        }
        // The position is compared as an int, so no null handling is needed for it.
        if (this.arguments.containsKey("card_vertical_position") != that.arguments.containsKey("card_vertical_position") || getCardVerticalPosition() != that.getCardVerticalPosition()) {
            return false;
        }
        return true;
    }

    /**
     * Collects arguments in its own map before producing an instance. Outside the two static
     * readers, this is the only way to create an instance, because both constructors of the outer
     * class are private.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from an existing instance. putAll copies its entries into a fresh map, so setters
         * here leave the original untouched.
         */
        public Builder(@NonNull AstroTalkAstrologerDialogFragmentArgs original) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(original.arguments);
        }

        /**
         * Puts all six arguments at once so build() returns a complete instance, boxing the
         * position with Integer.valueOf. The NonNull annotations are not enforced at run time, so
         * a null passed here is stored as null.
         */
        public Builder(@NonNull AstroCallInfoCardMetadata astroCallInfoCardMetadata, @NonNull CallMetaData metaData, @NonNull String sourceLocation, @NonNull Agent astroAgent, @NonNull AgentInfo agentInfo, int cardVerticalPosition) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.put("astroCallInfoCardMetadata", astroCallInfoCardMetadata);
            hashMap.put("metaData", metaData);
            hashMap.put("sourceLocation", sourceLocation);
            hashMap.put("astroAgent", astroAgent);
            hashMap.put("agentInfo", agentInfo);
            hashMap.put("card_vertical_position", Integer.valueOf(cardVerticalPosition));
        }

        /**
         * Each call gives a new instance whose constructor copies the builder's current map, so
         * one builder can produce several independent instances.
         */
        @NonNull
        public AstroTalkAstrologerDialogFragmentArgs build() {
            return new AstroTalkAstrologerDialogFragmentArgs(this.arguments);
        }

        /**
         * Reads straight from the builder's map, so it reflects the latest setter calls made
         * before build().
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public AgentInfo getAgentInfo() {
            return (AgentInfo) this.arguments.get("agentInfo");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public Agent getAstroAgent() {
            return (Agent) this.arguments.get("astroAgent");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public AstroCallInfoCardMetadata getAstroCallInfoCardMetadata() {
            return (AstroCallInfoCardMetadata) this.arguments.get("astroCallInfoCardMetadata");
        }

        public int getCardVerticalPosition() {
            return ((Integer) this.arguments.get("card_vertical_position")).intValue();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public CallMetaData getMetaData() {
            return (CallMetaData) this.arguments.get("metaData");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSourceLocation() {
            return (String) this.arguments.get("sourceLocation");
        }

        /**
         * Each setter replaces one entry and returns this so calls can be chained; a value set
         * here affects only instances built afterwards.
         */
        @NonNull
        public Builder setAgentInfo(@NonNull AgentInfo agentInfo) {
            this.arguments.put("agentInfo", agentInfo);
            return this;
        }

        @NonNull
        public Builder setAstroAgent(@NonNull Agent astroAgent) {
            this.arguments.put("astroAgent", astroAgent);
            return this;
        }

        @NonNull
        public Builder setAstroCallInfoCardMetadata(@NonNull AstroCallInfoCardMetadata astroCallInfoCardMetadata) {
            this.arguments.put("astroCallInfoCardMetadata", astroCallInfoCardMetadata);
            return this;
        }

        @NonNull
        public Builder setCardVerticalPosition(int cardVerticalPosition) {
            this.arguments.put("card_vertical_position", Integer.valueOf(cardVerticalPosition));
            return this;
        }

        @NonNull
        public Builder setMetaData(@NonNull CallMetaData metaData) {
            this.arguments.put("metaData", metaData);
            return this;
        }

        @NonNull
        public Builder setSourceLocation(@NonNull String sourceLocation) {
            this.arguments.put("sourceLocation", sourceLocation);
            return this;
        }
    }
}
