/*
 * Checks the focus and break minutes typed in the settings dialog, stores them on the fragment,
 * resets the bar to a fresh focus phase and hides the dialog. An empty or non-positive value
 * instead shows a toast and leaves the fragment unchanged.
 */
package app.focus;

import android.view.View;
import android.widget.Toast;

import java.util.Timer;

public final class ConfirmClickListener implements View.OnClickListener {
    public final FocusFragment fragment;

    public ConfirmClickListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FocusFragment fragment = this.fragment;
        String focusText = fragment.binding.et1.getText().toString();
        String breakText = fragment.binding.et2.getText().toString();
        // Both fields must be non-empty before parsing; when either is empty the final toast
        // checks the focus field first, so with both empty it asks for the focus time.
        if (!focusText.isEmpty() && !breakText.isEmpty()) {
            int focusMinutes = Integer.parseInt(focusText);
            int breakMinutes = Integer.parseInt(breakText);
            if (focusMinutes <= 0) {

                Toast.makeText(fragment.requireContext(),
                        "请先设置专注时间",
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }
            if (breakMinutes <= 0) {

                Toast.makeText(fragment.requireContext(),
                        "请先设置休息时间",
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }

            // These are stored only after both checks pass, so a rejected entry keeps the previous
            // durations. Setting active lets start, pause and reset act again.
            fragment.focusMinutes = focusMinutes;
            fragment.breakMinutes = breakMinutes;
            fragment.active = true;
            // A running break stops, since the bar returns to focus mode; a running focus goes on.
            if (!fragment.focusing) {
                fragment.running = false;
                Timer timer = fragment.timer;
                if (timer != null) {
                    timer.cancel();
                }
            }
            // resetProgress sets focusing to true and rescales the bar to the new focus length,
            // e.g. 30 minutes gives a maximum of 1800.
            fragment.resetProgress();
            fragment.binding.clSettingDialog.setVisibility(View.GONE);
            return;
        }
        Toast.makeText(fragment.requireContext(),
                focusText.isEmpty() ? "请先设置专注时间" : "请先设置休息时间",
                Toast.LENGTH_SHORT
        ).show();
    }

}
