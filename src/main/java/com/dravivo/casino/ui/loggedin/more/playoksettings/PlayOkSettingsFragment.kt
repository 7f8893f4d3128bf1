/*
 * Hosts the PlayOk settings page in the same way: a WrapperFragment with no sidebar or top
 * navigation, whose toolbar is styled and linked to navigation before the base class loads the web
 * content. The loading view and web view handed to the base class both come from one view binding
 * of this fragment's layout.
 */
package com.dravivo.casino.ui.loggedin.more.playoksettings

import android.os.Bundle
import android.view.View
import com.dravivo.casino.ui.wrapper.ScreenType
import com.dravivo.casino.ui.wrapper.WrapperFragment
import com.dravivo.casino.ui.wrapper.WrapperWebView
import androidx.navigation.findNavController
import app.util.setStatusBarColorAttr as applyThemeAttr
import app.util.getColorCompat as contextColor
import app.util.getDrawableCompat as contextDrawable
import androidx.navigation.ui.setupWithNavController as bindToolbar
import app.routing.WrapperRoute as Route
import viewbinding.viewBinding
import navigation.ColorRes
import navigation.WidgetIcons as DrawableRes
import navigation.Ids as IdRes
import navigation.LayoutRes
import navigation.StringRes
import w5.FragmentSettingsBinding

class PlayOkSettingsFragment :
    WrapperFragment(
        layoutResId = LayoutRes.fragment_playok_settings,
        supportedScreenTypes = arrayOf(ScreenType.MORE_PLAY_OK_SETTINGS),
        showSidebarNav = false,
        showTopNav = false
    ) {
    /**
     * Bound from the fragment's view, so the layout must hold the content, web and settingsToolbar
     * views this binding class expects. The getters below read it on each access and only work
     * once the view exists.
     */
    private val binding by viewBinding(FragmentSettingsBinding::bind)

    override val loadingView: View
        get() = binding.content

    override val webView: WrapperWebView
        get() = binding.web

    private fun setupToolbar() {
        applyThemeAttr(android.R.attr.colorBackground, true)
        val drawable = requireContext().contextDrawable(DrawableRes.ic_chevron_start)?.apply {
            setTint(requireContext().contextColor(ColorRes.content_primary_700))
        }

        binding.settingsToolbar.bindToolbar(requireActivity().findNavController(IdRes.router_view))
        binding.settingsToolbar.navigationIcon = drawable
        binding.settingsToolbar.title = getString(StringRes.playok_settings_toolbar_title)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        // Uses the same screen type that the constructor declares to the base class.
        loadWrapperUrlForScreenType(ScreenType.MORE_PLAY_OK_SETTINGS)
    }

    override fun onInternalRouteChanged(route: Route, animated: Boolean) {}
}
