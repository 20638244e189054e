/*
 * Receives FragmentEvent messages from the RxBus, delivered on the main thread, and passes the
 * carried fragment to MainActivity's start, which pushes it onto the activity's fragment stack.
 */
package gavin.sensual.app.main;

import io.reactivex.functions.Consumer;

final class FragmentEventConsumer implements Consumer<Object> {

  private final MainActivity activity;

  private FragmentEventConsumer(MainActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Object> create(MainActivity activity) {
    return new FragmentEventConsumer(activity);
  }

  @Override
  public void accept(Object object) throws Exception {
    // Typed as Object, so a non-FragmentEvent here throws ClassCastException.
    FragmentEvent event = (FragmentEvent) object;
    activity.start(event.fragment);
  }
}
