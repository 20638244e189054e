/*
 * RxBus message that asks MainActivity to open the drawer, or to close it.
 */
package gavin.sensual.app.main;

public class DrawerToggleEvent {
  public boolean open;

  public DrawerToggleEvent(boolean open) {
    this.open = open;
  }
}
