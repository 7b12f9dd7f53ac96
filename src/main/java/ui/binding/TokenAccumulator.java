/*
 * Builds a list of tokens in which a number that follows a number is added into it and a string
 * that follows a string is joined onto it. When lastNumber or lastString is non-null it is the
 * list's final element, and at most one of the two is set, matching the kind of the last append.
 */
package ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import app.listeners.NameGenerator;

import java.util.LinkedList;

public final class TokenAccumulator {

    public final Object values;
    public Object lastString;
    public Object lastNumber;
    public TokenAccumulator(LinearLayout root, FrameLayout values, LinearLayout lastString, Toolbar lastNumber) {
        this.values = values;
        this.lastString = lastString;
        this.lastNumber = lastNumber;
    }

    /**
     * Zero is ignored. A nonzero number is added to a preceding number, so 2 then 3 leaves 5.0 as
     * the last element; if the sum is 0, as with 5 then -5, that element is removed and the next
     * number starts a new one.
     */
    public void appendFloat (float number) {
        LinkedList values = (LinkedList) this.values;

        if (number != 0) {
            if (this.lastNumber != null) {
                number += (Float) this.lastNumber;
                this.lastNumber = number;

                if (number != 0) {
                    values.set(values.size() - 1, this.lastNumber);
                } else {
                    values.remove(values.size() - 1);
                    this.lastNumber = null;
                }
            } else {
                this.lastNumber = number;
                values.add(this.lastNumber);
            }
            this.lastString = null;
        }
    }
    public void appendString (String string) {
        LinkedList values = (LinkedList) this.values;

        // An empty string changes nothing, and a null string throws NullPointerException from
        // length().
        if (string.length() > 0) {
            if (this.lastString != null) {
                this.lastString = NameGenerator.join((String) this.lastString, string, new StringBuilder());
                values.set(values.size() - 1, this.lastString);
            } else {
                this.lastString = string;
                values.add(this.lastString);
            }
            this.lastNumber = null;
        }
    }

    public TokenAccumulator() {
        this.values = new LinkedList<>();
    }
}
