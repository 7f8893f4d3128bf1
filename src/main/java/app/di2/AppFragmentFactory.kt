/*
 * Creates the two bottom-sheet dialog fragments directly by matching the requested class name.
 * Every other class name goes to the default FragmentFactory, which builds the fragment through
 * its no-argument constructor.
 */
package app.di2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.dravivo.casino.ui.dialog.appreview.AppReviewBottomSheetFragment
import com.dravivo.casino.ui.dialog.biometricSettings.BiometricSettingsBottomSheetFragment

class AppFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when {
            className == BiometricSettingsBottomSheetFragment::class.java.name ->
                BiometricSettingsBottomSheetFragment()
            className == AppReviewBottomSheetFragment::class.java.name -> AppReviewBottomSheetFragment()
            else -> super.instantiate(classLoader, className)
        }
    }
}
