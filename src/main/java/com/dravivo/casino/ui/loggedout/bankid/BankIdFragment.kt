/*
 * Runs the BankID flow in a wrapper web view. On view creation it writes the tracking cookie, sets
 * up the toolbar and loads a URL built from two feature strings. A login response is posted to the
 * activity-scoped shared view model, and then this fragment pops itself. A registration response
 * goes to this fragment's own view model. Back first gives the base class a chance to handle it
 * and otherwise pops the nav host's back stack.
 */
package com.dravivo.casino.ui.loggedout.bankid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import ui.binding.WebProgressBinding
import com.dravivo.casino.ui.loggedout.LoggedOutSharedViewModel
import com.dravivo.casino.ui.wrapper.ScreenType
import com.dravivo.casino.ui.wrapper.WrapperWebView
import com.dravivo.common.casino.data.model.wrapper.WebsiteLoginResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRegisteredResponse
import dagger.hilt.android.AndroidEntryPoint
import viewbinding.viewBinding
import feature.flags.FeatureManager
import javax.inject.Inject
import navigation.ColorRes
import navigation.Ids as IdRes
import navigation.LayoutRes
import navigation.StringRes
import navigation.WidgetIcons
import app.routing.WrapperRoute
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.setStatusBarColorAttr

@AndroidEntryPoint
internal class BankIdFragment : Hilt_BankIdFragment(LayoutRes.fragment_bankid, emptyArray<ScreenType>(), false, false) {

    /**
     * Filled by Hilt injection before onViewCreated reads it.
     */
    @Inject
    lateinit var featureManager: FeatureManager

    private val binding by viewBinding(WebProgressBinding::bind)

    private val bankIdViewModel by viewModels<BankIdFragmentViewModel>()

    /**
     * Scoped to the activity, so the login response outlives this fragment after it is popped.
     */
    private val sharedViewModel by activityViewModels<LoggedOutSharedViewModel>()

    private fun setupToolbar() {
        setStatusBarColorAttr(android.R.attr.colorBackground, true)
        val backArrow = requireContext().getDrawableCompat(WidgetIcons.ic_back)?.apply {
            setTint(requireContext().getColorCompat(ColorRes.icon_tint))
        }
        binding.toolbar.apply {
            // The toolbar arrow runs the same back logic; its result is ignored.
            setNavigationOnClickListener { isEnabled2() }
            navigationIcon = backArrow
            title = getString(StringRes.bank_id_title)
        }
    }

    override val loadingView: View get() = binding.progress

    override val webView: WrapperWebView get() = binding.webView

    /**
     * Returns true if the base class handled back; otherwise returns whether the nav host had an
     * entry to pop.
     */
    override fun isEnabled2(): Boolean {
        val backHandled = super.isEnabled2()
        if (backHandled) return backHandled

        return requireActivity().findNavController(IdRes.nav_host).popBackStack()
    }

    /**
     * Internal route changes are ignored on this screen.
     */
    override fun onInternalRouteChanged(route: WrapperRoute, replace: Boolean) { /* noop */
    }

    override fun onPlayerLogin(response: WebsiteLoginResponse) {
        // Posted before popping, so the value waits in LiveData for the screen that observes it.
        sharedViewModel.postLoginResponse(response)
        findNavController().popBackStack()
    }

    override fun onPlayerRegistered(response: WebsiteRegisteredResponse) {
        bankIdViewModel.onRegistered(response)
    }

    /**
     * Inflates the same layout given to the super constructor; the binding delegate binds to this
     * view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutRes.fragment_bankid, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cookie is written before loadWrapperUrl, so it is in place when the page request
        // starts.
        bankIdViewModel.setTrackingCookie()
        setupToolbar()
        // The path and prefix come from feature strings, so the loaded address can change without
        // a code change.
        loadWrapperUrl(
            featureManager.getFeatureString("casino_NativeLogin_bankIDPath"),
            featureManager.getFeatureString("casino_NativeLogin_bankIDUrlPrefix")
        )
    }
}
