/*
 * Collector that turns emissions into SectionViewModel actions, using a mode fixed at
 * construction. Mode 0 refreshes on any integer value. Any other mode treats the value as an
 * online flag and may resume section loading. Both paths return Unit without suspending.
 */
package app.flow2;

import app.dispatch2.j_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import x80.j1_2;

public final class ValueCollector implements j_2 {
   public final int mode;
   public final SectionViewModel owner;

   public ValueCollector(SectionViewModel owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final Object emit(Object value, Continuation $completion) {
      Object label;
      switch (this.mode) {
         case 0:
            ((Number)value).intValue();
            this.owner.refresh();
            label = Unit.INSTANCE;
            break;
         default:
            boolean isOnline = ((Boolean)value).booleanValue();
            if (isOnline) {
               SectionViewModel viewModel = this.owner;
               AstroSuggestionsListUiState currentState = (AstroSuggestionsListUiState)viewModel.stateFlow.getValue();
               String key = viewModel.currentKey;
               // Loading resumes only when the device is online and the state shows no loading, no
               // loading more, no load-more error and no last page. A section key must also be
               // set; a false flag does nothing.
               if (!currentState.isLoading && !currentState.isLoadingMore && !currentState.isLoadMoreError && !currentState.isLastPage && key != null) {
                  j1_2 job = viewModel.loadJob;
                  // A running job blocks a second load, while a finished or absent job lets
                  // loadSection start.
                  if (job == null || !job.isActive()) {
                     viewModel.loadSection(key);
                  }
               }
            }

            label = Unit.INSTANCE;
      }

      return label;
   }
}
