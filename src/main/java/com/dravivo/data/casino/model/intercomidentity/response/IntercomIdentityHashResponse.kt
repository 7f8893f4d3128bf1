/*
 * Module-internal serializable response that carries a single identityHash string value.
 */
package com.dravivo.data.casino.model.intercomidentity.response

import kotlinx.serialization.Serializable

@Serializable
internal data class IntercomIdentityHashResponse(val identityHash: String)
