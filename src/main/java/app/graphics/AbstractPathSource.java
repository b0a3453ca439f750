/*
 * Empty abstract base that marks subclasses as Describable without adding behaviour.
 */
package app.graphics;

import app.options2.Describable;

public abstract class AbstractPathSource implements Describable {

}
