package appupdatesinjectors;

import com.dravivo.casino.ui.dialog.appupdates.AppFeaturesUpdateContent;

/**
 * Hilt_AppFeaturesUpdateContent casts the result of generatedComponent() to this type before
 * injecting.
 */
public interface AppFeaturesUpdateContentComponent {
  void injectAppFeaturesUpdateContent(AppFeaturesUpdateContent fragment);
}
