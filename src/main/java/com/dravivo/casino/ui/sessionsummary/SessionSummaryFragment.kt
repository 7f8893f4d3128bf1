/*
 * Displays a session summary, taken from navigation arguments, as a list of labelled currency and
 * time values under section headers. onViewCreated wires the toolbar to the activity's
 * NavController with a tinted back icon. It then fills a SessionSummaryAdapter from
 * buildSummaryItems. The formatted strings are built once, when the view is created, and are not
 * updated afterwards. currencyFormatter is injected by Hilt and must be set before
 * buildSummaryItems runs.
 */
package com.dravivo.casino.ui.sessionsummary

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.currency.CurrencyFormatter
import app.ui.DividerItemDecoration
import app.util.getColorCompat
import app.util.getDrawableCompat
import viewbinding.viewBinding
import com.dravivo.casino.domain.usecase.SessionSummary
import java.util.Date
import javax.inject.Inject
import navigation.ColorRes
import navigation.LayoutRes
import navigation.StringRes
import navigation.WidgetIcons
import ui.binding.RecyclerListBinding
import navigation.Ids as IdRes

class SessionSummaryFragment :
    Hilt_SessionSummaryFragment(LayoutRes.fragment_session_summary) {

    @Inject
    lateinit var currencyFormatter: CurrencyFormatter

    /**
     * Despite its name, this holds the navigation arguments parsed by
     * SessionSummaryFragmentArgs.fromBundle, not a ViewModel.
     */
    private val viewModel by navArgs<SessionSummaryFragmentArgs>()
    private val binding by viewBinding(RecyclerListBinding::bind)
    /**
     * Built lazily on first use, so requireContext is only called once the fragment is attached. A
     * missing divider drawable throws an IllegalStateException.
     */
    private val dividerDecoration by lazy {
        val drawable =
            requireContext().getDrawableCompat(WidgetIcons.divider) ?: error("Required value was null.")
        // Type 1 equals SessionSummaryAdapter.SESSION_ITEM.
        DividerItemDecoration(drawable, typesWithDivider = listOf(1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setupWithNavController(
            requireActivity().findNavController(IdRes.nav_host_fragment)
        )

        // If the drawable cannot be loaded, the result is null and the toolbar is left without a
        // navigation icon.
        val navigationIcon =
            requireContext().getDrawableCompat(WidgetIcons.ic_arrow_back)?.apply {
                setTint(requireContext().getColorCompat(ColorRes.icon_tint))
            }

        binding.toolbar.navigationIcon = navigationIcon

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)

            adapter = SessionSummaryAdapter().apply {
                setItems(buildSummaryItems(viewModel.summary))
            }

            // setHasFixedSize is allowed because the list is set once and never changes size while
            // shown.
            setHasFixedSize(true)

            addItemDecoration(dividerDecoration)
        }
    }

    /**
     * Always produces a login header and two totals, which is three rows. When slotSessionSummary
     * is present, it adds a slot header and five more rows, for nine in all. Each amount is
     * formatted with the summary's currency ISO code.
     */
    private fun buildSummaryItems(
        summary: SessionSummary
    ): MutableList<SessionSummaryItem> = mutableListOf<SessionSummaryItem>().apply {
        add(HeaderItem(requireContext().getString(StringRes.session_summary_login_title)))
        add(
            SessionTotalsItem(
                title = requireContext().getString(StringRes.session_summary_total_deposits),
                value = currencyFormatter
                    .format(
                        summary.loginSessionSummary.bets,
                        summary.currencyIsoCode
                    )
            )
        )
        add(
            SessionTotalsItem(
                title = requireContext().getString(StringRes.session_summary_total_withdrawals),
                value = currencyFormatter
                    .format(
                        summary.loginSessionSummary.winnings,
                        summary.currencyIsoCode
                    )
            )
        )
        summary.slotSessionSummary?.let {
            // The time format follows the device's 12- or 24-hour setting.
            val timeFormat = android.text.format.DateFormat.getTimeFormat(requireContext())

            addAll(
                listOf(
                    HeaderItem(requireContext().getString(StringRes.session_summary_slot_title)),
                    SessionTotalsItem(
                        title = requireContext().getString(StringRes.session_summary_total_bets),
                        value = currencyFormatter
                            .format(it.totalBets, summary.currencyIsoCode)
                    ),
                    SessionTotalsItem(
                        title = requireContext().getString(StringRes.session_summary_total_wins),
                        value = currencyFormatter
                            .format(it.totalWins, summary.currencyIsoCode)
                    ),
                    SessionTotalsItem(
                        title = requireContext().getString(StringRes.session_summary_remaining_balance),
                        value = currencyFormatter
                            .format(it.remainingBalance, summary.currencyIsoCode)
                    ),
                    SessionTotalsItem(
                        title = requireContext().getString(StringRes.session_summary_started_time),
                        value = timeFormat.format(Date(it.startedTime))
                    ),
                    SessionTotalsItem(
                        title = requireContext().getString(StringRes.session_summary_ended_time),
                        value = timeFormat.format(Date(it.endedTime))
                    )
                )
            )
        }
    }
}
