/*
 * Shows the sign-up website inside a wrapper web view and connects its events to native screens.
 * In onViewCreated the fragment sets the tracking cookie, styles the toolbar and then loads the
 * sign-up page, passing the optional URL parameters from its navigation arguments. Login results
 * and requests for native login go to the activity-scoped shared view model. Registrations go to
 * the fragment's own view model for tracking. Back presses, from the toolbar or through
 * isEnabled2, fall back to popping the activity's navigation back stack.
 */
package com.dravivo.casino.ui.loggedout.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.routing.WrapperRoute
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.setStatusBarColorAttr
import viewbinding.viewBinding
import com.dravivo.casino.ui.loggedout.LoggedOutSharedViewModel
import com.dravivo.casino.ui.wrapper.ScreenType
import com.dravivo.casino.ui.wrapper.WrapperWebView
import com.dravivo.common.casino.data.model.wrapper.WebsiteLoginResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteChangedResponse
import dagger.hilt.android.AndroidEntryPoint
import navigation.LayoutRes
import navigation.NavigationActions
import navigation.WidgetIcons
import ui.binding.WebViewBinding
import navigation.ColorRes as Colors
import navigation.Ids as IdRes
import navigation.StringRes as Strings

@AndroidEntryPoint
class SignUpFragment : Hilt_SignUpFragment(LayoutRes.fragmentSignup, emptyArray(), false, false) {

    /**
     * Holds urlParameters, which may be null, and is handed unchanged to the page load.
     */
    private val navArgs by navArgs<SignUpFragmentArgs>()

    private val binding by viewBinding(WebViewBinding::bind)

    private val viewModel: SignUpFragmentViewModel by viewModels()

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and
     * receive its login signals and responses.
     */
    private val sharedViewModel: LoggedOutSharedViewModel by activityViewModels()

    override val webView: WrapperWebView
        get() = binding.webView

    /**
     * Does not navigate here; it signals the shared view model instead.
     */
    override fun onGoToNativeLogin() {
        sharedViewModel.emitSignal()
    }

    // Falls back to the activity's navigation controller when the wrapper does not handle it
    override fun isEnabled2(): Boolean =
            super.isEnabled2() || requireActivity().findNavController(IdRes.navHostFragment).popBackStack()

    override fun onRouteChanged(response: WebsiteRouteChangedResponse) {
        super.onRouteChanged(response)
        // Routes that belong to the login flow send the user to the native sign-in screen
        wrapperRouter.findRouteByName(response.id)?.screen?.parent?.let { parent ->
            if (parent.type == ScreenType.LOGIN_PARENT) {
                findNavController().navigate(NavigationActions.openLogin())
            }
        }
    }

    /**
     * Internal route changes are ignored on purpose, and super is not called.
     */
    override fun onInternalRouteChanged(route: WrapperRoute, fromTracker: Boolean) {
        return
    }

    /**
     * Posted to the activity scope so the response outlives this fragment.
     */
    override fun onPlayerLogin(response: WebsiteLoginResponse) {
        sharedViewModel.postLoginResponse(response)
    }

    override val loadingView: View
        get() = binding.progress

    /**
     * Inflates the same layout as the constructor; binding then binds to this view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(LayoutRes.fragmentSignup, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cookie is set before the page load below, so the first request can carry it.
        viewModel.setTrackingIdCookie()
        setupToolbar()
        loadWrapperUrlForScreenType(ScreenType.SIGN_UP_HOME, navArgs.urlParameters)
    }

    override fun onPlayerRegistered(response: WebsiteRegisteredResponse) {
        // Hides the loading view after registration, then reports the event for tracking.
        scheduleLoadingHide()
        viewModel.trackRegistration(response)
    }

    private fun setupToolbar() {
        setStatusBarColorAttr(android.R.attr.colorBackground, true)
        val icon = requireContext().getDrawableCompat(WidgetIcons.back)?.apply {
            setTint(requireContext().getColorCompat(Colors.toolbarIcon))
        }
        binding.toolbar.apply {
            // The result is ignored; the toolbar's back button uses the same fallback as a system
            // back press.
            setNavigationOnClickListener { this@SignUpFragment.isEnabled2() }
            navigationIcon = icon
            title = getString(Strings.signUpTitle)
        }
    }
}
