/*
 * Each constructed instance of either final subclass adds itself to one shared static HashSet and
 * stays there, since nothing here removes entries.
 */
package app.compat2;

import java.util.HashSet;

public abstract class RegisteredBase {
    public RegisteredBase() {
        this.instances.add(this);
    }
    /** The registry of all created instances. */
    public static final HashSet<RegisteredBase> instances = new HashSet<>();

    public static final class FirstVariant extends RegisteredBase
    {
        public FirstVariant() { super(); }
    }

    public static final class SecondVariant extends RegisteredBase
    {
        public SecondVariant() { super(); }
    }
}
