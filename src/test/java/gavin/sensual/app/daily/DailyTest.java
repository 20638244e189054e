package gavin.sensual.app.daily;

import static gavin.sensual.FakeSites.waitUntil;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import gavin.sensual.FakeSites;
import gavin.sensual.R;
import gavin.sensual.app.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DailyTest {

    @Rule
    public final FakeSites sites = new FakeSites();

    @Test
    public void startShowsLatestStories() {
        sites.text("http://news-at.zhihu.com/api/4/news/latest", "{\"date\":\"20261216\",\"stories\":["
                + "{\"id\":1,\"title\":\"First\",\"images\":[\"http://news-at.zhihu.com/img/1.png\"]},"
                + "{\"id\":2,\"title\":\"Second\",\"images\":[\"http://news-at.zhihu.com/img/2.png\"]}],"
                + "\"top_stories\":[{\"id\":1,\"title\":\"First\",\"image\":\"http://news-at.zhihu.com/img/1.png\"}]}");
        MainActivity activity = sites.start(MainActivity.class);
        DailyFragment daily = (DailyFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        waitUntil(() -> daily.viewModel.items.size() == 2);
        assertEquals("First", daily.viewModel.items.get(0).getTitle());
        assertEquals("20261216", daily.viewModel.items.get(0).getDate());
    }
}
