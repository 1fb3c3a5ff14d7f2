/*
 * Converts between date strings and epoch milliseconds. The two parsing methods read input text as
 * IST wall time, and each method builds a new SimpleDateFormat on every call. Bad input is
 * reported by printing the stack trace and returning a fallback value.
 */
package fight.fan.com.fanfight.utills;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtills {

    public static long getDateTimeInlong(String date){

        long millisecond=0;
        // Day and month names are read as English. Parse failure returns 0.
        DateFormat formatter = new SimpleDateFormat("EEE MMM dd yyyy HH:mm:ss", Locale.ENGLISH);
        // Text is read as IST wall time, so a time of 05:30:00 maps to 00:00:00 UTC on the same
        // day.
        formatter.setTimeZone(TimeZone.getTimeZone("IST"));
        try {
            millisecond = formatter.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return millisecond;
    }

    public static String getDate(String date){

        // This NA is returned when parsing fails.
        String formattedDate = "NA";
        Date out = null;
        // The pattern has no year, so parsing fills in the default year and only the day and month
        // reach the output. This parser uses the default locale, unlike the English output
        // formatter.
        DateFormat formatter = new SimpleDateFormat("EEE MMM dd");
        formatter.setTimeZone(TimeZone.getTimeZone("IST"));
        try {
            out = formatter.parse(date);
            DateFormat outf = new SimpleDateFormat("dd MMM", Locale.ENGLISH);
            outf.setTimeZone(TimeZone.getTimeZone("IST"));
            formattedDate =  outf.format(out);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }
    /**
     * Formats with the device's default time zone, not IST. Text that is not a number throws
     * NumberFormatException.
     */
    public static String  getDatefromMiliseconds(String format,String miliseconds){
        SimpleDateFormat formatter = new SimpleDateFormat(format);

// Create a calendar object that will convert the date and time value in milliseconds to date.
         Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(Long.parseLong(miliseconds));
        return formatter.format(calendar.getTime());
    }
}
