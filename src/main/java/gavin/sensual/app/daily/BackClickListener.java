/*
 * Turns a toolbar navigation click into a call to the owning NewsDetailFragment's pop(). Instances
 * come only from create, because the constructor is private.
 */
package gavin.sensual.app.daily;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

  private final NewsDetailFragment fragment;

  private BackClickListener(NewsDetailFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NewsDetailFragment fragment) {
    return new BackClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    fragment.pop();
  }
}
