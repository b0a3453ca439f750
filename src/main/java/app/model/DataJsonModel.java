/*
 * Runs the base initialise first so that json and sdkContext are set, then calls putValue with a
 * null value for the key "data".
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.InitRequest;
import app.sdk.InitResponse;

/*
 * A model for sending data information
 */
public final class DataJsonModel extends JsonModel {
    @Override
    public final void initialise(@NonNull InitRequest sdkContext, @Nullable InitResponse configuration) {
        super.initialise(sdkContext, configuration);
        this.putValue(null, "data");
    }
}
