/*
 * A composable body that, when the composer lets it run, calls SectionRenderer.render with the
 * theme's background colour and padding built from 0 and 14. Two composable lambdas feed it. The
 * first is a ComposeActionLambda made from the nav controller, argument and deeplink continuation.
 * The second is a SplashScreenContent that gets every captured dependency except the deeplink
 * continuation. When the composer skips, nothing is rebuilt and the group jumps to its end.
 */
package app.navigation3;

import app.compose3.CardTokenizer;
import app.compose3.HandleDeeplinkContinuation;
import app.compose3.SectionRenderer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import app.compose4.MutableState2;
import androidx.compose.runtime.State;
import app.dispatch4.ProfileRepository;
import app.theme.ThemeHolder;
import app.theme.ThemeMarker;
import com.fennevia.common.navigation.DeeplinkHandler;
import navigation.NavArgument2;
import navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import net.norvilor.ThemeLocals;
import layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import composable.ComposableLambdas;

public final class ScreenContent implements Function2 {

    public final CardTokenizer cardTokenizer;
    /**
     * Passed to SplashScreenContent only; it comes from the constructor parameter named
     * appLifecycleState.
     */
    public final State state;
    public final MutableState2 bannerState;
    /**
     * Comes from the constructor parameter named mutableState.
     */
    public final MutableState2 tabState;
    /**
     * Comes from the constructor parameter named state.
     */
    public final State rootState;
    /**
     * Comes from the constructor parameter named state2.
     */
    public final State footerState;
    public final NavArgument2 argument;
    /**
     * The one dependency given only to ComposeActionLambda.
     */
    public final HandleDeeplinkContinuation deeplinkContinuation;
    public final DeeplinkHandler handler;
    public final ProfileRepository profileRepository;
    public final CoroutineScope scope;
    public final NavController navController;
    /**
     * The parameter order differs from the field order, and four parameter names differ from their
     * fields, so a swapped argument at a call site compiles without error.
     */
    public ScreenContent(
            NavController navController,
            NavArgument2 argument,
            HandleDeeplinkContinuation deeplinkContinuation,
            DeeplinkHandler handler,
            CardTokenizer cardTokenizer,
            ProfileRepository profileRepository,
            MutableState2 appLifecycleState,
            CoroutineScope scope,
            MutableState2 bannerState,
            MutableState2 mutableState,
            MutableState2 state,
            MutableState2 state2
    ){
        this.navController = navController;
        this.argument = argument;
        this.deeplinkContinuation = deeplinkContinuation;
        this.handler = handler;
        this.cardTokenizer = cardTokenizer;
        this.profileRepository = profileRepository;
        this.state = appLifecycleState;
        this.scope = scope;
        this.bannerState = bannerState;
        this.tabState = mutableState;
        this.rootState = state;
        this.footerState = state2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer)obj;
        int i = (Integer)obj2;
        ComposerImpl composerImpl = (ComposerImpl)composer;
        // (i & 3) != 2 is false only when the low two bits of the change int equal 2. For example,
        // i = 2 passes false and lets shouldExecute choose to skip, while i = 3 passes true.
        if (composerImpl.shouldExecute(i & 1, (i & 3) != 2)) {
            // The double cast requires the value held by typographyLocal to be a ThemeHolder;
            // anything else throws ClassCastException.
            ThemeHolder typographyLocal = (ThemeHolder) (ThemeMarker) composerImpl.consume(ThemeLocals.typographyLocal);
            // Throws if the local yields null; the colour itself is then read from the static
            // ThemeHolder.colors.
            typographyLocal.getClass();
            long bg = ThemeHolder.colors.background;
            PaddingValues contentPadding = PaddingKt.padding(0, 14);
            // Both lambdas are rebuilt from the current fields on every run that executes. Their
            // fixed integers and the trailing 805306416 and 189 are passed through as given.
            SectionRenderer.render(
                    null,
                    ComposableLambdas.composableLambda(
                            1240646369,
                            new ComposeActionLambda(this.navController,
                                    this.argument,  this.deeplinkContinuation,0), composerImpl
                    ),
                    null,
                    null,
                    null,
                    0,
                    bg,
                    0L,
                    contentPadding,
                    ComposableLambdas.composableLambda(
                            -1031672650,
                            new SplashScreenContent(
                                    this.argument,
                                    this.handler,
                                    this.navController,
                                    this.cardTokenizer,
                                    this.profileRepository,
                                    this.state,
                                    this.scope,
                                    this.bannerState,
                                    this.tabState,
                                    this.rootState,
                                    this.footerState
                            ), composerImpl
                    ), composerImpl, 805306416, 189
            );
        } else {
            // Skipping leaves the earlier drawn content in place without running any of the code
            // above.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
