/*
 * Starts the timer for the fragment's current phase; startTimer ignores the click when inactive
 * and only shows a toast when already running.
 */
package app.focus;

import android.view.View;

public final class StartClickListener implements View.OnClickListener {
    public final FocusFragment fragment;

    public StartClickListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FocusFragment fragment = this.fragment;
        fragment.startTimer();
    }
}
