package app.focus;

import java.util.TimerTask;

public final class FocusTimerTask extends TimerTask {
    public final FocusFragment fragment;

    public FocusTimerTask(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        FocusFragment fragment = this.fragment;
        // The Timer's thread hands each tick to the UI thread, which owns the views.
        fragment.requireActivity().runOnUiThread(new FocusTickTask(fragment));
    }
}
