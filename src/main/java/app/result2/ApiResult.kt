package app.result2

/**
 * Success and Error fix the other type parameter to Nothing, so with out variance either fits any
 * ApiResult<T, E>.
 */
sealed class ApiResult<out T, out E>() {
    data class Success<T>(val data: T) : ApiResult<T, Nothing>()
    data class Error<E>(val error: E) : ApiResult<Nothing, E>()

    override fun toString() = when (this) {
        is Success -> "Success[data=$data]"
        is Error -> "Error[error=$error]"
    }
}
