/*
 * Builds one shared ExternalAppHelper. Its BankID and Swish package names are read from
 * feature-flag strings once, when the singleton is first created.
 */
package app.di2

import externalapp.ExternalAppHelper
import dagger.Module
import dagger.Provides
import feature.flags.FeatureManager
import javax.inject.Singleton

@Module
object PaymentAppModule {

    @Singleton
    @Provides
    fun createPaymentApps(featureManager: FeatureManager): ExternalAppHelper = ExternalAppHelper(
        bankID = featureManager.getFeatureString("casino_NativeLogin_bankIDAppPackageName"),
        swish = featureManager.getFeatureString("casino_Base_swishAppPackageName")
    )
}
