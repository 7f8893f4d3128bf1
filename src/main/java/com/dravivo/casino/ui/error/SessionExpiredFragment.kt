/*
 * Shows the session-expired screen, whose button navigates to login through
 * ErrorDirections.navigationAction, which wraps NavigationActions.openLogin.
 */
package com.dravivo.casino.ui.error

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ui.bindings.FrameButtonBinding
import dagger.hilt.android.AndroidEntryPoint
import navigation.R
import app.util.setStatusBarColorAttr
import viewbinding.viewBinding

@AndroidEntryPoint
class SessionExpiredFragment : Hilt_SessionExpiredFragment(R.layout.fragment_session_expired) {
    private val binding by viewBinding(FrameButtonBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setStatusBarColorAttr(
            android.R.attr.colorBackground,
            lightForegroundColor = true,
        )

        with(binding) {
            button.setOnClickListener {
                // findNavController needs this fragment to be hosted by a NavHostFragment and
                // throws IllegalStateException otherwise, and each further tap repeats the
                // navigate call.
                findNavController().navigate(ErrorDirections.navigationAction())
            }
        }
    }
}
