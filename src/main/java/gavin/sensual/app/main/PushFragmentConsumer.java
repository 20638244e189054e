package gavin.sensual.app.main;

import io.reactivex.functions.Consumer;

final class PushFragmentConsumer implements Consumer<me.yokeyword.fragmentation.g> {

  private final MainActivity activity;

  private PushFragmentConsumer(MainActivity activity) {
    this.activity = activity;
  }

  public static Consumer<me.yokeyword.fragmentation.g> create(MainActivity activity) {
    return new PushFragmentConsumer(activity);
  }

  @Override
  public void accept(me.yokeyword.fragmentation.g fragment) throws Exception {
    // The fragment must also be a me.yokeyword.fragmentation.c, or this cast throws
    // ClassCastException.
    activity.a((me.yokeyword.fragmentation.c) fragment);
  }
}
