/*
 * Runs a lifecycle-bound effect inside composition through two restartable groups.
 * observeLifecycle works out which of its parameters changed and resolves the LifecycleOwner,
 * taking it from LOCAL_LIFECYCLE_OWNER when defaults apply. It then remembers a Scope wrapping
 * that owner's Lifecycle and hands the owner, the Scope and the callback to registerObserver.
 * registerObserver remembers a DispatchingLambda built from those three and passes it to
 * ComposeUtils.disposableEffect together with the owner and the Scope. Both methods read the int n
 * as packed per-parameter flags, three bits per parameter above bit 0, where the 4-style bit means
 * changed and the 2-style bit means unchanged.
 */
package lifecyclecompose;

import app.compose4.ComposeUtils;
import androidx.compose.runtime.Composer;
import compose.GroupComposer;
import compose.GroupComposerImpl;
import compose.UpdateScope;
import app.compose.ComposeDispatchLambda;
import app.ui.ComposeLambda;
import app.ui.DispatchingLambda;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

public abstract class LifecycleEffects
{
    public static final void observeLifecycle(final Boolean b, final Object o, LifecycleOwner value, final Function1 function1, GroupComposer composer, int n) {
        final GroupComposerImpl composerImpl = (GroupComposerImpl)composer;
        composerImpl.startGroup(696924721);
        int n2;
        // When the caller left this parameter's flag bits unset, it is compared by instance: 4
        // marks changed and 2 marks unchanged.
        if ((n & 0x6) == 0x0) {
            n2 = n | (composerImpl.changedInstance(b) ? 4 : 2);
        }
        else {
            n2 = n;
        }
        if ((n & 0x30) == 0x0) {
            n2 |= (composerImpl.changedInstance(o) ? 32 : 16);
        }
        int n3 = n2;
        if ((n & 0x180) == 0x0) {
            // When the caller gave no flag for the owner, it is marked unchanged (0x80) without
            // any comparison.
            n3 = (n2 | 0x80);
        }
        int n4 = n3;
        if ((n & 0xC00) == 0x0) {
            n4 = (n3 | (composerImpl.changedInstance(function1) ? 2048 : 1024));
        }
        int n5 = n4;
        Object k = value;
        // 0x492 is the unchanged flag of all four parameters, so the second argument is false only
        // when all four read unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(n4 & 0x1, (n4 & 0x493) != 0x492)) {
            composerImpl.startDefaults();
            // The passed owner is kept only when bit 0 of n is set and defaults are still valid;
            // otherwise the composition-local owner replaces it.
            if ((n & 0x1) == 0x0 || composerImpl.defaultsInvalid()) {
                k = composerImpl.consume(LanvomexContent.LOCAL_LIFECYCLE_OWNER);
            }
            else {
                composerImpl.skipToGroupEnd();
            }
            n5 = (n4 & 0xFFFFFC7F);
            composerImpl.endDefaults();
            final boolean g = composerImpl.changed(b);
            final boolean g2 = composerImpl.changed(o);
            final boolean g3 = composerImpl.changed((LifecycleOwner)k);
            final Object r = composerImpl.rememberedValue();
            // A fresh Scope is built when b, o or the owner changed, or when nothing is remembered
            // yet, so registerObserver sees a new Scope instance in exactly those cases.
            if (g | g2 | g3 || r == Composer.Companion.getEmpty()) {
                value = (LifecycleOwner)new Scope(((LifecycleOwner)k).getLifecycle());
                composerImpl.updateRememberedValue(value);
            }
            else {
                value = (LifecycleOwner)r;
            }
            // Shifting right by 3 moves the callback's flags from the 0xC00 slot into the 0x380
            // slot that registerObserver reads for its third parameter: 2048 becomes 256, its
            // changed value.
            registerObserver((LifecycleOwner)k, (Scope)value, function1, (GroupComposer)composerImpl, (n5 >> 3) & 0x380);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final UpdateScope v = composerImpl.endRestartGroup();
        if (v != null) {
            // The update scope's block captures the original n and arguments for a later restart
            // of this group.
            v.block = new ComposeDispatchLambda(n, 4, b, o, (LifecycleOwner)k, function1);
        }
    }

    public static final void registerObserver(final LifecycleOwner lifecycleOwner, final Scope scope, final Function1 disposableEffectCallback, GroupComposer composer, int n) {
        final GroupComposerImpl composerImpl = (GroupComposerImpl)composer;
        composerImpl.startGroup(228371534);
        int n2;
        if ((n & 0x6) == 0x0) {
            n2 = (n | (composerImpl.changedInstance(lifecycleOwner) ? 4 : 2));
        }
        else {
            n2 = n;
        }
        if ((n & 0x30) == 0x0) {
            n2 |= (composerImpl.changedInstance(scope) ? 32 : 16);
        }
        if ((n & 0x180) == 0x0) {
            n2 = (n2 | (composerImpl.changedInstance(disposableEffectCallback) ? 256 : 128));
        }
        if (composerImpl.shouldExecute(n2 & 0x1, (n2 & 0x93) != 0x92)) {
            // The remembered lambda is rebuilt when the Scope or owner instance differs, or when
            // the callback's flags read changed (0x100).
            final boolean g = composerImpl.changedInstance(scope) | ((n2 & 0x380) == 0x100) | composerImpl.changedInstance(lifecycleOwner);
            Object o = composerImpl.rememberedValue();
            if (g || o == Composer.Companion.getEmpty()) {
                o = new DispatchingLambda(lifecycleOwner, scope, disposableEffectCallback, 18);
                composerImpl.updateRememberedValue(o);
            }
            ComposeUtils.disposableEffect(lifecycleOwner, scope, (Function1)o, (GroupComposer)composerImpl);
        }
        else {
            composerImpl.skipToGroupEnd();
        }
        final UpdateScope v = composerImpl.endRestartGroup();
        if (v != null) {
            v.block = new ComposeLambda(n, 9, lifecycleOwner, scope, disposableEffectCallback);
        }
    }
}
