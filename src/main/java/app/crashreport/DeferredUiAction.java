/*
 * Holds a kind number, a target and an argument. On run, it casts the two objects to the types
 * that kind needs and calls the matching action. The two extra constructors fix the kind at 1 and
 * at 2 and store their objects in the slots run reads, so callers need not know the slot order.
 */
package app.crashreport;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;
import java.util.Date;

import app.accessibility.FocusAnnouncer;
import app.collections.SequenceUtils;
import app.crashreport.requests.RequestResult;
import app.view.ChildViewSequence;
import app.web.WebContentLoader;

/**
 * Runs one of several deferred UI actions, selected by {@code kind}, on its
 * captured target and argument.
 */
public final class DeferredUiAction implements Runnable {
    /**
     * Kinds 0, 1 and 2 have their own cases; any other value takes the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DeferredUiAction(final int kind, final Object target, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object argument = this.argument;
        final Object target = this.target;
        switch (kind) {
            case 0:
                CrashReportCore.handleResult((CrashReportCore)target, (RequestResult) argument);
                break;
            case 1:
                // For kind 1, the content string sits in target and the web view in argument.
                WebContentLoader.load((WebView)argument, (String) target);
                break;
            case 2: {
                // When the view is a FrameLayout, its first child takes the accessibility calls.
                // An empty layout keeps the layout itself.
                final View oldView = (View) argument;
                FrameLayout frameLayout;
                if (oldView instanceof FrameLayout) {
                    frameLayout = (FrameLayout) oldView;
                } else {
                    frameLayout = null;
                }
                View view = oldView;
                if (frameLayout != null) {
                    final View viewById = SequenceUtils.firstOrNull(new ChildViewSequence(frameLayout));
                    view = oldView;
                    if (viewById != null) {
                        view = viewById;
                    }
                }
                // Two accessibility events and one accessibility action are issued on the chosen
                // view, in this order.
                view.sendAccessibilityEvent(8);
                view.performAccessibilityAction(64, null);
                view.sendAccessibilityEvent(32768);
                break;
            }
            default: {
                // Any kind other than 0, 1 and 2 treats target as a d_2 and argument as a string.
                final com.google.android.material.datepicker.d_2 watcher = (com.google.android.material.datepicker.d_2) target;
                final TextInputLayout inputLayout = watcher.c;
                final DateFormat dateFormat = watcher.d;
                final Context context = inputLayout.getContext();
                // The error joins three resource strings with newlines. The second is formatted
                // with argument, and the third with the time from E_2.g() rendered by the
                // watcher's date format.
                inputLayout.setError(context.getString(2131886869) + "\n" + String.format(context.getString(2131886871), (String)argument) + "\n" + String.format(context.getString(2131886870), dateFormat.format(new Date(com.google.android.material.datepicker.E_2.g().getTimeInMillis()))));
                watcher.a();
                break;
            }
        }
    }

    /**
     * Builds a kind 1 action, storing the web view in argument and the content in target, where
     * run reads them.
     */
    public DeferredUiAction(final WebContentLoader loader, final WebView webView, final String content) {
        this.kind = 1;
        this.argument = webView;
        this.target = content;
    }

    /**
     * Builds a kind 2 action; run reads the view from argument.
     */
    public DeferredUiAction(final View view, final FocusAnnouncer announcer) {
        this.kind = 2;
        this.argument = view;
        this.target = announcer;
    }
}
