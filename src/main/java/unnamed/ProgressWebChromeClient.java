package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows a page's loading progress in a bar, hidden once the page is loaded.
 */
public class ProgressWebChromeClient extends WebChromeClient {
    private final ProgressBar bar;

    public ProgressWebChromeClient(ProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        bar.setProgress(newProgress);
        bar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
        super.onProgressChanged(view, newProgress);
    }
}
