package i5

internal fun WorkSpec.toWorkSpecIdAndState(): WorkSpecIdAndState =
    WorkSpecIdAndState(id = id, state = state)
