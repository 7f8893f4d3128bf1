package app.envconfig2

/**
 * The editable environment config: text fields with a value per preset environment, and flags.
 */
class EnvConfig {
    val fields = mutableListOf<EnvConfigField>()
    val flags = mutableListOf<EnvConfigFlag>()

    fun addField(block: EnvConfigField.() -> Unit) {
        fields.add(EnvConfigField().apply(block))
    }

    fun addFlag(block: EnvConfigFlag.() -> Unit) {
        flags.add(EnvConfigFlag().apply(block))
    }
}

class EnvConfigField(
    var name: String = "",
    var hint: String = "",
    var defaultValue: String = "",
    var envValues: Map<String, String> = emptyMap(),
)

class EnvConfigFlag(
    var name: String = "",
    var label: String = "",
    var value: Boolean = false,
)

fun envConfig(block: EnvConfig.() -> Unit): EnvConfig = EnvConfig().apply(block)
