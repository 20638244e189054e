package gavin.sensual.app.main;

/**
 * MainActivity observes this type on RxBus and applies it through DrawerLockConsumer.
 */
public class DrawerLockEvent {
  // true unlocks the drawer, false locks it closed
  public boolean enabled;

  public DrawerLockEvent(boolean enabled) {
    this.enabled = enabled;
  }
}
