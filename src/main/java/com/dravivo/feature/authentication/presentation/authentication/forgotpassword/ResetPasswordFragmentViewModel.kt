/*
 * Drives the reset-password screen. It validates the reset ticket, checks the new password locally
 * and then submits the change, publishing progress and error flags as a ResetPasswordUiState
 * through uiState. Both flows remove every slash from the ticket id before calling their use case,
 * and each success or failure is reported to the tracking listener. Outcomes the screen must react
 * to are sent separately: ticketValidationEvent fires only when validation fails, and
 * resetPasswordEvent fires only when a reset succeeds.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.coroutine.DispatcherProvider
import app.login.ChangePasswordUseCase
import app.login.ValidateResetPasswordTicketUseCase
import app.result2.ApiResult
import app.tracking.api.ExtendedEventListener
import event.Event
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResetPasswordFragmentViewModel(
    private val resetPasswordUseCase: ChangePasswordUseCase,
    private val validateResetPasswordTicketUseCase: ValidateResetPasswordTicketUseCase,
    private val trackingManager: ExtendedEventListener,
    private val dispatcherProvider: DispatcherProvider,
) : ViewModel() {

    private val _uiState = MutableLiveData<ResetPasswordUiState>()
    private val _ticketValidationEvent: MutableLiveData<Event<Any>> = MutableLiveData()
    private val _resetPasswordEvent: MutableLiveData<Event<Any>> = MutableLiveData()

    /**
     * Replaces the whole state on each call, with every argument not passed falling back to its
     * default. For example, updateState(isResetting = true) also clears isValidating,
     * isInvalidPassword and both error flags.
     */
    private fun updateState(
        isValidating: Boolean = false,
        isResetting: Boolean = false,
        isInvalidPassword: Boolean = false,
        validateError: Event<Boolean> = Event(false),
        resetError: Event<Boolean> = Event(false),
    ) {
        _uiState.value = ResetPasswordUiState(
            isValidating = isValidating,
            isResetting = isResetting,
            isInvalidPassword = isInvalidPassword,
            validateError = validateError,
            resetError = resetError
        )
    }

    // Remove all forward slashes from the ticket id
    private val String.withRemovedSlashes: String get() = replace(oldValue = "/", newValue = "")
    /**
     * Accepts a password only if it has at least MIN_PASSWORD_LENGTH characters and contains at
     * least two of three classes: digits, ASCII letters and non-word characters. "abc123" passes
     * with letters and digits, while "abcdef" fails with only one class. "abc___" also fails,
     * because underscore counts as a word character. "ab1" fails on length alone.
     */
    private fun isValidPassword(password: String): Boolean {
        if (password.length < MIN_PASSWORD_LENGTH) return false
        val numbers = "[\\d]".toRegex()
        val letters = "[a-zA-Z]".toRegex()
        val specialCharacters = "[\\W]".toRegex()
        val combinationOfNumbersAndLetters =
            (numbers.containsMatchIn(password) && letters.containsMatchIn(password))
        val combinationOfNumbersAndSpecial =
            (numbers.containsMatchIn(password) && specialCharacters.containsMatchIn(password))
        val combinationOfSpecialAndLetters =
            (letters.containsMatchIn(password) && specialCharacters.containsMatchIn(password))
        return combinationOfNumbersAndLetters || combinationOfNumbersAndSpecial || combinationOfSpecialAndLetters
    }

    val uiState: LiveData<ResetPasswordUiState>
        get() = _uiState

    val ticketValidationEvent: LiveData<Event<Any>> = _ticketValidationEvent

    val resetPasswordEvent: LiveData<Event<Any>> = _resetPasswordEvent

    /**
     * Runs with trackingManager as the receiver, so bare calls such as onResetPasswordPressed go
     * to the tracking listener. When the password fails the rules, only isInvalidPassword is set
     * and no request is made.
     */
    fun resetPassword(ticketId: String, newPassword: String) = trackingManager.run {
        onResetPasswordPressed()
        val strippedTicketId = ticketId.withRemovedSlashes
        // Throws IllegalStateException if the password is empty or if the ticket id is empty once
        // slashes are removed, for example "///".
        if (strippedTicketId.isEmpty() || newPassword.isEmpty()) error("ticketId or newPassword should never be empty at this state.")
        if (isValidPassword(newPassword).not()) {
            updateState(isInvalidPassword = true)
            return@run
        }
        updateState(isResetting = true)

        viewModelScope.launch {
            val result = withContext(dispatcherProvider.mainContext) {
                resetPasswordUseCase.changePassword(
                    ticketId = strippedTicketId,
                    newPassword = newPassword
                )
            }
            // On success, all state flags are cleared and resetPasswordEvent is emitted. On error,
            // only resetError is set and no event is emitted. The error's simple class name is the
            // value passed to tracking.
            when (result) {
                is ApiResult.SuccessResult -> {
                    onResetPasswordSuccess()
                    updateState()
                    _resetPasswordEvent.value = Event(Any())
                }
                is ApiResult.ErrorResult -> {
                    onResetPasswordError(result.error::class.java.simpleName)
                    updateState(resetError = Event(true))
                }
            }
        }
    }

    /**
     * Shows the validating state until the result arrives. Success clears the state. Failure sets
     * validateError and also emits ticketValidationEvent.
     */
    fun validateTicket(ticketId: String) {
        updateState(isValidating = true)
        viewModelScope.launch {
            val strippedTicketId = ticketId.withRemovedSlashes
            return@launch when (val result = validateResetPasswordTicketUseCase.validate(strippedTicketId)) {
                is ApiResult.SuccessResult -> {
                    trackingManager.onResetPasswordLinkValidated()
                    updateState()
                }
                is ApiResult.ErrorResult -> {
                    trackingManager.onResetPasswordLinkValidationError(result.error::class.java.simpleName)
                    updateState(validateError = Event(true))
                    _ticketValidationEvent.value = Event(Any())
                }
            }
        }
    }

    private companion object {
        private const val MIN_PASSWORD_LENGTH = 6
    }
}
