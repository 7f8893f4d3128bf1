/*
 * Shows the FAQ content in a wrapper web view. The superclass is built with this layout and the
 * MORE_FAQ screen type. After the view exists, the toolbar is set up and then the superclass loads
 * the URL for MORE_FAQ. loadingView and webView read through the binding on each access.
 */
package com.dravivo.casino.ui.loggedin.more.faq

import android.os.Bundle
import android.view.View
import com.dravivo.casino.ui.wrapper.ScreenType
import com.dravivo.casino.ui.wrapper.WrapperFragment as ScreenFragment
import com.dravivo.casino.ui.wrapper.WrapperWebView
import androidx.navigation.findNavController
import app.util.setStatusBarColorAttr as applyThemeAttr
import app.util.getColorCompat
import app.util.getDrawableCompat
import androidx.navigation.ui.setupWithNavController as bind
import app.routing.WrapperRoute as Route
import viewbinding.viewBinding
import navigation.ColorRes
import navigation.WidgetIcons as DrawableRes
import navigation.Ids as IdRes
import navigation.LayoutRes
import navigation.StringRes
import w5.AboutBinding

class FaqFragment : ScreenFragment(
    LayoutRes.d,
    arrayOf(ScreenType.MORE_FAQ),
    false,
    false
) {

    /**
     * AboutBinding is bound to this fragment's own layout, so that layout must hold views matching
     * the binding's container, webView and toolbar.
     */
    private val binding: AboutBinding by viewBinding(AboutBinding::bind)

    override val loadingView: View? get() = binding.container
    override val webView: WrapperWebView? get() = binding.webView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        loadWrapperUrlForScreenType(ScreenType.MORE_FAQ)
    }

    override fun onInternalRouteChanged(route: Route, animate: Boolean) {
        // Routes are ignored on this screen
    }

    private fun setupToolbar() {
        applyThemeAttr(android.R.attr.colorBackground, true)

        // If the drawable is null, tinting is skipped and the navigation icon ends up null.
        val icon = requireContext().getDrawableCompat(DrawableRes.c)
            ?.also { it.setTint(requireContext().getColorCompat(ColorRes.a)) }

        // Set up before the icon and title so that those assignments replace what the nav
        // controller binding first puts on the toolbar.
        binding.toolbar.bind(requireActivity().findNavController(IdRes.X))
        binding.toolbar.navigationIcon = icon
        binding.toolbar.title = getString(StringRes.r)
    }
}
