/*
 * Turns a millisecond timestamp into a short relative label by measuring the gap to the current
 * time and reporting only its largest whole unit: days, then hours, then minutes, and otherwise a
 * fixed label for now.
 */
package com.cyviza.apartment.helper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeAgo {



    public String  getTimeAgo(long createdAt ) {
        DateFormat dateFormatme = new SimpleDateFormat("MM/dd/yyyy HH:MM:SS");

        Date dev = new Date(createdAt);

        String dateto = dateFormatme.format(dev);


        DateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");

        // Formatting and reparsing both instants with one second-precision pattern drops their
        // milliseconds, so the gap is counted in whole seconds.
        String today = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(dev);

        String todayc = dateFormat.format(Calendar.getInstance().getTime());


        Date d1 = null;

        Date d2 = null;



        try {

            d1 = dateFormat.parse(today);

            d2 = dateFormat.parse(todayc);



        } catch (ParseException e) {

            e.printStackTrace();

        }



        //in milliseconds

        long diff = d2.getTime() - d1.getTime();



        long diffSeconds = diff / 1000;

        // For a gap of 3,725,000 ms, minutes are 62 % 60 = 2, hours 1 % 24 = 1 and days 0, so the
        // result is 1 plus the hour label and the 2 minutes are dropped.
        long diffMinutes = diff / (60 * 1000) % 60;

        long diffHours = diff / (60 * 60 * 1000) % 24;

        long diffDays = diff / (24 * 60 * 60 * 1000);




        // A future timestamp gives a negative gap, so all three units fail the > 0 tests and the
        // fixed final label is returned, the same as for a gap under one minute.
        if (diffDays > 0)
        {
            if (diffDays == 1)
            {
                return  (diffDays +" روز قبل") ;
            }
            else
            {
                return  (diffDays +" روز قبل") ;
            }
        }
        else
        {
            if (diffHours > 0)
            {
                if (diffHours == 1)
                {
                    return  (diffHours +" ساعت قبل") ;
                }
                else
                {
                    return  (diffHours +" ساعت قبل") ;
                }
            }
            else
            {
                if (diffMinutes > 0)
                {
                    if (diffMinutes == 1)
                    {
                        return   (diffMinutes +" دقیقه قبل") ;
                    }
                    else
                    {
                        return  (diffMinutes +" دقیقه قبل") ;
                    }
                }
                else
                {
                    return  ("هم اکنون");
                }
            }
        }
    }


}
