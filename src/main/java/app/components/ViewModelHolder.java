/*
 * Mutable holder for a Rive view model instance, a job, a name and an enabled flag.
 */
package app.components;

import app.rive.runtime.kotlin.core.ViewModelInstance;
import kotlinx.coroutines.Job;

public final class ViewModelHolder {
    public ViewModelInstance instance;
    public Job deferred;
    public String name;
    public Boolean enabled;
}
