/*
 * Contract for handing a DataSource to a suspending loader through a continuation.
 */
package app.compose2;

import kotlin.coroutines.Continuation;

public interface ContentLoader {
    Object load(DataSource dataSource, Continuation continuation);
}
