/*
 * Hosts the logged-in screen, which pairs a wrapper web view with a nested navigation host driven
 * by a bottom navigation bar. Route events from the web view's router select the matching menu
 * item. Menu selections cause destination changes, which load the matching wrapper URL back into
 * the web view. The flags suppressRouteNavigation and isMenuSelectionPending stop these two
 * directions from triggering each other. Game launches move to a game destination and hide the
 * navigation chrome until GameSharedViewModel reports how the game was left. onViewCreated creates
 * the navigation host and posts setupNavigation, so observers, the destination listener and the
 * bottom sheets exist only once that posted call has run.
 */
package com.dravivo.casino.ui.loggedin

import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.biometric.BiometricManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.contract.FeatureToggle as BackPressedListener
import viewbinding.viewBinding
import app.review.AppReviewTrigger
import app.routing.RouterListener
import app.routing.ScreenNode
import app.routing.SitePath
import app.routing.WrapperRoute
import app.util.getColorCompat
import app.util.observeSingle
import app.util.observeEvent
import app.util.openCustomTab
import app.util.resolveThemeColor
import app.util.viewUrl
import com.dravivo.casino.ui.dialog.appreview.AppReviewBottomSheetFragment
import com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateContent
import com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateIntro
import com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateViewModel
import com.dravivo.casino.ui.dialog.biometricSettings.BiometricSettingsBottomSheetFragment
import com.dravivo.casino.ui.loggedin.game.GameSharedViewModel
import com.dravivo.casino.ui.wrapper.ScreenType
import com.dravivo.casino.ui.wrapper.WrapperWebView
import com.dravivo.common.casino.data.model.wrapper.GameData
import com.dravivo.common.casino.data.model.wrapper.WebsiteDepositResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteGameResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteNavigationBadgesResponse
import com.dravivo.common.casino.data.model.wrapper.WebsitePlayerLevelUpResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteChangedResponse
import com.dravivo.common.casino.data.model.wrapper.WebsiteRouteLoadedResponse
import com.dravivo.data.casino.model.route.RouteName
import com.fullstory.FS
import dagger.hilt.android.AndroidEntryPoint
import feature.flags.FeatureManager
import javax.inject.Inject
import navigation.ColorRes
import navigation.GameFragmentActions
import navigation.Ids as IdRes
import navigation.LayoutRes
import navigation.NavGraphRes
import navigation.StringRes
import navigation.ThemeAttrs
import navigation.WidgetIcons
import ui.binding.MainBinding

/**
 * Passes the logged-in layout and the four parent screen types that own bottom-menu items to the
 * generated base class. Also acts as the router listener, registered in setupNavigation and
 * onResume and cleared in onPause.
 */
@AndroidEntryPoint
class LoggedInFragment : Hilt_LoggedInFragment(LayoutRes.fragmentLoggedIn,
    arrayOf(
        ScreenType.GAMES_PARENT,
        ScreenType.WALLET_PARENT,
        ScreenType.PLAYER_PARENT,
        ScreenType.MORE_PARENT
    ),
    false,
    true
), RouterListener {
    companion object

    @Inject
    lateinit var featureManager: FeatureManager

    @Inject
    lateinit var fragmentFactory: FragmentFactory

    /**
     * Carries deepLinkUrl, which is read only on the first route load.
     */
    private val navArgs: LoggedInFragmentArgs by navArgs()
    private val binding: MainBinding by viewBinding(MainBinding::bind)

    private val loggedInFragmentViewModel: LoggedInFragmentViewModel by viewModels(ownerProducer = { this })

    private val loggedInSharedViewModel: LoggedInSharedViewModel by activityViewModels()

    private val gameSharedViewModel: GameSharedViewModel by activityViewModels()

    private val appFeaturesUpdateViewModel: AppFeaturesUpdateViewModel by activityViewModels()

    /**
     * Assigned, like the three sheets below, in createBottomSheetFragments; one instance of each
     * is reused for every show.
     */
    private lateinit var biometricSettingsBottomSheet: BiometricSettingsBottomSheetFragment

    private lateinit var appReviewBottomSheetFragment: AppReviewBottomSheetFragment

    private lateinit var appFeaturesUpdateIntro: AppFeaturesUpdateIntro

    private lateinit var appFeaturesUpdateContent: AppFeaturesUpdateContent

    private lateinit var navHostFragment: NavHostFragment

    /**
     * Maps each menu item id to the screen loaded when that item becomes the destination; for
     * example, selecting navWallet loads WALLET_DEPOSIT.
     */
    private val screenTypeByMenuId: Map<Int, ScreenType> by lazy {
        mapOf(
            IdRes.navGames to ScreenType.CASINO_TOP,
            IdRes.navWallet to ScreenType.WALLET_DEPOSIT,
            IdRes.navPlayer to ScreenType.PLAYER_HOME,
            IdRes.navMore to ScreenType.MORE_HOME
        )
    }

    /**
     * Lazy because navHostFragment is assigned only in onViewCreated, so the first access must
     * come after that.
     */
    private val navController: NavController by lazy {
        navHostFragment.navController
    }

    /**
     * Set when the next destination change is caused by code rather than by a tap.
     * onDestinationChanged consumes it once, clearing it and skipping the URL load.
     */
    private var suppressRouteNavigation = false
    /**
     * Stays true until a destination that maps to a menu item has been handled. While true,
     * destination changes do not mark a selection as pending, and the feature-flag branch can run.
     */
    private var isFirstRoute = true
    private var hasSelectedMenu = false
    /**
     * True from a destination change after the first route until the next route load with a menu
     * parent. While set, onRouteLoaded leaves the selected item alone, and onInternalRouteChanged
     * moves the host instead of loading a URL.
     */
    private var isMenuSelectionPending = false
    /**
     * Set when the pay-and-play page is loaded directly, so the next wallet destination change
     * handled by onDestinationChanged loads CASINO_TOP instead of WALLET_DEPOSIT.
     */
    private var shouldRedirectDeposit = false

    /**
     * Latest game event received while a game is open. Each new event overwrites the previous one,
     * and it is handed to the app review check when the game screen reports navigation.
     */
    private var pendingGameEvent: AppReviewTrigger? = null
    private var isLevelUpSuppressed = false

    /**
     * Keeps the incoming deep link from being handled on any route load after the first.
     */
    private var isFirstRouteLoad = true

    /**
     * Only ever hides items, for screens with no route or a disabled route, so an item hidden here
     * stays hidden for this view.
     */
    private fun updateMenuItemVisibility() {
        screenTypeByMenuId.forEach { (id, screenType) ->
            val route = wrapperRouter.findRouteForScreen(screenType)

            if (route?.enabled != true) {
                binding.bottomNavigationView.menu.findItem(id).isVisible = false
            }
        }
    }

    /**
     * Uses the first fragment in the nested host's child manager. Throws if the host holds none
     * yet, for example before its transaction has run.
     */
    private fun getCurrentFragment(): Fragment {
        return navHostFragment.childFragmentManager.fragments.firstOrNull()
            ?: throw IllegalStateException("No fragment loaded in NavHostFragment")
    }

    /**
     * Returns null for any parent without a menu item, such as LOGIN_PARENT, and callers treat
     * that as nothing to select.
     */
    private fun getMenuIdForScreenType(type: ScreenType?): Int? {
        return when (type) {
            ScreenType.GAMES_PARENT -> IdRes.navGames
            ScreenType.WALLET_PARENT -> IdRes.navWallet
            ScreenType.PLAYER_PARENT -> IdRes.navPlayer
            ScreenType.MORE_PARENT -> IdRes.navMore
            else -> null
        }
    }

    /**
     * Moves the nested host to the menu destination of the route's parent, then selects the route
     * by name. Routes whose parent has no menu item are ignored.
     */
    private fun navigateToRoute(route: WrapperRoute) {
        getMenuIdForScreenType(route.screen.parent?.type)?.let { menuId ->
            navController.navigate(menuId)
            selectRoute(route.name)
        }
    }

    private fun observeNavigationState() {
        loggedInFragmentViewModel.resetEvents.observeEvent(viewLifecycleOwner) {
            loggedInSharedViewModel.triggerRefresh()
        }

        // Opens the game destination with the launched game's id, URL and user agent override.
        loggedInFragmentViewModel.gameLaunchEvents.observeEvent(viewLifecycleOwner) { launchedGame ->
            navController.navigate(
                GameFragmentActions.createGameFragment(
                    gameId = launchedGame.gameId,
                    gameUrl = launchedGame.gameUrl,
                    userAgentOverride = launchedGame.userAgentOverride
                )
            )
            // Hide the navigation chrome while the game is shown
            binding.bottomNavigationView.visibility = View.GONE
            binding.leftPanel.visibility = View.GONE
        }

        // Shows the highlighted badge on the More item only while the ready value is true.
        loggedInFragmentViewModel.readyLiveData.observeSingle(viewLifecycleOwner) { enabled ->
            binding.bottomNavigationView.getOrCreateBadge(IdRes.navMore).apply {
                backgroundColor = requireContext().getColorCompat(ColorRes.highlight)
                isVisible = enabled
            }
        }

        observeDepositUrl()
    }

    private fun observeDepositUrl() {
        loggedInFragmentViewModel.payAndPlayUrlLiveData.observeSingle(viewLifecycleOwner) {
            // A fixed deposit route whose parent is the wallet, so navigateToRoute selects the
            // wallet item. The observed value is the URL then loaded into the web view, which is
            // also registered with FullStory tracking.
            val route = WrapperRoute(
                name = "deposit",
                default = "cash/deposit",
                paths = setOf("cash/deposit"),
                screen = ScreenNode(
                    type = ScreenType.PAY_AND_PLAY,
                    parent = ScreenNode(type = ScreenType.WALLET_PARENT, parent = null)
                ),
                enabled = true
            )
            shouldRedirectDeposit = true
            navigateToRoute(route)
            webView?.also { webView ->
                FS.trackWebView(webView)
                webView.loadUrl(it)
            }
        }
    }

    private fun observeGameState() {
        // Internal results close the game and go back into the web view. Any other result opens
        // its URL outside through viewUrl.
        gameSharedViewModel.navigation.observeEvent(viewLifecycleOwner) { result ->
            if (result.isInternal) {
                navController.popBackStack()
                // Restore the navigation chrome hidden when the game was launched
                binding.bottomNavigationView.visibility = View.VISIBLE
                binding.leftPanel.visibility = View.VISIBLE

                // Cleared after the pop, because the destination change caused by popping can set
                // isMenuSelectionPending and leave the suppress flag in a state meant for another
                // change.
                suppressRouteNavigation = false
                isMenuSelectionPending = false
                loggedInSharedViewModel.clearGameSlug()

                appFeaturesUpdateViewModel.addGameToSession(result.gameId)

                // A route change reported by the game is replayed as both a change and a load of
                // that route id, so the menu selection follows it. Without one, the web view
                // simply navigates to the result URL.
                result.internalRouteChanged?.let {
                    onRouteChanged(it)
                    onRouteLoaded(WebsiteRouteLoadedResponse(it.id))
                } ?: run { webView?.navigateTo(result.url) }
            } else {
                requireActivity().viewUrl(result.url)
            }

            // Deliver the event held back while the game was open
            pendingGameEvent?.let { event ->
                loggedInSharedViewModel.checkIfShouldShowAppReview(event)
                pendingGameEvent = null
            }
        }

        gameSharedViewModel.gameEvents.observeEvent(viewLifecycleOwner) { event ->
            // Held back until the game is closed
            pendingGameEvent = event
        }

        gameSharedViewModel.loadingState.observeEvent(viewLifecycleOwner) {
            // Suppress handling LevelUp events while a game is loading
            isLevelUpSuppressed = it
        }

        // The isAdded check stops the reused instance from being shown again while it is already
        // attached.
        loggedInSharedViewModel.showAppReview.observeEvent(viewLifecycleOwner) {
            if (!appReviewBottomSheetFragment.isAdded) {
                appReviewBottomSheetFragment.show(
                    parentFragmentManager,
                    "appReviewBottomSheetFragmentTag"
                )
            }
        }

        // An empty slug is ignored; a non-empty slug asks the web view to launch that game.
        loggedInSharedViewModel.gameSlug.observeEvent(viewLifecycleOwner) {
            if (it.isNotEmpty()) {
                webView?.requestGameLaunch(it)
            }
        }

        // The same intro instance is shown or dismissed as the visibility event flips.
        appFeaturesUpdateViewModel.introVisibility.observeEvent(viewLifecycleOwner) { shouldShow ->
            if(shouldShow) {
                appFeaturesUpdateIntro.show(parentFragmentManager, "appUpdateBottomSheetFragmentTag")
            } else {
                appFeaturesUpdateIntro.dismiss()
            }
        }

        appFeaturesUpdateViewModel.contentVisibility.observeEvent(viewLifecycleOwner) { shouldShow ->
            if(shouldShow) {
                appFeaturesUpdateContent.show(parentFragmentManager, "appUpdateStepperScreenTag")
            } else {
                appFeaturesUpdateContent.dismiss()
            }
        }
    }

    /**
     * Observers are registered first. setupWithNavController then makes taps navigate the host,
     * and those taps reach onDestinationChanged through the listener added below.
     */
    private fun setupNavigation() {
        observeNavigationState()
        observeGameState()

        binding.bottomNavigationView.setupWithNavController(navController)

        // Keep the menu icons' own colors
        binding.bottomNavigationView.itemIconTintList = null

        navController.addOnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination)
        }

        updateMenuItemVisibility()
        wrapperRouter.setListener(this)
        createBottomSheetFragments()

        appFeaturesUpdateViewModel.checkIfShouldShowWidgetTutorial()
    }

    /**
     * Only the games item changes. The sports route gives it the sports title and icon, the
     * games-top route restores the games ones, and any other route leaves it as it is.
     */
    private fun updateMenuItemForRoute(route: String) {
        val menuItem: MenuItem = binding.bottomNavigationView.menu.findItem(IdRes.navGames)
        if (route == RouteName.SPORTS.value) {
            menuItem.title = getString(StringRes.sportsTitle)
            menuItem.icon = ContextCompat.getDrawable(requireActivity(), WidgetIcons.sportsIcon)
        } else if (route == RouteName.GAMES_TOP.value) {
            menuItem.title = getString(StringRes.gamesTitle)
            menuItem.icon = ContextCompat.getDrawable(requireActivity(), WidgetIcons.gamesIcon)
        }

    }

    /**
     * Helper method to setup active indicator for menu item
     */
    private fun createMenuItemTintList( ) : ColorStateList {
        // ColorStateList picks the first matching state set. The selected state is checked first,
        // and the empty set matches any other state.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_selected),
            intArrayOf()
        )
        val colors = intArrayOf(
            resources.getColor(ColorRes.highlight, activity?.theme),
            resources.getColor(ColorRes.highlight, activity?.theme),
        )

        return ColorStateList(states, colors)
    }

    /**
     * Creates the bottom sheet fragments through the fragment factory
     */
    private fun createBottomSheetFragments() {
        // Going through the injected factory lets it build the sheets instead of plain
        // constructors.
        biometricSettingsBottomSheet = activity?.let { fragmentFactory.instantiate(it.classLoader, BiometricSettingsBottomSheetFragment::class.java.name) } as BiometricSettingsBottomSheetFragment
        appReviewBottomSheetFragment = activity?.let { fragmentFactory.instantiate(it.classLoader, AppReviewBottomSheetFragment::class.java.name) } as AppReviewBottomSheetFragment
        appFeaturesUpdateIntro = activity?.let { fragmentFactory.instantiate(it.classLoader, AppFeaturesUpdateIntro::class.java.name) } as AppFeaturesUpdateIntro
        appFeaturesUpdateContent = activity?.let { fragmentFactory.instantiate(it.classLoader, AppFeaturesUpdateContent::class.java.name) } as AppFeaturesUpdateContent

        // Clear the sessions when the update sheets are dismissed
        appFeaturesUpdateIntro.setOnDismissCallback {
            appFeaturesUpdateViewModel.clearAllSessions()
        }
        appFeaturesUpdateContent.setOnDismissListener {
            appFeaturesUpdateViewModel.clearAllSessions()
        }
    }

    /**
     * Only sets the badge colour and visibility; no number is put on the badge.
     */
    private fun setBadgeCount(id: Int, visible: Boolean) {
        binding.bottomNavigationView.getOrCreateBadge(id).apply {
            backgroundColor = requireContext().getColorCompat(ColorRes.highlight)
            isVisible = visible
        }
    }

    private fun handleIncomingDeepLink() {
        if (navArgs.deepLinkUrl.isNotBlank()) {
            Uri.parse(navArgs.deepLinkUrl).run {
                if (scheme == "dravivo" && host == "launchGame") {
                    getQueryParameter("slug")?.also {
                        val isFromWidget = getQueryParameter("from") == "widget"
                        if (isFromWidget) {
                            loggedInFragmentViewModel.trackGameOpenedFromWidget(GameData(it))
                        } else {
                            loggedInFragmentViewModel.trackDeepLinkGameLaunch(GameData(it))
                        }
                        loggedInSharedViewModel.setGameSlug(it)
                    }
                } else {
                    loggedInFragmentViewModel.trackUrl(navArgs.deepLinkUrl)
                    wrapperRouter.navigate(navArgs.deepLinkUrl)
                }
            }
        }
    }

    override val webView: WrapperWebView get() = binding.webView

    /**
     * The casino, profile and wallet flags drive their badges directly, while the More flag goes
     * through the view model.
     */
    override fun onNavigationBadgesUpdated(response: WebsiteNavigationBadgesResponse) {
        super.onNavigationBadgesUpdated(response)
        setBadgeCount(IdRes.navGames, response.casino)
        setBadgeCount(IdRes.navPlayer, response.profile)
        setBadgeCount(IdRes.navWallet, response.wallet)
        loggedInFragmentViewModel.setUserReady(response.more)
    }

    override fun onRouteMatched(
        wrapperRoute: WrapperRoute,
        params: Map<String, String>
    ) {
        // Login and sign-up parents are ignored, the four menu parents load the matched screen
        // with its parameters, and any other parent throws.
        when (wrapperRoute.screen.parent?.type) {

            ScreenType.LOGIN_PARENT,
            ScreenType.SIGN_UP_PARENT -> {
                // Nothing to navigate for the login and sign-up parents
            }

            // Navigation from another page starts from the destination's wrapper fragment
            ScreenType.GAMES_PARENT,
            ScreenType.WALLET_PARENT,
            ScreenType.PLAYER_PARENT,
            ScreenType.MORE_PARENT -> {
                loadWrapperUrlForScreenType(
                    wrapperRoute.screen.type,
                    parameters = params
                )
            }
            else -> {
                throw IllegalStateException(
                    "handleExternalRouteChanged does not handle the route $wrapperRoute due " +
                            "to an unknown parent"
                )
            }
        }
    }

    /**
     * Sets suppress so the destination change that may follow does not load a different page over
     * the deep-link path.
     */
    override fun onDeepLink(path: String) {
        suppressRouteNavigation = true
        loadWrapperUrl(path)
    }

    override fun onPlayerLogout() {
        liveChat.close()
        loggedInFragmentViewModel.resetGame()
        loggedInSharedViewModel.triggerReset()
    }

    /**
     * Passes the web view's current user agent, and throws if there is no web view.
     */
    override fun onGameLaunch(response: WebsiteGameResponse) {
        loggedInFragmentViewModel.launchGame(response, checkNotNull(webView).settings.userAgentString)
    }

    override fun onPlayerDeposit(response: WebsiteDepositResponse) {
        loggedInFragmentViewModel.trackDeposit(response)
    }

    /**
     * The placeholder uses the base behaviour, fragments implementing BackPressedListener answer
     * for themselves, and all others return false. Throws through getCurrentFragment if the host
     * is empty.
     */
    override fun isEnabled2(): Boolean {
        val fragment = getCurrentFragment()
        return when (fragment) {
            is LoggedInPlaceholderFragment -> {
                super.isEnabled2()
            }
            is BackPressedListener -> {
                (getCurrentFragment() as BackPressedListener).isEnabled2()
            }
            else -> false
        }
    }

    /**
     * For example, if a route under WALLET_PARENT loads while Games is selected, suppress is set
     * and the wallet item is selected. The destination change that follows consumes the flag
     * without reloading. A pending selection skips this step but is still cleared, and only for
     * routes with a menu parent.
     */
    override fun onRouteLoaded(response: WebsiteRouteLoadedResponse) {
        super.onRouteLoaded(response)

        val route = wrapperRouter.findRouteByName(response.id)
        val screenType = route?.screen?.parent?.type

        // Select the bottom navigation item of the route's parent screen
        getMenuIdForScreenType(screenType)?.let { menuId ->
            if(!isMenuSelectionPending) {
                // Selecting another item triggers a destination change, which would navigate the
                // web view away from the route it just loaded (the same item changes nothing).
                if (binding.bottomNavigationView.selectedItemId != menuId) {
                    suppressRouteNavigation = true
                }

                binding.bottomNavigationView.selectedItemId = menuId

                // Sports and casino share the games menu item, so its title and icon follow the route
                if (screenType?.name == "GAMES_PARENT") {
                    updateMenuItemForRoute(response.id)
                }
            }
            isMenuSelectionPending = false
        }

        if (isFirstRouteLoad) {
            handleIncomingDeepLink()
        }

        isFirstRouteLoad = false
    }

    /**
     * A route change reported while logged out resets the game state.
     */
    override fun onRouteChanged(response: WebsiteRouteChangedResponse) {
        super.onRouteChanged(response)

        if(!response.isLoggedIn) {
            loggedInFragmentViewModel.resetGame()
        }
    }

    override fun onHideSupport() {
        liveChat.hideChat()
    }

    /**
     * Level-up events that arrive while a game is loading are dropped, not queued.
     */
    override fun onPlayerLevelUp(response: WebsitePlayerLevelUpResponse) {
        if (!isLevelUpSuppressed) {
            loggedInSharedViewModel.checkIfShouldShowAppReview(AppReviewTrigger.LevelUpTrigger(response))
        }
    }

    /**
     * Paths the router cannot match open in a custom tab tinted with the theme's toolbar colour.
     */
    override fun onNoRouteFound(sitePath: SitePath) {
        requireActivity().openCustomTab(
            sitePath.fullUrl,
            requireContext().resolveThemeColor(ThemeAttrs.toolbarColor)
        )
    }

    override fun onShowBiometricSettings() {
        val biometricManager = BiometricManager.from(requireContext())

        // The sheet is shown only when biometric authentication is available; otherwise the
        // request does nothing.
        if(biometricManager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS) {
            if (!biometricSettingsBottomSheet.isAdded) {
                biometricSettingsBottomSheet.show(
                    parentFragmentManager,
                    "biometricSettingsBottomSheetFragmentTag"
                )
            }
        }
    }

    /**
     * Clearing the listener stops router callbacks from reaching the fragment while it is paused;
     * onResume registers it again.
     */
    override fun onPause() {
        wrapperRouter.clearListener()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        wrapperRouter.setListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new host is created for each view, with the logged-in graph.
        navHostFragment = NavHostFragment.create(NavGraphRes.loggedInGraph)

        childFragmentManager.beginTransaction()
            .replace(IdRes.navHostContainer, navHostFragment)
            .commit()

        // Posted rather than called directly, because setupNavigation reads navController, which
        // needs the host added by this transaction, and commit only schedules it.
        view.post { setupNavigation() }
        binding.bottomNavigationView.itemActiveIndicatorColor = createMenuItemTintList()
        loggedInFragmentViewModel.checkPayAndPlayUrl()
        initLiveChat()
    }

    override fun onDravivoLink(dravivoDeepLink: String) {
        wrapperRouter.navigate(dravivoDeepLink)
    }

    override fun onShowSupport() {
        liveChat.openChat()
    }

    /**
     * Deep-link changes are skipped here. Otherwise the screen's URL is loaded, or, while a
     * selection is pending, the host is moved to the route's item with suppress set so nothing
     * reloads.
     */
    override fun onInternalRouteChanged(route: WrapperRoute, isDeepLink: Boolean) {
        if (!isDeepLink) {
            if (!isMenuSelectionPending) {
                loadWrapperUrlForScreenType(route.screen.type)
            } else {
                suppressRouteNavigation = true
                navigateToRoute(route)
            }
        }
    }

    override val loadingView: View get() = binding.progress

    /**
     * Runs for every destination, including ones outside the menu map, such as the game
     * destination. Those still set the pending flags and can consume suppress, but load nothing.
     */
    private fun onDestinationChanged(destination: NavDestination) {

        // After the first route, a destination change means a menu selection is in progress
        if(!isFirstRoute) {
            isMenuSelectionPending = true
            hasSelectedMenu = true
        }

        if (suppressRouteNavigation) {
            suppressRouteNavigation = false
            return
        }

        screenTypeByMenuId[destination.id]?.let { type ->
            if (isFirstRoute && featureManager.isFeatureEnabled("casino_Base_cheatEnabled")) {
                loadWrapperUrl("iddqd")
                onRouteLoaded(WebsiteRouteLoadedResponse("iddqd"))
            } else {
                var finalType = type
                // For example, after the pay-and-play page sets the flag, arriving at navWallet
                // loads CASINO_TOP once; the next wallet selection loads WALLET_DEPOSIT again.
                if (shouldRedirectDeposit && type == ScreenType.WALLET_DEPOSIT) {
                    // The deposit page was already loaded, so go to the casino top instead
                    finalType = ScreenType.CASINO_TOP
                    shouldRedirectDeposit = false
                }
                loadWrapperUrlForScreenType(finalType)
            }
            isFirstRoute = false
        }
    }
}
