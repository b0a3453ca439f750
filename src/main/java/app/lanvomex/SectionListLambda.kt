/*
 * Holds two behaviours over one state and navigator. Kind 0 fills a lazy list scope from the
 * TagLibraryUiState in the state. Any other kind clears the state and navigates to the URL it
 * receives.
 */
package app.lanvomex

import app.calendar2.TagLibraryUiState
import com.fennevia.common.navigation.DeeplinkHandler

class SectionListLambda(
    val state: r2.z0_2<Any?>,
    val navigator: DeeplinkHandler,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // Content of the tag library LazyColumn
                val scope = p1 as t1.g
                val libraries = (this.state.value as TagLibraryUiState).libraries
                val keyLambda = KeyLambda(8)
                val size = libraries.size
                // Keys, content types and item content all take the same libraries list, so all
                // three line up by position.
                val key = a2.j1_2(5, keyLambda, libraries)
                val contentType = ContentTypeLambda(libraries, 3)
                val itemContent = LanvomexTagItemContent(0, libraries, this.navigator)
                scope.r(size, key, contentType, z2.d_2(itemContent, true, 802480018))
                // The state is read again here rather than reusing the earlier read. The footer is
                // added after the items, so it always comes last.
                if ((this.state.value as TagLibraryUiState).isLoadingMore) {
                    t1.g.q(scope, null, TagLibraryComposables.paginationFooter, 3)
                }
            }
            else -> {
                val url = p1 as String?
                this.state.value = null
                if (url != null) {
                    DeeplinkHandler.navigate(this.navigator, url, null)
                }
            }
        }
    }

}
