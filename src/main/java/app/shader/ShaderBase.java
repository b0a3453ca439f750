/*
 * Abstract base for describable shaders that passes 0 to the MediaUtils constructor for every
 * subclass.
 */
package app.shader;

import app.ui7.MediaUtils;
import app.options2.Describable;

public abstract class ShaderBase extends MediaUtils implements Describable {
    public ShaderBase() {
        super(0);
    }
}
