package app.login

import app.auth2.LoginSessionStore

/**
 * The biometric setup is offered after a login until it was put off [MAX_PROMPTS] times; the count
 * is the one IncrementLoginAttemptUseCase raises and ResetBiometricSetupPromptCountUseCase clears.
 */
class ShouldPromptBiometricSetupUseCase(private val sessionManager: LoginSessionStore) {
    fun shouldPromptBiometricSetup(): Boolean = sessionManager.getLoginAttempts() < MAX_PROMPTS

    private companion object {
        const val MAX_PROMPTS = 3
    }
}
