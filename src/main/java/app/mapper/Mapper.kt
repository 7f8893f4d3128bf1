package app.mapper

import coil.request.Options

/**
 * A [Mapper] converts [T] into [V].
 */
interface Mapper<T : Any, V : Any> {

    /**
     * Converts [value] into [V] or return null if the data cannot be mapped.
     */
    fun map(value: T, options: Options): V?
}
