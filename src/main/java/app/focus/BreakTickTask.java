/*
 * Advances a break on the fragment's progress bar by one second per call. When the bar reaches the
 * break length, it stops the timer and puts the fragment back into focus mode.
 */
package app.focus;

import android.widget.ProgressBar;

import java.util.Timer;

public final class BreakTickTask implements Runnable {
    public final FocusFragment fragment;

    public BreakTickTask(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FocusFragment fragment = this.fragment;
        // With breakMinutes 5 the limit is 300, so the 301st call takes the branch below.
        if (fragment.binding.progressBar.getProgress() < fragment.breakMinutes * 60) {
            ProgressBar progressBar = fragment.binding.progressBar;
            progressBar.setProgress(progressBar.getProgress() + 1);
            return;
        }
        fragment.running = false;
        Timer timer = fragment.timer;
        if (timer != null) {
            timer.cancel();
        }
        fragment.resetProgress();
    }
}
