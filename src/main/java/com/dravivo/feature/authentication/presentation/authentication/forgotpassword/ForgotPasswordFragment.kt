/*
 * The primary button trims the typed e-mail and then either sets an error on the field or passes
 * the address to the view model's resetPassword. The fragment then follows the view model: uiState
 * switches the button between loading and content and shows a one-time error, successEvent
 * navigates on, and attribution data goes to the activity-wide shared view model.
 */
package com.dravivo.feature.authentication.presentation.authentication.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.screens.InputScrollBinding
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.observeEvent
import app.util.observeNonNull
import app.util.setStatusBarColorAttr
import com.dravivo.feature.authentication.R
import com.dravivo.feature.authentication.presentation.authentication.AuthenticationSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding

/**
 * Asks for the account's e-mail and requests a reset mail, then opens CheckMail.
 */
@AndroidEntryPoint
class ForgotPasswordFragment : Hilt_ForgotPasswordFragment(R.layout.input_scroll) {
    private val viewModel: ForgotPasswordFragmentViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, so what it receives outlives this screen.
     */
    private val sharedViewModel: AuthenticationSharedViewModel by activityViewModels()

    private val binding: InputScrollBinding by viewBinding(InputScrollBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColorAttr(android.R.attr.colorBackground, lightForegroundColor = true)
        binding.toolbar.setNavigationIcon(
            requireContext().getDrawableCompat(R.drawable.arrow_back)?.apply {
                setTint(requireContext().getColorCompat(R.color.icon))
            }
        )
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // The view model takes no empty address, so an empty field is answered here.
        binding.primaryButton.setOnClickListener {
            // Surrounding spaces are trimmed, so a field holding only spaces counts as empty.
            val username = binding.inputLayout.editText?.text.toString().trim()
            if (username.isEmpty()) {
                binding.inputLayout.error = getString(R.string.forgot_password_empty_error)
            } else {
                // Clears an earlier empty-field error before the request; a failed request sets a
                // new one through uiState.
                binding.inputLayout.error = null
                viewModel.resetPassword(username)
            }
        }
        binding.textButton.setOnClickListener { viewModel.startRegistration() }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.uiState.observeNonNull(viewLifecycleOwner) { state ->
            if (state.isLoading) binding.primaryButton.showLoading() else binding.primaryButton.showContent()
            // Read through getContentIfNotHandled, so the same error is shown at most once even
            // when the state is observed again.
            if (state.error.getContentIfNotHandled() == true) {
                binding.inputLayout.error = getString(R.string.forgot_password_error)
            }
        }
        viewModel.successEvent.observeEvent(viewLifecycleOwner) {
            findNavController().navigate(ForgotPasswordDirections.defaultAction)
        }
        // Forwarded unchanged to the shared view model.
        viewModel.attributionEvent.observeEvent(viewLifecycleOwner) { sharedViewModel.postAttributionData(it) }
    }
}
