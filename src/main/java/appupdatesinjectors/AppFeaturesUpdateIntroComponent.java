package appupdatesinjectors;

import com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateIntro;

/**
 * Hilt_AppFeaturesUpdateIntro casts the result of generatedComponent() to this type before
 * injecting.
 */
public interface AppFeaturesUpdateIntroComponent {
  void injectAppFeaturesUpdateIntro(AppFeaturesUpdateIntro fragment);
}
