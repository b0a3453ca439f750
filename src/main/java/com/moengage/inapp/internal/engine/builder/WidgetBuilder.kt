/*
 * Turns an InAppWidget into a platform View. build picks a widget class by viewType, has it create
 * the view within the parent orientation and excluded dimensions, then applies shared setup. That
 * setup gives the view an id, click and focus flags, next-focus links, actions and screen-reader
 * focus. Focusable views also get a focus listener that wires key handling and adjusts text size.
 */
package com.moengage.inapp.internal.engine.builder

import android.view.View
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.setScreenReaderFocusable
import com.moengage.inapp.internal.engine.addAction
import com.moengage.inapp.internal.engine.addNextFocusToTheView
import com.moengage.inapp.internal.engine.setOnKeyListener
import com.moengage.inapp.internal.engine.updateTextSizeOnFocusChange
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget
import com.moengage.inapp.internal.engine.builder.widgets.CloseButtonWidget
import com.moengage.inapp.internal.engine.builder.widgets.ImageWidget
import com.moengage.inapp.internal.engine.builder.widgets.RatingWidget
import com.moengage.inapp.internal.engine.builder.widgets.TextWidget
import com.moengage.inapp.internal.engine.builder.widgets.VideoWidget
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.enums.ViewType

/**
 * Holds the WidgetBuilderMeta whose sdkInstance, context and payload are used by every widget and
 * listener built here.
 */
internal class WidgetBuilder(private val widgetBuilderMeta: WidgetBuilderMeta) {
  private val tag = "InApp_9.5.0_WidgetBuilder"

  fun build(
    widget: InAppWidget,
    parentOrientation: Orientation,
    primaryContainer: RelativeLayout,
    toExclude: ViewDimension,
    inAppView: View,
    updateStartFocusView: (View) -> Unit,
  ): View {
    widgetBuilderMeta.sdkInstance.logger.log {
      "$tag createWidget() : Creating widget:$widget"
    }
    widgetBuilderMeta.sdkInstance.logger.log { "$tag createWidget() : toExclude: $toExclude" }
    // TEXT and FEEDBACK_TEXT share TextWidget, and RATING and CUSTOM_RATING share RatingWidget,
    // told apart by the viewType passed in. Only text and button widgets receive
    // updateStartFocusView, and only image and video widgets get primaryContainer. Any other view
    // type throws NoWhenBranchMatchedException to the caller.
    val view = when (widget.viewType) {
      ViewType.TEXT, ViewType.FEEDBACK_TEXT -> TextWidget(widgetBuilderMeta, updateStartFocusView)
        .create(widget, parentOrientation, toExclude)
      ViewType.IMAGE -> ImageWidget(widgetBuilderMeta, primaryContainer)
        .create(widget, parentOrientation, toExclude)
      ViewType.VIDEO -> VideoWidget(widgetBuilderMeta, primaryContainer)
        .create(widget, parentOrientation, toExclude)
      ViewType.BUTTON -> ButtonWidget(widgetBuilderMeta, updateStartFocusView)
        .create(widget, parentOrientation, toExclude)
      ViewType.RATING -> RatingWidget(widgetBuilderMeta, ViewType.RATING, inAppView)
        .create(widget, parentOrientation, toExclude)
      ViewType.CUSTOM_RATING -> RatingWidget(widgetBuilderMeta, ViewType.CUSTOM_RATING, inAppView)
        .create(widget, parentOrientation, toExclude)
      ViewType.CLOSE_BUTTON -> CloseButtonWidget(widgetBuilderMeta)
        .create(widget, parentOrientation, toExclude)
      else -> throw NoWhenBranchMatchedException()
    }

    // The view id is the widget id offset by 30000, so widget 5 gets id 30005 and distinct widget
    // ids give distinct view ids.
    view.id = widget.id + 30000
    view.isClickable = true
    addNextFocusToTheView(widgetBuilderMeta.sdkInstance, view, widget.nextFocusNavigation)
    // Focus flags are set before addActionToWidget because it reads view.isFocusable to decide
    // whether to attach the focus listener.
    view.isFocusable = widget.component.style.isFocusable
    view.isFocusableInTouchMode = widget.component.style.isFocusable
    addActionToWidget(view, widget, inAppView)
    view.setScreenReaderFocusable()
    return view
  }

  /**
   * parentLayout is the inAppView from build; it is handed, with the payload, to addAction and
   * later to setOnKeyListener.
   */
  private fun addActionToWidget(view: View, widget: InAppWidget, parentLayout: View) {
    widgetBuilderMeta.sdkInstance.logger.log { "$tag addActionToWidget() : adding action to inAppWidget:$widget" }
    addAction(
      widgetBuilderMeta.sdkInstance,
      view,
      widget.actions,
      parentLayout,
      widgetBuilderMeta.payload
    )
    if (view.isFocusable) {
      widgetBuilderMeta.sdkInstance.logger.log { "$tag addActionToWidget() : adding focus change listener" }
      // Key handling is installed each time the view gains focus, while the text size update runs
      // on both gaining and losing focus.
      view.onFocusChangeListener = View.OnFocusChangeListener { iView, hasFocus ->
        try {
          widgetBuilderMeta.sdkInstance.logger.log { "$tag onFocusChange() : hasFocus: $hasFocus" }
          if (hasFocus) {
            setOnKeyListener(
              widgetBuilderMeta.context,
              widgetBuilderMeta.sdkInstance,
              iView,
              parentLayout,
              widgetBuilderMeta.payload
            )
          }
          updateTextSizeOnFocusChange(widgetBuilderMeta.sdkInstance, iView, widget, hasFocus)
        } catch (e: Throwable) {
          widgetBuilderMeta.sdkInstance.logger.log(
            1,
            e
          ) { "$tag onFocusChange() :" }
        }
      }
    }
  }
}
