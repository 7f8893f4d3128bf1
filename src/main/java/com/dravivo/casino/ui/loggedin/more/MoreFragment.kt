/*
 * Hosts the More section. Once the view exists, an optional screen string from the arguments is
 * resolved through the injected wrapperRouter to a ScreenType, and the nested host under IdRes.X
 * is sent to the matching destination. Back presses go first to the newest fragment in that host,
 * then to the router's back navigation.
 */
package com.dravivo.casino.ui.loggedin.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dravivo.casino.ui.wrapper.ScreenType
import javax.inject.Inject
import l3.ArgsLazy
import l3.Router
import navigation.Ids as IdRes
import navigation.LayoutRes
import t5.MoreRoutes
import u6.WrapperRouter
import x6.BackPressHandler

class MoreFragment : WrapperFragment(), BackPressHandler {

    lateinit var wrapperRouter: WrapperRouter
        @Inject set

    /**
     * Throws IllegalStateException when the bundle is requested from a fragment created without
     * arguments.
     */
    private val args: MoreArgs by ArgsLazy(MoreArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutRes.j, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        args.screen?.let { openScreen(it) }
    }

    override fun onBackPressed(): Boolean {
        // The visible child screen gets the first chance to handle back
        val childFragment = childFragmentManager
            .findFragmentById(IdRes.X)
            ?.childFragmentManager?.fragments?.lastOrNull()

        // Only a child that implements BackPressHandler is asked; if it returns false, the press
        // falls through to the router.
        if (childFragment is BackPressHandler && childFragment.onBackPressed()) {
            return true
        }
        return Router.of(requireActivity(), IdRes.X).navigateBack()
    }

    private fun openScreen(screen: String) {
        // An unmatched screen string, or a route without a descriptor, gives null, which takes the
        // else branch.
        val screenType = wrapperRouter.findRoute(screen)?.descriptor?.screenType

        val navCommand = when (screenType) {
            ScreenType.MORE_ABOUT -> MoreRoutes.about()
            ScreenType.MORE_FAQ -> MoreRoutes.faq()
            ScreenType.MORE_PLAY_OK -> MoreRoutes.playOk()
            ScreenType.MORE_PLAY_OK_SETTINGS -> MoreRoutes.playOkSettings()
            ScreenType.MORE_SETTINGS -> MoreRoutes.settings()
            ScreenType.MORE_TERMS_CONDITIONS -> MoreRoutes.termsConditions()
            else -> null
        }

        // Null means the screen type has no More destination, so nothing is navigated.
        if (navCommand != null) {
            Router
                .of(requireActivity(), IdRes.X)
                .navigate(navCommand)
        }
    }
}
