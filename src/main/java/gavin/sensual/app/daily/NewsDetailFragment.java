/*
 * Shows one news item. newInstance stores the id in the arguments under "newsId", and
 * initViewModel reads it back to build a NewsDetailViewModel, start its load and bind it to the
 * frag_news layout. The toolbar's navigation click pops this fragment through BackClickListener.
 */
package gavin.sensual.app.daily;

import android.os.Bundle;

import gavin.sensual.R;
import gavin.sensual.base.DataBindingFragment;
import gavin.sensual.binding.FragNewsBinding;

public class NewsDetailFragment extends DataBindingFragment<FragNewsBinding, NewsDetailViewModel> {

  public static NewsDetailFragment newInstance(long newsId) {
    Bundle bundle = new Bundle();
    bundle.putLong("newsId", newsId);
    NewsDetailFragment fragment = new NewsDetailFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.frag_news;
  }

  @Override
  protected void initViewModel(Bundle savedInstanceState) {
    // getArguments() holds the "newsId" key only when the fragment was built through newInstance.
    viewModel = new NewsDetailViewModel(getContext(), this, binding,
        getArguments().getLong("newsId"));
    viewModel.start();
    binding.setViewModel(viewModel);
  }

  @Override
  protected void initViews(Bundle savedInstanceState) {
    binding.toolbar.setNavigationOnClickListener(BackClickListener.create(this));
  }
}
