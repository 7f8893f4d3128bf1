/*
 * Builds the logged-in "more" menu as a list of section headers and tappable rows, where the rows
 * shown depend on the view-model's UI state. onViewCreated creates the biometric prompt first,
 * then sets up the list, then subscribes to the view-model, because one event observer calls
 * authenticate on that prompt. Every non-null state rebuilds the whole list through populateMenu.
 * Taps return from the adapter as integer types, which either navigate through Router on the root
 * navigation graph or call view-model actions. Logout events are passed on to the activity-scoped
 * LoggedInSharedViewModel.
 */
package com.dravivo.casino.ui.loggedin.more.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import ui.binding.RecyclerListBinding
import com.dravivo.casino.ui.loggedin.LoggedInSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpacingItemDecoration
import dialog.DialogBuilder
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.observeEvent
import app.util.observeNonNull
import app.util.sendEmail
import kotlin.math.roundToInt
import app.logging.AppLogger as Logger
import navigation.NavigationCommand
import navigation.Router
import navigation.ColorRes
import res.DimenRes
import navigation.WidgetIcons as DrawableRes
import navigation.Ids as IdRes
import navigation.LayoutRes
import navigation.StringRes
import viewbinding.viewBinding

@AndroidEntryPoint
class MoreMenuFragment : BaseMoreMenuFragment(LayoutRes.fragment_more_menu) {

    private val binding by viewBinding(RecyclerListBinding::bind)

    /**
     * Scoped to this fragment, while the two activity-scoped models below are shared with other
     * screens in the same activity.
     */
    private val fragmentViewModel: MoreMenuFragmentViewModel by viewModels()
    private val sharedViewModel by activityViewModels<MoreMenuSharedViewModel>()
    private val loggedInSharedViewModel by activityViewModels<LoggedInSharedViewModel>()

    /**
     * Lazy, so requireContext first runs on use in onViewCreated, after attach. checkNotNull
     * throws IllegalStateException if the divider drawable is missing. roundToInt turns a
     * 16.5-pixel inset into 17. View types 1 and 2, as reported by the adapter, get no divider.
     */
    private val itemDecoration by lazy {
        SpacingItemDecoration(
            drawable = checkNotNull(requireContext().getDrawableCompat(DrawableRes.divider)),
            spacing = requireContext().resources.getDimension(DimenRes.divider_inset).roundToInt(),
            inapplicableViewTypes = listOf(1, 2)
        )
    }

    /**
     * Both are assigned in setupBiometricPrompt; reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var biometricPrompt: BiometricPrompt
    private lateinit var biometricPromptInfo: BiometricPrompt.PromptInfo

    /**
     * Click types match the type numbers given to entries in populateMenu. Header types 0, 4 and 9
     * have no branch, so any unmatched type is ignored.
     */
    private fun createAdapter(): MoreMenuAdapter {
        val adapter = MoreMenuAdapter()
        // Item ids are the ones assigned in populateMenu
        adapter.onItemClick = { type: Int ->
            when (type) {
                1 -> navigate(MoreMenuDirections.profile())
                2 -> navigate(MoreMenuDirections.settings())
                // Reads the current state instead of observing it; a null state falls to the else
                // branch and the tap does nothing.
                3 -> fragmentViewModel.uiStates.value.let { state ->
                    when (state?.biometricEnabled) {
                        // An enabled setting offers to turn it off; cancel only dismisses the
                        // dialog.
                        true -> {
                            DialogBuilder(requireContext())
                                .setTitle(StringRes.disable_biometric_title)
                                .setMessage(StringRes.disable_biometric_message)
                                .setPositiveButton(StringRes.disable) { _, _ ->
                                    fragmentViewModel.disableBiometricAuth()
                                }
                                .setNegativeButton(StringRes.cancel, null)
                                .show()
                        }
                        // A disabled setting offers to turn it on; cancel again just dismisses.
                        false -> {
                            DialogBuilder(requireContext())
                                .setTitle(StringRes.enable_biometric_title)
                                .setMessage(StringRes.enable_biometric_message)
                                .setPositiveButton(StringRes.enable) { _, _ ->
                                    fragmentViewModel.openLiveChat()
                                }
                                .setNegativeButton(StringRes.cancel, null)
                                .show()
                        }
                        else -> Unit
                    }
                }
                5 -> fragmentViewModel.openUrl()
                6 -> fragmentViewModel.startLiveChat()
                7 -> navigate(MoreMenuDirections.responsibleGaming())
                8 -> navigate(MoreMenuDirections.cashier())
                10 -> navigate(MoreMenuDirections.help())
                11 -> navigate(MoreMenuDirections.terms())
                12 -> fragmentViewModel.logOut()
            }
        }

        return adapter
    }

    /**
     * Looks up the router from the host activity, so this needs the fragment to be attached.
     */
    private fun navigate(command: NavigationCommand) =
        Router.find(requireActivity(), IdRes.root_navigation).navigate(command)

    /**
     * Observers are registered against the view's lifecycle owner rather than the fragment, so
     * they stop with the view and are not duplicated when the view is recreated.
     */
    private fun observeViewModel() = viewLifecycleOwner.run {
        fragmentViewModel.uiStates.observeNonNull(this) { state ->
            populateMenu(
                showBiometric = state.showBiometric,
                biometricEnabled = state.biometricEnabled,
                showLiveChat = state.showLiveChat,
                hasBadge = state.hasBadge
            )
        }
        // Logout is handled at activity scope, so the fragment itself does not navigate away.
        fragmentViewModel.logoutEvents.observeEvent(this) {
            loggedInSharedViewModel.onLoggedOut()
        }
        fragmentViewModel.urlEvents.observeEvent(this) { emailAddress ->
            requireContext().sendEmail(emailAddress)
        }
        // Reports unavailable live chat through the activity-scoped model, so another screen can
        // react to it.
        fragmentViewModel.liveChatUnavailableEvents.observeEvent(this) {
            sharedViewModel.emitEvent()
        }
        fragmentViewModel.liveChatEvents.observeEvent(this) {
            biometricPrompt.authenticate(biometricPromptInfo)
        }
        // Runs last, after every observer is attached, so any state or event it emits is
        // delivered. It passes true only when canAuthenticate reports BIOMETRIC_SUCCESS.
        fragmentViewModel.setup(
            BiometricManager.from(requireContext()).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS
        )
    }

    /**
     * Rebuilds the full entry list on each call instead of patching it. With both flags true it
     * yields 13 entries. With showBiometric false and showLiveChat true it yields 12. With both
     * flags false it yields 11.
     */
    private fun populateMenu(
        showBiometric: Boolean,
        biometricEnabled: Boolean,
        showLiveChat: Boolean,
        hasBadge: Boolean
    ) {
        val textColor = requireContext().getColorCompat(ColorRes.text)
        // The logout row alone uses this separate colour.
        val logoutColor = requireContext().getColorCompat(ColorRes.logout)
        // The final setItems casts the recycler's adapter, so this must only run after
        // onViewCreated has installed MoreMenuAdapter; the call order there ensures this.
        val items = mutableListOf<MoreMenuEntry>()
            .apply {
                add(MoreMenuHeader(0, getString(StringRes.section_account)))
                add(
                    MoreMenuItem(
                        type = 1,
                        text = getString(StringRes.profile),
                        icon = DrawableRes.icon_profile,
                        color = textColor
                    )
                )
                add(
                    MoreMenuItem(
                        type = 2,
                        text = getString(StringRes.settings),
                        icon = DrawableRes.icon_settings,
                        color = textColor
                    )
                )
                // The toggle's checked state mirrors biometricEnabled, which is the same flag the
                // click handler reads to pick a dialog.
                if (showBiometric) {
                    add(
                        MoreMenuToggleItem(
                            type = 3,
                            text = getString(StringRes.biometric_login),
                            icon = DrawableRes.icon_biometric,
                            color = textColor,
                            checked = biometricEnabled
                        )
                    )
                }
                add(MoreMenuHeader(4, getString(StringRes.section_support)))
                add(
                    MoreMenuItem(
                        type = 5,
                        text = getString(StringRes.promotions),
                        icon = DrawableRes.icon_promotions,
                        color = textColor
                    )
                )
                if (showLiveChat) {
                    add(
                        MoreMenuItem(
                            type = 6,
                            text = getString(StringRes.live_chat),
                            icon = DrawableRes.icon_live_chat,
                            color = textColor,
                            badge = DrawableRes.badge_new.takeIf { hasBadge }
                        )
                    )
                }
                add(
                    MoreMenuItem(
                        type = 7,
                        text = getString(StringRes.responsible_gaming),
                        icon = DrawableRes.icon_responsible,
                        color = textColor
                    )
                )
                add(
                    MoreMenuItem(
                        type = 8,
                        text = getString(StringRes.payments),
                        icon = DrawableRes.icon_payments,
                        color = textColor
                    )
                )
                add(MoreMenuHeader(9, getString(StringRes.section_legal)))
                add(
                    MoreMenuItem(
                        type = 10,
                        text = getString(StringRes.help),
                        icon = DrawableRes.icon_help,
                        color = textColor
                    )
                )
                add(
                    MoreMenuItem(
                        type = 11,
                        text = getString(StringRes.terms),
                        icon = DrawableRes.icon_terms,
                        color = textColor
                    )
                )
                add(
                    MoreMenuItem(
                        type = 12,
                        text = getString(StringRes.logout),
                        icon = DrawableRes.icon_logout,
                        color = logoutColor
                    )
                )
            }
        (binding.recyclerView.adapter as MoreMenuAdapter).setItems(items)
    }

    /**
     * Uses the main executor, so the callbacks below run on the main thread and can call the
     * view-model directly.
     */
    private fun setupBiometricPrompt() {
        val executor = ContextCompat.getMainExecutor(requireContext())
        biometricPrompt = BiometricPrompt(this, executor, object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                super.onAuthenticationError(errorCode, errString)
                // User cancellation, timeout and the negative button are logged at info level and
                // tracked as a cancel. Every other error code is logged as a warning and tracked
                // with its message.
                if (errorCode == BiometricPrompt.ERROR_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_USER_CANCELED ||
                    errorCode == BiometricPrompt.ERROR_TIMEOUT ||
                    errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON
                ) {
                    Logger.info("Biometric Authentication Cancelled: Error code: $errorCode")
                    fragmentViewModel.trackCancel()
                } else {
                    Logger.warn("Biometric Authentication Failed: Error code: $errorCode")
                    fragmentViewModel.trackError(errorCode, errString.toString())
                }
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)
                // Only a successful authentication turns the setting on.
                fragmentViewModel.enableBiometricAuth()
            }
        })
        // Confirmation is required after a passive biometric match. Device credentials are allowed
        // as an alternative to biometrics.
        biometricPromptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(getString(StringRes.biometric_prompt_title))
            .setConfirmationRequired(true)
            .setDeviceCredentialAllowed(true)
            .build()
    }

    /**
     * attachToRoot is false because the fragment manager adds the view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(LayoutRes.fragment_more_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before observeViewModel, because an event observer calls
        // biometricPrompt.authenticate.
        setupBiometricPrompt()

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = createAdapter()
            // Tells RecyclerView that changes to its content do not change its own size, so item
            // updates skip a full relayout of the list.
            setHasFixedSize(true)
            addItemDecoration(itemDecoration)
        }

        observeViewModel()
    }

    companion object
}
