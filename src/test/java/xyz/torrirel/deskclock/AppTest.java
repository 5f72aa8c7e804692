/*
 * Robolectric tests that build real activities: MainActivity's five rows and its launch button,
 * every activity the package manager lists, and WeatherCategory's two rows. Each click is followed
 * by taking the started intent from the activity's shadow, so the next check sees only its own
 * start.
 */
package xyz.torrirel.deskclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts, its home screen opens each category, and every activity in the manifest opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void homeRowsAndLaunchButtonStartTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.list_view);
        Class<?>[] expected = {TimeCategory.class, WeatherCategory.class, FansCategory.class,
                GamesCategory.class, Else.class};
        String[] names = {"时间", "天气", "粉丝", "游戏", "其它"};
        // A sixth row or a missing one fails here, before any click.
        assertEquals(5, list.getAdapter().getCount());
        for (int i = 0; i < expected.length; i++) {
            assertEquals(names[i], list.getAdapter().getItem(i).toString());
            // No row view is passed; the position and the id are both i.
            list.performItemClick(null, i, i);
            assertEquals(expected[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        main.findViewById(R.id.button).performClick();
        // The newest start comes back first: Screen, then Sequence before it.
        Intent screen = shadowOf(main).getNextStartedActivity();
        assertEquals(Screen.class.getName(), screen.getComponent().getClassName());
        // The whole flag set is compared, so any flag added besides FLAG_ACTIVITY_CLEAR_TOP makes
        // this fail.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, screen.getFlags());
        assertEquals(Sequence.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyManifestActivityOpens() throws Exception {
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("xyz.torrirel.deskclock", PackageManager.GET_ACTIVITIES).activities;
        // The count is fixed, so adding or removing a manifest activity means changing it.
        assertEquals(33, activities.length);
        for (ActivityInfo info : activities) {
            // asSubclass throws if a manifest entry names a class that is not an Activity.
            Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
            // setup drives the activity through create, start and resume; info.name labels the
            // failure.
            assertNotNull(info.name, Robolectric.buildActivity(type).setup().get());
        }
    }

    @Test
    public void weatherCategoryRowsOpenWeatherAndPm() {
        WeatherCategory category = Robolectric.buildActivity(WeatherCategory.class).setup().get();
        ListView list = category.findViewById(R.id.list_view3);
        assertEquals("天气", list.getAdapter().getItem(0).toString());
        assertEquals("PM2.5", list.getAdapter().getItem(1).toString());
        list.performItemClick(null, 0, 0);
        // ComponentName compares both the package and the class.
        assertEquals(new ComponentName(category, Weather.class), shadowOf(category).getNextStartedActivity().getComponent());
        list.performItemClick(null, 1, 1);
        assertEquals(new ComponentName(category, PM.class), shadowOf(category).getNextStartedActivity().getComponent());
        Ui.assertMenu(category, false);
    }
}
