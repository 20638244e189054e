/*
 * Fills a BaseFragment's disposables field from a provider; injectFragment simply forwards to
 * injectMembers. A null fragment throws NullPointerException, while the provider check is an
 * assert that only runs when assertions are enabled.
 */
package gavin.sensual.base;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragmentMembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public BaseFragmentMembersInjector(Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<BaseFragment> create(Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new BaseFragmentMembersInjector(disposablesProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A new get() runs on every injection, which happens each time the fragment's view is created.
    instance.disposables = disposablesProvider.get();
  }


  public void injectFragment(BaseFragment instance) {
    injectMembers(instance);
  }
}
