package com.dravivo.casino.ui.loggedin.more.playok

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
 * The screen type here matches the one passed to setCurrentScreen; keep both in step.
 */
class PlayOkFragment :
    PlayOkWebFragment(
        layoutId = LayoutRes.fragment_playok,
        screenTypes = arrayOf(ScreenType.MORE_PLAY_OK),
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
        // If the drawable is null, the toolbar ends up with no navigation icon.
        val drawable = requireContext().contextDrawable(DrawableRes.ic_chevron_start)?.apply {
            setTint(requireContext().contextColor(ColorRes.content_primary_700))
        }

        binding.settingsToolbar.bindToolbar(Router[requireActivity(), IdRes.router_view])
        binding.settingsToolbar.navigationIcon = drawable
        binding.settingsToolbar.title = getString(StringRes.playok_toolbar_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setCurrentScreen(ScreenType.MORE_PLAY_OK)
    }

    /**
     * Route changes cause no action on this screen.
     */
    override fun onRouteChanged(route: Route, animated: Boolean) {}
}
