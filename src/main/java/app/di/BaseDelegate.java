package app.di;

import components.ViewModelComponent;
import internal.GeneratedComponent;
import lifecycle.HiltViewModelFactory;

public abstract class BaseDelegate implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
