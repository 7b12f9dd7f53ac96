/*
 * Serves two kinds of owner, chosen by mode. With mode 0 the owner is MainActivity: finished text
 * filters its current fragment, and each change can toggle its clear-search button. With any other
 * mode, finished edits go to TextChangeOwner.handleTextChanged. The owner is cast inside each
 * callback, so it must match the mode.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.fragment.app.Fragment;

import app.documents.dialogs.DocumentListFragment;
import app.documents.dialogs.FilesFragment;
import app.input.TextChangeOwner;

import com.selredex.camscanner.docreader.activities.MainActivity;

public final class SearchTextWatcher implements TextWatcher {
    public final int mode;
    /**
     * The owner is stored as Object so one class can hold either kind; each callback's cast
     * depends on mode.
     */
    public final Object owner;

    public SearchTextWatcher(Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int mode = this.mode;
        Object obj = this.owner;
        switch (mode) {
            case 0:
                try {
                    Fragment fragment = ((MainActivity) obj).currentFragment;
                    // Only FilesFragment and DocumentListFragment are filtered, each with the full
                    // current text. Any other fragment, or none at all, is left unchanged.
                    if (fragment instanceof FilesFragment) {
                        ((FilesFragment) fragment).filterDocuments(editable.toString());
                        return;
                    } else {
                        if (fragment instanceof DocumentListFragment) {
                            ((DocumentListFragment) fragment).filterDocuments(editable.toString());
                            return;
                        }
                        return;
                    }
                } catch (Exception ignored) {
                    return;
                }
            default:
                TextChangeOwner.handleTextChanged((TextChangeOwner) obj);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        int mode = this.mode;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int mode = this.mode;
        Object obj = this.owner;
        switch (mode) {
            case 0:
                MainActivity mainActivity = (MainActivity) obj;
                // count is the number of characters this change inserted. Typing one character
                // shows the button (VISIBLE). A deletion reports 0 and hides it (INVISIBLE, which
                // keeps its space). Pasting several characters leaves the button as it was.
                if (count == 0) {
                    mainActivity.binding.clearSearchButton.setVisibility(4);
                } else if (count == 1) {
                    mainActivity.binding.clearSearchButton.setVisibility(0);
                }
                return;
            default:
                return;
        }
    }

    private void handleLegacyChangeA(int start, int count, int after, CharSequence charSequence) {
    }

    private void handleLegacyChangeB(int start, int count, int after, CharSequence charSequence) {
    }

    private void handleLegacyChangeC(int start, int count, int after, CharSequence charSequence) {
    }
}
