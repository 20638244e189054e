/*
 * Checks the paging bookkeeping of PagedListViewModel with no network. The subclass records the
 * page index each load asks for and only reports the start of the load, and the test plays the
 * rest of each load itself through loaded(). The asserts follow the footer message across load,
 * error, retry and end of data. The recorded list then shows which loadMore calls asked nothing
 * and that a refresh counts from 0 again.
 */
package gavin.sensual.base.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import gavin.sensual.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PagedListViewModelTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The index each load asked for, 0 for a refresh, as the daily list asks its source. */
    private final List<Integer> asked = new ArrayList<>();

    private final PagedListViewModel<String, ItemAdapter<String>> model =
            new PagedListViewModel<String, ItemAdapter<String>>(context, null, null) {
                @Override
                protected void loadData(boolean more) {
                    // Read before onLoadStart, so the logged value is the page being asked for;
                    // the trace shows it advances only after a successful load, not after an
                    // error.
                    asked.add(more ? pageIndex : 0);
                    onLoadStart(more);
                }

                @Override
                protected void onRefreshStart() {
                    // A fresh adapter over the model's items on every refresh start.
                    adapter = new ItemAdapter<>(context, items, R.layout.item_daily);
                }
            };

    @Test
    public void pageIndexAndFooterAcrossStartErrorRetry() {
        model.refresh();
        // Straight after refresh, before any data, the status reports empty.
        assertTrue(model.status.isEmpty.get());
        loaded(false, true);

        model.loadMore();
        // This second call comes while page 1 is still loading and is not logged.
        model.loadMore();
        assertFooter(R.string.ad);
        // The error moves the footer to the error message and leaves pageIndex at 1, so the
        // loadMore below asks page 1 again.
        model.onLoadError(true, new IOException("down"));
        assertFooter(R.string.ab);
        model.loadMore();
        loaded(true, true);
        assertFooter(R.string.ac);
        model.loadMore();
        // hasMore false gives the end message, and the loadMore after it asks nothing.
        loaded(true, false);
        assertFooter(R.string.ae);
        model.loadMore();

        // A refresh starts the count again.
        model.onRefresh();
        loaded(false, true);
        model.loadMore();
        // The second loadMore came while page 1 loaded, the last one after the end: neither asked.
        assertEquals("[0, 1, 1, 2, 0, 1]", asked.toString());
    }

    private void loaded(boolean more, boolean hasMore) {
        // One row per load; hasMore is set first so it is in place when the load is reported done.
        model.hasMore = hasMore;
        model.onDataLoaded(more, Collections.singletonList("row"));
        model.onLoadFinished(more);
    }

    private void assertFooter(int message) {
        assertEquals(context.getString(message), model.status.message.get());
    }
}
