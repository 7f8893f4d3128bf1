/*
 * Resolves a LottieSource into a LottieInput. For URL and asset sources, load suspends until the
 * CompositionFactory listener reports back; success resumes it with the loaded input, and failure
 * makes load throw the reported throwable to its caller. JSON and byte sources are wrapped
 * directly, without calling the factory.
 */
package app.lottie

import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import composition.CompositionFactory
import loading.ResultListener

internal object LottieLoader {
    suspend fun load(ctx: Context, source: LottieSource): LottieInput = when (source) {
        is LottieSource.Url -> suspendCoroutine { cont ->
            CompositionFactory.instance(ctx)
                .fromUrl(source.urlString)
                .addListener(LoadResultCallback(cont))
        }
        is LottieSource.Asset -> suspendCoroutine { cont ->
            CompositionFactory.instance(ctx)
                .fromAsset(source.assetPath)
                .addListener(LoadResultCallbackAlt(cont))
        }
        is LottieSource.Json -> LottieInput.Json(source.jsonString)
        is LottieSource.Data -> LottieInput.Binary(source.data)
    }

    /**
     * Resuming a continuation twice throws IllegalStateException, so the factory must report
     * through exactly one of these methods, once per load.
     */
    private class LoadResultCallback(private val continuation: Continuation<LottieInput>) : ResultListener {
        override fun onSuccess(result: LottieInput) {
            continuation.resume(result)
        }

        override fun onFailure(throwable: Throwable) {
            continuation.resumeWithException(throwable)
        }
    }

    /**
     * Behaves the same as LoadResultCallback but is attached to asset loads.
     */
    private class LoadResultCallbackAlt(private val continuation: Continuation<LottieInput>) : ResultListener {
        override fun onSuccess(result: LottieInput) {
            continuation.resume(result)
        }

        override fun onFailure(throwable: Throwable) {
            continuation.resumeWithException(throwable)
        }
    }
}
