/*
 * Opens or closes the activity's start-side drawer according to a DrawerToggleEvent from the
 * RxBus. If open is true it calls openDrawer, otherwise closeDrawer. Any argument of another type
 * throws ClassCastException at the cast.
 */
package gavin.sensual.app.main;

import android.view.Gravity;

import io.reactivex.functions.Consumer;

final class DrawerToggleConsumer implements Consumer<Object> {

  private final MainActivity activity;

  private DrawerToggleConsumer(MainActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Object> create(MainActivity activity) {
    return new DrawerToggleConsumer(activity);
  }

  @Override
  public void accept(Object o) throws Exception {
    DrawerToggleEvent event = (DrawerToggleEvent) o;
    if (event.open) {
      activity.binding.drawer.openDrawer(Gravity.START);
    } else {
      activity.binding.drawer.closeDrawer(Gravity.START);
    }
  }
}
