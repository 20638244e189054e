/*
 * Injects a BaseViewModel's repository and disposables from two providers, in that order;
 * injectViewModel simply forwards to injectMembers. A null target throws NullPointerException,
 * while the null-provider checks are asserts that only run when assertions are enabled.
 */
package gavin.sensual.base;

import dagger.MembersInjector;
import gavin.sensual.source.repository.DataRepository;

import javax.inject.Provider;

public final class BaseViewModelMembersInjector implements MembersInjector<BaseViewModel> {
  private final Provider<DataRepository> repositoryProvider;

  private final Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider;

  public BaseViewModelMembersInjector(
      Provider<DataRepository> repositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert disposablesProvider != null;
    this.disposablesProvider = disposablesProvider;
  }

  public static MembersInjector<BaseViewModel> create(
      Provider<DataRepository> repositoryProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> disposablesProvider) {
    return new BaseViewModelMembersInjector(repositoryProvider, disposablesProvider);
  }

  @Override
  public void injectMembers(BaseViewModel instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both fields are set directly, which is why they must be accessible from this package; a
    // model built through its constructor therefore always has both set before the constructor
    // body continues.
    instance.repository = repositoryProvider.get();
    instance.disposables = disposablesProvider.get();
  }


  public void injectViewModel(BaseViewModel instance) {
    injectMembers(instance);
  }
}
