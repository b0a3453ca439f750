/*
 * Bundles a target object and a long id into a no-argument callback whose variant decides what is
 * done with them. Variant 0 checks whether a DeeplinkHandler's resolution generation still equals
 * the id. The other variants cast the target to the type their branch expects and pass it, with
 * the id, to a static or instance method.
 */
package com.fennevia.common.navigation;

import com.moengage.campaigns.core.internal.ulink.UniversalLinkClickHandler;
import com.moengage.pushbase.internal.repository.local.LocalRepositoryImpl;

import kotlin.jvm.functions.Function0;

import ui.Brush2;
import ui.InputState;

public final class DelegatingAction implements Function0 {
    public final int variant;
    /**
     * Its required type depends on variant; a target of the wrong type only fails, with
     * ClassCastException, when invoke runs.
     */
    public final Object target;
    public final long id;

    public DelegatingAction(Object obj, long j, int i) {
        this.variant = i;
        this.target = obj;
        this.id = j;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // An action built with id 3 returns true while resolutionGeneration is 3 and false
                // once the handler holds any other value.
                return Boolean.valueOf(((DeeplinkHandler) this.target).resolutionGeneration == this.id);
            case 1:
                return UniversalLinkClickHandler.h((UniversalLinkClickHandler) this.target, this.id);
            case 2:
                return LocalRepositoryImpl.o((LocalRepositoryImpl) this.target, this.id);
            case 3:
                return com.moengage.core.internal.repository.local.LocalRepositoryImpl.M((com.moengage.core.internal.repository.local.LocalRepositoryImpl) this.target, this.id);
            default:
                return ((Brush2) ((InputState) this.target)).resolve(this.id);
        }
    }
}
