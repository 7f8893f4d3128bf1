package app.di;

import com.dravivo.casino.ui.main.MainActivityInjector;

import components.ActivityComponent;
import internal.GeneratedComponent;
import lifecycle.DefaultViewModelFactories;
import managers.FragmentComponentManager;

public abstract class BaseComponent implements MainActivityInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
}
