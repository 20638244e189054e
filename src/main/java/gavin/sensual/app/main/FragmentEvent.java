package gavin.sensual.app.main;

public class FragmentEvent {

  /**
   * Cast to fragmentation.c before use, so it must also be one.
   */
  public me.yokeyword.fragmentation.g fragment;

  public FragmentEvent(me.yokeyword.fragmentation.g fragment) {
    this.fragment = fragment;
  }
}
