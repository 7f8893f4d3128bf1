/*
 * Observers are registered before validateTicket is called with the ticket id from the navigation
 * arguments. The button sends that ticket id and the typed password to resetPassword. uiState
 * drives the button's loading state, the rules error and a snackbar for failed resets. A
 * successful reset shows a message and leaves through closeAction, the same way the toolbar and
 * text buttons leave.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.ui.screens.FormScreenBinding
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.hide
import app.util.observeEvent
import app.util.observeNonNull
import app.util.setStatusBarColorAttr
import app.util.showSnackbar
import com.dravivo.feature.authentication.R
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding

/**
 * Opened by the reset link: checks the link's ticket, then takes a new password that meets the
 * strength rules.
 */
@AndroidEntryPoint
class ResetPasswordFragment : Hilt_ResetPasswordFragment(R.layout.fragment_reset_password) {
    private val viewModel: ResetPasswordFragmentViewModel by viewModels()
    /**
     * ticketId comes from the navigation arguments and is sent with both the ticket check and the
     * reset.
     */
    private val args: ResetPasswordFragmentArgs by navArgs()

    private val binding: FormScreenBinding by viewBinding(FormScreenBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColorAttr(android.R.attr.colorBackground, lightForegroundColor = true)
        binding.toolbar.setNavigationIcon(
            requireContext().getDrawableCompat(R.drawable.arrow_back)?.apply {
                setTint(requireContext().getColorCompat(R.color.icon))
            }
        )
        // Up and the text button both take closeAction, not navigateUp, so leaving goes the same
        // way as after a successful reset.
        binding.toolbar.setNavigationOnClickListener { findNavController().navigate(ResetPasswordFragmentDirections.closeAction) }
        binding.textButton.setOnClickListener { findNavController().navigate(ResetPasswordFragmentDirections.closeAction) }

        // The view model takes no empty password; an empty field gets the rules shown instead.
        binding.unelevatedButton.setOnClickListener {
            // Not trimmed, unlike the e-mail on the forgot-password screen, so spaces count as
            // part of the password.
            val password = binding.inputLayout.editText?.text.toString()
            if (password.isEmpty()) {
                binding.inputLayout.error = getString(R.string.reset_password_rules)
            } else {
                viewModel.resetPassword(args.ticketId, password)
            }
        }

        observeViewModel()
        viewModel.validateTicket(args.ticketId)
    }

    private fun observeViewModel() {
        viewModel.uiState.observeNonNull(viewLifecycleOwner) { state ->
            if (state.isValidating || state.isResetting) {
                binding.unelevatedButton.showLoading()
            } else {
                binding.unelevatedButton.showContent()
            }
            // Each state overwrites the field error, so an empty-field error set by the click
            // disappears on the next state unless isInvalidPassword holds.
            binding.inputLayout.error = if (state.isInvalidPassword) getString(R.string.reset_password_rules) else null
            if (state.resetError.getContentIfNotHandled() == true) {
                requireActivity().showSnackbar(R.string.genericError, 0)
            }
        }
        // A used, expired or unknown ticket leaves nothing to fill in but the way back to login.
        viewModel.ticketValidationEvent.observeEvent(viewLifecycleOwner) {
            binding.messageText.setText(R.string.reset_password_invalid_link)
            binding.inputLayout.hide()
            binding.unelevatedButton.hide()
        }
        viewModel.resetPasswordEvent.observeEvent(viewLifecycleOwner) {
            requireActivity().showSnackbar(R.string.reset_password_done, 0)
            findNavController().navigate(ResetPasswordFragmentDirections.closeAction)
        }
    }
}
