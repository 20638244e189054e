package gavin.sensual.app.main;

public class FragmentEvent {

  /**
   * Cast to fragmentation.ISupportFragment before use, so it must also be one.
   */
  public me.yokeyword.fragmentation.SupportFragment fragment;

  public FragmentEvent(me.yokeyword.fragmentation.SupportFragment fragment) {
    this.fragment = fragment;
  }
}
