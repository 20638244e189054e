/*
 * Binds one footer layout to a StatusViewModel and walks it through states 1, 3, 0, 2, 4 and back
 * to 1. After each step it checks that the footer shows the matching text, with or without
 * progress, or is hidden. shown() sets the state, flushes the pending binding and reports the
 * views as a short string. On every step it also checks that the text view stays visible, the
 * third child stays gone and the footer height stays wrap-content.
 */
package gavin.sensual.binding;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gavin.sensual.base.recycler.StatusViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FooterLoadingBindingTest {

    @Test
    public void footerShowsEachStateAndFollowsItsChanges() {
        Context context = RuntimeEnvironment.getApplication();
        FooterLoadingBinding binding = FooterLoadingBinding.inflate(LayoutInflater.from(context));
        // as the list gives it
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
        StatusViewModel status = new StatusViewModel(context);
        binding.setItem(status);
        // one footer through the states a list moves it through, so each change must reach the views
        assertEquals("footer progress 正在加载…", shown(binding, status, 1));
        assertEquals("footer 加载失败，请重试", shown(binding, status, 3));
        assertEquals("footer 加载更多", shown(binding, status, 0));
        assertEquals("footer 没有更多了", shown(binding, status, 2));
        assertEquals("hidden", shown(binding, status, 4));
        // Ending on state 1 again checks that the footer comes back from hidden with its progress
        // showing.
        assertEquals("footer progress 正在加载…", shown(binding, status, 1));
    }

    /** Which views show (the footer, its progress), then its text; the big spinner must stay hidden. */
    private static String shown(FooterLoadingBinding binding, StatusViewModel status, int state) {
        status.setState(state);
        // Data binding applies changes on a later frame; executePendingBindings pushes them to the
        // views now so they can be read.
        binding.executePendingBindings();
        ViewGroup footer = (ViewGroup) binding.getRoot();
        // The text child stays visible even in the hidden state, so hiding is done on the footer
        // view itself.
        assertEquals(View.VISIBLE, footer.getChildAt(1).getVisibility());
        assertEquals(View.GONE, footer.getChildAt(2).getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, footer.getLayoutParams().height);
        if (footer.getVisibility() != View.VISIBLE) {
            return "hidden";
        }
        // The first child is the small progress; only its visibility adds "progress ".
        return "footer " + (footer.getChildAt(0).getVisibility() == View.VISIBLE ? "progress " : "")
                + ((TextView) footer.getChildAt(1)).getText();
    }
}
