/*
 * Hosts the app's fragment stack and navigation drawer. On first creation it loads DailyFragment
 * as the root and subscribes to RxBus events that push fragments, toggle the drawer and lock the
 * drawer. Drawer menu taps become fragment pushes, or a delayed pop back to Daily. Every
 * subscription made here adds its Disposable to the inherited disposables composite through a
 * matching consumer, so disposing it ends them all. A back-stack listener and the back key keep
 * the checked menu item and the drawer state in step with the stack.
 */
package gavin.sensual.app.main;

import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import gavin.sensual.R;
import gavin.sensual.app.capture.CaptureFragment;
import gavin.sensual.app.collection.CollectionFragment;
import gavin.sensual.app.daily.DailyFragment;
import gavin.sensual.app.douban.DoubanTabFragment;
import gavin.sensual.app.gank.GankFragment;
import gavin.sensual.app.meizitu.MeizituTabFragment;
import gavin.sensual.app.setting.AboutFragment;
import gavin.sensual.app.wallpaper.WallpaperFragment;
import gavin.sensual.base.DataBindingActivity;
import gavin.sensual.base.RxBus;
import gavin.sensual.binding.ActMainBinding;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class MainActivity extends DataBindingActivity<ActMainBinding>
    implements NavigationView.OnNavigationItemSelectedListener {

  @Override
  protected int getLayoutId() {
    return R.layout.act_main;
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23 (M), hence the version check.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    // After recreation the fragment manager restores the stack itself, so loading a root again
    // would add a second DailyFragment.
    if (savedInstanceState == null) {
      loadRootFragment(R.id.container, DailyFragment.newInstance());
    }

    subscribeEvents();
    binding.navigationView.setNavigationItemSelectedListener(this);
    // Daily is checked at first because it is the root loaded above.
    binding.navigationView.getMenu().findItem(R.id.nav_daily).setChecked(true);
    // Once the screens above Daily are popped, by back or a toolbar arrow, Daily is marked again.
    getSupportFragmentManager().addOnBackStackChangedListener(() -> {
      if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
        binding.navigationView.setCheckedItem(R.id.nav_daily);
      }
    });
  }

  /**
   * Each event stream is observed on the main thread, because its consumer changes views or the
   * fragment stack.
   */
  private void subscribeEvents() {
    RxBus.getInstance()
        .observeType(FragmentEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(AddFragmentEventDisposable.create(disposables))
        .subscribe(FragmentEventConsumer.create(this));

    RxBus.getInstance()
        .observeType(DrawerToggleEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(AddDrawerToggleDisposable.create(disposables))
        .subscribe(DrawerToggleConsumer.create(this));

    RxBus.getInstance()
        .observeType(DrawerLockEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(AddDrawerLockDisposable.create(disposables))
        .subscribe(DrawerLockConsumer.create(this));
  }

  @Override
  public boolean onNavigationItemSelected(MenuItem item) {
    binding.drawer.closeDrawer(Gravity.START);
    // Tapping the item that is already checked, such as Daily while Daily is showing, only closes
    // the drawer.
    if (item.isChecked()) {
      return true;
    }

    switch (item.getItemId()) {
      case R.id.nav_daily:
        // Daily is the root, so instead of pushing a new one the code pops back to the existing
        // instance after a delay.
        openDailyAfterDelay();
        break;
      case R.id.nav_gank:
        // Every other item pushes a new instance on top of the current stack with start.
        start(GankFragment.newInstance());
        break;
      case R.id.nav_douban:
        start(DoubanTabFragment.newInstance());
        break;
      case R.id.nav_wallpaper:
        start(WallpaperFragment.newInstance());
        break;
      case R.id.nav_meizitu:
        start(MeizituTabFragment.newInstance());
        break;
      case R.id.nav_capture:
        start(CaptureFragment.newInstance());
        break;
      case R.id.nav_collection:
        start(CollectionFragment.newInstance());
        break;
      case R.id.nav_about:
        start(AboutFragment.newInstance());
        break;
      default:
        break;
    }
    // Returning true lets NavigationView mark the tapped item as selected.
    return true;
  }

  /**
   * The value 0 only serves as a trigger. After 380 ms it reaches OpenDailyConsumer on the main
   * thread, which pops back to DailyFragment without removing it, so the pop runs after
   * closeDrawer has already been issued.
   */
  private void openDailyAfterDelay() {
    Observable.<Integer>just(0)
        .delay(380L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(AddOpenDailyDisposable.create(disposables))
        .subscribe(OpenDailyConsumer.create(this));
  }

  /**
   * super.onBackPressedSupport() runs only when binding.drawer.isDrawerOpen(Gravity.START) is false.
   */
  @Override
  public void onBackPressedSupport() {
    if (binding.drawer.isDrawerOpen(Gravity.START)) {
      binding.drawer.closeDrawer(Gravity.START);
    } else {
      super.onBackPressedSupport();
    }
  }

  /**
   * Same pattern as openDailyAfterDelay. After the 380 ms delay PushFragmentConsumer starts the
   * given fragment on the main thread, and the subscription is tracked in disposables until then.
   */
  private void pushFragmentDelayed(final me.yokeyword.fragmentation.SupportFragment fragment) {
    Observable.just(fragment)
        .delay(380L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(AddPushDisposable.create(disposables))
        .subscribe(PushFragmentConsumer.create(this));
  }
}
