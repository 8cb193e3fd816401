/*
 * Shows the settings dialog and wires its close, clear and confirm buttons and both input fields
 * to listeners that act on the same fragment.
 */
package app.focus;

import android.view.View;

//设置按钮点击事件
public final class SettingsClickListener implements View.OnClickListener {
    public final FocusFragment fragment;

    public SettingsClickListener(FocusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FocusFragment fragment = this.fragment;
        fragment.binding.clSettingDialog.setVisibility(View.VISIBLE);

        // A click listener makes the dialog background clickable, so taps on it are consumed there
        // and do not reach the views behind it.
        fragment.binding.clSettingDialog.setOnClickListener(NoOpClickListener.INSTANCE);

        fragment.binding.ivClose.setOnClickListener(new CloseClickListener(fragment));

        fragment.binding.et1.addTextChangedListener(new FocusInputWatcher(fragment));

        fragment.binding.et2.addTextChangedListener(new BreakInputWatcher(fragment));

        fragment.binding.ivReset.setOnClickListener(new ClearClickListener(fragment));

        fragment.binding.ivConfirm.setOnClickListener(new ConfirmClickListener(fragment));
    }
}
