/*
 * Contract for restoring state from a Bundle entry named by a key.
 */
package app.callbacks2;

import android.os.Bundle;

public interface StateRestorer {

     void restoreState(Bundle savedInstanceState, String key);
}
