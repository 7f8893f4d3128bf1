package app.cache

import app.cache.DiskLruCache.LruEditor
import app.cache.DiskLruCache.LruSnapshot
import jn.h0_2
import wo.h_2
import wo.l_2
import wo.s0_2

internal class FileDiskCache(
    val maxSize: kotlin.Long,
    val fileSystem: s0_2,
    override val directory: l_2,
    dispatcher: h0_2,
) : DiskCache {

    companion object {
        /** The file within the entry directory that stores metadata. */
        const val ENTRY_METADATA = 0

        /** The file within the entry directory that stores content. */
        const val ENTRY_BODY = 1

        /** The number of files required for each cache entry. */
        const val ENTRY_COUNT = 2
    }

    /**
     * valueCount must equal ENTRY_COUNT, so that ENTRY_METADATA and ENTRY_BODY stay valid file
     * indexes for every entry.
     */
    private val cache = DiskLruCache(
        directory = directory,
        fileSystem = fileSystem,
        cleanupDispatcher = dispatcher,
        maxSize = maxSize,
        appVersion = 1, // The version of the disk cache format.
        valueCount = ENTRY_COUNT
    )

    /** Return the file hash for [key]. */
    private fun hashKey(key: kotlin.String) = h_2.z.d(key).G().r()

    /**
     * Keys are hashed before every lookup or edit, so the cache only ever sees the hashed form of
     * a key. Returns null when there is no entry.
     */
    override fun get(key: kotlin.String): DiskCache.Snapshot? = cache[hashKey(key)]?.let {
        FileSnapshot(it)
    }

    /**
     * A null editor from the cache is passed through as null.
     */
    override fun edit(key: kotlin.String): DiskCache.Editor? = cache.edit(hashKey(key))?.let {
        FileEditor(it)
    }

    private class FileSnapshot(private val lruSnapshot: LruSnapshot) : DiskCache.Snapshot {
        override val metadata get() = lruSnapshot.file(ENTRY_METADATA)
        override val body get() = lruSnapshot.file(ENTRY_BODY)
        override fun close() = lruSnapshot.close()
        /**
         * Returns null when the underlying snapshot yields no editor.
         */
        override fun edit() = lruSnapshot.edit()?.let(::FileEditor)
    }

    private class FileEditor(private val delegate: LruEditor) : DiskCache.Editor {
        /**
         * These are getters, so each read calls newSink again rather than reusing one sink.
         */
        override val metadata get() = delegate.newSink(ENTRY_METADATA)
        override val body get() = delegate.newSink(ENTRY_BODY)
        /**
         * Returns the committed entry as a snapshot, or null if the cache returns none.
         */
        override fun commit() = delegate.commitAndGet()?.let(::FileSnapshot)
        override fun close() = delegate.close()
    }
}
