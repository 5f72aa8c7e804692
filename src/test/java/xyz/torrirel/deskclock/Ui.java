/*
 * Test helpers that drive activities through Robolectric and reach the app's SharedPreferences.
 * open and reopen take a screen through its lifecycle, reopen closing the old one first so its
 * pause-time saves land before the new one reads them; type, text and on work on views by id;
 * assertStarts and assertMenu check the intents a screen starts, and checkItemScreen strings these
 * into the check most item screens share.
 */
package xyz.torrirel.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens, fills, pauses and reopens the app's screens as a user does, for the tests.
 */
final class Ui {
    static <T extends Activity> ActivityController<T> open(Class<T> type) {
        // setup runs create, start, postCreate, resume and visible, so views and menus are ready
        // on return.
        return Robolectric.buildActivity(type).setup();
    }

    /** Leaves the screen (pause, stop, destroy) and opens it again, as the next visit does. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> reopen(ActivityController<T> screen) {
        // Pausing is what makes item screens save; no saved instance state is passed on, so the
        // new screen sees only what reached the preference files.
        screen.pause().stop().destroy();
        // getClass gives Class<? extends Activity>, hence the unchecked cast to Class<T>.
        return open((Class<T>) screen.get().getClass());
    }

    static SharedPreferences prefs(String file) {
        // Mode 0 is MODE_PRIVATE; these are the application's own files, so tests see what the app
        // wrote.
        return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0);
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static boolean on(Activity screen, int id) {
        return ((CompoundButton) screen.findViewById(id)).isChecked();
    }

    static void assertStarts(Activity screen, Class<?> expected) {
        // getNextStartedActivity takes the intent off the queue, so consecutive calls check
        // consecutive starts.
        assertEquals(expected.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** Menu items 设置 and 关于 start Settings and About, and 返回主页 when the menu has it. */
    static void assertMenu(Activity screen, boolean home) {
        shadowOf(screen).clickMenuItem(R.id.Settings);
        assertStarts(screen, Settings.class);
        shadowOf(screen).clickMenuItem(R.id.About);
        assertStarts(screen, About.class);
        if (home) {
            shadowOf(screen).clickMenuItem(R.id.backhome);
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
            // The flags must be exactly FLAG_ACTIVITY_CLEAR_TOP, with no other flag added.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, intent.getFlags());
        }
    }

    /**
     * The job most item screens share: the switch writes "Checked" at once; the fields (the last
     * one the time) are saved on pause and shown on the next open, an empty time as "0"; the home
     * menu works. With idRequired, an emptied first field turns the switch off.
     */
    static <T extends Activity> ActivityController<T> checkItemScreen(Class<T> type, String file, int switchId,
                                                  boolean idRequired, int[] fields, String[] keys) {
        ActivityController<T> screen = open(type);
        // The switch must start off, so the file's preferences must be empty beforehand.
        assertFalse(on(screen.get(), switchId));
        screen.get().findViewById(switchId).performClick();
        assertEquals(1, prefs(file).getInt("Checked", 0));
        // fields and keys run in step and need at least one entry: with three fields, keys[0] and
        // keys[1] get "id0" and "id1", and the last, the time, is emptied and read back as "0".
        for (int i = 0; i < fields.length - 1; i++) {
            type(screen.get(), fields[i], "id" + i);
        }
        type(screen.get(), fields[fields.length - 1], "");
        screen = reopen(screen);
        for (int i = 0; i < fields.length - 1; i++) {
            assertEquals("id" + i, prefs(file).getString(keys[i], null));
            assertEquals("id" + i, text(screen.get(), fields[i]));
        }
        assertEquals("0", prefs(file).getString(keys[fields.length - 1], null));
        assertEquals("0", text(screen.get(), fields[fields.length - 1]));
        assertTrue(on(screen.get(), switchId));
        assertMenu(screen.get(), true);
        if (idRequired) {
            // Only a pause here, no reopen: the same instance must both write Checked 0 and turn
            // its switch off.
            type(screen.get(), fields[0], "");
            screen.pause();
            assertEquals(0, prefs(file).getInt("Checked", 1));
            assertFalse(on(screen.get(), switchId));
        }
        return screen;
    }
}
