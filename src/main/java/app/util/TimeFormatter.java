/*
 * Formats a millisecond duration into a shared char buffer as a sign, the nonzero larger units and
 * a millisecond field. For example, 65020 gives "+1m5s20ms". printDuration holds LOCK while
 * formatting and copying, so callers going through it do not overwrite each other's buffer
 * contents.
 */
package app.util;

import java.io.PrintWriter;

public final class TimeFormatter {
	
	public static final Object LOCK = new Object();
	public static char[] buffer = new char[24];
	
	
	public static void printDuration(long value, PrintWriter print) {
		synchronized (LOCK) {
			// The buffer is read inside the same lock that formatDuration wrote it under, before
			// another caller can reuse it.
			print.print(new String(buffer, 0, formatDuration(value)));
		}
	}
	
	public static int formatDuration(long duration) {
		final int esz = 0;
		
		char[] buf = TimeFormatter.buffer;
		if (buf.length < esz) {
			buf = TimeFormatter.buffer = new char[esz];
		}
		int sign;
		
		// Zero prints just "0", with no sign and no unit.
		if (duration == 0) {
			buf[0] = '0';
			return 1;
		} else if (duration > 0) {
			sign = (int) '+';
		} else {
			sign = (int) '-';
			duration = -duration;
		}
		int end = 1, ms = (int) (duration % 1000);
		
		int days = 0, hours = 0, minutes = 0;
		int seconds = (int) Math.floor(duration / 1000);
		
		if (seconds > 86400) { // 1 * 24 * 60 * 60
			days = seconds / 86400; // 1 * 24 * 60 * 60
			seconds = seconds - (days * 86400); // 1 * 24 * 60 * 60
		}
		
		if (seconds > 3600) { // 60 * 60
			hours = seconds / 3600; // 60 * 60
			seconds = seconds - (hours * 3600); // 60 * 60
		}
		
		if (seconds > 60) {
			minutes = seconds / 60;
			seconds = seconds - (minutes * 60);
		}
		
		buf[0] = (char) sign;
		
		// Each later unit passes always = end != 1, so once a larger unit was written, smaller
		// ones print even when zero. For example, 7200500 gives "+2h0m0s500ms".
		end = appendUnit(buf, days, 'd', 1, false, 0);
		end = appendUnit(buf, hours, 'h', end, end != 1, 0);
		end = appendUnit(buf, minutes, 'm', end, end != 1, 0);
		end = appendUnit(buf, seconds, 's', end, end != 1, 0);
		// Milliseconds are written with unit 'm', and the 's' added next completes "ms".
		end = appendUnit(buf, ms, 'm', end, true, 0);
		buf[end] = 's';
		end++;
		return end;
	}
	
	/**
	 * Writes value followed by unit at start and returns the new end, writing nothing when value
	 * is 0 and always is false. A hundreds digit appears above 99. A tens digit appears when a
	 * hundreds digit was written or value exceeds 9, so 105 gives "105" and 7 gives "7". width
	 * forces leading zeros only together with always.
	 */
	public static int appendUnit(char[] buf, int value, char unit, int start, boolean always, int width) {
		int digit;
		int end = start;
		if (always || value > 0) {
			if ((always && width >= 3) || value > 99) {
				digit = value / 100;
				buf[end] = (char) (digit + '0');
				end++;
				value -= digit * 100;
			}
			if ((always && width >= 2) || value > 9 || end != start) {
				digit = value / 10;
				buf[end] = (char) (digit + '0');
				end++;
				value -= digit * 10;
			}
			buf[end] = (char) (value + '0');
			end++;
			buf[end] = unit;
			end++;
		}
		return end;
	}
}
