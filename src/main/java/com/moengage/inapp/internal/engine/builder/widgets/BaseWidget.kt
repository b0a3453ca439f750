/*
 * Defines the common base for in-app widget builders. Each subclass turns an InAppWidget into an
 * Android View through create, drawing its context, SDK instance and payload from the shared
 * WidgetBuilderMeta. Subclasses that show text can reuse setTextContent to fill a TextView.
 */
package com.moengage.inapp.internal.engine.builder.widgets

import android.view.View
import android.widget.TextView
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.ImageNotFoundException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.components.InAppComponent
import com.moengage.inapp.internal.model.enums.Orientation
import java.io.IOException

internal abstract class BaseWidget(internal val widgetBuilderMeta: WidgetBuilderMeta) {
    @Throws(
        CouldNotCreateViewException::class,
        ImageNotFoundException::class,
        VideoNotFoundException::class,
        IOException::class
    )
    /**
     * toExclude is space the subclass may take off its own size. ButtonWidget subtracts its width
     * for non-intrusive templates.
     */
    abstract fun create(
        widget: InAppWidget,
        parentOrientation: Orientation,
        toExclude: ViewDimension
    ): View

    internal fun setTextContent(view: TextView, component: InAppComponent) {
        view.text = component.content
        // Turns off all-caps so the content appears exactly as given, overriding any all-caps
        // styling a theme applies to buttons.
        view.isAllCaps = false
    }
}
