/*
 * Starts the app: it points the preference store at this context, then, on a fresh start, adds the
 * focus fragment as the whole content view.
 */
package app.focus;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.focus.ui.storage.prefs.PrefsStore;

// The launcher: opens the store and shows the focus screen.
public final class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PrefsStore.init(this);
        // A recreated activity gets its fragment back from saved state, so adding another here
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new FocusFragment())
                    .commit();
        }
    }
}
