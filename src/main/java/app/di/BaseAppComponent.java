/*
 * Merges every contract the application-level component must satisfy into one abstract type: App
 * injection, the dependency interfaces of the feature-manager, Stetho, Timber, tracking, WebView
 * and WorkManager initializers, the games widget entry point, and Hilt's fragment-context and
 * activity-retained builder entry points. It declares no members of its own, so an implementer can
 * be cast to any one of these interfaces.
 */
package app.di;

import com.dravivo.casino.ui.initializer.FeatureManagerInitializer;
import com.dravivo.casino.ui.initializer.StethoInitializer;
import com.dravivo.casino.ui.initializer.TimberInitializer;
import com.dravivo.casino.ui.initializer.TrackingManagerInitializer;
import com.dravivo.casino.ui.initializer.WebViewInitializer;
import com.dravivo.casino.ui.initializer.WorkManagerInitializer;
import com.dravivo.casino.ui.widget.games.GamesWidgetHelper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Abstract because it supplies no method bodies; a concrete subclass must implement every
 * inherited method, including inject(App).
 */
public abstract class BaseAppComponent implements
    AppInjector, FeatureManagerInitializer.FeatureManagerDependencies, StethoInitializer.StethoDependencies, TimberInitializer.TimberDependencies, TrackingManagerInitializer.TrackingManagerDependencies, WebViewInitializer.WebViewDependencies, WorkManagerInitializer.WorkManagerDependencies, GamesWidgetHelper.GamesWidgetEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
