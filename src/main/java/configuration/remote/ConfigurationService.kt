package configuration.remote

import com.dravivo.data.casino.model.configuration.response.ConfigurationResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface ConfigurationService {
    /**
     * The country and market by IP come from the caller's address; marketCode may be empty.
     */
    @GET("common/query/configuration")
    suspend fun getConfiguration(@Query("marketCode") marketCode: String): Response<ConfigurationResponse>
}
