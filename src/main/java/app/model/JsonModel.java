/*
 * Base model holding an SDK context and a JSONObject. initialise takes the JSON object from the
 * configuration's "AbstractJson" entry when one is present, and otherwise starts an empty one.
 * Parcelling writes the context and then the JSON text, and the Parcel constructor reads them back
 * in that order. Subclasses in this package call super.initialise before adding their own keys.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.logging2.Logger2;
import app.parcel.IndexedParcelCreator;
import app.sdk.InitRequest;
import app.sdk.InitResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is the lowest level {@link BaseModel} that is used for
 * converting an SDK wide object to a JSONObject
 */
public class JsonModel extends BaseModel implements Parcelable
{
    public InitRequest sdkContext;
    public JSONObject  json;

    public JsonModel()
    {
    }

    @Override
    public void initialise(@NonNull InitRequest sdkContext, @Nullable InitResponse configuration)
    {
        this.sdkContext = sdkContext;
        if (configuration != null && configuration.containsKey("AbstractJson"))
        {
            // The cast throws ClassCastException if the "AbstractJson" entry is not a JSONObject.
            this.json = (JSONObject) configuration.get("AbstractJson");
        }
        else
        {
            this.json = new JSONObject();
        }
    }

    @Override
    public final JSONObject getJson()
    {
        return this.json;
    }

    @Override
    public final InitRequest getSdkContext()
    {
        return this.sdkContext;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int flags)
    {
        parcel.writeParcelable(sdkContext, flags);
        // json must be non-null here. It is null before initialise runs and after a failed parse
        // in the Parcel constructor.
        parcel.writeString(this.json.toString());
    }

    // ########### CREATOR ##########

    public static final Creator<JsonModel> CREATOR = new IndexedParcelCreator(27);

    /**
     * The read order must match writeToParcel, with the parcelable first and the string second, or
     * the fields come back misaligned.
     */
    public JsonModel(Parcel in)
    {
        this.sdkContext = (InitRequest) in.readParcelable(JsonModel.class.getClassLoader());
        String source = in.readString();
        JSONObject parsed;
        try
        {
            parsed = new JSONObject(source);
        }
        catch (JSONException e)
        {
            Logger2.logError("ObjectFactory",
                    com.google.android.gms.measurement.internal.a_2.g("JSONException with msg = {", e.getMessage(),
                    "} for the key {", source, "}"));
            // After a parse failure json stays null, so getJson returns null and the logged
            // message carries the unparsed text.
            parsed = null;
        }
        this.json = parsed;
    }
}
