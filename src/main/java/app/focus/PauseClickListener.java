/*
 * Pauses the current phase when the fragment is active. It clears running and cancels the timer
 * but leaves the bar and focusing as they are, so a later startTimer schedules a task for the same
 * phase.
 */
package app.focus;

import android.view.View;
import android.widget.Toast;

import java.util.Timer;

//暂停计时事件
public final class PauseClickListener implements View.OnClickListener {
    public final FocusFragment fragment;

    public PauseClickListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FocusFragment fragment = this.fragment;
        if (fragment.active) {
            fragment.running = false;
            Timer timer = fragment.timer;
            if (timer != null) {
                timer.cancel();
            }
            Toast.makeText(fragment.requireContext(),
                    "已经暂停",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
