/*
 * Robolectric test for MainActivity that seeds the default preferences, starts the activity and
 * inspects the GridLayout it sets as its content view. It checks the label and colour fallbacks
 * for each button, that the single menu item starts ButtonSettings, and that a pause and resume
 * rebuild the grid from changed preferences.
 */
package com.brinoro.udpserver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.GridLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * showButtons passes a newly built GridLayout straight to setContentView, so the content view
     * is that grid.
     */
    private static GridLayout grid(MainActivity activity) {
        return (GridLayout) shadowOf(activity).getContentView();
    }

    /**
     * Buttons are added for 1 to n in order, so child index 0 is button 1.
     */
    private static Button button(MainActivity activity, int index) {
        return (Button) grid(activity).getChildAt(index);
    }

    @Test
    public void startShowsStoredButtonsAndMenuOpensSettings() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // Button 1 gets a label but no colour and button 2 a colour but no label, so each fallback
        // is exercised: white background, and the button_label text formatted with 2.
        prefs.edit().putString("amountOfButtons", "2").putString("b1l", "Play")
                .putString("b2c", String.valueOf(Color.RED)).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        assertEquals(2, grid(activity).getChildCount());
        assertEquals("Play", button(activity, 0).getText().toString());
        assertEquals(Color.WHITE, ((ColorDrawable) button(activity, 0).getBackground()).getColor());
        assertEquals("Button 2", button(activity, 1).getText().toString());
        assertEquals(Color.RED, ((ColorDrawable) button(activity, 1).getBackground()).getColor());

        // The menu has one item at index 0; getNextStartedActivity returns the intent it fired
        // without launching anything.
        shadowOf(activity).clickMenuItem(0);
        assertEquals(ButtonSettings.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // pause then resume calls onResume, which reads the preferences again: the grid grows from
        // 2 to 4 buttons and button 1 takes the new label.
        prefs.edit().putString("amountOfButtons", "4").putString("b1l", "Stop").commit();
        controller.pause().resume();
        assertEquals(4, grid(activity).getChildCount());
        assertEquals("Stop", button(activity, 0).getText().toString());
    }
}
