/*
 * Empty final subclass of JsonModel; it adds no fields or methods.
 */
package app.ui5;

import app.model.JsonModel;

public final class ThemeOverlay extends JsonModel {}
