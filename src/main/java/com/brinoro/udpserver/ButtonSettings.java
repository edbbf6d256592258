/*
 * Builds the settings screen for the buttons, switching between two layouts: a single-pane screen
 * inflated straight into the activity, or a header list plus the nested ButtonsPreferenceFragment
 * on extra-large screens. isSimplePreferences chooses the mode. onPostCreate fills the simple
 * screen, while onBuildHeaders loads headers only in the other mode, so at most one of them adds
 * content. In both modes the same preferences from pref_buttons get their summaries bound through
 * bindPreferenceSummaryToValue. That method attaches one shared static listener and calls it once
 * with the value stored in the default SharedPreferences, so summaries are correct on open and
 * after each change.
 */
package com.brinoro.udpserver;

import android.content.Context;
import android.content.res.Configuration;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.RingtonePreference;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.core.app.NavUtils;

import java.util.List;

/*
 * This activity is responsible of the preferences screen.
 */
public class ButtonSettings extends PreferenceActivity {

    /**
     * Because this is false, the layout choice depends only on the API level and the screen size;
     * setting it to true would force the single-pane screen on every device.
     */
    private static final boolean ALWAYS_SIMPLE_PREFS = false;

    /**
     * Helper method to determine if the device has an extra-large screen. For
     * example, 10" tablets are extra-large.
     */
    private static boolean isXLargeTablet(Context context) {
        // The mask keeps only the size bits of screenLayout (small 1, normal 2, large 3, xlarge
        // 4), so a large tablet (3) gives false and an xlarge one (4) gives true; any bucket above
        // xlarge also passes the >= test.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    /**
     * Determines whether the simplified settings UI should be shown. This is
     * true if the device runs below Honeycomb or doesn't have an
     * extra-large screen.
     */
    private static boolean isSimplePreferences(Context context) {
        // Returns false only when the API level is Honeycomb or later and the screen is xlarge;
        // for example, a normal-size phone on a recent API hits !isXLargeTablet and gets the
        // simple screen.
        return ALWAYS_SIMPLE_PREFS
                || Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB
                || !isXLargeTablet(context);
    }

    /**
     * A preference value change listener that updates the preference's summary
     * to reflect its new value.
     */
    private static Preference.OnPreferenceChangeListener sBindPreferenceSummaryToValueListener = new Preference.OnPreferenceChangeListener() {
        // One listener instance is shared by every bound preference, in both the activity and the
        // fragment, so it keeps no state and works only from the preference and value passed in.
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            // Values that come from bindPreferenceSummaryToValue are the stored strings, with ""
            // when nothing is stored; toString lets list, ringtone and plain preferences share the
            // same string handling.
            String stringValue = value.toString();

            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue returns -1 when the string matches no entry value, for example
                // the "" default before anything is saved, and then the summary is cleared rather
                // than indexing the entries array.
                int index = listPreference.findIndexOfValue(stringValue);

                // Set the summary to reflect the new value.
                preference.setSummary(
                        index >= 0
                                ? listPreference.getEntries()[index]
                                : null);

            } else if (preference instanceof RingtonePreference) {
                // For ringtone preferences, look up the correct display value
                // using RingtoneManager.
                if (TextUtils.isEmpty(stringValue)) {
                    // Empty values correspond to 'silent' (no ringtone).
                    preference.setSummary("silent");

                } else {
                    // Uri.parse accepts any non-empty string here; a URI that RingtoneManager
                    // cannot resolve gives null, which the next check handles.
                    Ringtone ringtone = RingtoneManager.getRingtone(
                            preference.getContext(), Uri.parse(stringValue));

                    if (ringtone == null) {
                        // Clear the summary if there was a lookup error.
                        preference.setSummary(null);
                    } else {
                        // Set the summary to reflect the new ringtone display
                        // name.
                        String name = ringtone.getTitle(preference.getContext());
                        preference.setSummary(name);
                    }
                }

            } else { // default case of writing the actual value of the pref.
                // Other preference types, such as text fields, show the raw stored string, so an
                // empty value leaves an empty summary.
                preference.setSummary(stringValue);
            }
            // Returning true lets the framework persist the new value; returning false would
            // reject the change even though the summary above was already updated.
            return true;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is set up right after super.onCreate, before onPostCreate adds any
        // preferences.
        setupActionBar();
    }

    /**
     * Set up the {@link android.app.ActionBar}, if the API is available.
     */
    private void setupActionBar() {
        // The ActionBar API exists only from Honeycomb on, so older devices skip the Up button and
        // rely on Back alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Show the Up button in the action bar.
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Accepts only the fragments that belong to this settings screen.
     */
    @Override
    protected boolean isValidFragment(String fragmentName) {
        // PreferenceActivity asks this before it creates a fragment named by a header or an
        // incoming intent; only the fully qualified name of the nested fragment passes, and any
        // other name returns false so the activity refuses it.
        return ButtonsPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    public boolean onIsMultiPane() {
        // This reduces to xlarge and at least Honeycomb: a 10-inch tablet on a modern API gets two
        // panes, while a phone, or an xlarge device below Honeycomb, gets one.
        return isXLargeTablet(this) && !isSimplePreferences(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // android.R.id.home is the id the action bar gives its Up button, which setupActionBar
        // turns on.
        if (id == android.R.id.home) {
            // NavUtils goes to the parent activity declared for this activity, not simply to the
            // previous screen on the back stack.
            NavUtils.navigateUpFromSameTask(this);
            // Returning true marks the Up tap as handled, so super.onOptionsItemSelected never
            // sees it.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The default Back handling runs first, and the Up navigation below then runs as well, so
        // Back also leads to the declared parent.
        super.onBackPressed();
        NavUtils.navigateUpFromSameTask(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Running here puts the simple screen after onCreate and the base class post-create step,
        // so the activity is fully set up before preferences are inflated into it.
        setupSimplePreferencesScreen();
    }

    /**
     * Shows the simplified settings UI if the device configuration dictates
     * that a simplified, single-pane UI should be shown.
     */
    private void setupSimplePreferencesScreen() {
        if (!isSimplePreferences(this)) {
            // In multi-pane mode the headers from onBuildHeaders and the fragment supply the
            // preferences, so inflating them here too would show them twice.
            return;
        }

        // In the simplified UI, fragments are not used at all and we instead
        // use the older PreferenceActivity APIs.

        addPreferencesFromResource(R.xml.pref_buttons);
        // Each key read from string resources must exist in pref_buttons; otherwise findPreference
        // returns null and the bind call fails on it. The stored value is read with getString, so
        // the preference must be saved as a string.
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_amountOfButtons_keyname )));
        // The eighteen l keys, b1l through b18l, are bound in order; the fragment binds the same
        // list, so adding or removing a button means changing both places.
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b1l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b2l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b3l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b4l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b5l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b6l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b7l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b8l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b9l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b10l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b11l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b12l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b13l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b14l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b15l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b16l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b17l_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b18l_keyname)));

        // The matching eighteen c keys, b1c through b18c, follow the same rule: each must exist in
        // pref_buttons and must also be changed in the fragment.
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b1c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b2c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b3c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b4c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b5c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b6c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b7c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b8c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b9c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b10c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b11c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b12c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b13c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b14c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b15c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b16c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b17c_keyname)));
        bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b18c_keyname)));
    }

    @Override
    public void onBuildHeaders(List<Header> target) {
        // In simple mode no headers are loaded and target stays empty, which leaves the inflated
        // preferences as the only content.
        if (!isSimplePreferences(this)) {
            // The headers resource should point at ButtonsPreferenceFragment, because
            // isValidFragment rejects any other fragment name.
            loadHeadersFromResource(R.xml.pref_headers_buttons, target);
        }
    }

    /**
     * Binds a preference's summary to its value, and updates the summary
     * right away with the currently stored value.
     */
    private static void bindPreferenceSummaryToValue(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(sBindPreferenceSummaryToValueListener);

        // Trigger the listener immediately with the preference's current value.
        sBindPreferenceSummaryToValueListener.onPreferenceChange(preference,
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }


    /**
     * This fragment shows the button preferences. It is used when the
     * activity is showing a two-pane settings UI.
     */
    public static class ButtonsPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The fragment inflates the same pref_buttons resource as the simple screen, so both
            // modes show the same preferences.
            addPreferencesFromResource(R.xml.pref_buttons);

            // Bind the summaries of EditText/List/Dialog/Ringtone preferences
            // to their values. When their values change, their summaries are
            // updated to reflect the new value.
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_amountOfButtons_keyname )));

            // Binding runs after addPreferencesFromResource, because findPreference can only find
            // keys that are already inflated.
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b1l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b2l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b3l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b4l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b5l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b6l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b7l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b8l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b9l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b10l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b11l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b12l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b13l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b14l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b15l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b16l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b17l_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b18l_keyname)));

            // The c keys are bound last, in the same order as in setupSimplePreferencesScreen;
            // each summary shows the stored value as soon as the fragment opens.
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b1c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b2c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b3c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b4c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b5c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b6c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b7c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b8c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b9c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b10c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b11c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b12c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b13c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b14c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b15c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b16c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b17c_keyname)));
            bindPreferenceSummaryToValue(findPreference(getResources().getString(R.string.pref_b18c_keyname)));

        }
    }
}
