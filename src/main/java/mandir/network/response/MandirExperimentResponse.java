/*
 * Holds eight boolean experiment flags read from a serialized response, and compares, hashes and
 * prints them by value. The constructor takes a presence mask, and any flag whose bit is absent
 * falls back to a default. That default is false for the first six flags and true for
 * showPromotionalAvatar and showBhaktiReels. equals, hashCode and toString all go through the
 * flags in declaration order.
 */
package mandir.network.response;

import static hashing.HashCombiner.appendField;
import static hashing.HashCombiner.combine;

import org.jetbrains.annotations.NotNull;
import kotlinx.serialization.Serializable;

@Serializable
public final class MandirExperimentResponse {
    @NotNull
    public static final MandirExperimentResponseCompanion Companion = new MandirExperimentResponseCompanion();
    public final boolean mandirExperiment;
    public final boolean showToolbar;
    public final boolean showOnboarding;
    public final boolean showTasks;
    public final boolean showMqttPm;
    public final boolean changeTeltazaDeeplink;
    public final boolean showPromotionalAvatar;
    public final boolean showBhaktiReels;
    // Each bit of mask marks a field that was present; missing fields get their defaults.
    public MandirExperimentResponse(int mask, boolean mandirExperiment, boolean showToolbar, boolean showOnboarding, boolean showTasks, boolean showMqttPm, boolean changeTeltazaDeeplink, boolean showPromotionalAvatar, boolean showBhaktiReels) {
        // Bit value 1 guards mandirExperiment, and each later flag uses the next power of two, up
        // to 128 for showBhaktiReels. For example, mask 5 (binary 101) takes mandirExperiment and
        // showOnboarding from the arguments and defaults showToolbar to false.
        if ((mask & 1) == 0) {
            this.mandirExperiment = false;
        } else {
            this.mandirExperiment = mandirExperiment;
        }
        if ((mask & 2) == 0) {
            this.showToolbar = false;
        } else {
            this.showToolbar = showToolbar;
        }
        if ((mask & 4) == 0) {
            this.showOnboarding = false;
        } else {
            this.showOnboarding = showOnboarding;
        }
        if ((mask & 8) == 0) {
            this.showTasks = false;
        } else {
            this.showTasks = showTasks;
        }
        if ((mask & 16) == 0) {
            this.showMqttPm = false;
        } else {
            this.showMqttPm = showMqttPm;
        }
        if ((mask & 32) == 0) {
            this.changeTeltazaDeeplink = false;
        } else {
            this.changeTeltazaDeeplink = changeTeltazaDeeplink;
        }
        // Bits 64 and 128 default to true, not false. So mask 0 leaves showPromotionalAvatar and
        // showBhaktiReels true and all six other flags false.
        if ((mask & 64) == 0) {
            this.showPromotionalAvatar = true;
        } else {
            this.showPromotionalAvatar = showPromotionalAvatar;
        }
        if ((mask & 128) == 0) {
            this.showBhaktiReels = true;
        } else {
            this.showBhaktiReels = showBhaktiReels;
        }
    }
    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // A null argument also returns false here, because instanceof fails on null.
        if (!(object instanceof MandirExperimentResponse)) {
            return false;
        }
        MandirExperimentResponse other = (MandirExperimentResponse) object;
        if (this.mandirExperiment != other.mandirExperiment) {
            return false;
        }
        if (this.showToolbar != other.showToolbar) {
            return false;
        }
        if (this.showOnboarding != other.showOnboarding) {
            return false;
        }
        if (this.showTasks != other.showTasks) {
            return false;
        }
        if (this.showMqttPm != other.showMqttPm) {
            return false;
        }
        if (this.changeTeltazaDeeplink != other.changeTeltazaDeeplink) {
            return false;
        }
        if (this.showPromotionalAvatar != other.showPromotionalAvatar) {
            return false;
        }
        return this.showBhaktiReels == other.showBhaktiReels;
    }
    @Override
    public final int hashCode() {
        // Starts the usual 31-multiplier chain. Each combine folds in the next flag in field
        // order, so changing that order changes the hash.
        int n = Boolean.hashCode(mandirExperiment) * 31;
        int n1 = combine(combine(combine(combine(combine(combine(n , 31, showToolbar), 31, showOnboarding), 31, showTasks), 31, this.showMqttPm), 31, changeTeltazaDeeplink), 31, showPromotionalAvatar);
        // The last flag is added without another multiply by 31, which ends the chain.
        return Boolean.hashCode(showBhaktiReels) + n1;
    }
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("MandirExperimentResponse(mandirExperiment=");
        sb.append(mandirExperiment);
        sb.append(", showToolbar=");
        sb.append(showToolbar);
        sb.append(", showOnboarding=");
        // Each appendField call gets a value, the next label, that label's value and the label
        // after it, which continues the text the appends above began.
        appendField(sb, showOnboarding, ", showTasks=", showTasks, ", showMqttPm=");
        // In the output text the next flag is labelled show_promotional_avatar, so anything
        // matching toString output must use that spelling.
        appendField(sb, showMqttPm, ", changeTeltazaDeeplink=", changeTeltazaDeeplink, ", show_promotional_avatar=");
        appendField(sb, showPromotionalAvatar, ", showBhaktiReels=", showBhaktiReels, ")");
        return sb.toString();
    }
}
