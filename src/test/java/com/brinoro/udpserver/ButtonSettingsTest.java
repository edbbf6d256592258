/*
 * Robolectric tests that build ButtonSettings and check what it shows for values already in the
 * app's default shared preferences. Each test first writes those values with store and only then
 * builds the activity, so the screen reads them during setup. The first test uses the default
 * one-pane layout and also calls preference change listeners directly, to check that a summary
 * follows an edit. The second test forces a large landscape screen so the header and fragment path
 * is taken, and the third checks navigation back towards MainActivity.
 */
package com.brinoro.udpserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class ButtonSettingsTest {

    /**
     * commit() writes at once, so the values are present before buildActivity runs; these are the
     * same default preferences MainActivity reads with getDefaultSharedPreferences.
     */
    private static void store(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(key, value).commit();
    }

    @Test
    public void onePaneShowsStoredValuesAndFollowsChanges() {
        // The count is stored as a string, as MainActivity parses it; with it at 5 the test still
        // expects to find the entry for button 18, so entries stay listed whatever the count.
        store("amountOfButtons", "5");
        store("b1l", "Play");
        store("b18c", String.valueOf(Color.RED));
        ButtonSettings activity = Robolectric.buildActivity(ButtonSettings.class).setup().get();

        // Without screen qualifiers the test device is not large, so the activity reports one pane
        // and the preferences are reached through activity.findPreference.
        assertFalse(activity.onIsMultiPane());
        assertEquals("5", activity.findPreference("amountOfButtons").getSummary().toString());
        assertEquals("Play", activity.findPreference("b1l").getSummary().toString());
        // With nothing stored, b2l shows an empty summary while b17c shows none at all (null), so
        // the label and colour entries treat a missing value differently.
        assertEquals("", activity.findPreference("b2l").getSummary().toString());
        assertEquals("Red", activity.findPreference("b18c").getSummary().toString());
        assertNull(activity.findPreference("b17c").getSummary());

        // Calling the listener by hand stands in for a user edit; it must return true, and the
        // summary must already show the new value when it returns.
        Preference label = activity.findPreference("b1l");
        assertTrue(label.getOnPreferenceChangeListener().onPreferenceChange(label, "Stop"));
        assertEquals("Stop", label.getSummary().toString());
        ListPreference colour = (ListPreference) activity.findPreference("b17c");
        // The colour is stored as the decimal text of a Color int, but the summary is expected to
        // be its name, "Yellow", not the number.
        assertTrue(colour.getOnPreferenceChangeListener().onPreferenceChange(colour, String.valueOf(Color.YELLOW)));
        assertEquals("Yellow", colour.getSummary().toString());
    }

    /**
     * The xlarge-land qualifier makes onIsMultiPane return true, so headers and a fragment are
     * used instead of a single list.
     */
    @Test
    @Config(qualifiers = "xlarge-land")
    public void twoPanesShowTheButtonsFragment() {
        store("b3l", "Pause");
        ButtonSettings activity = Robolectric.buildActivity(ButtonSettings.class).setup().get();

        assertTrue(activity.onIsMultiPane());
        // The first header must name ButtonsPreferenceFragment, and isValidFragment must accept
        // that name but refuse a plain PreferenceFragment.
        PreferenceActivity.Header header = (PreferenceActivity.Header) activity.getListAdapter().getItem(0);
        assertEquals(ButtonSettings.ButtonsPreferenceFragment.class.getName(), header.fragment);
        assertTrue(activity.isValidFragment(header.fragment));
        assertFalse(activity.isValidFragment(PreferenceFragment.class.getName()));
        // In two panes the fragment is shown at once; nothing is stored for amountOfButtons in
        // this test, so its summary stays null.
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().getFragments().get(0);
        assertTrue(fragment instanceof ButtonSettings.ButtonsPreferenceFragment);
        assertEquals("Pause", fragment.findPreference("b3l").getSummary().toString());
        assertNull(fragment.findPreference("amountOfButtons").getSummary());
    }

    @Test
    public void upAndBackLeadToMainActivity() {
        ButtonSettings activity = Robolectric.buildActivity(ButtonSettings.class).setup().get();

        // The parent intent must target MainActivity, the home item must be handled, and back must
        // finish the activity.
        assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
        assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
