/*
 * Last step of MainActivity's delayed push: it receives the fragment on the main thread after the
 * delay and starts it on the activity's fragment stack.
 */
package gavin.sensual.app.main;

import io.reactivex.functions.Consumer;

final class PushFragmentConsumer implements Consumer<me.yokeyword.fragmentation.SupportFragment> {

  private final MainActivity activity;

  private PushFragmentConsumer(MainActivity activity) {
    this.activity = activity;
  }

  public static Consumer<me.yokeyword.fragmentation.SupportFragment> create(MainActivity activity) {
    return new PushFragmentConsumer(activity);
  }

  @Override
  public void accept(me.yokeyword.fragmentation.SupportFragment fragment) throws Exception {
    activity.start(fragment);
  }
}
