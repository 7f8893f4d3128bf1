/*
 * Converts a Retrofit response's error body into an object of the given class, using the converter
 * from the Retrofit most recently built by ServiceGenerator.
 */
package app.network3

import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException

class ResponseBodyParser(private val serviceGenerator: ServiceGenerator) {

    fun <T> parseBody(response: Response<*>, responseType: Class<T>): T {
        val converter: Converter<ResponseBody, T> = serviceGenerator.retrofit.responseBodyConverter(responseType, arrayOf())
        return try {
            converter.convert(requireNotNull(response.errorBody()))!!
        } catch (e: IOException) {
            // On an IOException, falls back to an instance made through the class's no-argument
            // constructor.
            responseType.newInstance()
        }
    }
}
