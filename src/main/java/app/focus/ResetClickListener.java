/*
 * When the fragment is active, stops any timer and returns the bar to an empty focus phase, then
 * shows a toast; otherwise the click does nothing.
 */
package app.focus;

import android.view.View;
import android.widget.Toast;

import java.util.Timer;

// 重置事件
public final class ResetClickListener implements View.OnClickListener {
    public final FocusFragment fragment;

    public ResetClickListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FocusFragment fragment = this.fragment;
        if (fragment.active) {
            fragment.running = false;
            // resetProgress below also sets the progress to 0. It switches back to focus mode even
            // if a break was running and rebuilds the maximum from focusMinutes.
            fragment.binding.progressBar.setProgress(0);
            Timer timer = fragment.timer;
            if (timer != null) {
                timer.cancel();
            }
            fragment.resetProgress();
            Toast.makeText(fragment.requireContext(),
                    "已经重置",
                    Toast.LENGTH_SHORT
            ).show();
        }
    }
}
