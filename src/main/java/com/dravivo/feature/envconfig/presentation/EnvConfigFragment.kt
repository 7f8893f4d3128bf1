/*
 * Builds an environment settings screen at runtime from view model state: one text input per
 * field, one switch per flag plus a trailing clear-data switch, and a preset picker. The two maps
 * keyed by name connect building the views, applying later value updates from the view model, and
 * reading values back on save. The toolbar save action collects every mapped view into maps for
 * the view model, and an update event then restarts the app. observeViewModel runs from
 * onViewCreated because it observes with viewLifecycleOwner.
 */
package com.dravivo.feature.envconfig.presentation

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import viewbinding.viewBinding
import app.envconfig2.EnvConfigField
import app.envconfig2.EnvConfigFlag
import app.ui.ItemListAdapter
import app.util.observeEvent
import app.util.observeNonNull
import app.util.restartApp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.dravivo.feature.envconfig.R
import com.dravivo.feature.envconfig.databinding.FragmentEnvConfigBinding
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
internal class EnvConfigFragment : Hilt_EnvConfigFragment(R.layout.fragment_env_config) {

    private val binding by viewBinding(FragmentEnvConfigBinding::bind)
    private val viewModel: EnvConfigViewModel by viewModels()

    /**
     * Holds the views currently added to the container, keyed by field name, so a rebuild removes
     * exactly these views and save can read them back.
     */
    private val textFieldsByKey = mutableMapOf<String, TextInputLayout>()
    private val switchesByKey = mutableMapOf<String, SwitchMaterial>()

    private fun populateTextFields(fields: List<EnvConfigField>) {
        // Removes the previous set before inflating, so repeated state emissions don't stack
        // inputs; switches live in their own map and are untouched here.
        textFieldsByKey.forEach { (_, it) -> binding.fields.removeView(it) }
        textFieldsByKey.clear()

        fields.forEach {
            // Inflated with a null parent, so layout params are set explicitly below, with
            // item_vertical_spacing used for both the bottom and side margins.
            val textField = layoutInflater.inflate(R.layout.item_text_input, null) as TextInputLayout
            textField.hint = it.hint
            textField.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = resources.getDimension(R.dimen.item_vertical_spacing).toInt()
                marginStart = resources.getDimension(R.dimen.item_vertical_spacing).toInt()
                marginEnd = resources.getDimension(R.dimen.item_vertical_spacing).toInt()
            }
            // Starts from the default; values emitted by viewModel.fields later overwrite it
            // through applyTextValuesFromMap.
            textField.editText?.setText(it.defaultValue)

            textFieldsByKey[it.name] = textField
            binding.fields.addView(textField)
        }
    }

    private fun populateSwitches(flags: List<EnvConfigFlag>) {
        switchesByKey.forEach { (_, it) -> binding.fields.removeView(it) }
        switchesByKey.clear()

        // Extra switch telling the view model whether to clear app data on save
        val flagsWithClearData = flags.toMutableList()
        // Inserting at size appends, so this switch comes after all flags and starts checked; its
        // "CLEAR_DATA" key is what submitConfiguration reads.
        flagsWithClearData.add(
            flagsWithClearData.size,
            EnvConfigFlag("CLEAR_DATA", "Clear data on save", true)
        )

        flagsWithClearData.forEach {
            val switch = layoutInflater.inflate(R.layout.item_switch, null) as SwitchMaterial
            switch.hint = it.label
            switch.layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                bottomMargin = resources.getDimension(R.dimen.item_vertical_spacing).toInt()
                marginStart = resources.getDimension(R.dimen.item_vertical_spacing).toInt()
                marginEnd = resources.getDimension(R.dimen.item_vertical_spacing).toInt()
            }
            switch.isChecked = it.value

            switchesByKey[it.name] = switch
            binding.fields.addView(switch)
        }
    }

    private fun observeViewModel() {
        // Every state emission rebuilds all inputs, so unsaved edits return to defaults, and the
        // preset adapter and click listener are replaced.
        viewModel.state.observeNonNull(viewLifecycleOwner) {
            populateTextFields(it.fields)
            populateSwitches(it.flags)

            val presetsAdapter = ItemListAdapter(requireContext(), R.layout.item_list, it.presetEnvironments)
            with(binding.presets) {
                setAdapter(presetsAdapter)
                // position indexes the same list passed to the adapter, so the tapped row maps to
                // that preset.
                setOnItemClickListener { _, _, position, _ ->
                    viewModel.selectPreset(it.presetEnvironments[position])
                }
            }
        }
        // Only keys matching a built view are applied; other keys are skipped.
        viewModel.fields.observeNonNull(viewLifecycleOwner) { applyTextValuesFromMap(it) }
        viewModel.flags.observeNonNull(viewLifecycleOwner) { applySwitchValuesFromMap(it) }
        viewModel.updateEvent.observeEvent(viewLifecycleOwner) { requireContext().restartApp() }
    }

    private fun submitConfiguration() {
        val textValues = mutableMapOf<String, String>()
        // checkNotNull throws if an inflated item has no edit text.
        textFieldsByKey.forEach { (key, textField) ->
            textValues[key] = checkNotNull(textField.editText).text.toString()
        }

        // This map also carries the CLEAR_DATA entry, so the view model receives that value both
        // here and as its own argument.
        val switchChecks = mutableMapOf<String, Boolean>()
        switchesByKey.forEach { (key, switch) ->
            switchChecks[key] = switch.isChecked
        }

        // The fallback applies only when no switches exist yet, such as before the first state,
        // and matches the switch's checked default.
        val clearData = switchChecks["CLEAR_DATA"] ?: true

        viewModel.saveEnvironment(textValues, switchChecks, clearData)
    }

    private fun applyTextValuesFromMap(textValues: Map<String, String>) {
        textValues.forEach { (textKey, textValue) ->
            textFieldsByKey[textKey]?.editText?.setText(textValue)
        }
    }

    private fun applySwitchValuesFromMap(switchChecks: Map<String, Boolean>) {
        switchChecks.forEach { (switchKey, switchCheck) ->
            switchesByKey[switchKey]?.isChecked = switchCheck
        }
    }

    private fun setUpToolbar() {
        val toolbar = binding.toolbar
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        toolbar.inflateMenu(R.menu.menu_env_config)
        toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_save) submitConfiguration()
            // Returning true marks every menu click as handled, not just save.
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar()
        observeViewModel()
    }

    companion object
}
