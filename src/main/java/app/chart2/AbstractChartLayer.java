/*
 * Abstract base that builds its MediaUtils parent with 0 and adds the Describable contract.
 */
package app.chart2;

import app.options2.Describable;
import app.ui7.MediaUtils;

public abstract class AbstractChartLayer extends MediaUtils implements Describable {
    public AbstractChartLayer() {
        super(0);
    }
}
