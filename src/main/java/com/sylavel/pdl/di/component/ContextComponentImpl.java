/*
 * Exposes an application-wide Context through the ContextProvider interface. A Builder must
 * receive an ApplicationModule before build(); the constructor then wires a memoizing provider
 * over that module's context factory, and getContext() returns that provider's value.
 */
package com.sylavel.pdl.di.component;

import android.content.Context;

import com.sylavel.pdl.di.module.ApplicationContextFactory;
import com.sylavel.pdl.di.module.ApplicationModule;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextComponentImpl implements ContextProvider {
  private Provider<Context> applicationContextProvider;

  private ContextComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The ApplicationModule context factory is wrapped by DoubleCheck.provider. getContext() reads through
    // that wrapper.
    this.applicationContextProvider =
        dagger.internal.DoubleCheck.provider(ApplicationContextFactory.create(builder.applicationModule));
  }

  @Override
  public Context getContext() {
    return applicationContextProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    /**
     * Throws IllegalStateException when applicationModule was never set. The setter already
     * rejects null, so this check only catches a skipped setter call.
     */
    public ContextProvider build() {
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new ContextComponentImpl(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
