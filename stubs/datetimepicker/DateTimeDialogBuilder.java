// Stand-in for the single-date-and-time-picker dialog builder (library not served): picks a date, then a time, with the platform pickers.
package datetimepicker;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Calendar;
import java.util.Date;

public class DateTimeDialogBuilder {
    public interface Listener {
        void onDateSelected(Date date);
    }

    /** The preselected date; null means now. */
    public static class Selection {
        public Date date;
    }

    public final Context context;
    public String title;
    public Listener listener;
    public int minutesStep = 1;
    public boolean displayMinutes = true;
    public boolean displayHours = true;
    public boolean displayDays = true;
    /**
     * Never read here, so the platform pickers keep their own colours; the library colours its
     * dialog with these.
     */
    public int titleTextColor;
    public int mainColor;
    public final Selection selection = new Selection();
    private DateTimeDialog dialog;

    public DateTimeDialogBuilder(Context context) {
        this.context = context;
    }

    public DateTimeDialog getDialog() {
        if (dialog == null) {
            dialog = new DateTimeDialog(this);
        }
        return dialog;
    }

    /** Shows the date picker, then (when hours are shown) the time picker, and hands the result to the listener. */
    public static class DateTimeDialog {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final DateTimeDialogBuilder builder;
        public DatePickerDialog datePicker;
        public TimePickerDialog timePicker;

        DateTimeDialog(DateTimeDialogBuilder builder) {
            this.builder = builder;
        }

        public void display() {
            final Calendar calendar = Calendar.getInstance();
            if (builder.selection.date != null) {
                calendar.setTime(builder.selection.date);
            }
            if (!builder.displayDays) {
                showTime(calendar);
                return;
            }
            // Platform date and time dialogs, one after the other, stand in for the library's
            // single dialog of wheels.
            datePicker = new DatePickerDialog(builder.context, (view, year, month, day) -> {
                calendar.set(year, month, day);
                if (builder.displayHours) {
                    showTime(calendar);
                } else {
                    deliver(calendar);
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (builder.title != null) {
                datePicker.setTitle(builder.title);
            }
            datePicker.show();
        }

        private void showTime(final Calendar calendar) {
            timePicker = new TimePickerDialog(builder.context, (view, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, builder.displayMinutes ? minute : 0);
                deliver(calendar);
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
            if (builder.title != null) {
                timePicker.setTitle(builder.title);
            }
            timePicker.show();
        }

        /** Rounds the minutes down to the step, clears the seconds and reports the date. */
        void deliver(Calendar calendar) {
            // Minutes round down after picking (37, step 15, gives 30); the library's wheel offers
            // only step multiples.
            int step = Math.max(1, builder.minutesStep);
            calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) / step * step);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            if (builder.listener != null) {
                builder.listener.onDateSelected(calendar.getTime());
            }
        }
    }
}
