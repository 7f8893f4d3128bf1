/*
 * Assigns the supplied HiltWorkerFactory to the App's workerFactory field, replacing any earlier
 * value.
 */
package app.di;

import com.dravivo.casino.ui.App;

import androidx.hilt.work.HiltWorkerFactory;

public final class AppBinding {
  public static void bindDependency(App app, HiltWorkerFactory workerFactory) {
    app.workerFactory = workerFactory;
  }
}
