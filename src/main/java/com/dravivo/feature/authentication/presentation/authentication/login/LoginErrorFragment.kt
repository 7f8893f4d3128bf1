/*
 * Shows a full-screen login error page whose text depends on a reason passed in as a navigation
 * argument. onViewCreated first sets up the toolbar, then hands the LoginErrorFragmentType to
 * showError. showError maps each type to a title and subtitle string and passes them to
 * bindContent. bindContent fills the text views and wires the primary button, which composes an
 * email to the support address from the injected Environment. The toolbar's back arrow pops the
 * navigation back stack.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.util.exhaustive
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.sendEmail
import app.util.setStatusBarColorAttr
import viewbinding.viewBinding
import com.dravivo.feature.authentication.R
import app.ui.screens.ImageToolbarSecondBinding
import casino.env.Environment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginErrorFragment : Hilt_LoginErrorFragment() {

    /**
     * Despite its name, this holds the navigation arguments; its error value picks which message
     * is shown.
     */
    private val viewModel: LoginErrorFragmentArgs by navArgs()
    /**
     * The binding is first used in onViewCreated, after onCreateView has inflated the layout.
     */
    private val binding by viewBinding(ImageToolbarSecondBinding::bind)

    /**
     * Filled by Hilt field injection; it is read only when the support button is clicked.
     */
    @Inject
    lateinit var authenticationEnv: Environment

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Returns the unattached layout; the binding is taken from this view later rather than
        // inflated here.
        return inflater.inflate(R.layout.fragment_login_error, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the view exists because both setup steps write into the bound views.
        setupToolbar()
        showError(viewModel.error)
    }

    /**
     * The when is used as an expression over an enum, so a new LoginErrorFragmentType constant
     * without a branch fails to compile. No branch overrides the button defaults, so every type
     * shows the support button.
     */
    private fun showError(type: LoginErrorFragmentType) = when (type) {
        // These three self-exclusion variants share one title and subtitle, so
        // SELF_EXCLUDED_MARKETING_NOT_REVOKABLE reads exactly like SELF_EXCLUDED.
        LoginErrorFragmentType.SELF_EXCLUDED,
        LoginErrorFragmentType.SELF_EXCLUDED_MARKETING,
        LoginErrorFragmentType.SELF_EXCLUDED_MARKETING_NOT_REVOKABLE -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_self_excluded_label,
            titleRes = R.string.ctag_authentication_error_self_excluded_title
        )
        LoginErrorFragmentType.SELF_EXCLUSION_EXPIRED -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_self_exclusion_expired_label,
            titleRes = R.string.ctag_authentication_error_self_exclusion_expired_title
        )
        LoginErrorFragmentType.SELF_EXCLUSION_BEING_REVOKED -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_self_exclusion_being_revoked_label,
            titleRes = R.string.ctag_authentication_error_self_exclusion_being_revoked_title
        )
        LoginErrorFragmentType.SELF_EXCLUSION_BEING_REVOKED_UKGC -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_self_exclusion_being_revoked_ukgc_label,
            titleRes = R.string.ctag_authentication_error_self_exclusion_being_revoked_ukgc_title
        )
        LoginErrorFragmentType.BLOCKED -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_blocked_label,
            titleRes = R.string.ctag_authentication_error_blocked_title
        )
        LoginErrorFragmentType.DUPLICATE_ACCOUNT -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_duplicate_account_label,
            titleRes = R.string.ctag_authentication_error_duplicate_account_title
        )
        LoginErrorFragmentType.MARKET_UNAVAILABLE -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_market_unavailable_label,
            titleRes = R.string.ctag_authentication_error_market_unavailable_title
        )
        LoginErrorFragmentType.PLAYER_REQUEST -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_player_request_label,
            titleRes = R.string.ctag_authentication_error_player_request_title
        )
        LoginErrorFragmentType.AML_VERIFICATION_FAILED -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_aml_verification_failed_label,
            titleRes = R.string.ctag_authentication_error_aml_verification_failed_title
        )
        LoginErrorFragmentType.AGE_VERIFICATION_FAILED -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_underage_label,
            titleRes = R.string.ctag_authentication_error_underage_title
        )
        LoginErrorFragmentType.TIME_PERIOD_BLOCKED -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_time_period_blocked_label,
            titleRes = R.string.ctag_authentication_error_time_period_blocked_title
        )
        LoginErrorFragmentType.TIME_LIMIT_EXCEEDED -> bindContent(
            subtitleRes = R.string.ctag_authentication_error_time_limit_exceeded_label,
            titleRes = R.string.ctag_authentication_error_time_limit_exceeded_title
        )
    }.exhaustive

    // By default the button opens an e-mail to support
    private fun bindContent(
        @StringRes subtitleRes: Int,
        @StringRes titleRes: Int,
        @StringRes buttonTextRes: Int = R.string.ctag_authentication_error_support_button,
        onButtonClick: () -> Unit = { openSupportPage() }
    ) = with(binding) {
        subtitleText.setText(subtitleRes)
        titleText.setText(titleRes)
        // The button label is resolved to a String here, while the two text views take resource
        // ids directly.
        primaryButton.setText(resources.getString(buttonTextRes))
        // The lambda runs at click time, so the default openSupportPage reads the context only
        // when the user taps.
        primaryButton.setOnClickListener { onButtonClick() }
    }

    private fun setupToolbar() = with(binding) {
        setStatusBarColorAttr(android.R.attr.colorBackground, true)
        (requireContext().getDrawableCompat(R.drawable.arrow_back))?.apply {
            // If the drawable lookup returns null, apply is skipped and also still passes null, so
            // the toolbar gets no navigation icon.
            setTint(requireContext().getColorCompat(R.color.white))
        }.also { arrow ->
            toolbar.setNavigationIcon(arrow)
        }
        // Back returns to whichever destination opened this screen, without clearing any other
        // entries.
        toolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun openSupportPage() {
        // requireContext() throws if the fragment is detached; here it is reached only from a
        // click while the view is shown.
        requireContext().sendEmail(authenticationEnv.supportEmail)
    }
}
