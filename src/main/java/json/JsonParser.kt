package json

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * The JSON settings shared by the API client and the website bridge: fields the app doesn't know are
 * skipped, and default values are written out.
 */
class JsonParser {

    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    fun getJson(): Json = json

    /**
     * Reads a flag the website sends as true/false, "true"/"false" or 1/0.
     */
    object BooleanSerializer : KSerializer<Boolean> {
        override val descriptor = PrimitiveSerialDescriptor("JsonParser.Boolean", PrimitiveKind.BOOLEAN)

        override fun deserialize(decoder: Decoder): Boolean {
            val content = (decoder as JsonDecoder).decodeJsonElement().jsonPrimitive.content
            return content.equals("true", ignoreCase = true) || content == "1"
        }

        override fun serialize(encoder: Encoder, value: Boolean) = encoder.encodeBoolean(value)
    }
}
