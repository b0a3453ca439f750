/*
 * Callback that receives a SectionData whenever onChanged is called.
 */
package app.listeners;

import app.lifecycle3.SectionData;

public interface ChangeListener {
    void onChanged(SectionData transform);
}
