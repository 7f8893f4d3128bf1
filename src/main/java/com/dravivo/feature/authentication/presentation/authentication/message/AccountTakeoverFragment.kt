/*
 * Sets up a screen's toolbar so that it leads back to the previous destination. After the view is
 * created it colors the status bar, tints the navigation icon and makes a tap on that icon pop the
 * navigation back stack; the layout comes from the id passed to the Hilt base class.
 */
package com.dravivo.feature.authentication.presentation.authentication.message

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.util.getColorCompat
import app.util.getDrawableCompat
import app.util.setStatusBarColorAttr
import viewbinding.viewBinding
import app.ui.screens.FormScreenBinding
import navigation.ColorRes as ColorResources
import navigation.WidgetIcons as DrawableResources
import navigation.LayoutRes as LayoutResources
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountTakeoverFragment : Hilt_AccountTakeoverFragment(LayoutResources.fragmentResetPassword) {

    private val binding: FormScreenBinding by viewBinding {
        FormScreenBinding.bind(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.setStatusBarColorAttr(android.R.attr.colorBackground, true)
        val icon = requireContext().getDrawableCompat(DrawableResources.navigationIcon)
        // getDrawableCompat can return null, so the tint is applied only when a drawable was
        // found, and the toolbar then gets no icon.
        icon?.setTint(requireContext().getColorCompat(ColorResources.navigationIconTint))
        binding.toolbar.navigationIcon = icon

        // The Boolean result of popBackStack is ignored.
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
    }
}
