/*
 * Carries seven navigation arguments for a contacts screen in one string-keyed map and converts
 * them to and from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle fill every
 * key, putting null (or 0 for registered_contacts) where the source lacks it. toBundle and
 * toSavedStateHandle likewise write every key. The Builder keeps its own map and lets callers set
 * keys one at a time, and build() copies that map into a new instance. Getters, equals, hashCode
 * and toString all read the same map, so the key strings must match in every method.
 */
package com.fennevia.v2.mynetwork.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;

import com.fennevia.v2.mynetwork.model.configresponse.MyNetwork;
import com.fennevia.v2.mynetwork.model.configresponse.ShareCta;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavArgs;

public class MyNetworkContactsFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names, and values are MyNetwork, ShareCta, String or Integer, cast
     * back by each getter. A key can be absent, which only happens through the Builder, or present
     * with null, and equals treats those two cases as different.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used only by the two static readers, which then put every key themselves.
     */
    private MyNetworkContactsFragmentArgs() {
    }

    /**
     * putAll copies the entries into this instance's own map, so later setter calls on the Builder
     * that passed the map do not change an instance already built. The values themselves are
     * shared, not cloned.
     */
    private MyNetworkContactsFragmentArgs(HashMap hashMap) {
        this.arguments.putAll(hashMap);
    }

    /**
     * Reads each key if present and stores a default otherwise, so the returned map always holds
     * all seven keys. Example: a bundle holding only invite_deeplink yields that string, 0 for
     * registered_contacts and null for the other five.
     */
    public static MyNetworkContactsFragmentArgs fromBundle(Bundle bundle) {
        MyNetworkContactsFragmentArgs myNetworkContactsFragmentArgs = new MyNetworkContactsFragmentArgs();
        // The bundle reads with this class's loader; presence is then checked with containsKey.
        // The key is spelled "my_newtork" everywhere, so renaming it here alone would break reading
        // values written by toBundle.
        bundle.setClassLoader(MyNetworkContactsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("my_newtork")) {
            // The test looks only at the declared class, not at the stored value, so for a given
            // build it either always passes or always throws once the key is present. bundle.get
            // returns whatever object was written and the cast narrows it.
            if (Parcelable.class.isAssignableFrom(MyNetwork.class) || Serializable.class.isAssignableFrom(MyNetwork.class)) {
                myNetworkContactsFragmentArgs.arguments.put("my_newtork", (MyNetwork) bundle.get("my_newtork"));
            } else {
                throw new UnsupportedOperationException(MyNetwork.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key maps to null rather than being left out, which keeps containsKey true
            // for equals and for toBundle.
            myNetworkContactsFragmentArgs.arguments.put("my_newtork", null);
        }
        if (bundle.containsKey("share_cta")) {
            if (Parcelable.class.isAssignableFrom(ShareCta.class) || Serializable.class.isAssignableFrom(ShareCta.class)) {
                myNetworkContactsFragmentArgs.arguments.put("share_cta", (ShareCta) bundle.get("share_cta"));
            } else {
                throw new UnsupportedOperationException(ShareCta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            myNetworkContactsFragmentArgs.arguments.put("share_cta", null);
        }
        // getString returns null if the key is there but holds null, and the put stores that null
        // as is.
        if (bundle.containsKey("invite_deeplink")) {
            String string = bundle.getString("invite_deeplink");
            myNetworkContactsFragmentArgs.arguments.put("invite_deeplink", string);
        } else {
            myNetworkContactsFragmentArgs.arguments.put("invite_deeplink", null);
        }
        // Same pattern for each remaining String argument: read with getString when the key
        // exists, null otherwise.
        if (bundle.containsKey("referred_count")) {
            String string = bundle.getString("referred_count");
            myNetworkContactsFragmentArgs.arguments.put("referred_count", string);
        } else {
            myNetworkContactsFragmentArgs.arguments.put("referred_count", null);
        }
        if (bundle.containsKey("referred_p_m_count")) {
            String string = bundle.getString("referred_p_m_count");
            myNetworkContactsFragmentArgs.arguments.put("referred_p_m_count", string);
        } else {
            myNetworkContactsFragmentArgs.arguments.put("referred_p_m_count", null);
        }
        // getInt is only reached when the key exists; a missing key takes the 0 below, the same
        // default toBundle writes.
        if (bundle.containsKey("registered_contacts")) {
            int i = bundle.getInt("registered_contacts");
            myNetworkContactsFragmentArgs.arguments.put("registered_contacts", Integer.valueOf(i));
        } else {
            myNetworkContactsFragmentArgs.arguments.put("registered_contacts", 0);
        }
        if (bundle.containsKey("user_properties")) {
            String string = bundle.getString("user_properties");
            myNetworkContactsFragmentArgs.arguments.put("user_properties", string);
        } else {
            myNetworkContactsFragmentArgs.arguments.put("user_properties", null);
        }
        return myNetworkContactsFragmentArgs;
    }

    /**
     * Same defaults as fromBundle, but values come straight from the handle through casts, with no
     * Parcelable or Serializable check. Only contains decides between the stored value and the
     * default.
     */
    public static MyNetworkContactsFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        MyNetworkContactsFragmentArgs myNetworkContactsFragmentArgs = new MyNetworkContactsFragmentArgs();
        if (savedStateHandle.contains("my_newtork")) {
            myNetworkContactsFragmentArgs.arguments.put("my_newtork", (MyNetwork) savedStateHandle.get("my_newtork"));
        } else {
            myNetworkContactsFragmentArgs.arguments.put("my_newtork", null);
        }
        if (savedStateHandle.contains("share_cta")) {
            myNetworkContactsFragmentArgs.arguments.put("share_cta", (ShareCta) savedStateHandle.get("share_cta"));
        } else {
            myNetworkContactsFragmentArgs.arguments.put("share_cta", null);
        }
        if (savedStateHandle.contains("invite_deeplink")) {
            String str = (String) savedStateHandle.get("invite_deeplink");
            myNetworkContactsFragmentArgs.arguments.put("invite_deeplink", str);
        } else {
            myNetworkContactsFragmentArgs.arguments.put("invite_deeplink", null);
        }
        if (savedStateHandle.contains("referred_count")) {
            String str = (String) savedStateHandle.get("referred_count");
            myNetworkContactsFragmentArgs.arguments.put("referred_count", str);
        } else {
            myNetworkContactsFragmentArgs.arguments.put("referred_count", null);
        }
        if (savedStateHandle.contains("referred_p_m_count")) {
            String str = (String) savedStateHandle.get("referred_p_m_count");
            myNetworkContactsFragmentArgs.arguments.put("referred_p_m_count", str);
        } else {
            myNetworkContactsFragmentArgs.arguments.put("referred_p_m_count", null);
        }
        if (savedStateHandle.contains("registered_contacts")) {
            // toSavedStateHandle stores an Integer under this key; the cast and intValue unwrap it
            // before Integer.valueOf boxes it again for the map.
            int intValue = ((Integer) savedStateHandle.get("registered_contacts")).intValue();
            myNetworkContactsFragmentArgs.arguments.put("registered_contacts", Integer.valueOf(intValue));
        } else {
            myNetworkContactsFragmentArgs.arguments.put("registered_contacts", 0);
        }
        if (savedStateHandle.contains("user_properties")) {
            String str = (String) savedStateHandle.get("user_properties");
            myNetworkContactsFragmentArgs.arguments.put("user_properties", str);
        } else {
            myNetworkContactsFragmentArgs.arguments.put("user_properties", null);
        }
        return myNetworkContactsFragmentArgs;
    }

    /**
     * Two instances are equal only when each key is present in both or absent in both and the
     * values match, with null equal only to null. Both readers fill every key, so the presence
     * checks only matter for instances from a Builder that skipped a setter.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MyNetworkContactsFragmentArgs myNetworkContactsFragmentArgs = (MyNetworkContactsFragmentArgs) obj;
        if (this.arguments.containsKey("my_newtork") != myNetworkContactsFragmentArgs.arguments.containsKey("my_newtork")) {
            return false;
        }
        // Null-safe comparison: a null here must meet a null on the other side; otherwise equals
        // on the non-null value decides.
        if (getMyNewtork() != null) {
            if (!getMyNewtork().equals(myNetworkContactsFragmentArgs.getMyNewtork())) {
                return false;
            }
        } else if (myNetworkContactsFragmentArgs.getMyNewtork() != null) {
            return false;
        }
        if (this.arguments.containsKey("share_cta") != myNetworkContactsFragmentArgs.arguments.containsKey("share_cta")) {
            return false;
        }
        if (getShareCta() != null) {
            if (!getShareCta().equals(myNetworkContactsFragmentArgs.getShareCta())) {
                return false;
            }
        } else if (myNetworkContactsFragmentArgs.getShareCta() != null) {
            return false;
        }
        if (this.arguments.containsKey("invite_deeplink") != myNetworkContactsFragmentArgs.arguments.containsKey("invite_deeplink")) {
            return false;
        }
        if (getInviteDeeplink() != null) {
            if (!getInviteDeeplink().equals(myNetworkContactsFragmentArgs.getInviteDeeplink())) {
                return false;
            }
        } else if (myNetworkContactsFragmentArgs.getInviteDeeplink() != null) {
            return false;
        }
        if (this.arguments.containsKey("referred_count") != myNetworkContactsFragmentArgs.arguments.containsKey("referred_count")) {
            return false;
        }
        if (getReferredCount() != null) {
            if (!getReferredCount().equals(myNetworkContactsFragmentArgs.getReferredCount())) {
                return false;
            }
        } else if (myNetworkContactsFragmentArgs.getReferredCount() != null) {
            return false;
        }
        if (this.arguments.containsKey("referred_p_m_count") != myNetworkContactsFragmentArgs.arguments.containsKey("referred_p_m_count")) {
            return false;
        }
        if (getReferredPMCount() != null) {
            if (!getReferredPMCount().equals(myNetworkContactsFragmentArgs.getReferredPMCount())) {
                return false;
            }
        } else if (myNetworkContactsFragmentArgs.getReferredPMCount() != null) {
            return false;
        }
        // One condition groups three checks: presence of registered_contacts, equality of the two
        // ints, and presence of user_properties. Any mismatch ends the comparison.
        if (this.arguments.containsKey("registered_contacts") != myNetworkContactsFragmentArgs.arguments.containsKey("registered_contacts") || getRegisteredContacts() != myNetworkContactsFragmentArgs.getRegisteredContacts() || this.arguments.containsKey("user_properties") != myNetworkContactsFragmentArgs.arguments.containsKey("user_properties")) {
            return false;
        }
        if (getUserProperties() != null) {
            if (!getUserProperties().equals(myNetworkContactsFragmentArgs.getUserProperties())) {
                return false;
            }
        } else if (myNetworkContactsFragmentArgs.getUserProperties() != null) {
            return false;
        }
        return true;
    }

    /**
     * Each getter casts the map value to its declared type; a key never put returns null, the same
     * as a key put with null.
     */
    public String getInviteDeeplink() {
        return (String) this.arguments.get("invite_deeplink");
    }

    public MyNetwork getMyNewtork() {
        return (MyNetwork) this.arguments.get("my_newtork");
    }

    public String getReferredCount() {
        return (String) this.arguments.get("referred_count");
    }

    public String getReferredPMCount() {
        return (String) this.arguments.get("referred_p_m_count");
    }

    /**
     * Unboxes the stored Integer, so it expects a non-null Integer under the key. Both readers and
     * both writers supply 0 when their source lacks it.
     */
    public int getRegisteredContacts() {
        return ((Integer) this.arguments.get("registered_contacts")).intValue();
    }

    public ShareCta getShareCta() {
        return (ShareCta) this.arguments.get("share_cta");
    }

    public String getUserProperties() {
        return (String) this.arguments.get("user_properties");
    }

    /**
     * Folds the seven values in the same order as equals, seeding with 31 and multiplying by 31
     * between terms. A null object counts as 0 and the int is added as is.
     */
    @Override
    public int hashCode() {
        // Example: with every value null and registered_contacts 0, this statement gives 31 to the
        // fourth power, 923521. The return multiplies that by 31 three more times, which wraps in
        // int arithmetic to 1742810335.
        int hashCode = ((((((getMyNewtork() != null ? getMyNewtork().hashCode() : 0) + 31) * 31) + (getShareCta() != null ? getShareCta().hashCode() : 0)) * 31) + (getInviteDeeplink() != null ? getInviteDeeplink().hashCode() : 0)) * 31;
        return ((((((hashCode + (getReferredCount() != null ? getReferredCount().hashCode() : 0)) * 31) + (getReferredPMCount() != null ? getReferredPMCount().hashCode() : 0)) * 31) + getRegisteredContacts()) * 31) + (getUserProperties() != null ? getUserProperties().hashCode() : 0);
    }

    /**
     * Writes every key, present or not, so fromBundle on the result finds all seven and restores
     * the same values. An absent key becomes null, or 0 for registered_contacts.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("my_newtork")) {
            MyNetwork myNetwork = (MyNetwork) this.arguments.get("my_newtork");
            // The Parcelable branch runs when the class is Parcelable or the value is null, so a
            // null always goes through putParcelable. Only a non-null value of a non-Parcelable
            // class reaches the Serializable branch or the exception.
            if (!Parcelable.class.isAssignableFrom(MyNetwork.class) && myNetwork != null) {
                if (Serializable.class.isAssignableFrom(MyNetwork.class)) {
                    bundle.putSerializable("my_newtork", Serializable.class.cast(myNetwork));
                } else {
                    throw new UnsupportedOperationException(MyNetwork.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("my_newtork", Parcelable.class.cast(myNetwork));
            }
        } else {
            // An absent key is still written, with null, so the key exists when the bundle is read
            // back.
            bundle.putSerializable("my_newtork", null);
        }
        if (this.arguments.containsKey("share_cta")) {
            ShareCta shareCta = (ShareCta) this.arguments.get("share_cta");
            if (!Parcelable.class.isAssignableFrom(ShareCta.class) && shareCta != null) {
                if (Serializable.class.isAssignableFrom(ShareCta.class)) {
                    bundle.putSerializable("share_cta", Serializable.class.cast(shareCta));
                } else {
                    throw new UnsupportedOperationException(ShareCta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                bundle.putParcelable("share_cta", Parcelable.class.cast(shareCta));
            }
        } else {
            bundle.putSerializable("share_cta", null);
        }
        // String arguments are copied as is, null included.
        if (this.arguments.containsKey("invite_deeplink")) {
            bundle.putString("invite_deeplink", (String) this.arguments.get("invite_deeplink"));
        } else {
            bundle.putString("invite_deeplink", null);
        }
        if (this.arguments.containsKey("referred_count")) {
            bundle.putString("referred_count", (String) this.arguments.get("referred_count"));
        } else {
            bundle.putString("referred_count", null);
        }
        if (this.arguments.containsKey("referred_p_m_count")) {
            bundle.putString("referred_p_m_count", (String) this.arguments.get("referred_p_m_count"));
        } else {
            bundle.putString("referred_p_m_count", null);
        }
        // Unboxes the stored Integer before putInt, so the key must hold a non-null value here.
        if (this.arguments.containsKey("registered_contacts")) {
            bundle.putInt("registered_contacts", ((Integer) this.arguments.get("registered_contacts")).intValue());
        } else {
            bundle.putInt("registered_contacts", 0);
        }
        if (this.arguments.containsKey("user_properties")) {
            bundle.putString("user_properties", (String) this.arguments.get("user_properties"));
        } else {
            bundle.putString("user_properties", null);
        }
        return bundle;
    }

    /**
     * Mirrors toBundle key for key, using set instead of the typed put calls and keeping the null
     * and 0 defaults, so fromSavedStateHandle can read the result back.
     */
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle savedStateHandle = new SavedStateHandle();
        if (this.arguments.containsKey("my_newtork")) {
            MyNetwork myNetwork = (MyNetwork) this.arguments.get("my_newtork");
            // Same branch choice as toBundle: a null value or a Parcelable class goes through the
            // Parcelable cast, which leaves null as null.
            if (!Parcelable.class.isAssignableFrom(MyNetwork.class) && myNetwork != null) {
                if (Serializable.class.isAssignableFrom(MyNetwork.class)) {
                    savedStateHandle.set("my_newtork", Serializable.class.cast(myNetwork));
                } else {
                    throw new UnsupportedOperationException(MyNetwork.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("my_newtork", Parcelable.class.cast(myNetwork));
            }
        } else {
            savedStateHandle.set("my_newtork", null);
        }
        if (this.arguments.containsKey("share_cta")) {
            ShareCta shareCta = (ShareCta) this.arguments.get("share_cta");
            if (!Parcelable.class.isAssignableFrom(ShareCta.class) && shareCta != null) {
                if (Serializable.class.isAssignableFrom(ShareCta.class)) {
                    savedStateHandle.set("share_cta", Serializable.class.cast(shareCta));
                } else {
                    throw new UnsupportedOperationException(ShareCta.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                savedStateHandle.set("share_cta", Parcelable.class.cast(shareCta));
            }
        } else {
            savedStateHandle.set("share_cta", null);
        }
        if (this.arguments.containsKey("invite_deeplink")) {
            savedStateHandle.set("invite_deeplink", (String) this.arguments.get("invite_deeplink"));
        } else {
            savedStateHandle.set("invite_deeplink", null);
        }
        if (this.arguments.containsKey("referred_count")) {
            savedStateHandle.set("referred_count", (String) this.arguments.get("referred_count"));
        } else {
            savedStateHandle.set("referred_count", null);
        }
        if (this.arguments.containsKey("referred_p_m_count")) {
            savedStateHandle.set("referred_p_m_count", (String) this.arguments.get("referred_p_m_count"));
        } else {
            savedStateHandle.set("referred_p_m_count", null);
        }
        if (this.arguments.containsKey("registered_contacts")) {
            // intValue unboxes the value and set boxes it again as an Integer, which is what
            // fromSavedStateHandle casts back.
            savedStateHandle.set("registered_contacts", ((Integer) this.arguments.get("registered_contacts")).intValue());
        } else {
            savedStateHandle.set("registered_contacts", 0);
        }
        if (this.arguments.containsKey("user_properties")) {
            savedStateHandle.set("user_properties", (String) this.arguments.get("user_properties"));
        } else {
            savedStateHandle.set("user_properties", null);
        }
        return savedStateHandle;
    }

    /**
     * Lists the seven values through the getters in the same order as equals and hashCode; null
     * objects print as null.
     */
    @Override
    public String toString() {
        return "MyNetworkContactsFragmentArgs{myNewtork=" + getMyNewtork() + ", shareCta=" + getShareCta() + ", inviteDeeplink=" + getInviteDeeplink() + ", referredCount=" + getReferredCount() + ", referredPMCount=" + getReferredPMCount() + ", registeredContacts=" + getRegisteredContacts() + ", userProperties=" + getUserProperties() + "}";
    }

    /**
     * Mutable staging area for arguments. Setters write into its own map and return the builder
     * for chaining, and build() hands that map to the private constructor, which copies it.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts with no keys, so any setter not called leaves its key absent in the built
         * instance. equals counts an absent key as different from a null value.
         */
        public Builder() {
            this.arguments = new HashMap();
        }

        /**
         * Copies all entries of an existing instance, so setters can change some values without
         * touching the source instance.
         */
        public Builder(MyNetworkContactsFragmentArgs myNetworkContactsFragmentArgs) {
            HashMap hashMap = new HashMap();
            this.arguments = hashMap;
            hashMap.putAll(myNetworkContactsFragmentArgs.arguments);
        }

        /**
         * Each call makes a new instance from the current map, so calling it again after more
         * setters gives a second, independent instance.
         */
        public MyNetworkContactsFragmentArgs build() {
            return new MyNetworkContactsFragmentArgs(this.arguments);
        }

        /**
         * Builder getters read the staging map with the same keys and casts as the outer class.
         */
        public String getInviteDeeplink() {
            return (String) this.arguments.get("invite_deeplink");
        }

        public MyNetwork getMyNewtork() {
            return (MyNetwork) this.arguments.get("my_newtork");
        }

        public String getReferredCount() {
            return (String) this.arguments.get("referred_count");
        }

        public String getReferredPMCount() {
            return (String) this.arguments.get("referred_p_m_count");
        }

        public int getRegisteredContacts() {
            return ((Integer) this.arguments.get("registered_contacts")).intValue();
        }

        public ShareCta getShareCta() {
            return (ShareCta) this.arguments.get("share_cta");
        }

        public String getUserProperties() {
            return (String) this.arguments.get("user_properties");
        }

        /**
         * Setters accept null and store it under the key, which makes the key present.
         */
        public Builder setInviteDeeplink(String str) {
            this.arguments.put("invite_deeplink", str);
            return this;
        }

        public Builder setMyNewtork(MyNetwork myNetwork) {
            this.arguments.put("my_newtork", myNetwork);
            return this;
        }

        public Builder setReferredCount(String str) {
            this.arguments.put("referred_count", str);
            return this;
        }

        public Builder setReferredPMCount(String str) {
            this.arguments.put("referred_p_m_count", str);
            return this;
        }

        /**
         * Boxes the int so getRegisteredContacts and the writers can unbox it later.
         */
        public Builder setRegisteredContacts(int i) {
            this.arguments.put("registered_contacts", Integer.valueOf(i));
            return this;
        }

        public Builder setShareCta(ShareCta shareCta) {
            this.arguments.put("share_cta", shareCta);
            return this;
        }

        public Builder setUserProperties(String str) {
            this.arguments.put("user_properties", str);
            return this;
        }
    }
}
