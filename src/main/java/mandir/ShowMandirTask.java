/*
 * Value object holding seven feature switches and comparing, hashing and printing them field by
 * field. The constructor parameter order is the order used by equals, hashCode and toString, so
 * any new switch must be added to all four so that equal objects keep hashing alike.
 */
package mandir;

import hashing.HashCombiner;


public final class ShowMandirTask implements MandirTaskFlags {
	public final boolean changeTeltazaDeeplink;
	public final boolean showBhaktiReels;
	public final boolean showMqttPm;
	public final boolean showOnboarding;
	public final boolean showPromotionalAvatar;
	public final boolean showTasks;
	public final boolean showToolbar;

	public ShowMandirTask(boolean showToolbar, boolean showOnboarding, boolean showTasks, boolean showMqttPm, boolean changeTeltazaDeeplink, boolean showPromotionalAvatar, boolean showBhaktiReels) {
		this.showToolbar = showToolbar;
		this.showOnboarding = showOnboarding;
		this.showTasks = showTasks;
		this.showMqttPm = showMqttPm;
		this.changeTeltazaDeeplink = changeTeltazaDeeplink;
		this.showPromotionalAvatar = showPromotionalAvatar;
		this.showBhaktiReels = showBhaktiReels;
	}

	/**
	 * Identity short-circuits first; null or another type fails the instanceof test, and after
	 * that the first differing flag returns false.
	 */
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof ShowMandirTask)) {
			return false;
		}
		ShowMandirTask showMandirTask = (ShowMandirTask) obj;
		if (this.showToolbar != showMandirTask.showToolbar) {
			return false;
		}
		if (this.showOnboarding != showMandirTask.showOnboarding) {
			return false;
		}
		if (this.showTasks != showMandirTask.showTasks) {
			return false;
		}
		if (this.showMqttPm != showMandirTask.showMqttPm) {
			return false;
		}
		if (this.changeTeltazaDeeplink != showMandirTask.changeTeltazaDeeplink) {
			return false;
		}
		if (this.showPromotionalAvatar != showMandirTask.showPromotionalAvatar) {
			return false;
		}
		if (this.showBhaktiReels != showMandirTask.showBhaktiReels) {
			return false;
		}
		return true;
	}

	public final int hashCode() {
		// Boolean.hashCode gives 1231 for true and 1237 for false. showToolbar's hash times 31
		// seeds the chain, each middle flag passes through HashCombiner.combine with 31, and
		// showBhaktiReels's hash is added last.
		return Boolean.hashCode(this.showBhaktiReels) + HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(Boolean.hashCode(this.showToolbar) * 31, 31, this.showOnboarding), 31, this.showTasks), 31, this.showMqttPm), 31, this.changeTeltazaDeeplink), 31, this.showPromotionalAvatar);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("ShowMandirTask(showToolbar=");
		sb.append(this.showToolbar);
		sb.append(", showOnboarding=");
		sb.append(this.showOnboarding);
		sb.append(", showTasks=");
		// The arguments follow output order (value, label, value, label), starting after the
		// showTasks= label that is already appended.
		HashCombiner.appendField(sb, this.showTasks, ", showMqttPm=", this.showMqttPm, ", changeTeltazaDeeplink=");
		HashCombiner.appendField(sb, this.changeTeltazaDeeplink, ", showPromotionalAvatar=", this.showPromotionalAvatar, ", showBhaktiReels=");
		return HashCombiner.appendLast(sb, this.showBhaktiReels, ")");
	}
}
