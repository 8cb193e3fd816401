/*
 * Advances a focus phase by one second per call, adds that second to today's focused total in
 * PrefsStore and refreshes the fragment's display. Once the bar reaches focusMinutes * 60, it
 * stops the timer, switches the fragment to break mode and starts the break timer.
 */
package app.focus;

import android.widget.ProgressBar;

import app.focus.ui.storage.prefs.PrefsStore;
import com.cordfeeling.assidu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;

public final class FocusTickTask implements Runnable {
    public final FocusFragment fragment;

    public FocusTickTask(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FocusFragment fragment = this.fragment;
        if (fragment.binding.progressBar.getProgress() < fragment.focusMinutes * 60) {
            ProgressBar progressBar = fragment.binding.progressBar;
            progressBar.setProgress(progressBar.getProgress() + 1);
            // 累计当天的专注秒数
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
            String date = sdf.format(new Date());
            // This is a read-modify-write on the per-day key; a missing key counts as 0, so the
            // first tick of a day stores 1.
            long currentTotal = PrefsStore.getLong("lwh_hhh_" + date, 0L);
            PrefsStore.putLong("lwh_hhh_" + date, currentTotal + 1);
            fragment.updateDisplay();
            return;
        }
        // Clearing running and cancelling first lets startTimer below schedule a fresh break
        // timer.
        fragment.running = false;
        Timer timer = fragment.timer;
        if (timer != null) {
            timer.cancel();
        }
        // This must be false before startTimer so that it schedules a break task.
        fragment.focusing = false;
        // The bar counts up from empty to the break length, e.g. 5 minutes gives 300.
        fragment.binding.progressBar.setProgress(0);
        fragment.binding.progressBar.setMax(fragment.breakMinutes * 60);
        fragment.binding.tvDesc.setText("小精灵很开心，休息一下吧~");
        fragment.binding.ivFragBg.setImageResource(R.mipmap.img_zhuanzhu_top_happy);
        fragment.startTimer();

    }
}
