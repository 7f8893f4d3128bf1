/*
 * Class-keyed value map; of() stores the input after toImmutableMap, and EMPTY is one shared
 * instance.
 */
package coil.request

import coil.util.toImmutableMap

/** An immutable, type-safe key-value map. */
public data class Tags private constructor(val tags: Map<Class<*>, Any>) {

    public companion object {
        @JvmField
        public val EMPTY: Tags = Tags(emptyMap())
        public fun of(map: Map<Class<*>, Any>): Tags = Tags(map.toImmutableMap())
    }
}
