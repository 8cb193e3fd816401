/*
 * A click listener that does nothing, shared through its single enum constant.
 */
package app.focus;

import android.view.View;

public enum NoOpClickListener implements View.OnClickListener {
    INSTANCE;

    @Override
    public final void onClick(View view) {
    }
}
