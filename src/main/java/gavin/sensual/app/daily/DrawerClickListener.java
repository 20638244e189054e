/*
 * Keeps one click listener for the whole app that, whatever view was clicked, posts a
 * DrawerToggleEvent carrying true on the shared RxBus.
 */
package gavin.sensual.app.daily;

import android.view.View;

import gavin.sensual.app.main.DrawerToggleEvent;
import gavin.sensual.base.RxBus;

/**
 * Stateless singleton. Asks MainActivity, through RxBus, to open the drawer.
 */
final class DrawerClickListener implements View.OnClickListener {

  private static final DrawerClickListener INSTANCE = new DrawerClickListener();

  private DrawerClickListener() {

  }

  public static View.OnClickListener getInstance() {
    return INSTANCE;
  }

  @Override
  public void onClick(View view) {
    // The view argument is never read, so one instance can be set on any number of views.
    RxBus.getInstance().post(new DrawerToggleEvent(true));
  }
}
