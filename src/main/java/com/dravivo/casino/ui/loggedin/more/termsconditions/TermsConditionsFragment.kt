package com.dravivo.casino.ui.loggedin.more.termsconditions

import android.os.Bundle
import android.view.View
import com.dravivo.casino.ui.wrapper.ScreenType
import com.dravivo.casino.ui.wrapper.WrapperWebView
import l3.Router
import n7.applyThemeAttr
import n7.contextColor
import n7.contextDrawable
import p3.bindToolbar
import u6.Route
import u6.setCurrentScreen
import viewbinding.viewBinding
import navigation.ColorRes
import navigation.WidgetIcons as DrawableRes
import navigation.Ids as IdRes
import navigation.LayoutRes
import navigation.StringRes
import w5.FragmentSettingsBinding

/**
 * The screen type given to the base class must match the one reported by setCurrentScreen; change
 * both together.
 */
class TermsConditionsFragment :
    TermsConditionsWebFragment(
        layoutId = LayoutRes.fragment_terms_conditions,
        screenTypes = arrayOf(ScreenType.MORE_TERMS_CONDITIONS),
        shouldRenderHtml = false,
        isFullScreenWebPage = false
    ) {
    /**
     * Binds to the fragment's root view, so contentView and webView can only be read while that
     * view exists.
     */
    private val binding by viewBinding(FragmentSettingsBinding::bind)

    override val contentView: View
        get() = binding.content

    override val webView: WrapperWebView
        get() = binding.web

    private fun setupToolbar() {
        applyThemeAttr(android.R.attr.colorBackground, true)
        // The tint is applied before assignment; a null drawable leaves the toolbar without a
        // navigation icon.
        val drawable = requireContext().contextDrawable(DrawableRes.ic_chevron_start)?.apply {
            setTint(requireContext().contextColor(ColorRes.content_primary_700))
        }

        binding.settingsToolbar.bindToolbar(Router[requireActivity(), IdRes.router_view])
        binding.settingsToolbar.navigationIcon = drawable
        binding.settingsToolbar.title = getString(StringRes.terms_conditions_toolbar_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setCurrentScreen(ScreenType.MORE_TERMS_CONDITIONS)
    }

    /**
     * Route changes cause no action on this screen.
     */
    override fun onRouteChanged(route: Route, animated: Boolean) {}
}
