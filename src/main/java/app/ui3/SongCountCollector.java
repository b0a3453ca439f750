/*
 * Receives flow values on behalf of FavouritesViewModel. With $source 0, each true Boolean
 * triggers loading of favourite songs, and false does nothing. Any other source expects a Pair of
 * last visible index and total count, and reloads both saved and favourite songs once the list
 * nears its end.
 */
package app.ui3;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

import alarm.ui.FavouritesViewModel;

public final class SongCountCollector implements a90.j_2 {
    public final int $source;
    public final FavouritesViewModel this$0;

    public SongCountCollector(FavouritesViewModel favouritesViewModel, int i) {
        this.$source = i;
        this.this$0 = favouritesViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.$source) {
            case 0:
                // A non-Boolean value throws ClassCastException, and null throws
                // NullPointerException on unboxing.
                if ((Boolean) obj) {
                    this.this$0.loadFavouriteSongs();
                }
                return Unit.INSTANCE;
            default:
                Pair pair = (Pair) obj;
                int lastVisible = ((Number) pair.getFirst()).intValue();
                int total = ((Number) pair.getSecond()).intValue();
                // load more once the list is scrolled to within three items of its end
                if (total > 0 && lastVisible >= total - 3) {
                    FavouritesViewModel favouritesViewModel = this.this$0;
                    favouritesViewModel.loadSavedSongs();
                    favouritesViewModel.loadFavouriteSongs();
                }
                return Unit.INSTANCE;
        }
    }
}
