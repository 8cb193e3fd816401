package app.focus;

import java.util.TimerTask;

public final class BreakTimerTask extends TimerTask {
    public final FocusFragment fragment;

    public BreakTimerTask(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FocusFragment fragment = this.fragment;
        // The Timer's thread hands each tick to the UI thread, which owns the views.
        fragment.requireActivity().runOnUiThread(new BreakTickTask(fragment));
    }
}
