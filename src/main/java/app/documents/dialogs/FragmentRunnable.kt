package app.documents.dialogs

/** Runs the settings screen's delayed action: kind 0 the same ad step as MenuClickListener2 0's first click. */
class FragmentRunnable(val fragment: SettingsFragment, val kind: Int) : Runnable {
    /**
     * kind selects nothing here: every run takes the same step.
     */
    override fun run() {
        // A fragment that left its activity in the meantime has nothing to show over.
        val activity = fragment.activity ?: return
        com.zipoapps.premiumhelper.d_2.a_2.a(activity)
    }
}
