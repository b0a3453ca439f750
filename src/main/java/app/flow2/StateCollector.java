/*
 * Collector whose mode, fixed at construction, picks how each emitted value updates a
 * PujaViewModel. Mode 0 takes a connection flag, mode 1 an integer, and any other mode a
 * DownloadState. Every path returns Unit without suspending.
 */
package app.flow2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.dispatch2.e2_2;
import app.dispatch2.j_2;
import app.ui6.ApiStateSuccess;
import app.ui6.DownloadState;
import x80.j1_2;

public final class StateCollector implements j_2 {
   public final int mode;
   public final PujaViewModel owner;

   public StateCollector(PujaViewModel owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object emit(Object value, Continuation $completion) {
      Object label;
      switch (this.mode) {
         case 0:
            boolean connected = ((Boolean)value).booleanValue();
            PujaViewModel viewModel = this.owner;
            // A true flag reloads suggestions.
            if (connected) {
               viewModel.loadSuggestions();
            } else {
               // A false flag hands the stored suggestions job i(null) if the job exists. It then
               // passes DorreTroController.DEFAULT to suggestionsState through k.
               j1_2 job = viewModel.suggestionsJob;
               if (job != null) {
                  job.i(null);
               }

               e2_2 suggestionsState = viewModel.suggestionsState;
               DorreTroController defaultState = DorreTroController.DEFAULT;
               suggestionsState.k(null, defaultState);
            }

            return Unit.INSTANCE;
         case 1:
            ((Number)value).intValue();
            this.owner.loadSuggestions();
            label = Unit.INSTANCE;
            break;
         default:
            DownloadState result = (DownloadState)value;
            // Any value that is not a DownloadState fails the cast above with ClassCastException.
            boolean success = result instanceof ApiStateSuccess;
            PujaViewModel pujaViewModel = this.owner;
            // The page counter advances only on ApiStateSuccess, while every result, success or
            // not, is still reduced into uiState.
            if (success) {
               ++pujaViewModel.page;
            }

            pujaViewModel.uiState.setValue(PujaViewModel.reduce(pujaViewModel, result, true));
            label = Unit.INSTANCE;
      }

      return label;
   }
}
