/*
 * Empty final subclass of JsonModel; all its behaviour comes from JsonModel.
 */
package app.ui5;

import app.model.JsonModel;

public final class ThemeVariant extends JsonModel {}
