/*
 * Bundles one capture's session id, root ViewNode, visible fragments, web-view data and masking
 * inputs. Only the id and fragment set are non-transient fields.
 */
package app.webview

import app.capture.SourceData
import app.masking.MaskingDirectives
import app.options2.Describable

class FragmentSnapshot(
    val sessionId: Long,
    @Transient val root: ViewNode,
    val visibleFragments: Set<*>,
    @Transient val webViewsData: List<*>,
    @Transient val maskingDirectives: MaskingDirectives,
    @Transient val sourceData: SourceData?
) : Describable
