/*
 * Turns a toolbar navigation click into a call to the owning GankFragment's pop(). Instances come
 * only through create.
 */
package gavin.sensual.app.gank;

import android.view.View;

final class GankBackClickListener implements View.OnClickListener {

  private final GankFragment fragment;

  private GankBackClickListener(GankFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GankFragment fragment) {
    return new GankBackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.pop();
  }
}
