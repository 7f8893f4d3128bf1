/*
 * Shows the alternative login screen, whose buttons and title depend on the primary login method
 * that the view model loads from the session. onViewCreated sets up the toolbar and then
 * subscribes to the view model. When a login method arrives, one of two layouts rebinds the same
 * four buttons with click handlers that call back into the fragment-scoped view model. Events the
 * view model posts back either navigate to the credentials login or are passed on to the
 * activity-scoped shared view model for sign-up and attribution data.
 */
package com.dravivo.feature.authentication.presentation.authentication.login

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dravivo.common.core.common.session.LoginMethod
import com.dravivo.feature.authentication.R
import app.ui.screens.ScrollButtonsBinding
import com.dravivo.feature.authentication.presentation.authentication.AuthenticationSharedViewModel
import viewbinding.viewBinding
import app.util.getDrawableCompat
import app.util.identity
import app.util.observeEvent
import app.util.observeNonNull
import app.util.setStatusBarColorAttr
import app.ui.widget.elevateOnScroll
import widget.whiteActionStyle
import widget.whiteOutlinedStyle
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AlternativeLoginFragment : Hilt_AlternativeLoginFragment(R.layout.fragment_alternative_login) {

    /**
     * Scoped to this fragment, so it survives view recreation and its init loads the login method
     * only once per fragment.
     */
    private val loginViewModel by viewModels<AlternativeLoginFragmentViewModel>()
    /**
     * Scoped to the host activity, so events forwarded here reach anything else in that activity
     * that uses the same shared view model.
     */
    private val sharedViewModel: AuthenticationSharedViewModel by activityViewModels()
    private val binding by viewBinding(ScrollButtonsBinding::bind)

    private fun observeViewModel() {
        with(loginViewModel) {
            // Only the primary method picks the layout, and the alternate one is ignored. LiveData
            // keeps its last value, so a recreated view gets the layout applied again when it
            // re-subscribes.
            loginMethod.observeNonNull(viewLifecycleOwner) { (primary, _) -> onLoginMethod(primary) }

            credentialsEvent.observeEvent(viewLifecycleOwner) {
                findNavController().navigate(LoginDirections.actionLogin())
            }

            signUpEvent.observeEvent(viewLifecycleOwner) {
                // Sign-up is not handled here; it is passed on to the shared view model.
                sharedViewModel.postSignUpEvent()
            }

            // Attribution data only arrives after the BankID text button has registered a listener
            // in the view model.
            trackingEvent.observeEvent(viewLifecycleOwner) {
                sharedViewModel.postAttributionData(it)
            }
        }
    }

    private fun onLoginMethod(primaryLoginMethod: LoginMethod) {
        // identity() turns the when into an exhaustive expression
        when (primaryLoginMethod) {
            LoginMethod.BANK_ID -> showBankIdLayout()
            LoginMethod.KEYCLOAK -> showKeycloakLayout()
            // CREDENTIALS reuses the Keycloak layout, so both of these methods get the sign-up
            // button.
            LoginMethod.CREDENTIALS -> showKeycloakLayout()
        }.identity()
    }

    /**
     * Binds the first button to the credentials flow and the text button to BankID. The second and
     * third buttons are only restyled, so any listener set on them by an earlier layout call stays
     * attached.
     */
    private fun showBankIdLayout() {
        binding.firstButton.apply {
            setOnClickListener(::onBankIdLoginClick)
            setText(getString(R.string.login_buttons_credentials_label))
            whiteActionStyle()
        }
        binding.secondButton.whiteOutlinedStyle()
        binding.thirdButton.whiteOutlinedStyle()
        binding.textButton.apply {
            setOnClickListener(::onBankIdOtherClick)
            whiteActionStyle()
        }
        binding.titleText.text = getString(R.string.authentication_login_screen_header)
    }

    /**
     * Despite its name, this starts the credentials flow, the same as onKeycloakLoginClick.
     */
    private fun onBankIdLoginClick(view: View) {
        loginViewModel.onCredentialsClick()
    }
    /**
     * Only tracks the press and registers an attribution listener; this click leads to no
     * navigation.
     */
    private fun onBankIdOtherClick(view: View) {
        loginViewModel.onBankIdClick()
    }

    private fun showKeycloakLayout() {
        binding.firstButton.apply {
            setOnClickListener(::onKeycloakLoginClick)
            setText(getString(R.string.login_buttons_credentials_label))
            whiteActionStyle()
        }
        binding.secondButton.apply {
            setOnClickListener(::onSignUpClick)
            setText(getString(R.string.authentication_login_screen_signup_button_title))
            // The icon is set only when the drawable resolves to non-null; otherwise the button's
            // icon is left unchanged.
            requireContext().getDrawableCompat(R.drawable.user)?.let { setIconWithGravity(it) }
            whiteActionStyle()
        }
        binding.thirdButton.whiteOutlinedStyle()
        binding.textButton.whiteOutlinedStyle()
        binding.titleText.text = getString(R.string.authentication_login_page_sub_title)
    }

    private fun onKeycloakLoginClick(view: View) {
        loginViewModel.onCredentialsClick()
    }

    private fun onSignUpClick(view: View) {
        loginViewModel.onSignUpClick()
    }

    private fun setupToolbar() {
        setStatusBarColorAttr(android.R.attr.colorBackground, true)
        // The toolbar's elevation follows the scroll position of the scroll view.
        binding.toolbar.elevateOnScroll(binding.scrollView)
        binding.toolbar.setNavigationOnClickListener(::onNavigateUpClick)
    }

    private fun onNavigateUpClick(toolbar: View) {
        findNavController().navigateUp()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        // The observers are tied to viewLifecycleOwner, which exists only once the view is
        // created, so they are removed when this view is destroyed.
        observeViewModel()
    }
}
