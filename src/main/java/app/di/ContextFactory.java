/*
 * Supplies either the application context (kind 1) or a new AppPreferences built from a context
 * factory (kind 0).
 */
package app.di;

import android.content.Context;

import app.modules.AppModule;

import javax.inject.Provider;

import preferences.AppPreferences;

public final class ContextFactory implements Provider {
  public final int kind;
  public final Object value;

  // Builds preference storage from the context held by the given factory.
  public ContextFactory(AppModule module, ContextFactory source) {
    this.kind = 0;
    this.value = source;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0: {
        // Reads the context straight from the source's value field, so the source must be a kind 1
        // factory; each call creates a new AppPreferences.
        Context context = (Context) ((ContextFactory) this.value).value;
        return new AppPreferences(context);
      }
      default: {
        return (Context) this.value;
      }
    }
  }

  public ContextFactory(Context context) {
    this.kind = 1;
    this.value = context;
  }
}
