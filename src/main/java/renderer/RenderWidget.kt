package renderer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

/** Draws a widget by its own renderer, handing its CTA clicks on as (cta, widget). */
@Composable
fun RenderWidget(
    modifier: Modifier,
    presenter: VideoPlayer?,
    parentPresenter: VideoPlayer?,
    onAction: ((Any?, Any?) -> Unit)?,
    widget: BaseWidget,
) {
    widget.renderContent(
        modifier,
        presenter,
        parentPresenter,
        onAction?.let { action -> { cta: CtaComponent?, source: BaseWidget -> action(cta, source) } },
    )
}
