/*
 * RxBus message carrying a fragment that MainActivity pushes with start.
 */
package gavin.sensual.app.main;

public class FragmentEvent {

  public me.yokeyword.fragmentation.SupportFragment fragment;

  public FragmentEvent(me.yokeyword.fragmentation.SupportFragment fragment) {
    this.fragment = fragment;
  }
}
