/*
 * Shows a countdown to a timestamp given in seconds in a TextView. startCountdown starts a
 * one-second CountDownTimer whose ticks write the remaining time to the view. onFinish shows a
 * toast and drops the timer, and cancelCountdown stops it early.
 */
package app.util;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampCountdown {
    public TextView textView;

    public CountDownTimer timer;

    public TimestampCountdown(TextView textView) {
        this.textView = textView;
    }

    public void startCountdown(String  ProductsTimestamp) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // Seconds are scaled to milliseconds, and the date is formatted and read back through
        // CommonUtil.dateToMillis before the current time is subtracted.
        Date currentData = new Date(Long.valueOf(ProductsTimestamp) * 1000);
        String oldtime = simpleDateFormat.format(currentData);

        // 毫秒数
        timer = new CountDownTimer(CommonUtil.dateToMillis(oldtime) - System.currentTimeMillis(), 1000) {
            @Override
            public void onFinish() {
                ToastUtils.show("");
                cancelCountdown();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                long minute = (millisUntilFinished - hour * (1000 * 60 * 60)) / (1000 * 60);
                long second = (millisUntilFinished - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                String time = "";
                // A day or more shows day and hour, and less than a day shows hour and minute,
                // each as two digits with no separator and no seconds.
                if (day != 0) {
                    if (day < 10) {
                        time += 0 + "" + day + "";
                    } else {
                        time += "" + day + "";
                    }
                    if (hour < 10) {
                        time += 0 + "" + hour + "";
                    } else {
                        time += "" + hour + "";
                    }
                } else {
                    if (hour < 10) {
                        time += 0 + "" + hour + "";
                    } else {
                        time += "" + hour + "";
                    }
                    if (minute < 10) {
                        // With 3,725,000 ms left, hour is 1 and minute is 2, so the view shows
                        // 0102.
                        time += 0 + "" + minute + "";
                    } else {
                        time += "" + minute + "";
                    }
                }

                textView.setText( time+"");

            }
        }.start();
    }

    /**
     * Nulling the field lets onFinish and any later manual call both pass without error.
     */
    public void cancelCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
