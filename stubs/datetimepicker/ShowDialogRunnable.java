// Stand-in for the date-time picker library's delayed show task (library not served).
package datetimepicker;

public final class ShowDialogRunnable implements Runnable {
    public final DateTimeDialogBuilder.DateTimeDialog dialog;

    public ShowDialogRunnable(DateTimeDialogBuilder.DateTimeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.display();
    }
}
