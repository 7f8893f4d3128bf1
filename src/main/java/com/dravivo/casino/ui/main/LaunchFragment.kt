/*
 * Inflates the launch layout as this fragment's view. It is a Hilt entry point, so it can take
 * injected fields. The fragment adds no other logic.
 */
package com.dravivo.casino.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import navigation.LayoutRes
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LaunchFragment : Hilt_LaunchFragment() {
    /**
     * Passes false for attach so the fragment manager, not the inflater, adds the view to the
     * container.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(LayoutRes.fragment_launch, container, false)
}
