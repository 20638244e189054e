/*
 * Applies a DrawerLockEvent from the RxBus to the activity's drawer. When enabled is true the
 * drawer is unlocked; when it is false the drawer is locked closed so it cannot be swiped open.
 */
package gavin.sensual.app.main;

import android.support.v4.widget.DrawerLayout;

import io.reactivex.functions.Consumer;

final class DrawerLockConsumer implements Consumer<Object> {

  private final MainActivity activity;

  private DrawerLockConsumer(MainActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Object> create(MainActivity activity) {
    return new DrawerLockConsumer(activity);
  }

  @Override
  public void accept(Object o) throws Exception {
    // The parameter is Object, so any value that is not a DrawerLockEvent fails here with
    // ClassCastException.
    DrawerLockEvent event = (DrawerLockEvent) o;
    activity.binding.drawer.setDrawerLockMode(
        event.enabled ? DrawerLayout.LOCK_MODE_UNLOCKED
            : DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
  }
}
