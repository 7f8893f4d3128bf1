/*
 * Merges the activity-level contracts (MainActivity injection, ActivityComponent, and the
 * view-model-factory and fragment-builder entry points) into one abstract type that an implementer
 * can be cast to.
 */
package app.di;

import com.dravivo.casino.ui.main.MainActivityInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseComponent implements MainActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
