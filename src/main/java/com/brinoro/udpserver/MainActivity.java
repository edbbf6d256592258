package com.brinoro.udpserver;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.GridLayout;

/*
 * The start screen: shows the buttons that the button settings describe.
 */
public class MainActivity extends Activity {

    /**
     * The grid starts a new row after this many buttons.
     */
    private static final int BUTTONS_IN_A_ROW = 3;

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every return to the front, so changes made in ButtonSettings show.
        showButtons();
    }

    /**
     * Lays out as many buttons as the settings say, each with its stored label and colour.
     */
    private void showButtons() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The amount is stored as text and parsed here; it is 18 when unset, and parseInt throws
        // if the stored text is not a whole number.
        int amountOfButtons = Integer.parseInt(
                prefs.getString(getString(R.string.pref_amountOfButtons_keyname), "18"));
        GridLayout grid = new GridLayout(this);
        grid.setColumnCount(BUTTONS_IN_A_ROW);
        for (int i = 1; i <= amountOfButtons; i++) {
            Button button = new Button(this);
            // Keys are 1-based per button: button 3 reads "b3l" for its label and "b3c" for its
            // colour.
            String label = prefs.getString("b" + i + "l", "");
            // An unset or empty label falls back to the numbered resource label, for example
            // "Button 2".
            button.setText(TextUtils.isEmpty(label) ? getString(R.string.button_label, i) : label);
            // Colours are kept as the decimal text of an ARGB int; an unset colour gives white.
            button.setBackgroundColor(Integer.parseInt(
                    prefs.getString("b" + i + "c", String.valueOf(Color.WHITE))));
            grid.addView(button);
        }
        // A fresh grid replaces the whole content view, so no buttons from an earlier call remain.
        setContentView(grid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.action_settings);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu holds one item only: the button settings.
        startActivity(new Intent(this, ButtonSettings.class));
        return true;
    }
}
