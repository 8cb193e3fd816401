package app.focus;

import android.text.Editable;
import android.text.TextWatcher;

// An edit keeps start, pause and reset inert until confirm applies valid minutes.
public final class BreakInputWatcher implements TextWatcher {
    public final FocusFragment fragment;

    public BreakInputWatcher(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        fragment.active = false;
    }
}
