/*
 * LiveData observing helpers for a lifecycle owner. Every helper ends up in one of two functions:
 * observeEvent, which passes an Event's content on only once, or observeNonNull, which drops null
 * values. The other names are aliases of these two.
 */
package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import event.Event

/**
 * Hands each event's content to [block] once; an event already handled by another observer is skipped.
 */
fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) =
    observe(owner) { event -> event?.getContentIfNotHandled()?.let(block) }

/**
 * Hands each value to [block]; null values are skipped.
 */
fun <T> LiveData<T>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) =
    observe(owner) { value -> value?.let(block) }

fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, block: (T) -> Unit) = observeNonNull(owner, block)

fun <T> LiveData<T>.observeNotNull(owner: LifecycleOwner, block: (T) -> Unit) = observeNonNull(owner, block)

fun <T> LiveData<T>.observeData(owner: LifecycleOwner, block: (T) -> Unit) = observeNonNull(owner, block)

fun <T> LiveData<T>.observeState(owner: LifecycleOwner, block: (T) -> Unit) = observeNonNull(owner, block)

fun <T> LiveData<T>.stateWithObserver(owner: LifecycleOwner, block: (T) -> Unit) = observeNonNull(owner, block)

/**
 * This is observeNonNull, so repeated values are delivered, and a newly added observer still gets
 * the current value.
 */
fun <T> LiveData<T>.observeSingle(owner: LifecycleOwner, block: (T) -> Unit) = observeNonNull(owner, block)

/**
 * This takes an Event-wrapped LiveData and hands each content on once, as observeEvent does; no
 * Flow is involved.
 */
fun <T> LiveData<Event<T>>.flowWithObserver(owner: LifecycleOwner, block: (T) -> Unit) = observeEvent(owner, block)

fun <T> observe(liveData: LiveData<Event<T>>, owner: LifecycleOwner, block: (T) -> Unit) =
    liveData.observeEvent(owner, block)

/**
 * Forms that are not extensions, taking the LiveData as the first argument; each one forwards to
 * observeEvent or observeNonNull.
 */
object FlowObservers {
    fun <T> observe(liveData: LiveData<Event<T>>, owner: LifecycleOwner, block: (T) -> Unit) =
        liveData.observeEvent(owner, block)

    fun <T> observeEvent(liveData: LiveData<Event<T>>, owner: LifecycleOwner, block: (T) -> Unit) =
        liveData.observeEvent(owner, block)

    fun <T> observeValue(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) =
        liveData.observeNonNull(owner, block)
}
