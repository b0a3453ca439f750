/*
 * After base setup, it adds an empty "events" array, the merchant id from the SDK config, and a
 * fixed "APP_SDK" source.
 */
package app.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.sdk.InitRequest;
import app.sdk.InitResponse;

import org.json.JSONArray;

public final class MerchantEventsModel extends JsonModel
{
    @Override
    public final void initialise(@NonNull InitRequest sdkContext, @Nullable InitResponse configuration)
    {
        super.initialise(sdkContext, configuration);
        this.putValue(new JSONArray(), "events");
        // The cast throws ClassCastException if the configured value is not a String.
        this.putValue((String) InitRequest.getConfigValue("com.valdano.android.sdk.MerchantId"), "merchantId");
        this.putValue("APP_SDK", "source");
    }
}
