/*
 * Given a Composer, recomposes one of five screens with values captured at construction:
 * MandirHomeContent, showFormDialog, LanvomexStoriesScreen, CollectionScreen or ProfileMenuSheet.
 * Each constructor fixes the tag and fills the same set of fields, and a field can hold a
 * different kind of value depending on which constructor ran. invoke therefore casts each field
 * back to the type its branch expects. Four branches derive the changed flags from $changed with
 * bit 0 set. The stories branch passes a fixed value instead and forwards $changed as an ordinary
 * argument.
 */
package app.mandir;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import app.compose4.ComposeUtils;
import app.ui.Modifier2;
import functions.AnimatedPaymentContent;
import mandir.GodViewModel;
import paywall.FormDialogs;
import app.util2.AppHelpers;
import app.reels.ReelCollection;
import app.reels.ReelCollectionSheet;
import app.reels.ui.CollectionUiKt;
import app.profile2.ProfileComposablesKt;
import profile.response.MenuData;
import app.ui6.BackendError;
import app.language.LanguageManager;
import androidx.navigation.NavController;

public final class ScreenActionBinder implements Function2 {
    /**
     * Branch tag: 0 is the home screen, 1 the form dialog, 2 the stories screen, 3 the collection
     * screen, and 4 or any other value the profile menu.
     */
    public final int arity;
    /**
     * The first screen argument. It is a GodViewModel, Modifier2, ReelCollection or MenuData,
     * depending on the constructor.
     */
    public final Object $receiver;
    /**
     * The only boolean captured by all five constructors. Each branch passes it at a different
     * argument position.
     */
    public final boolean $backStackStable;
    public final Object $onClose;
    public final Function0 $onBack;
    public final Object $router;
    public final Object $options;
    public final Function1 $onTabSelected;
    public final Object $onLogout;
    public final Object $onSettingsClick;
    /**
     * The caller's recomposition flags in four branches. In the stories branch it is forwarded as
     * a plain int argument.
     */
    public final int $changed;

    /**
     * Home-screen constructor, tag 0. Each value goes into the field of the same name.
     */
    public ScreenActionBinder(final GodViewModel receiver, final Function0 onBack, final Function1 onTabSelected, final Function1 onLogout, final Function0 onSettingsClick, final Function0 onClose, final boolean backStackStable, final Function1 router, final AnimatedPaymentContent options, final int changed) {
        this.arity = 0;
        this.$receiver = receiver;
        this.$onBack = onBack;
        this.$onTabSelected = onTabSelected;
        this.$onLogout = onLogout;
        this.$onSettingsClick = onSettingsClick;
        this.$onClose = onClose;
        this.$backStackStable = backStackStable;
        this.$router = router;
        this.$options = options;
        this.$changed = changed;
    }

    /**
     * Collection constructor, tag 3. The list goes in $onClose and the sheet in $onLogout. The
     * title and subtitle strings go in $router and $options.
     */
    public ScreenActionBinder(final ReelCollection receiver, final List onClose, final ReelCollectionSheet onLogout, final String router, final boolean backStackStable, final Function1 onTabSelected, final Function0 onBack, final Function0 onSettingsClick, final String options, final int changed) {
        this.arity = 3;
        this.$receiver = receiver;
        this.$onClose = onClose;
        this.$onLogout = onLogout;
        this.$router = router;
        this.$backStackStable = backStackStable;
        this.$onTabSelected = onTabSelected;
        this.$onBack = onBack;
        this.$onSettingsClick = onSettingsClick;
        this.$options = options;
        this.$changed = changed;
    }

    /**
     * Stories constructor, tag 2. The Map goes in $onLogout, and the four strings go in
     * $onSettingsClick, $onClose, $router and $options.
     */
    public ScreenActionBinder(final Function0 onBack, final Function1 onTabSelected, final Modifier2 receiver, final String onSettingsClick, final String onClose, final int changed, final Map onLogout, final String router, final String options, final boolean backStackStable, final int flags) {
        this.arity = 2;
        this.$onBack = onBack;
        this.$onTabSelected = onTabSelected;
        this.$receiver = receiver;
        this.$onSettingsClick = onSettingsClick;
        this.$onClose = onClose;
        this.$changed = changed;
        this.$onLogout = onLogout;
        this.$router = router;
        this.$options = options;
        this.$backStackStable = backStackStable;
    }

    /**
     * Profile-menu constructor, tag 4. The error goes in $onClose, the language manager in $router
     * and the NavController in $options.
     */
    public ScreenActionBinder(final MenuData receiver, final boolean backStackStable, final BackendError onClose, final Function0 onBack, final LanguageManager router, final NavController options, final Function1 onTabSelected, final Function1 onLogout, final Function0 onSettingsClick, final int changed) {
        this.arity = 4;
        this.$receiver = receiver;
        this.$backStackStable = backStackStable;
        this.$onClose = onClose;
        this.$onBack = onBack;
        this.$router = router;
        this.$options = options;
        this.$onTabSelected = onTabSelected;
        this.$onLogout = onLogout;
        this.$onSettingsClick = onSettingsClick;
        this.$changed = changed;
    }

    /**
     * Form-dialog constructor, tag 1. The text and label strings go in $onClose and $router, and
     * the content lambda goes in $options.
     */
    public ScreenActionBinder(final Function0 onBack, final Function1 onTabSelected, final Modifier2 receiver, final String onClose, final boolean backStackStable, final String router, final Function0 onSettingsClick, final Function1 onLogout, final Function2 options, final int changed) {
        this.arity = 1;
        this.$onBack = onBack;
        this.$onTabSelected = onTabSelected;
        this.$receiver = receiver;
        this.$onClose = onClose;
        this.$backStackStable = backStackStable;
        this.$router = router;
        this.$onSettingsClick = onSettingsClick;
        this.$onLogout = onLogout;
        this.$options = options;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.arity) {
            case 0: {
                // Each cast relies on the tag set by the matching constructor. A field holding
                // another type would fail with ClassCastException.
                final GodViewModel viewModel = (GodViewModel)this.$receiver;
                final Function1 onLogout = (Function1)this.$onLogout;
                final Function0 onSettingsClick = (Function0)this.$onSettingsClick;
                final Function0 onClose = (Function0)this.$onClose;
                final Function1 router = (Function1)this.$router;
                final AnimatedPaymentContent options = (AnimatedPaymentContent)this.$options;
                // The first argument is the Composer for this recomposition.
                final Composer composer = (Composer)o;
                // Bit 0 is set before the flags are updated. For example, $changed 6 becomes 7
                // before updateChangedFlags is called.
                final int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$changed | 0x1);
                MandirHomeScreenKt.MandirHomeContent(viewModel, this.$onBack, this.$onTabSelected, onLogout, onSettingsClick, onClose, this.$backStackStable, router, options, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                final Modifier2 modifier = (Modifier2)this.$receiver;
                final String text = (String)this.$onClose;
                final String label = (String)this.$router;
                final Function0 onSettingsClick = (Function0)this.$onSettingsClick;
                final Function1 onLogout = (Function1)this.$onLogout;
                final Function2 content = (Function2)this.$options;
                final Composer composer = (Composer)o;
                final int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$changed | 0x1);
                // The argument order is: onBack, onTabSelected, modifier, text, the boolean,
                // label, the two later callbacks, content, then composer and flags.
                FormDialogs.showFormDialog(this.$onBack, this.$onTabSelected, modifier, text, this.$backStackStable, label, onSettingsClick, onLogout, content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                final Modifier2 modifier = (Modifier2)this.$receiver;
                final String first = (String)this.$onSettingsClick;
                final String second = (String)this.$onClose;
                final Map values = (Map)this.$onLogout;
                final String third = (String)this.$router;
                final String fourth = (String)this.$options;
                final Composer composer = (Composer)o;
                // This branch always passes the fixed value 12582913 to updateChangedFlags.
                // $changed goes in as the sixth screen argument.
                final int updateChangedFlags = ComposeUtils.updateChangedFlags(12582913);
                AppHelpers.LanvomexStoriesScreen(this.$onBack, this.$onTabSelected, modifier, first, second, this.$changed, values, third, fourth, this.$backStackStable, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                final ReelCollection collection = (ReelCollection)this.$receiver;
                final List items = (List)this.$onClose;
                final ReelCollectionSheet sheet = (ReelCollectionSheet)this.$onLogout;
                final String title = (String)this.$router;
                final Function0 onSettingsClick = (Function0)this.$onSettingsClick;
                final String subtitle = (String)this.$options;
                final Composer composer = (Composer)o;
                final int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$changed | 0x1);
                // Here the boolean comes fifth, ahead of onTabSelected and onBack. In the home
                // branch it follows all the callbacks.
                CollectionUiKt.CollectionScreen(collection, items, sheet, title, this.$backStackStable, this.$onTabSelected, this.$onBack, onSettingsClick, subtitle, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Reached for tag 4 and for any unlisted tag. Only the profile-menu constructor
                // stores a MenuData in $receiver.
                final MenuData menuData = (MenuData)this.$receiver;
                final BackendError error = (BackendError)this.$onClose;
                final LanguageManager languageManager = (LanguageManager)this.$router;
                final NavController navigator = (NavController)this.$options;
                final Function1 onLogout = (Function1)this.$onLogout;
                final Function0 onSettingsClick = (Function0)this.$onSettingsClick;
                final Composer composer = (Composer)o;
                final int updateChangedFlags = ComposeUtils.updateChangedFlags(this.$changed | 0x1);
                // The boolean is passed second, right after the menu data.
                ProfileComposablesKt.ProfileMenuSheet(menuData, this.$backStackStable, error, this.$onBack, languageManager, navigator, this.$onTabSelected, onLogout, onSettingsClick, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
