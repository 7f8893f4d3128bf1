/*
 * Declares the single hook through which a component injects dependencies into App.
 */
package app.di;

import com.dravivo.casino.ui.App;

public interface AppInjector {
  void inject(App app);
}
