/*
 * Describes the one navigation action that leaves this dialog, carrying three string arguments
 * (title, subtitle and agentImage) toward its target bottom sheet. The static factory builds an
 * action object that keeps the strings in a HashMap. The Navigation component reads getActionId()
 * and getArguments() from that object, and the chained setters may change the strings beforehand.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.astro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.fennevia.R;

import java.util.HashMap;

public class AstroTalkAstrologerDialogFragmentDirections {
    /**
     * Private, so the class serves only as a holder for the static factory.
     */
    private AstroTalkAstrologerDialogFragmentDirections() {
    }

    /**
     * Returns a fresh action on each call, so changing one action with its setters does not affect
     * another.
     */
    @NonNull
    public static ActionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2 actionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2(@NonNull String title, @NonNull String subtitle, @NonNull String agentImage) {
        return new ActionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2(title, subtitle, agentImage);
    }

    public static class ActionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2 implements NavDirections {
        /**
         * Holds all three keys from construction on, since the constructor puts each one and the
         * setters only replace them.
         */
        private final HashMap arguments = new HashMap();

        private ActionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2(@NonNull String title, @NonNull String subtitle, @NonNull String agentImage) {
            this.arguments.put("title", title);
            this.arguments.put("subtitle", subtitle);
            this.arguments.put("agentImage", agentImage);
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            // Each present string is copied into a new Bundle under the same name; a null value is
            // stored as a null entry rather than dropped.
            Bundle __result = new Bundle();
            if (this.arguments.containsKey("title")) {
                __result.putString("title", (String) this.arguments.get("title"));
            }
            if (this.arguments.containsKey("subtitle")) {
                __result.putString("subtitle", (String) this.arguments.get("subtitle"));
            }
            if (this.arguments.containsKey("agentImage")) {
                __result.putString("agentImage", (String) this.arguments.get("agentImage"));
            }
            return __result;
        }

        @Override
        public boolean equals(Object o) {
            // Equal only when both actions agree on each key's presence and value, with nulls
            // counting as a match, and on the action id, which is the same constant for every
            // instance of this class.
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }
            ActionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2 that = (ActionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2) o;
            if (this.arguments.containsKey("title") != that.arguments.containsKey("title")) {
                return false;
            }
            if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("subtitle") != that.arguments.containsKey("subtitle")) {
                return false;
            }
            if (getSubtitle() != null ? !getSubtitle().equals(that.getSubtitle()) : that.getSubtitle() != null) {
                return false;
            }
            if (this.arguments.containsKey("agentImage") != that.arguments.containsKey("agentImage")) {
                return false;
            }
            if (getAgentImage() != null ? !getAgentImage().equals(that.getAgentImage()) : that.getAgentImage() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the three string hashes with multiplier 31, treating null as 0, and adds
            // the action id last. With all three strings null the steps give 31, 961, 29791 and
            // 923521, so the result is 923521 plus the action id, wrapping in int arithmetic if
            // large.
            return (((((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getSubtitle() != null ? getSubtitle().hashCode() : 0)) * 31) + (getAgentImage() != null ? getAgentImage().hashCode() : 0)) * 31) + getActionId();
        }

        @Override
        public int getActionId() {
            // Returns a fixed resource id from R that names this action; equals and hashCode
            // include it.
            return R.id.action_astroTalkAstrologerDialogFragment_to_fragmentAstrotalkBottomSheet2;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTitle() {
            return (String) this.arguments.get("title");
        }

        /**
         * Each setter replaces one string and returns this for chaining, which changes what
         * equals, hashCode and getArguments report afterwards.
         */
        @NonNull
        public ActionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2 setTitle(@NonNull String title) {
            this.arguments.put("title", title);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSubtitle() {
            return (String) this.arguments.get("subtitle");
        }

        @NonNull
        public ActionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2 setSubtitle(@NonNull String subtitle) {
            this.arguments.put("subtitle", subtitle);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getAgentImage() {
            return (String) this.arguments.get("agentImage");
        }

        @NonNull
        public ActionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2 setAgentImage(@NonNull String agentImage) {
            this.arguments.put("agentImage", agentImage);
            return this;
        }

        public String toString() {
            // Lists the action id and the three strings through their getters.
            return "ActionAstroTalkAstrologerDialogFragmentToFragmentAstrotalkBottomSheet2(actionId=" + getActionId() + "){title=" + getTitle() + ", subtitle=" + getSubtitle() + ", agentImage=" + getAgentImage() + "}";
        }
    }
}
