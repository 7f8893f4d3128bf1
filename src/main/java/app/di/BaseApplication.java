package app.di;

import android.app.Application;
import android.content.Context;

import com.dravivo.casino.ui.App;
import com.fullstory.FS;

import internal.GeneratedComponentManager;
import internal.UnsafeCasts;
import managers.ApplicationComponentManager;
import managers.ComponentSupplier;
import modules.ApplicationContextModule;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {
  private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  private boolean injected = false;

  public final ApplicationComponentManager getComponentHolder() {
    return componentHolder;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppInjector) getComponentInstance()).inject((App) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object getComponentInstance() {
    return getComponentHolder().getComponent();
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  /**
   * FullStory is initialized here, before the base context is attached.
   */
  @Override
  public void attachBaseContext(Context base) {
    FS.init(this, base);
    super.attachBaseContext(base);
  }
}
