package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.InitRequest;
import app.sdk.InitResponse;

import org.json.JSONObject;

/**
 * Model used for storing events
 */
public final class EventModel extends JsonModel
{

    /**
     * Base setup must run first so that eventData and eventTime go into the json object it
     * creates.
     */
    @Override
    public final void initialise(@NonNull InitRequest sdkContext, @Nullable InitResponse configuration)
    {
        super.initialise(sdkContext, configuration);
        this.putValue(new JSONObject(), "eventData");
        // The event time is stamped in epoch milliseconds at initialisation, not when the event is
        // sent.
        this.putValue(System.currentTimeMillis(), "eventTime");
    }

    /**
     * Add event attribute to the event data object
     *
     * @param value Event data value to be added as a value for the given key to "eventDataObject"
     * @param key   The label associated with a data value
     */
    public final void addEventData(@Nullable Object value, @NonNull String key)
    {
        // Relies on initialise having stored a JSONObject under "eventData", and the cast fails
        // otherwise.
        final JSONObject eventDataObject = (JSONObject)this.getValue("eventData");
        BaseModel.putEventAttribute(eventDataObject, this.sdkContext, key, value);
    }
}
