/*
 * Describes where animation content comes from: a remote URL, an asset path, inline JSON text or
 * raw bytes. Asset is a data class. Url, Json and Data define equality, hashing and text by hand
 * over a single lateinit property whose setter is private.
 */
package app.lottie

sealed class LottieSource {
    class Url protected constructor() : LottieSource() {
        /**
         * Reading urlString before it is assigned throws UninitializedPropertyAccessException, and
         * so do equals, hashCode and toString.
         */
        lateinit var urlString: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Url) return false
            return urlString == other.urlString
        }

        override fun hashCode(): Int = urlString.hashCode()

        override fun toString(): String = "Url(urlString=$urlString)"
    }

    data class Asset(val assetPath: String) : LottieSource()

    class Json protected constructor() : LottieSource() {
        /**
         * Like urlString, unassigned jsonString makes equals, hashCode and toString throw.
         */
        lateinit var jsonString: String
            private set

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Json) return false
            return jsonString == other.jsonString
        }

        override fun hashCode(): Int = jsonString.hashCode()

        override fun toString(): String = "Json(jsonString=$jsonString)"
    }

    class Data protected constructor() : LottieSource() {
        lateinit var data: ByteArray
            private set

        // Array identity, not contents, decides equality.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            return data == other.data
        }

        override fun hashCode(): Int = data.contentHashCode()

        /**
         * contentToString lists every byte, so large arrays produce very long text.
         */
        override fun toString(): String = "Data(data=${data.contentToString()})"
    }
}
