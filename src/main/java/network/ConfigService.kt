package network

import androidx.lifecycle.LiveData
import com.fennevia.v2.analytics.model.EtlConfigModel
import com.fennevia.v2.common.api.ApiResponse
import com.fennevia.v2.common.api.ResponseWrapper
import retrofit2.http.GET

/**
 * App configuration read by the v2 analytics layer (ApiClient.getV2ConfigService): the ETL
 * (event upload) configuration that MqttRepository caches.
 */
interface ConfigService {

    @GET("gw3/smbff/external/v1/analytics/etl-config")
    fun getEtlConfig(): LiveData<ApiResponse<ResponseWrapper<EtlConfigModel>>>
}
