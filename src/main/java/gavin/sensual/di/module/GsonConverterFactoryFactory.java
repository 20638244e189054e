/*
 * Turns a Gson from its provider into a Retrofit Converter.Factory through
 * NetworkModule.provideGsonConverterFactory. The Gson is fetched only when get() runs, and the
 * resulting factory is what ApiServiceFactory's converter provider is expected to supply.
 */
package gavin.sensual.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class GsonConverterFactoryFactory
  implements Factory<Converter.Factory>
{
  private final Provider<Gson> gsonProvider;
  private final NetworkModule module;

  public GsonConverterFactoryFactory(NetworkModule module, Provider<Gson> gsonProvider)
  {
    assert (module != null);
    this.module = module;
    // Checked only when assertions are enabled; a null provider otherwise fails inside
    // provideGsonConverterFactory.
    assert (gsonProvider != null);
    this.gsonProvider = gsonProvider;
  }

  public static Factory<Converter.Factory> create(NetworkModule module, Provider<Gson> gsonProvider)
  {
    return new GsonConverterFactoryFactory(module, gsonProvider);
  }

  @Override
  public Converter.Factory get()
  {
    return provideGsonConverterFactory();
  }

  public Converter.Factory provideGsonConverterFactory()
  {
    // A new Gson is requested on every call, so each converter factory wraps its own Gson unless
    // the provider shares one.
    return Preconditions.checkNotNull(this.module.provideGsonConverterFactory(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
