/*
 * Holds the views of the focus layout, each looked up once by ID when the layout is inflated, so
 * callers reach widgets through final fields instead of repeated lookups. inflate is the only way
 * to build one, and getRoot hands back the inflated tree for the host to show.
 */
package app.views.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cordfeeling.assidu.R;

// View binding of res/layout/focus.xml, written by hand.
public final class FocusBinding {
    public final View root;
    public final TextView tvYear;
    public final TextView tvTotalFocusTime;
    public final TextView tvDesc;
    public final ProgressBar progressBar;
    public final ImageView ivFragBg;
    public final TextView ivFragSetting;
    public final TextView ivFragReset;
    public final TextView ivFragStart;
    public final TextView ivFragPause;
    public final View clSettingDialog;
    public final EditText et1;
    public final EditText et2;
    public final TextView ivClose;
    public final TextView ivReset;
    public final TextView ivConfirm;

    /**
     * Each lookup yields null if the layout lacks that ID, and a widget of another type fails with
     * a cast error here, at construction.
     */
    private FocusBinding(View root) {
        this.root = root;
        tvYear = root.findViewById(R.id.tvYear);
        tvTotalFocusTime = root.findViewById(R.id.tvTotalFocusTime);
        tvDesc = root.findViewById(R.id.tvDesc);
        progressBar = root.findViewById(R.id.progressBar);
        ivFragBg = root.findViewById(R.id.ivFragBg);
        ivFragSetting = root.findViewById(R.id.ivFragSetting);
        ivFragReset = root.findViewById(R.id.ivFragReset);
        ivFragStart = root.findViewById(R.id.ivFragStart);
        ivFragPause = root.findViewById(R.id.ivFragPause);
        clSettingDialog = root.findViewById(R.id.clSettingDialog);
        et1 = root.findViewById(R.id.et1);
        et2 = root.findViewById(R.id.et2);
        ivClose = root.findViewById(R.id.ivClose);
        ivReset = root.findViewById(R.id.ivReset);
        ivConfirm = root.findViewById(R.id.ivConfirm);
    }

    public static FocusBinding inflate(LayoutInflater inflater) {
        // With no parent given, the tree is not attached and the XML layout params of its root are
        // not applied; the caller attaches the returned root.
        return new FocusBinding(inflater.inflate(R.layout.focus, null, false));
    }

    public View getRoot() {
        return root;
    }
}
