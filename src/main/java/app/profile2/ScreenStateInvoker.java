/*
 * Keeps the arguments of ProfileMenuContent.ProfileMenuContent so the composable can be re-run;
 * invoke passes them along with the new Composer and flags built from the stored changed value.
 */
package app.profile2;

import profile.response.MenuData;

import app.language.LanguageManager;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenStateInvoker implements Function2 {
	/**
	 * Holds the original call's flags; the flags handed to invoke are unboxed but ignored.
	 */
	public final int changed;
	public final boolean loggedIn;
	public final Function1 onLanguageSelect;
	public final NavController navigator;
	public final Function0 onSignIn;
	public final MenuData menuData;
	public final Function1 onItemClick;
	public final Function0 onClose;
	public final LanguageManager languageManager;

	public ScreenStateInvoker(boolean loggedIn, MenuData menuData, LanguageManager languageManager, NavController navigator, Function1 onLanguageSelect, Function1 onItemClick, Function0 onSignIn, Function0 onClose, int changed) {
		this.loggedIn = loggedIn;
		this.menuData = menuData;
		this.languageManager = languageManager;
		this.navigator = navigator;
		this.onLanguageSelect = onLanguageSelect;
		this.onItemClick = onItemClick;
		this.onSignIn = onSignIn;
		this.onClose = onClose;
		this.changed = changed;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// Bit 0 is forced on before updateChangedFlags, so changed 0 gives 1 and changed 4 gives
		// 5.
		int i = this.changed | 1;
		// The eight stored arguments go in constructor order, followed by the composer and the
		// flags.
		ProfileMenuContent.ProfileMenuContent(this.loggedIn, this.menuData, this.languageManager, this.navigator, this.onLanguageSelect, this.onItemClick, this.onSignIn, this.onClose, composer, ComposeUtils.updateChangedFlags(i));
		return Unit.INSTANCE;
	}
}
