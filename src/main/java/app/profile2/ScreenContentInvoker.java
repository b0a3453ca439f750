/*
 * Captures every argument of ProfileMenuContent.ProfileMenuBody so the composable can be called
 * again with the same inputs. Invoking it with a Composer and a boxed flags value re-runs
 * ProfileMenuBody with the stored values, the new composer and flags derived from the stored
 * changed value.
 */
package app.profile2;

import profile.response.MenuLoggedInHeader;

import profile.response.MenuData;

import app.ui6.BackendError;

import app.language.LanguageManager;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenContentInvoker implements Function2 {
	public final String footerText;
	public final MenuLoggedInHeader header;
	public final String titleText;
	public final String subtitleText;
	public final MenuData menuData;
	public final CoroutineScope scope;
	public final boolean loggedIn;
	/**
	 * Holds the flags from the original call; invoke sets bit 0 on them and passes the result
	 * through ComposeUtils.updateChangedFlags, never using the flags handed to invoke.
	 */
	public final int changed;
	public final BackendError error;
	public final Function0 onRetry;
	public final LanguageManager languageManager;
	public final NavController navigator;
	public final Function1 onLanguageSelect;
	public final Function1 onItemClick;
	public final Function0 onSignIn;
	public final Function0 onSignOut;
	public final Function0 onRefresh;

	/**
	 * The constructor parameter order differs from the field declaration order, and invoke
	 * forwards the arguments in constructor order.
	 */
	public ScreenContentInvoker(MenuLoggedInHeader header, String titleText, String subtitleText, String footerText, MenuData menuData, boolean loggedIn, BackendError error, Function0 onRetry, LanguageManager languageManager, NavController navigator, Function1 onLanguageSelect, Function1 onItemClick, CoroutineScope scope, Function0 onSignIn, Function0 onSignOut, Function0 onRefresh, int changed) {
		this.header = header;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.footerText = footerText;
		this.menuData = menuData;
		this.loggedIn = loggedIn;
		this.error = error;
		this.onRetry = onRetry;
		this.languageManager = languageManager;
		this.navigator = navigator;
		this.onLanguageSelect = onLanguageSelect;
		this.onItemClick = onItemClick;
		this.scope = scope;
		this.onSignIn = onSignIn;
		this.onSignOut = onSignOut;
		this.onRefresh = onRefresh;
		this.changed = changed;
	}

	public final Object invoke(Object composerArg, Object changedArg) {
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// For example, a stored changed value of 6 gives 7, while 7 stays 7.
		int i = this.changed | 1;
		// The arguments must stay in ProfileMenuBody's parameter order, with the composer second
		// to last.
		ProfileMenuContent.ProfileMenuBody(this.header, this.titleText, this.subtitleText, this.footerText, this.menuData, this.loggedIn, this.error, this.onRetry, this.languageManager, this.navigator, this.onLanguageSelect, this.onItemClick, this.scope, this.onSignIn, this.onSignOut, this.onRefresh, composer, ComposeUtils.updateChangedFlags(i));
		return Unit.INSTANCE;
	}
}
