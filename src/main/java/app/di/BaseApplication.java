/*
 * Creates the application's dependency component through an ApplicationComponentManager and
 * injects the App when the process starts. Android calls attachBaseContext before onCreate, so
 * FullStory is initialized first. onCreate then calls inject, which gets the component from
 * generatedComponent and passes this application, cast to App, to AppInjector.inject before the
 * platform's own onCreate runs.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.dravivo.casino.ui.App;
import com.fullstory.FS;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends Application implements GeneratedComponentManager<Object> {
  private final ApplicationComponentManager componentHolder = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerAppComponent.builder().applicationContextModule(new ApplicationContextModule(BaseApplication.this)).build();
    }
  });

  /**
   * Guards inject so that a repeated call does not inject a second time.
   */
  private boolean injected = false;

  public final ApplicationComponentManager getComponentHolder() {
    return componentHolder;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((AppInjector) generatedComponent()).inject((App) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentHolder().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so injected fields are already set when the platform's
    // onCreate runs.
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
