/*
 * Calls onShow with a new NavigationCallback that wraps the stored NavController and a code chosen
 * by kind: 17 for kind 0, and 21 for any other value.
 */
package app.profile2;

import app.ui2.NavigationCallback;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShowAlertRunnable implements Function0 {
	public final int kind;
	public final Function1 onShow;
	/**
	 * Holds the NavController given to the constructor as navigator.
	 */
	public final NavController scope;

	public ShowAlertRunnable(Function1 onShow, NavController navigator, int kind) {
		this.kind = kind;
		this.onShow = onShow;
		this.scope = navigator;
	}

	public final Object invoke() {
		switch (kind) {
			case 0: {
				onShow.invoke(new NavigationCallback(scope, 17));
				return Unit.INSTANCE;
			}
			default: {
				onShow.invoke(new NavigationCallback(scope, 21));
				return Unit.INSTANCE;
			}
		}
	}
}
