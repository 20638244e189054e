/*
 * Backs the about screen with an observable cache size string and two actions: opening the
 * licenses screen and starting a mail app for feedback. It reaches the context and fragment
 * through references kept by its base class.
 */
package gavin.sensual.app.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;

import gavin.sensual.base.FragmentViewModel;
import gavin.sensual.binding.FragAboutBinding;
import gavin.sensual.util.CacheHelper;
import gavin.sensual.util.LogUtils;

public class AboutViewModel extends FragmentViewModel<AboutFragment, FragAboutBinding> {

    /**
     * Holds null until updateCacheSize first runs.
     */
    public final ObservableField<String> cacheSize = new ObservableField<>();

    AboutViewModel(Context context, AboutFragment fragment, FragAboutBinding viewDataBinding) {
        super(context, fragment, viewDataBinding);
    }

    public void updateCacheSize() {
        cacheSize.set(CacheHelper.getCacheSize(contextRef.get()));
    }

    public void openLicenses() {
        fragmentRef.get().start(LicensesFragment.newInstance());
    }

    /**
     * Any exception from building or starting the intent is logged and swallowed, so a device with
     * no app for mailto leaves the screen as it was.
     */
    public void sendFeedbackEmail() {
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:feedback@mail.example"));
            fragmentRef.get().startActivity(intent);
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }
}
