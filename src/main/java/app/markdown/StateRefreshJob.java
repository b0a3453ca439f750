/*
 * Coroutine body whose index picks one of two jobs: index 0 loads a BannerPayload, and any other
 * index refreshes suggestions on a PujaViewModel. create builds a new instance with the same
 * target, and invoke creates one and runs invokeSuspend with Unit. Each branch passes the resume
 * value to PujaUiUtils.throwIfFailed before touching the target. Branch 0 returns whatever load
 * returns.
 */
package app.markdown;

import androidx.lifecycle.ViewModelKt;

import app.flow2.PlaylistCollector;
import app.flow2.PujaViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

import x80.d0_2;
import x80.j1_2;

import app.puja.common.PujaUiUtils;

public final class StateRefreshJob extends a80.h implements Function2 {


    /**
     * Arity 2 passed to the superclass matches the Function2 contract of invoke.
     */
    public StateRefreshJob(Object target, Continuation continuation, int index) {
        super(2, continuation);
        this.index = index;
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.index) {
            case 0:
                return new StateRefreshJob((BannerPayload)this.target, continuation, 0);
            default:
                // Every index other than 0 lands here and is rebuilt with index 1, so the target
                // must be a PujaViewModel.
                return new StateRefreshJob((PujaViewModel) this.target,continuation,1);
        }

    }

    @Override
    public final Object invoke(Object instance, Object p2) {
        switch (this.index) {
            case 0:
                return ((StateRefreshJob)this.create((CoroutineScope)instance, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateRefreshJob)this.create((CoroutineScope)instance, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
        }

    }


    @Override
    public final Object invokeSuspend(@NotNull Object value) {
        switch (this.index) {
            case 0:
            {

                z70.a_2 suspended = z70.a_2.COROUTINE_SUSPENDED;

                PujaUiUtils.throwIfFailed(value);
                return ((BannerPayload)this.target).load();
            }

            default:
            {
                z70.a_2 suspended = z70.a_2.COROUTINE_SUSPENDED;
                PujaUiUtils.throwIfFailed(value);


                PujaViewModel viewModel = (PujaViewModel) this.target;
                // The flag is cleared before the refresh, so a later run on the same view model
                // skips it until something sets the flag again.
                if (viewModel.initialized) {
                    viewModel.initialized = false;
                    PujaViewModel pujaViewModel = (PujaViewModel) this.target;
                    if (pujaViewModel.isSuggestionsEnabled()) {
                        // Cancel the running suggestions job before starting a new one
                        j1_2 suggestionsJob = pujaViewModel.suggestionsJob;
                        // A null job means no suggestions run has started yet, so there is nothing
                        // to cancel.
                        if (suggestionsJob != null) {
                            suggestionsJob.i(null);
                        }

                        // The setting value is cast to Number, so a non-numeric value throws
                        // ClassCastException here.
                        int sankalpId = ((Number) pujaViewModel.astroSuggestionsRepository.settings.sankalpId.getValue()).intValue();

                        // The new job is stored on the view model so the next refresh can cancel
                        // it first.
                        pujaViewModel.suggestionsJob = d0_2.B(ViewModelKt.getViewModelScope(pujaViewModel), null, null, new PlaylistCollector(pujaViewModel, sankalpId, null, 2), 3);

                    }
                }

                return Unit.INSTANCE;
            }
        }

    }
    public final int index;
    public final Object target;

}
