/*
 * Empties both duration fields of the settings dialog: the first holds focus minutes and the
 * second break minutes.
 */
package app.focus;

import android.view.View;

public final class ClearClickListener implements View.OnClickListener {
    public final FocusFragment fragment;

    public ClearClickListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        FocusFragment fragment = this.fragment;
        fragment.binding.et1.setText("");
        fragment.binding.et2.setText("");
    }
}
