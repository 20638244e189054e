/*
 * Checks how BaseViewModel announces its message field through a data-binding callback. An equal
 * non-null message must be announced every time it is set, so a repeated failure shows twice. A
 * null message is announced only when it replaces a non-null one. The callback records the value
 * it reads at each notice.
 */
package gavin.sensual.base;

import static org.junit.Assert.assertEquals;

import android.databinding.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseViewModelTest {

    @Test
    public void anEqualMessageIsAnnouncedAgainNullOnlyOnChange() {
        // The empty braces make an anonymous subclass, so the test needs nothing beyond
        // BaseViewModel itself.
        BaseViewModel model = new BaseViewModel(RuntimeEnvironment.getApplication()) {
        };
        List<String> announced = new ArrayList<>();
        model.message.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                announced.add(model.message.get());
            }
        });
        // the same failure twice: the snackbar must show it twice
        String error = "HTTP 500 Server Error";
        model.setMessage(error);
        model.setMessage(error);
        model.setMessage(null);
        model.setMessage(null);
        // Worked through: the two equal errors give two notices, the first null gives one, and the
        // second null gives none. That makes three entries.
        assertEquals(Arrays.asList(error, error, null), announced);
    }
}
