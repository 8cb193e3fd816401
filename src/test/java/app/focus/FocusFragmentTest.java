/*
 * Drives the focus screen under Robolectric: each test opens a fresh MainActivity, takes the
 * fragment it added, then clicks bound buttons or runs tick tasks by hand and checks progress,
 * mode, stored totals and toasts. Running ticks directly lets a test step the timer without
 * waiting on real time, and cancelTimer stops any timer a test leaves running.
 */
package app.focus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import app.focus.ui.storage.prefs.PrefsStore;
import app.views.layout.binding.FocusBinding;
import com.cordfeeling.assidu.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FocusFragmentTest {
    private FocusFragment fragment;
    private FocusBinding binding;
    private ActivityController<MainActivity> controller;

    private void open() {
        // setup takes the activity through create, start and resume, and MainActivity adds one
        // fragment on a fresh start, so the first fragment is the focus screen.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        fragment = (FocusFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        binding = fragment.binding;
    }

    @After
    public void cancelTimer() {
        // A timer left running would keep posting ticks after the test; timer stays null in tests
        // where nothing started one, hence the check.
        if (fragment.timer != null) {
            fragment.timer.cancel();
        }
    }

    private static String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static void assertCancelled(Timer timer) {
        // A cancelled Timer throws IllegalStateException on any further schedule, so reaching fail
        // means the timer was still live.
        try {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                }
            }, 0);
            fail("the timer still runs");
        } catch (IllegalStateException expected) {
        }
    }

    private int image() {
        // The resource ID the background drawable was created from, read through the Robolectric
        // shadow, tells which image is shown.
        return shadowOf(binding.ivFragBg.getDrawable()).getCreatedFromResId();
    }

    private void assertFocusMode(int max) {
        // Focus mode restarts at progress zero with the max set to focus minutes times 60, e.g. 25
        // minutes give 1500.
        assertTrue(fragment.focusing);
        assertEquals(0, binding.progressBar.getProgress());
        assertEquals(max, binding.progressBar.getMax());
        assertEquals(R.mipmap.img_zhuanzhu_top_sad, image());
    }

    @Test
    public void opensWithTodayAndStoredTotal() {
        // The store is pointed at the application before the activity exists so today's total can
        // be written first; 3725 seconds is 3600 + 120 + 5, shown as 01:02:05.
        PrefsStore.init(RuntimeEnvironment.getApplication());
        PrefsStore.putLong("lwh_hhh_" + today("yyyy_MM_dd"), 3725);
        open();
        assertEquals(today("yyyy.MM.dd"), binding.tvYear.getText().toString());
        assertEquals("累计专注时长 01:02:05", binding.tvTotalFocusTime.getText().toString());
        assertEquals("精灵伤心了，专注25分钟让小精灵开心起来吧~", binding.tvDesc.getText().toString());
        assertFocusMode(1500);
        assertEquals(View.GONE, binding.clSettingDialog.getVisibility());
    }

    @Test
    public void focusTicksAddToTodaysTotal() throws InterruptedException {
        open();
        binding.ivFragStart.performClick();
        assertEquals("开始专注", toast());
        Timer timer = fragment.timer;
        // The timer's first tick comes at once and waits on the main looper.
        for (int i = 0; i < 300 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            // Waits at most 300 × 10 ms, about 3 s, for the Timer thread to post its tick.
            Thread.sleep(10);
        }
        // Runs the posted tick, and the manual tick after it makes two, so progress and today's
        // stored total both reach 2 from a store that starts empty for today.
        shadowOf(Looper.getMainLooper()).idle();
        new FocusTickTask(fragment).run();
        assertEquals(2, binding.progressBar.getProgress());
        assertEquals(2, PrefsStore.getLong("lwh_hhh_" + today("yyyy_MM_dd"), 0));
        assertEquals("累计专注时长 00:00:02", binding.tvTotalFocusTime.getText().toString());
        // A second start while running only shows a different toast and keeps the same timer.
        binding.ivFragStart.performClick();
        assertEquals("正在专注", toast());
        assertSame(timer, fragment.timer);
        // Leaving the screen stops the ticks.
        controller.pause().stop().destroy();
        assertCancelled(timer);
    }

    @Test
    public void focusEndStartsBreakAndBreakEndReturnsToFocus() {
        open();
        // At the focus max the next focus tick ends the focus phase and switches to the 5-minute
        // break, whose max is 300.
        binding.progressBar.setProgress(1500);
        new FocusTickTask(fragment).run();
        assertFalse(fragment.focusing);
        assertEquals(300, binding.progressBar.getMax());
        assertEquals("小精灵很开心，休息一下吧~", binding.tvDesc.getText().toString());
        assertEquals(R.mipmap.img_zhuanzhu_top_happy, image());
        assertEquals("正在休息", toast());
        assertTrue(fragment.running);
        // Cancelled so that only the manual break ticks below move the progress.
        fragment.timer.cancel();

        // The break starts from 0, so one tick gives 1, and the total still reads zero after the
        // ending focus tick and this break tick.
        new BreakTickTask(fragment).run();
        assertEquals(1, binding.progressBar.getProgress());
        assertEquals("累计专注时长 00:00:00", binding.tvTotalFocusTime.getText().toString());
        // At the break max the next tick ends the break, clears running and goes back to focus
        // mode.
        binding.progressBar.setProgress(300);
        new BreakTickTask(fragment).run();
        assertFalse(fragment.running);
        assertFocusMode(1500);
        assertEquals("精灵伤心了，专注25分钟让小精灵开心起来吧~", binding.tvDesc.getText().toString());
    }

    @Test
    public void pauseKeepsProgressAndStartGoesOn() {
        open();
        binding.ivFragStart.performClick();
        Timer timer = fragment.timer;
        // Pause must keep this progress for the next start.
        binding.progressBar.setProgress(7);
        binding.ivFragPause.performClick();
        assertEquals("已经暂停", toast());
        assertFalse(fragment.running);
        binding.ivFragStart.performClick();
        assertEquals("开始专注", toast());
        // A cancelled Timer cannot be scheduled again, so restarting needs a new one, while
        // progress 7 carries over.
        assertNotSame(timer, fragment.timer);
        assertEquals(7, binding.progressBar.getProgress());
        assertTrue(fragment.focusing);
    }

    @Test
    public void resetDuringBreakReturnsToFocus() {
        open();
        // Ends focus to enter the break; reset at break progress 30 must then bring back focus
        // mode at zero.
        binding.progressBar.setProgress(1500);
        new FocusTickTask(fragment).run();
        binding.progressBar.setProgress(30);
        binding.ivFragReset.performClick();
        assertEquals("已经重置", toast());
        assertFalse(fragment.running);
        assertFocusMode(1500);
    }

    @Test
    public void settingsApplyClearAndClose() {
        open();
        binding.ivFragSetting.performClick();
        assertEquals(View.VISIBLE, binding.clSettingDialog.getVisibility());
        // 10 and 3 minutes give a focus max of 600 and, once focus ends, a break max of 180.
        binding.et1.setText("10");
        binding.et2.setText("3");
        binding.ivConfirm.performClick();
        assertEquals(View.GONE, binding.clSettingDialog.getVisibility());
        assertFocusMode(600);
        assertEquals("精灵伤心了，专注10分钟让小精灵开心起来吧~", binding.tvDesc.getText().toString());
        binding.progressBar.setProgress(600);
        new FocusTickTask(fragment).run();
        assertEquals(180, binding.progressBar.getMax());
        // Confirming during the break stops the break timer.
        Timer breakTimer = fragment.timer;
        binding.ivFragSetting.performClick();
        binding.ivConfirm.performClick();
        assertFalse(fragment.running);
        assertCancelled(breakTimer);
        assertFocusMode(600);

        // The panel's reset clears both fields without applying anything; close then hides the
        // panel.
        binding.ivFragSetting.performClick();
        binding.ivReset.performClick();
        assertEquals("", binding.et1.getText().toString());
        assertEquals("", binding.et2.getText().toString());
        binding.ivClose.performClick();
        assertEquals(View.GONE, binding.clSettingDialog.getVisibility());
    }

    @Test
    public void confirmRejectsEmptyAndZeroMinutes() {
        open();
        binding.ivFragSetting.performClick();
        // Empty or zero in either field is refused; the focus field is checked first, so two empty
        // fields give the focus message.
        String[][] cases = {
                {"", "", "请先设置专注时间"},
                {"10", "", "请先设置休息时间"},
                {"0", "3", "请先设置专注时间"},
                {"10", "0", "请先设置休息时间"},
        };
        for (String[] c : cases) {
            binding.et1.setText(c[0]);
            binding.et2.setText(c[1]);
            binding.ivConfirm.performClick();
            assertEquals(c[2], toast());
            // A refused confirm leaves the panel open and the 25 and 5 minute defaults unchanged.
            assertEquals(View.VISIBLE, binding.clSettingDialog.getVisibility());
            assertEquals(25, fragment.focusMinutes);
            assertEquals(5, fragment.breakMinutes);
        }
    }

    @Test
    public void editWithoutConfirmLeavesButtonsInert() {
        open();
        binding.ivFragSetting.performClick();
        // setText fires the input watcher, which clears active, so start, pause and reset below
        // must do nothing: no timer, progress kept at 4.
        binding.et2.setText("8");
        binding.progressBar.setProgress(4);
        binding.ivFragStart.performClick();
        binding.ivFragPause.performClick();
        binding.ivFragReset.performClick();
        assertNull(fragment.timer);
        assertEquals(4, binding.progressBar.getProgress());
        // The latest toast text is null only when no toast was shown at all.
        assertNull(toast());
    }
}
