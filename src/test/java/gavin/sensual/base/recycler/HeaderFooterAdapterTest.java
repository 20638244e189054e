/*
 * Checks the view types HeaderFooterAdapter reports through ItemAdapter. Items are type 0, the
 * header is type 1 and comes first, and the footer is type 2 and comes last. The header and footer
 * can be set in either order. A null item list counts as empty, so a header and footer alone give
 * exactly two positions.
 */
package gavin.sensual.base.recycler;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;

import gavin.sensual.R;
import gavin.sensual.binding.FooterLoadingBinding;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HeaderFooterAdapterTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void headerFirstThenItemsThenFooter() {
        ItemAdapter<String> adapter = new ItemAdapter<>(context, Arrays.asList("a", "b", "c"), R.layout.item_daily);
        assertEquals("[0, 0, 0]", types(adapter));
        // Setting the footer before the header still puts the header first.
        adapter.setFooter(binding());
        assertEquals("[0, 0, 0, 2]", types(adapter));
        adapter.setHeader(binding());
        assertEquals("[1, 0, 0, 0, 2]", types(adapter));

        // No items yet: the footer follows the header.
        ItemAdapter<String> empty = new ItemAdapter<>(context, null, R.layout.item_daily);
        empty.setHeader(binding());
        empty.setFooter(binding());
        assertEquals("[1, 2]", types(empty));
    }

    /**
     * Each call inflates a new binding, so the header and the footer never share a view.
     */
    private FooterLoadingBinding binding() {
        return FooterLoadingBinding.inflate(LayoutInflater.from(context));
    }

    /** The view type of every position the adapter counts. */
    private static String types(HeaderFooterAdapter<?, ?> adapter) {
        // The loop is bounded by getItemCount, so a header or footer the adapter does not count
        // would show up as a shorter array.
        Integer[] types = new Integer[adapter.getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = adapter.getItemViewType(i);
        }
        return Arrays.toString(types);
    }
}
