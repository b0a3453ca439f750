/*
 * Composable that gives the content in localeLocal a context and configuration matching the
 * selected app language. It collects LanguageFlows.selectedLanguage and reads the current context
 * and configuration. From these it remembers a context/configuration pair, rebuilt only when one
 * of the three inputs changes. With no language, the original pair is provided. Otherwise it
 * provides a copied configuration with the new locale and a LocalizedContext wrapping resources
 * built from that configuration.
 */
package app.lifecycle;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import app.compose4.CartResult;
import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose4.CompositionLocalKey;
import app.compose4.NullableType;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import app.language.LanguageFlows;
import app.platform.LambdaFactoryC;
import app.util2.AppHelpers;
import app.wiring.DispatchingLambda;

import java.util.Locale;

import kotlin.Pair;

public abstract class LocaleWrapper {
    /**
     * The content composed inside the locale providers by ProvideLocale.
     */
    public static final ComposableLambda localeLocal = new ComposableLambda(new DispatchingLambda(17), false, -994647306);
    public static final ComposableLambda contextLocal = new ComposableLambda(new DispatchingLambda(18), false, -66683451);

    public static final void ProvideLocale(Composer composer, int n) {
        ComposableLambda content = LocaleWrapper.localeLocal;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        composerImpl.startRestartGroup(710828156);
        // When this check fails, skipToGroupEnd below keeps the previous output instead of
        // re-running the body.
        if (composerImpl.shouldExecute(n & 1, (n & 3) != 2)) {
            State state = ComposeUtils.collectAsState(LanguageFlows.selectedLanguage, composerImpl, 0);
            CompositionLocalKey localContext = LambdaFactoryC.localContext;
            Context context = (Context)composerImpl.consume(localContext);
            NullableType localConfiguration = LambdaFactoryC.localConfiguration;
            Configuration configuration = (Configuration)composerImpl.consume(localConfiguration);
            // The bitwise or, not the short-circuit ||, makes changed() run for all three inputs
            // on every pass, so each one's current value is recorded.
            boolean bl = composerImpl.changed((String)state.getValue()) | composerImpl.changed(context) | composerImpl.changed(configuration);
            Object object = composerImpl.rememberedValue();
            // The remembered value is empty on first composition, so the pair is always built at
            // least once.
            if (bl || object == Composer.Companion.getEmpty()) {
                String language = (String)state.getValue();
                // The override replaces a selected language but is ignored when no language is
                // selected, leaving the original pair.
                if (language != null) {
                    // a set override takes the place of the selected language
                    String override = AppHelpers.overrideLanguage;
                    if (override != null) {
                        language = override;
                    }
                }
                if (language == null) {
                    object = new Pair(context, configuration);
                } else {
                    // Copies the configuration so the one read from the composition is left
                    // unchanged.
                    Configuration configuration2 = new Configuration(configuration);
                    configuration2.setLocale(new Locale(language));
                    Resources resources = context.createConfigurationContext(configuration2).getResources();
                    LocalizedContext localizedContext = new LocalizedContext(context, resources);
                    object = new Pair(localizedContext, configuration2);
                }
                composerImpl.updateRememberedValue(object);
            }
            CartResult[] values = new CartResult[2];
            Pair pair = (Pair)object;
            Context providedContext = (Context)pair.getFirst();
            // Both locals are overridden together so the content sees a configuration and a
            // context with the same locale.
            values[0] = localConfiguration.provides((Configuration)pair.getSecond());
            values[1] = localContext.provides(providedContext);
            ComposeUtils.CompositionLocalProvider(values, content, composerImpl, 56);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // The restart block is given the original flags n, so a later recomposition of this
            // scope re-runs with the same input.
            scope.updateBlock = new DispatchingLambda(n, 19);
        }
    }
}
