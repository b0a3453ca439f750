/*
 * Contract for writing state into the outgoing Bundle before it is saved.
 */
package app.callbacks2;

import android.os.Bundle;

public interface StateSaver {

    void saveState(Bundle outState);
}
