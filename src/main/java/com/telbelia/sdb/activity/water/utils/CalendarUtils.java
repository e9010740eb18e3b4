/*
 * Puts a repeating daily reminder into the device calendar through the CalendarContract provider,
 * and takes it out again. addCalendarEventRemind first asks obtainCalendarAccount for a calendar
 * id, creating a local calendar when the device has none. It then inserts the event and an alert
 * reminder for it, reporting the outcome to an optional onCalendarRemindListener.
 * deleteCalendarEventRemind finds events only by title, description and start time, so callers
 * must pass the same values they used when adding. A missing calendar permission arrives as
 * SecurityException and is reported as NO_PERMISSION.
 */
package com.telbelia.sdb.activity.water.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Writes the drink reminders into the system calendar: a daily event with a reminder, found again
 * by title, description and start time when it is removed.
 */
public class CalendarUtils {
    /**
     * Account and calendar names, used only when obtainCalendarAccount has to create a local
     * calendar.
     */
    private static final String ACCOUNT_NAME = "telbelia";
    private static final String CALENDAR_NAME = "telbelia_remind";

    /**
     * Receives the results of both add and delete; a null listener is accepted and simply skipped.
     */
    public interface onCalendarRemindListener {
        /**
         * NO_CALENDAR means no calendar could be read or created, INSERT_FAILED means the event or
         * reminder insert returned null, DELETE_FAILED means no row matched, and NO_PERMISSION
         * means the provider threw SecurityException.
         */
        enum Status {
            NO_CALENDAR,
            INSERT_FAILED,
            DELETE_FAILED,
            NO_PERMISSION
        }

        void onSuccess();

        void onFailed(Status error_code);
    }

    /**
     * Milliseconds of the given local date and time; month runs from 1 to 12.
     */
    public static long remindTimeCalculator(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence month - 1; for example month 3 becomes index 2,
        // which is March. Seconds are zeroed here and milliseconds on the next line, so equal
        // inputs always give the same value, which an exact DTSTART match on delete depends on.
        // Calendar is lenient by default, so day 32 of month 1 rolls over into the next month.
        calendar.set(year, month - 1, day, hour, minute, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Adds a daily event from reminderTime until endTime, reminding previousMinutes before it.
     */
    public static void addCalendarEventRemind(Context context, String title, String description, long reminderTime,
                                              long endTime, int previousMinutes, onCalendarRemindListener listener) {
        try {
            // A negative id means no calendar could be read or created.
            long calendarId = obtainCalendarAccount(context);
            if (calendarId < 0) {
                if (listener != null) listener.onFailed(onCalendarRemindListener.Status.NO_CALENDAR);
                return;
            }
            ContentValues event = new ContentValues();
            event.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            event.put(CalendarContract.Events.TITLE, title);
            event.put(CalendarContract.Events.DESCRIPTION, description);
            // A recurring event is described by DTSTART with DURATION and RRULE instead of DTEND.
            // Each occurrence here lasts ten minutes (PT10M).
            event.put(CalendarContract.Events.DTSTART, reminderTime);
            event.put(CalendarContract.Events.DURATION, "PT10M");
            // UNTIL is endTime written in UTC by untilText, so the last occurrence is the one
            // starting on or before that instant.
            event.put(CalendarContract.Events.RRULE, "FREQ=DAILY;UNTIL=" + untilText(endTime));
            event.put(CalendarContract.Events.HAS_ALARM, 1);
            // The provider requires a time zone for event inserts, and the device zone keeps each
            // daily repeat at the same local clock time.
            event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            Uri eventUri = context.getContentResolver().insert(CalendarContract.Events.CONTENT_URI, event);
            // A null Uri means the provider rejected the row, and no reminder is attempted.
            if (eventUri == null) {
                if (listener != null) listener.onFailed(onCalendarRemindListener.Status.INSERT_FAILED);
                return;
            }
            ContentValues reminder = new ContentValues();
            // The new event's id is the last path segment of the returned Uri.
            reminder.put(CalendarContract.Reminders.EVENT_ID, Long.parseLong(eventUri.getLastPathSegment()));
            reminder.put(CalendarContract.Reminders.MINUTES, previousMinutes);
            reminder.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            if (context.getContentResolver().insert(CalendarContract.Reminders.CONTENT_URI, reminder) == null) {
                if (listener != null) listener.onFailed(onCalendarRemindListener.Status.INSERT_FAILED);
                return;
            }
            if (listener != null) listener.onSuccess();
        } catch (SecurityException e) {
            if (listener != null) listener.onFailed(onCalendarRemindListener.Status.NO_PERMISSION);
        }
    }

    /**
     * Removes the events with this title and description that start at reminderTime.
     */
    public static void deleteCalendarEventRemind(Context context, String title, String description, long reminderTime,
                                                 onCalendarRemindListener listener) {
        try {
            // All three columns must match exactly, and DTSTART is compared against the text of
            // the millisecond value. Every matching event is removed, and because a repeating
            // event is a single row, its whole series goes with it.
            int deleted = context.getContentResolver().delete(CalendarContract.Events.CONTENT_URI,
                    CalendarContract.Events.TITLE + "=? AND " + CalendarContract.Events.DESCRIPTION + "=? AND "
                            + CalendarContract.Events.DTSTART + "=?",
                    new String[]{title, description, String.valueOf(reminderTime)});
            if (listener == null) return;
            // Zero deleted rows, for example when the reminder was already removed, is reported as
            // DELETE_FAILED.
            if (deleted > 0) {
                listener.onSuccess();
            } else {
                listener.onFailed(onCalendarRemindListener.Status.DELETE_FAILED);
            }
        } catch (SecurityException e) {
            if (listener != null) listener.onFailed(onCalendarRemindListener.Status.NO_PERMISSION);
        }
    }

    /**
     * Formats endTime in the UTC form yyyyMMdd'T'HHmmss'Z' that RRULE UNTIL needs; for example 0
     * ms gives 19700101T000000Z. Locale.US keeps the digits ASCII whatever the device language is.
     */
    private static String untilText(long endTime) {
        // A UTC calendar is used so the fields agree with the trailing Z.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.setTimeInMillis(endTime);
        return String.format(java.util.Locale.US, "%04d%02d%02dT%02d%02d%02dZ", calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /**
     * The first calendar of the device, or a local one created for the reminders; -1 if neither.
     */
    private static long obtainCalendarAccount(Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Takes the first row of the Calendars table, whichever account it belongs to.
        // try-with-resources closes the cursor, including on the early return.
        try (Cursor cursor = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                new String[]{CalendarContract.Calendars._ID}, null, null, null)) {
            // A null cursor or an empty table falls through to creating a local calendar.
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        // The new calendar is local, visible and has owner access, so events can be written to it.
        ContentValues values = new ContentValues();
        values.put(CalendarContract.Calendars.NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_NAME);
        values.put(CalendarContract.Calendars.VISIBLE, 1);
        values.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER);
        values.put(CalendarContract.Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
        values.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // Only a sync adapter may create calendars, so the insert URI marks the caller as one and
        // names the account it acts for.
        Uri uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        Uri created = resolver.insert(uri, values);
        // A null Uri means creation failed and becomes -1; otherwise the id is the Uri's last path
        // segment.
        return created == null ? -1 : Long.parseLong(created.getLastPathSegment());
    }
}
