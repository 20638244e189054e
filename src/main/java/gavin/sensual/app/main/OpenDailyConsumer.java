package gavin.sensual.app.main;

import gavin.sensual.app.daily.DailyFragment;

import io.reactivex.functions.Consumer;

/**
 * The emitted Integer is ignored. Only the emission triggers activity.popTo with DailyFragment.class
 * and false.
 */
final class OpenDailyConsumer implements Consumer<Integer> {

  private final MainActivity activity;

  private OpenDailyConsumer(MainActivity activity) {
    this.activity = activity;
  }

  public static Consumer<Integer> create(MainActivity activity) {
    return new OpenDailyConsumer(activity);
  }

  @Override
  public void accept(Integer integer) throws Exception {
    activity.popTo(DailyFragment.class, false);
  }
}
