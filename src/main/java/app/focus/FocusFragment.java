/*
 * Hosts a focus and break timer screen. A progress bar counts the seconds of a focus phase and
 * then of a break, and a per-day total of focused seconds kept in PrefsStore is shown with today's
 * date. The button listeners and tick tasks read and write this fragment's public fields and
 * binding directly. resetProgress puts the bar into focus mode. startTimer schedules a one-second
 * Timer whose task depends on focusing, and running keeps a second timer from starting.
 */
package app.focus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.focus.ui.storage.prefs.PrefsStore;
import app.views.layout.binding.FocusBinding;
import com.cordfeeling.assidu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public final class FocusFragment extends Fragment {

    /**
     * Durations are in minutes while the bar counts seconds, so its maximum is the duration times
     * 60.
     */
    public int focusMinutes = 25; // 默认专注时长
    public int breakMinutes = 5;  // 默认休息时长
    /**
     * While false, startTimer, pause and reset do nothing; confirming the settings sets it to
     * true.
     */
    public boolean active = true;
    /**
     * True while a timer is scheduled; startTimer refuses to start a second one while it is set.
     */
    public boolean running = false;
    /**
     * Selects which task startTimer schedules; resetProgress sets it true and the end of a focus
     * phase sets it false.
     */
    public boolean focusing = true; // 默认处于专注模式
    /**
     * A new Timer replaces this on each start; pause, reset, the end of a phase and the view's
     * destruction cancel it.
     */
    public Timer timer;
    /**
     * Assigned in onCreateView; every method here and in the listeners reaches the views through
     * it.
     */
    public FocusBinding binding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        binding = FocusBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    // 生命周期回调，刷新日期和累计专注时长
    @Override
    public void onResume() {
        super.onResume();
        updateDisplay();
    }

    public final void updateDisplay() {
        // 更新日期显示
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
        String formattedDate = dateFormat.format(new Date());
        binding.tvYear.setText(formattedDate);

        // 更新累计专注时长
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd", Locale.getDefault());
        String date = sdf.format(new Date());
        // The stored value counts seconds, with one second added per focus tick. The key changes
        // with the date, so each day starts from 0. For example, 3725 seconds becomes 3725000 ms
        // and shows 01:02:05.
        long totalMillis = PrefsStore.getLong("lwh_hhh_" + date, 0L) * 1000;
        long hours = TimeUnit.MILLISECONDS.toHours(totalMillis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(totalMillis) % 60;
        long seconds = TimeUnit.MILLISECONDS.toSeconds(totalMillis) % 60;
        String totalTime = String.format("累计专注时长 %02d:%02d:%02d", hours, minutes, seconds);
        binding.tvTotalFocusTime.setText(totalTime);
    }

    // 启动计时器，已在计时则提示当前状态
    public final void startTimer() {
        if (!active) {
            return;
        }
        if (running) {
            String status = focusing ? "正在专注" : "正在休息";
            Toast.makeText(requireContext(), status, Toast.LENGTH_SHORT).show();
            return;
        }
        // A delay of 0 runs the first tick at once, then once per second.
        TimerTask task = focusing ? new FocusTimerTask(this) : new BreakTimerTask(this);
        timer = new Timer();
        timer.schedule(task, 0, 1000);
        Toast.makeText(requireContext(),
                focusing ? "开始专注" : "正在休息",
                Toast.LENGTH_SHORT
        ).show();
        // This is set only after scheduling, so a repeat call is caught by the running check
        // above.
        running = true;
    }

    // 生命周期回调，绑定按钮事件并重置进度
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.ivFragSetting.setOnClickListener(new SettingsClickListener(this));
        binding.ivFragReset.setOnClickListener(new ResetClickListener(this));
        binding.ivFragStart.setOnClickListener(new StartClickListener(this));
        binding.ivFragPause.setOnClickListener(new PauseClickListener(this));

        // The bar starts in focus mode with the current focusMinutes, which is 1500 seconds for
        // the default 25.
        resetProgress();
    }

    // 视图销毁时停止计时，计时线程不再触碰失效的视图
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        running = false;
        if (timer != null) {
            timer.cancel();
        }
    }

    public final void resetProgress() {
        // Always returns to focus mode, so a reset during a break drops the break.
        focusing = true;
        binding.progressBar.setProgress(0);
        binding.progressBar.setMax(focusMinutes * 60);
        binding.tvDesc.setText("精灵伤心了，专注" + focusMinutes + "分钟让小精灵开心起来吧~");
        binding.ivFragBg.setImageResource(R.mipmap.img_zhuanzhu_top_sad);
    }

}
