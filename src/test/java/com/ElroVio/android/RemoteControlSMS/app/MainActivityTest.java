/*
 * Robolectric tests of MainActivity, each driven by the "MyPref" preferences that prepara seeds
 * before every test. Each test calls avvia to build the activity and let it settle, then acts on
 * the views or menus. It checks the effect through the shadow SmsManager's last sent message, the
 * latest popup menu or dialog, or the next started activity.
 */
package com.ElroVio.android.RemoteControlSMS.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.telephony.SmsManager;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void prepara() {
        // Per-button keys carry the button's number; only 1 and 3 are set, so every other button
        // has no stored keys. commit() writes synchronously, so the values are there when the
        // activity reads them during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putBoolean("visibile1", true).putString("bottone1", "Cancello")
                .putString("messaggio1", "APRI").putString("numero1", "3331112222")
                .putBoolean("visibile3", true).putString("bottone3", "Luci")
                .putString("messaggio3", "ACCENDI").putString("numero3", "3334445555")
                .commit();
        // Cleared so that assertNull on the last sent message reflects only sends made within the
        // current test.
        shadowOf(SmsManager.getDefault()).clearLastSentTextMessageParams();
    }

    private MainActivity avvia() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs whatever setup posted to the main looper, so views reach their final state before
        // any assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void mostraSoloIBottoniVisibili() {
        MainActivity activity = avvia();
        TabLayout tabLayout = (TabLayout) activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabLayout.getTabCount());
        assertEquals("Centralina 3", tabLayout.getTabAt(2).getText());
        int[] bottoni = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
                R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10};
        for (int i = 0; i < bottoni.length; i++) {
            // Indexes 0 and 2 are button1 and button3, the two buttons seeded with visibile true;
            // the rest must be INVISIBLE, not GONE.
            boolean visibile = i == 0 || i == 2;
            assertEquals("bottone" + (i + 1), visibile ? View.VISIBLE : View.INVISIBLE,
                    activity.findViewById(bottoni[i]).getVisibility());
        }
        assertEquals("Cancello", ((Button) activity.findViewById(R.id.button1)).getText().toString());
        assertEquals("Luci", ((Button) activity.findViewById(R.id.button3)).getText().toString());
    }

    @Test
    public void unToccoInviaEDisabilita() {
        MainActivity activity = avvia();
        Button button3 = (Button) activity.findViewById(R.id.button3);
        button3.performClick();
        // Destination and text come from numero3 and messaggio3 seeded in prepara.
        assertEquals("3334445555", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertEquals("ACCENDI", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
        // A single tap both sends and disables the button.
        assertFalse(button3.isEnabled());
    }

    @Test
    public void inModoPressioneLungaUnToccoNonInvia() {
        // Written after prepara but before avvia, so the activity starts in long-press mode.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit()
                .putBoolean(TabFragment1.LONGCLICK, true).commit();
        MainActivity activity = avvia();
        Button button1 = (Button) activity.findViewById(R.id.button1);
        button1.performClick();
        // Still null because prepara cleared it, proving the tap sent nothing.
        assertNull(shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams());
        assertTrue(button1.isEnabled());

        button1.performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Choosing item R.id.one sends the button's message, as a plain tap does outside
        // long-press mode.
        popup.getMenu().performIdentifierAction(R.id.one, 0);
        assertEquals("APRI", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getText());
    }

    @Test
    public void ilMenuDellaPressioneLunga() {
        MainActivity activity = avvia();
        Button button1 = (Button) activity.findViewById(R.id.button1);
        button1.performLongClick();
        Menu menu = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        assertEquals(3, menu.size());
        assertEquals("Invia adesso", menu.getItem(0).getTitle().toString());
        assertEquals("Invio programmato", menu.getItem(1).getTitle().toString());
        assertEquals("Rimuovi invio", menu.getItem(2).getTitle().toString());
        // Of the three items, only the third, "Rimuovi invio", is expected to be disabled at this
        // point.
        assertFalse(menu.getItem(2).isEnabled());

        // Sends to numero1 and disables button1; the same Menu object is reused for the next
        // action.
        menu.performIdentifierAction(R.id.one, 0);
        assertEquals("3331112222", shadowOf(SmsManager.getDefault()).getLastSentTextMessageParams().getDestinationAddress());
        assertFalse(button1.isEnabled());

        // R.id.two chains dialogs: a date picker, then a time picker, then a message dialog, each
        // shown after the previous one's positive button.
        menu.performIdentifierAction(R.id.two, 0);
        Dialog data = ShadowDialog.getLatestDialog();
        assertTrue(data instanceof DatePickerDialog);
        ((DatePickerDialog) data).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time picker appears only after the main looper runs, so getLatestDialog would
        // otherwise still return the date picker.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ora = ShadowDialog.getLatestDialog();
        assertTrue(ora instanceof TimePickerDialog);
        ((TimePickerDialog) ora).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog avviso = ShadowDialog.getLatestDialog();
        assertTrue(avviso.isShowing());
        assertEquals("Funzione disponibile solo nella versione premium",
                ((TextView) avviso.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void ilMenuApreLeImpostazioni() {
        MainActivity activity = avvia();
        // The settings item must start Impostazioni and also finish MainActivity.
        shadowOf(activity).clickMenuItem(R.id.action_impostazioni);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Impostazioni.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
