/*
 * Holds the arguments for a later composable call and replays them when invoked as a two-argument
 * function taking a Composer and an Integer. The kind picks the target: kinds 0 and 1 pass a
 * PlayerController and Modifier to VideoPlayerKt.playerSurface, and any other kind passes a List
 * and a Function1 to SearchScreenKt.searchResults. Every branch forwards enabled and defaults
 * unchanged, derives flags from changed, and returns Unit.INSTANCE.
 */
package app.player2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import app.net.SearchScreenKt;
import androidx.compose.ui.Modifier;

public final class ActionFunction implements Function2 {
    /**
     * Selects the branch in invoke: 0 and 1 draw the player surface with identical arguments, and
     * every other value draws search results.
     */
    public final int kind;
    /**
     * A PlayerController for kinds 0 and 1, and a List for any other kind; a mismatch with kind
     * fails with ClassCastException in invoke.
     */
    public final Object first;
    /**
     * Its type depends on kind: a Modifier for 0 and 1, a Function1 otherwise.
     */
    public final Object second;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ActionFunction(Object first, Object second, boolean enabled, int changed, int defaults, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                PlayerController controller = (PlayerController) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is forced on before merging, so changed 6 becomes 7 while changed 7 stays
                // 7.
                int flags = ComposeUtils.mergeChangedFlags(changed | 1);
                VideoPlayerKt.playerSurface(controller, modifier, enabled, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                PlayerController controller = (PlayerController) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposeUtils.mergeChangedFlags(changed | 1);
                VideoPlayerKt.playerSurface(controller, modifier, enabled, composer, flags, defaults);
                return Unit.INSTANCE;
            }
            default: {
                List items = (List) this.first;
                Function1 onSelect = (Function1) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = ComposeUtils.mergeChangedFlags(changed | 1);
                SearchScreenKt.searchResults(items, onSelect, enabled, composer, flags, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
