package app.result2

/**
 * SuccessResult and ErrorResult fix the other type parameter to Nothing, so with out variance either
 * fits any ApiResult<T, E>.
 */
sealed class ApiResult<out T, out E>() {
    data class SuccessResult<T>(val data: T) : ApiResult<T, Nothing>()
    data class ErrorResult<E>(val error: E) : ApiResult<Nothing, E>()

    inline fun <R> fold(onSuccess: (T) -> R, onError: (E) -> R): R = when (this) {
        is SuccessResult -> onSuccess(data)
        is ErrorResult -> onError(error)
    }

    override fun toString() = when (this) {
        is SuccessResult -> "Success[data=$data]"
        is ErrorResult -> "Error[error=$error]"
    }
}
