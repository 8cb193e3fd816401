package app.focus;

import android.view.View;

// Hides the settings panel; typed values are left as they are.
public final class CloseClickListener implements View.OnClickListener {
    public final FocusFragment fragment;

    public CloseClickListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.binding.clSettingDialog.setVisibility(View.GONE);
    }
}
