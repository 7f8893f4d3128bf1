/*
 * Holds the env-config screen's settings and a small builder DSL for them. envConfig runs a block
 * on an EnvConfigBuilder, each addField or addFlag call appends one entry, and build wraps both
 * lists in the order the entries were added.
 */
package app.envconfig2

/**
 * The settings the env-config screen edits: text fields with a value per environment preset, and
 * on/off flags.
 */
data class EnvConfig(
    val fields: List<EnvConfigField>,
    val flags: List<EnvConfigFlag>
)

data class EnvConfigField(
    val name: String,
    val hint: String,
    val defaultValue: String,
    val envValues: Map<String, String>
)

data class EnvConfigFlag(
    val name: String,
    val label: String,
    val value: Boolean
)

fun envConfig(block: EnvConfigBuilder.() -> Unit): EnvConfig = EnvConfigBuilder().apply(block).build()

class EnvConfigBuilder {
    private val fields = mutableListOf<EnvConfigField>()
    private val flags = mutableListOf<EnvConfigFlag>()

    fun addField(block: FieldBuilder.() -> Unit) {
        // A property the block leaves unset keeps its builder default, so a field with no name is
        // stored with an empty name; two entries with the same name both stay in the list.
        fields += FieldBuilder().apply(block).run { EnvConfigField(name, hint, defaultValue, envValues) }
    }

    fun addFlag(block: FlagBuilder.() -> Unit) {
        flags += FlagBuilder().apply(block).run { EnvConfigFlag(name, label, value) }
    }

    fun build(): EnvConfig = EnvConfig(fields, flags)

    class FieldBuilder {
        var name: String = ""
        var hint: String = ""
        var defaultValue: String = ""
        var envValues: Map<String, String> = emptyMap()
    }

    class FlagBuilder {
        var name: String = ""
        var label: String = ""
        var value: Boolean = false
    }
}
