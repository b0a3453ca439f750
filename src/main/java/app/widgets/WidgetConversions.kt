package app.widgets

import app.navigation2.BaseWidget

/** The widget as it is drawn: null when it hides itself (its copyElement). */
fun BaseWidget.toWidget(): BaseWidget? = copyElement()
