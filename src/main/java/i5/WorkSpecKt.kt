/*
 * Builds a WorkSpec's IdAndState from only its id and state.
 */
package i5

import androidx.work.impl.model.WorkSpec

internal fun WorkSpec.toWorkSpecIdAndState(): WorkSpec.IdAndState =
    WorkSpec.IdAndState(id = id, state = state)
