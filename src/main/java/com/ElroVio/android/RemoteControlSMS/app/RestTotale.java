/*
 * Screen that erases the app's saved setup and can only be left through a lock-pattern check.
 * reset overwrites the settings keys declared here in the private "MyPref" preferences with false
 * or empty strings, removes the indexed "array" list, clears the lock pattern held by the
 * library's Settings, commits, and reopens MainActivity. Back and the action-bar home arrow both
 * go to onBackPressed, which starts LockPatternActivity to compare a pattern. onActivityResult
 * then reopens MainActivity on success, prompts again on cancel, and stays put on failure,
 * matching the result by REQ_ENTER_PATTERN.
 */
package com.ElroVio.android.RemoteControlSMS.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.haibison.android.lockpattern.LockPatternActivity;
import com.haibison.android.lockpattern.util.Settings;

public class RestTotale extends AppCompatActivity {
    /**
     * Name of the private preferences file reset works on; the key strings below must match the
     * keys the rest of the app writes, or reset leaves those values untouched.
     */
    private static final String MY_PREFERENCES = "MyPref" ;
    /**
     * Three fixed groups of four keys each, suffixed 1 to 3: one boolean flag plus three string
     * values per group; reset writes false and empty strings to all twelve.
     */
    private static final String CENTRALINA1 = "centralina1";
    private static final String NOMECENTRALINA1 = "nomecentralina1";
    private static final String NUMEROCENTRALINA1 = "numerocentralina1";
    private static final String NOMENUMEROCENTRALINA1 = "nomenumerocentralina1";
    private static final String CENTRALINA2 = "centralina2";
    private static final String NOMECENTRALINA2 = "nomecentralina2";
    private static final String NUMEROCENTRALINA2 = "numerocentralina2";
    private static final String NOMENUMEROCENTRALINA2 = "nomenumerocentralina2";
    private static final String CENTRALINA3 = "centralina3";
    private static final String NOMECENTRALINA3 = "nomecentralina3";
    private static final String NUMEROCENTRALINA3 = "numerocentralina3";
    private static final String NOMENUMEROCENTRALINA3 = "nomenumerocentralina3";
    /**
     * Twenty slots, each described by five keys sharing a numeric suffix: a VISIBILE boolean and
     * the NOMEBOTTONE, MESSAGGIO, NUMERO and NOMENUMERO strings. The NOMEBOTTONE constants hold
     * values starting with "bottone", not "nomebottone".
     */
    private static final String VISIBILE1 = "visibile1";
    private static final String VISIBILE2 = "visibile2";
    private static final String VISIBILE3 = "visibile3";
    private static final String VISIBILE4 = "visibile4";
    private static final String VISIBILE5 = "visibile5";
    private static final String VISIBILE6 = "visibile6";
    private static final String VISIBILE7 = "visibile7";
    private static final String VISIBILE8 = "visibile8";
    private static final String VISIBILE9 = "visibile9";
    private static final String VISIBILE10 = "visibile10";
    private static final String VISIBILE11 = "visibile11";
    private static final String VISIBILE12 = "visibile12";
    private static final String VISIBILE13 = "visibile13";
    private static final String VISIBILE14 = "visibile14";
    private static final String VISIBILE15 = "visibile15";
    private static final String VISIBILE16 = "visibile16";
    private static final String VISIBILE17 = "visibile17";
    private static final String VISIBILE18 = "visibile18";
    private static final String VISIBILE19 = "visibile19";
    private static final String VISIBILE20 = "visibile20";
    private static final String NOMEBOTTONE1 = "bottone1";
    private static final String NOMEBOTTONE2 = "bottone2";
    private static final String NOMEBOTTONE3 = "bottone3";
    private static final String NOMEBOTTONE4 = "bottone4";
    private static final String NOMEBOTTONE5 = "bottone5";
    private static final String NOMEBOTTONE6 = "bottone6";
    private static final String NOMEBOTTONE7 = "bottone7";
    private static final String NOMEBOTTONE8 = "bottone8";
    private static final String NOMEBOTTONE9 = "bottone9";
    private static final String NOMEBOTTONE10 = "bottone10";
    private static final String NOMEBOTTONE11 = "bottone11";
    private static final String NOMEBOTTONE12 = "bottone12";
    private static final String NOMEBOTTONE13 = "bottone13";
    private static final String NOMEBOTTONE14 = "bottone14";
    private static final String NOMEBOTTONE15 = "bottone15";
    private static final String NOMEBOTTONE16 = "bottone16";
    private static final String NOMEBOTTONE17 = "bottone17";
    private static final String NOMEBOTTONE18 = "bottone18";
    private static final String NOMEBOTTONE19 = "bottone19";
    private static final String NOMEBOTTONE20 = "bottone20";
    private static final String MESSAGGIO1 = "messaggio1";
    private static final String MESSAGGIO2 = "messaggio2";
    private static final String MESSAGGIO3 = "messaggio3";
    private static final String MESSAGGIO4 = "messaggio4";
    private static final String MESSAGGIO5 = "messaggio5";
    private static final String MESSAGGIO6 = "messaggio6";
    private static final String MESSAGGIO7 = "messaggio7";
    private static final String MESSAGGIO8 = "messaggio8";
    private static final String MESSAGGIO9 = "messaggio9";
    private static final String MESSAGGIO10 = "messaggio10";
    private static final String MESSAGGIO11 = "messaggio11";
    private static final String MESSAGGIO12 = "messaggio12";
    private static final String MESSAGGIO13 = "messaggio13";
    private static final String MESSAGGIO14 = "messaggio14";
    private static final String MESSAGGIO15 = "messaggio15";
    private static final String MESSAGGIO16 = "messaggio16";
    private static final String MESSAGGIO17 = "messaggio17";
    private static final String MESSAGGIO18 = "messaggio18";
    private static final String MESSAGGIO19 = "messaggio19";
    private static final String MESSAGGIO20 = "messaggio20";
    private static final String NUMERO1 = "numero1";
    private static final String NUMERO2 = "numero2";
    private static final String NUMERO3 = "numero3";
    private static final String NUMERO4 = "numero4";
    private static final String NUMERO5 = "numero5";
    private static final String NUMERO6 = "numero6";
    private static final String NUMERO7 = "numero7";
    private static final String NUMERO8 = "numero8";
    private static final String NUMERO9 = "numero9";
    private static final String NUMERO10 = "numero10";
    private static final String NUMERO11 = "numero11";
    private static final String NUMERO12 = "numero12";
    private static final String NUMERO13 = "numero13";
    private static final String NUMERO14 = "numero14";
    private static final String NUMERO15 = "numero15";
    private static final String NUMERO16 = "numero16";
    private static final String NUMERO17 = "numero17";
    private static final String NUMERO18 = "numero18";
    private static final String NUMERO19 = "numero19";
    private static final String NUMERO20 = "numero20";
    private static final String NOMENUMERO1 = "nomenumero1";
    private static final String NOMENUMERO2 = "nomenumero2";
    private static final String NOMENUMERO3 = "nomenumero3";
    private static final String NOMENUMERO4 = "nomenumero4";
    private static final String NOMENUMERO5 = "nomenumero5";
    private static final String NOMENUMERO6 = "nomenumero6";
    private static final String NOMENUMERO7 = "nomenumero7";
    private static final String NOMENUMERO8 = "nomenumero8";
    private static final String NOMENUMERO9 = "nomenumero9";
    private static final String NOMENUMERO10 = "nomenumero10";
    private static final String NOMENUMERO11 = "nomenumero11";
    private static final String NOMENUMERO12 = "nomenumero12";
    private static final String NOMENUMERO13 = "nomenumero13";
    private static final String NOMENUMERO14 = "nomenumero14";
    private static final String NOMENUMERO15 = "nomenumero15";
    private static final String NOMENUMERO16 = "nomenumero16";
    private static final String NOMENUMERO17 = "nomenumero17";
    private static final String NOMENUMERO18 = "nomenumero18";
    private static final String NOMENUMERO19 = "nomenumero19";
    private static final String NOMENUMERO20 = "nomenumero20";
    /**
     * Boolean key that reset sets to false in the same pass that clears the pattern stored by the
     * lock-pattern library.
     */
    private static final String LOCKPATTERN = "lockpattern";
    /**
     * Base name of a list stored as separate entries "array_0", "array_1" and so on, with its
     * length under "array_size"; reset walks that length to remove each entry.
     */
    private static final String ARRAY = "array" ;
    /**
     * Extra key put on the Intent to MainActivity after a successful pattern check, always with
     * the value false; the reset path starts MainActivity without it.
     */
    public static final String FLAGPATTERN = "com.ElroVio.android.app.remotecontrolsmspremium.MESSAGE";

    /**
     * Request code for the pattern prompt; onActivityResult acts only on results carrying this
     * value.
     */
    private static final int REQ_ENTER_PATTERN = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing beyond inflating the layout happens here; no state is restored from
        // savedInstanceState.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_totale);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home arrow is routed through onBackPressed so it gets the same pattern check as the
        // Back key instead of the default up navigation.
        if (id == android.R.id.home){
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed(){
        // Back never closes the screen directly: it opens LockPatternActivity in compare mode and
        // waits for the outcome in onActivityResult.
        Intent intent2 = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, this,LockPatternActivity.class);
        intent2.putExtra(LockPatternActivity.EXTRA_PATTERN,"");
        startActivityForResult(intent2, REQ_ENTER_PATTERN);
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // Results with any other request code fall through the switch and are ignored.
        switch (requestCode) {
            case REQ_ENTER_PATTERN: {
                switch (resultCode) {
                    case RESULT_OK:
                        // Pattern matched: open MainActivity with FLAGPATTERN false and finish
                        // this screen, so Back from MainActivity does not return here.
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra(FLAGPATTERN, false);
                        startActivity(intent);
                        finish();
                        break;
                    // Cancelling the prompt starts it again with the same request code, so
                    // dismissing it never leaves this screen; each cancel brings up another
                    // prompt.
                    case RESULT_CANCELED:
                        Intent intent2 = new Intent(LockPatternActivity.ACTION_COMPARE_PATTERN, null, this,LockPatternActivity.class);
                        intent2.putExtra(LockPatternActivity.EXTRA_PATTERN,"");
                        startActivityForResult(intent2, REQ_ENTER_PATTERN);
                        break;
                    // On a failed comparison nothing is started and the user stays on this screen;
                    // pressing Back again opens a fresh prompt.
                    case LockPatternActivity.RESULT_FAILED:
                        break;
                }

                data.getIntExtra(LockPatternActivity.EXTRA_RETRY_COUNT, 0);
            }
        }
    }

    public void reset(View v){
        // All changes go through one editor and stay pending until commit, so reads from prefs in
        // between still return the old stored values.
        final SharedPreferences prefs = getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // Group 1: flag false, three strings empty. Keys are overwritten rather than removed, so
        // they stay present in the preferences file.
        editor.putBoolean(CENTRALINA1, false);
        editor.putString(NOMECENTRALINA1, "");
        editor.putString(NUMEROCENTRALINA1, "");
        editor.putString(NOMENUMEROCENTRALINA1, "");

        // Group 2, same four-key pattern.
        editor.putBoolean(CENTRALINA2, false);
        editor.putString(NOMECENTRALINA2, "");
        editor.putString(NUMEROCENTRALINA2, "");
        editor.putString(NOMENUMEROCENTRALINA2, "");

        // Group 3, the last fixed group.
        editor.putBoolean(CENTRALINA3, false);
        editor.putString(NOMECENTRALINA3, "");
        editor.putString(NUMEROCENTRALINA3, "");
        editor.putString(NOMENUMEROCENTRALINA3, "");


        // Slot 1 of 20: VISIBILE false and the four strings blanked; each block down to slot 20
        // repeats this with the next suffix, so adding a slot means adding a block here too.
        editor.putBoolean(VISIBILE1, false);
        editor.putString(NOMEBOTTONE1, "");
        editor.putString(MESSAGGIO1, "");
        editor.putString(NUMERO1, "");
        editor.putString(NOMENUMERO1, "");

        editor.putBoolean(VISIBILE2, false);
        editor.putString(NOMEBOTTONE2, "");
        editor.putString(MESSAGGIO2, "");
        editor.putString(NUMERO2, "");
        editor.putString(NOMENUMERO2, "");

        editor.putBoolean(VISIBILE3, false);
        editor.putString(NOMEBOTTONE3, "");
        editor.putString(MESSAGGIO3, "");
        editor.putString(NUMERO3, "");
        editor.putString(NOMENUMERO3, "");

        editor.putBoolean(VISIBILE4, false);
        editor.putString(NOMEBOTTONE4, "");
        editor.putString(MESSAGGIO4, "");
        editor.putString(NUMERO4, "");
        editor.putString(NOMENUMERO4, "");

        editor.putBoolean(VISIBILE5, false);
        editor.putString(NOMEBOTTONE5, "");
        editor.putString(MESSAGGIO5, "");
        editor.putString(NUMERO5, "");
        editor.putString(NOMENUMERO5, "");

        editor.putBoolean(VISIBILE6, false);
        editor.putString(NOMEBOTTONE6, "");
        editor.putString(MESSAGGIO6, "");
        editor.putString(NUMERO6, "");
        editor.putString(NOMENUMERO6, "");

        editor.putBoolean(VISIBILE7, false);
        editor.putString(NOMEBOTTONE7, "");
        editor.putString(MESSAGGIO7, "");
        editor.putString(NUMERO7, "");
        editor.putString(NOMENUMERO7, "");

        editor.putBoolean(VISIBILE8, false);
        editor.putString(NOMEBOTTONE8, "");
        editor.putString(MESSAGGIO8, "");
        editor.putString(NUMERO8, "");
        editor.putString(NOMENUMERO8, "");

        editor.putBoolean(VISIBILE9, false);
        editor.putString(NOMEBOTTONE9, "");
        editor.putString(MESSAGGIO9, "");
        editor.putString(NUMERO9, "");
        editor.putString(NOMENUMERO9, "");

        editor.putBoolean(VISIBILE10, false);
        editor.putString(NOMEBOTTONE10, "");
        editor.putString(MESSAGGIO10, "");
        editor.putString(NUMERO10, "");
        editor.putString(NOMENUMERO10, "");

        editor.putBoolean(VISIBILE11, false);
        editor.putString(NOMEBOTTONE11, "");
        editor.putString(MESSAGGIO11, "");
        editor.putString(NUMERO11, "");
        editor.putString(NOMENUMERO11, "");

        editor.putBoolean(VISIBILE12, false);
        editor.putString(NOMEBOTTONE12, "");
        editor.putString(MESSAGGIO12, "");
        editor.putString(NUMERO12, "");
        editor.putString(NOMENUMERO12, "");

        editor.putBoolean(VISIBILE13, false);
        editor.putString(NOMEBOTTONE13, "");
        editor.putString(MESSAGGIO13, "");
        editor.putString(NUMERO13, "");
        editor.putString(NOMENUMERO13, "");

        editor.putBoolean(VISIBILE14, false);
        editor.putString(NOMEBOTTONE14, "");
        editor.putString(MESSAGGIO14, "");
        editor.putString(NUMERO14, "");
        editor.putString(NOMENUMERO14, "");

        editor.putBoolean(VISIBILE15, false);
        editor.putString(NOMEBOTTONE15, "");
        editor.putString(MESSAGGIO15, "");
        editor.putString(NUMERO15, "");
        editor.putString(NOMENUMERO15, "");

        editor.putBoolean(VISIBILE16, false);
        editor.putString(NOMEBOTTONE16, "");
        editor.putString(MESSAGGIO16, "");
        editor.putString(NUMERO16, "");
        editor.putString(NOMENUMERO16, "");

        editor.putBoolean(VISIBILE17, false);
        editor.putString(NOMEBOTTONE17, "");
        editor.putString(MESSAGGIO17, "");
        editor.putString(NUMERO17, "");
        editor.putString(NOMENUMERO17, "");

        editor.putBoolean(VISIBILE18, false);
        editor.putString(NOMEBOTTONE18, "");
        editor.putString(MESSAGGIO18, "");
        editor.putString(NUMERO18, "");
        editor.putString(NOMENUMERO18, "");

        editor.putBoolean(VISIBILE19, false);
        editor.putString(NOMEBOTTONE19, "");
        editor.putString(MESSAGGIO19, "");
        editor.putString(NUMERO19, "");
        editor.putString(NOMENUMERO19, "");

        // Slot 20 is the last one reset; keys with higher suffixes are not touched by this method.
        editor.putBoolean(VISIBILE20, false);
        editor.putString(NOMEBOTTONE20, "");
        editor.putString(MESSAGGIO20, "");
        editor.putString(NUMERO20, "");
        editor.putString(NOMENUMERO20, "");

        // Cleared together with the library-held pattern below, so both places agree after the
        // commit.
        editor.putBoolean(LOCKPATTERN, false);

        // The count is read from prefs, not the editor, so it is the stored length. Example:
        // array_size 3 removes array_0, array_1 and array_2, then array_size becomes 0; a missing
        // size yields 0 and the loop does nothing.
        int size = prefs.getInt(ARRAY + "_size", 0);
            for(int i=0;i<size;i++)
                editor.remove(ARRAY + "_" + i);
        // Combined with the pending removals, a later read sees a list of length zero with no
        // leftover entries.
        editor.putInt(ARRAY + "_size", 0);

        // The pattern lives in the library's own settings, not in MyPref, so it has to be cleared
        // by this separate call.
        Settings.Security.setPattern(this, null);
        // commit writes synchronously, so the cleared values are stored before MainActivity is
        // started; its boolean result is not checked.
        editor.commit();
        // Unlike the pattern-success path, this Intent carries no FLAGPATTERN extra; finish
        // removes this screen from the back stack.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
