/*
 * Runs the response to a logout choice on the settings screen: kind 0 sends a logout widget click
 * event and sets the shared boolean state to true, and any other kind records a cancel click
 * through SettingsTracker and sets it to false.
 */
package app.profile2;

import com.a4b.cam.constants.Action;
import com.a4b.cam.constants.EventProperty;
import com.a4b.cam.constants.ScreenName;
import com.a4b.cam.constants.Widget;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import analytics.screens.SettingsTracker;

import analytics4.CamAnalyticsTracker;
import analytics4.EventAction;

import androidx.compose.runtime.MutableState;

public final class LogoutTrackingRunnable implements Function0 {
	public final MutableState liveValue;
	public final int kind;
	public final SettingsTracker tracker;

	public LogoutTrackingRunnable(SettingsTracker settingsTracker, MutableState liveValue, int kind) {
		this.kind = kind;
		this.tracker = settingsTracker;
		this.liveValue = liveValue;
	}

	public final Object invoke() {
		switch (this.kind) {
			// The tracker field is cast to CamAnalyticsTracker, which throws ClassCastException if
			// it holds another type; the event carries six fixed properties, with login status
			// always true.
			case 0:
				((CamAnalyticsTracker) this.tracker.tracker).trackWidget(ScreenName.SETTINGS, Widget.LOGOUT, Action.CLICK, MapsKt.mapOf(new Pair(EventProperty.ACTION_TYPE, EventAction.CLICKED.getValue()), new Pair(EventProperty.ELEMENT_TYPE, "Widget"), new Pair(EventProperty.ELEMENT_NAME, "Logout"), new Pair(EventProperty.SECTION_NAME, "Logout"), new Pair(EventProperty.CURRENT_SCREEN, "Settings_screen"), new Pair(EventProperty.LOGIN_STATUS, "true")));
				this.liveValue.setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			default:
				this.tracker.trackLogoutClick("Cancel");
				this.liveValue.setValue(Boolean.FALSE);
				return Unit.INSTANCE;
		}
	}
}
