/*
 * On click, switches MainActivity from its title bar to its search bar and opens the soft keyboard
 * on the search input. Any exception is caught and ignored, so a failure at one step skips the
 * steps after it without crashing.
 */
package app.listeners;

import android.view.View;

import com.selredex.camscanner.docreader.activities.MainActivity;

public final class ShowKeyboardClickListener implements View.OnClickListener {

    public final MainActivity activity;

    public ShowKeyboardClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        try {
            mainActivity.binding.titleBar.setVisibility(8);
            mainActivity.binding.searchBar.setVisibility(0);
            mainActivity.showSoftKeyboard(mainActivity.binding.searchInput);
        } catch (Exception ignored) {
        }
    }
}
