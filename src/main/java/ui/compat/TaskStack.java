/*
 * Keeps a list of intents for an AppCompatActivity and iterates over it; the nested interface
 * declares a single Intent supplier.
 */
package ui.compat;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class TaskStack implements Iterable<Intent> {
    /**
     * The list is public and mutable, and iterator returns its own iterator, so removing through
     * it changes this stack.
     */
    public final ArrayList<Intent> intents = new ArrayList<>();
    public final AppCompatActivity activity;

    public TaskStack(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    @Deprecated
    public final Iterator<Intent> iterator() {
        return this.intents.iterator();
    }

    public interface SupportParentProvider {
        Intent getSupportParentActivityIntent();
    }
}
