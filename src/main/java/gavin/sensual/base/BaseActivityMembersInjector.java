/*
 * Fills a BaseActivity's disposables field from a provider; injectActivity simply forwards to
 * injectMembers. A null activity throws NullPointerException, while the null-provider check is an
 * assert and only runs when assertions are enabled.
 */
package gavin.sensual.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public BaseActivityMembersInjector(Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<BaseActivity> create(Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new BaseActivityMembersInjector(disposablesProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether activities share one composite depends on the
    // provider's binding.
    instance.disposables = disposablesProvider.get();
  }


  public void injectActivity(BaseActivity instance) {
    injectMembers(instance);
  }
}
