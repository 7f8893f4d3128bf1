package idgenerator

import app.url.UrlResolver

/**
 * Fills each `{name}` placeholder of a URL template with the value given for that name; other
 * placeholders stay as they are.
 */
class IdGenerator : UrlResolver {
    override fun resolve(path: String, params: Map<String, String>): String =
        params.entries.fold(path) { url, (name, value) -> url.replace("{$name}", value) }
}
