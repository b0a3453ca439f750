/*
 * Abstract MediaUtils subclass that also takes on the Describable contract; its constructor always
 * passes 0 to the superclass.
 */
package app.colorfilter;

import app.options2.Describable;
import app.ui7.MediaUtils;

public abstract class ColorFilterBase extends MediaUtils implements Describable {

	public ColorFilterBase() {
		super(0);
	}
}
