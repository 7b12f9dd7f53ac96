/*
 * Reacts to finished text edits. In mode 0 it keeps an AutoSizeTextView's visibleLines equal to
 * its line count, clamped between 1 and getMaxLines(). Any other mode asks a ViewUpdater to
 * refresh. The before-change and on-change callbacks do nothing. The target must be the type that
 * mode expects, since afterTextChanged casts it on every edit.
 */
package app.compat;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;

import ui.ViewUpdater;

public final class MaxLinesWatcher implements TextWatcher {
    public final int mode;
    public final Object target;
    public MaxLinesWatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;

    }

    private void beforeLinesChanged(int start, int count, int after, CharSequence text) {
    }

    private void linesChanged(int start, int count, int after, CharSequence text) {
    }

    private void beforeUpdateChanged(int start, int count, int after, CharSequence text) {
    }

    private void updateChanged(int start, int count, int after, CharSequence text) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int count, int after) {
        switch (mode) {
        }
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        switch (mode) {
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0: {
                AutoSizeTextView self = (AutoSizeTextView) target;
                int previous = self.visibleLines;
                int updated = 1;
                ViewGroup.LayoutParams params = self.getLayoutParams();

                // Line-based height: relayout only when the clamped line count changes
                if (params != null && params.height == -3) {
                    int measured = self.getLineCount();
                    // Empty text reports zero lines but counts as one, so the view never drops
                    // below a single line. With a maximum of 5, a 7-line text counts as 5.
                    if (measured == 0) {
                        measured = 1;
                    } else if (measured > self.getMaxLines()) {
                        measured = self.getMaxLines();
                    }
                    // Only a change in the clamped count triggers requestLayout, so edits that
                    // keep the same line count skip a relayout.
                    if (previous != measured) {
                        measured = self.getLineCount();
                        if (measured == 0) {
                            measured = 1;
                        } else if (measured > self.getMaxLines()) {
                            measured = self.getMaxLines();
                        }
                        self.visibleLines = measured;
                        self.requestLayout();
                    }
                } else {
                    // Without that height setting, visibleLines is still updated on every edit,
                    // but no relayout is requested here.
                    int measured = self.getLineCount();
                    if (measured == 0) {
                        measured = 1;
                    } else if (measured > self.getMaxLines()) {
                        measured = self.getMaxLines();
                    }
                    self.visibleLines = measured;
                }
                break;
            }
            default:
                // Any mode other than 0 lands here, so target must then be a ViewUpdater.
                ViewUpdater.refresh((ViewUpdater) target);
                break;
        }
    }
}
