/*
 * Inflates a list layout and checks that its title, progress wheel and RecyclerView are present
 * before wrapping them in a binding whose root is the inflated FrameLayout. The lookups run in a
 * fixed order, and the first missing view stops inflation with a NullPointerException that names
 * that view's resource. getRoot returns whichever root the chosen constructor stored.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ViewFinder;

import com.selredex.imagepicker.widget.ProgressWheel;

public final class ProgressListBinding {
    public final ViewGroup root;
    public final View progressWheel;
    public final RecyclerView recyclerView;
    public final TextView title;
    public ProgressListBinding(ConstraintLayout root, CheckBox progressWheel, View recyclerView, TextView title) {
        this.root = root;
        this.progressWheel = progressWheel;
        this.recyclerView = (RecyclerView) recyclerView;
        this.title = title;
    }
    /**
     * Inflates with attachToRoot set to false, so the new view is not added to the given parent,
     * which only supplies its layout parameters.
     */
    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup root) {
        View view = inflater.inflate(2131558571, root, false);
        TextView title = (TextView) ViewFinder.findView(2131362306, view);
        if (title != null) {
            ProgressWheel progressWheel = (ProgressWheel) ViewFinder.findView(2131363005, view);
            if (progressWheel != null) {
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(2131363034, view);
                if (recyclerView != null) {
                    // Arguments go in title, progressWheel, recyclerView order to match the
                    // FrameLayout constructor below, not the ConstraintLayout one.
                    return new ProgressListBinding((FrameLayout)view, title, progressWheel, recyclerView);
                }
                // Reached only when the title and the progress wheel were found but the list was
                // not.
                String idTag = view.getResources().getResourceName(2131363034);
                throw new NullPointerException("Missing required view with ID: ".concat(idTag));
            }
            String idTag = view.getResources().getResourceName(2131363005);
            throw new NullPointerException("Missing required view with ID: ".concat(idTag));
        }
        String idTag = view.getResources().getResourceName(2131362306);
        throw new NullPointerException("Missing required view with ID: ".concat(idTag));
    }
    public ProgressListBinding(FrameLayout root, TextView title, ProgressWheel progressWheel, RecyclerView recyclerView) {
        this.root = root;
        this.title = title;
        this.progressWheel = progressWheel;
        this.recyclerView = recyclerView;
    }

    public View getRoot() {
        return root;
    }
}
