package app.di;

import com.dravivo.casino.ui.initializer.FeatureManagerInitializer;
import com.dravivo.casino.ui.initializer.StethoInitializer;
import com.dravivo.casino.ui.initializer.TimberInitializer;
import com.dravivo.casino.ui.initializer.TrackingManagerInitializer;
import com.dravivo.casino.ui.initializer.WebViewInitializer;
import com.dravivo.casino.ui.initializer.WorkManagerInitializer;
import com.dravivo.casino.ui.widget.games.GamesWidgetHelper;

import flags.FragmentContextChecker;
import internal.GeneratedComponent;
import managers.ActivityRetainedComponentManager;

public abstract class BaseAppComponent implements
    AppInjector, FeatureManagerInitializer.FeatureManagerDependencies, StethoInitializer.StethoDependencies, TimberInitializer.TimberDependencies, TrackingManagerInitializer.TrackingManagerDependencies, WebViewInitializer.WebViewDependencies, WorkManagerInitializer.WorkManagerDependencies, GamesWidgetHelper.GamesWidgetEntryPoint, FragmentContextChecker.FragmentContextCheckerEntryPoint, ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
}
