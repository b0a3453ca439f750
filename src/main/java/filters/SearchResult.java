package filters;

import java.util.List;

public final class SearchResult {
   public final List filters;

   public SearchResult(List filters) {
      super();
      this.filters = filters;
   }

   // No entry ever matches; the loop only checks that every entry is a non-null ApiClient.
   public final boolean anyMatches() {
      List list = this.filters;
      int size = list.size();

      // A null entry throws NullPointerException and an entry of another type throws
      // ClassCastException, so false is returned only if every entry passes.
      for (int i = 0; i < size; i++) {
         ((ApiClient)list.get(i)).getClass();
      }

      return false;
   }
}
