/*
 * Adapts DataModule.provideArticleStore to the Factory interface, so each get() yields a
 * MaijiaxiuImageSource that has been checked for null.
 */
package gavin.sensual.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gavin.sensual.source.MaijiaxiuImageSource;

public final class ArticleStoreFactory
  implements Factory<MaijiaxiuImageSource>
{
  private final DataModule module;

  public ArticleStoreFactory(DataModule module)
  {
    assert (module != null);
    this.module = module;
  }

  public static Factory<MaijiaxiuImageSource> create(DataModule module)
  {
    return new ArticleStoreFactory(module);
  }

  @Override
  public MaijiaxiuImageSource get()
  {
    return provideArticleStore();
  }

  public MaijiaxiuImageSource provideArticleStore()
  {
    // The module builds a new MaijiaxiuImageSource on every call, so two get() calls never share
    // an instance; checkNotNull throws NullPointerException with this message on null.
    return Preconditions.checkNotNull(this.module.provideArticleStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
