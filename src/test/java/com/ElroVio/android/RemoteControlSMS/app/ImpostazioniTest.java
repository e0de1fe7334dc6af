package com.ElroVio.android.RemoteControlSMS.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ImpostazioniTest {

    /** Stands for the phone's contacts. */
    public static class Contatti extends ContentProvider {
        public boolean onCreate() { return true; }
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"Mario Rossi", "333 111 2222"});
            cursor.addRow(new Object[]{"Anna Bianchi", "347 999 0000"});
            return cursor;
        }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues v) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private SharedPreferences preferenze() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    private Impostazioni avvia() {
        Impostazioni activity = Robolectric.buildActivity(Impostazioni.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void scrivi(Impostazioni activity, int id, String testo) {
        ((EditText) activity.findViewById(id)).setText(testo);
    }

    private String avviso() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void uscendoSalvaLeRigheEMainActivityMostraIBottoni() {
        Impostazioni activity = avvia();
        activity.findViewById(R.id.checkBox2).performClick();
        assertTrue(activity.findViewById(R.id.nomeBottone2).isEnabled());
        scrivi(activity, R.id.nomeBottone2, "Cancello");
        scrivi(activity, R.id.messaggio2, "APRI");
        scrivi(activity, R.id.numero2, "333 123 4567");
        activity.findViewById(R.id.checkBox4).performClick();
        scrivi(activity, R.id.nomeBottone4, "Luci");
        scrivi(activity, R.id.numero4, "3330000000");

        activity.onBackPressed();

        assertEquals("Cancello", preferenze().getString("bottone2", ""));
        assertEquals("APRI", preferenze().getString("messaggio2", ""));
        assertEquals("3331234567", preferenze().getString("numero2", ""));
        assertEquals("333 123 4567", preferenze().getString("nomenumero2", ""));
        assertTrue(preferenze().getBoolean("visibile2", false));
        assertEquals("Luci", preferenze().getString("bottone4", ""));
        assertFalse(preferenze().getBoolean("visibile4", true));
        assertTrue(activity.isFinishing());

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertFalse(intent.getBooleanExtra(RestTotale.FLAGPATTERN, true));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.button2).getVisibility());
        assertEquals("Cancello", ((TextView) main.findViewById(R.id.button2)).getText().toString());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.button4).getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.button1).getVisibility());
    }

    @Test
    public void inSecondoPianoSalvaGiaLeRighe() {
        ActivityController<Impostazioni> controller = Robolectric.buildActivity(Impostazioni.class).setup();
        Impostazioni activity = controller.get();
        activity.findViewById(R.id.checkBox3).performClick();
        scrivi(activity, R.id.nomeBottone3, "Luci");
        scrivi(activity, R.id.messaggio3, "ON");
        scrivi(activity, R.id.numero3, "3330000000");

        controller.pause().stop();

        assertEquals("Luci", preferenze().getString("bottone3", ""));
        assertTrue(preferenze().getBoolean("visibile3", false));
    }

    @Test
    public void laCentralinaSpentaDisabilitaLeRighe() {
        preferenze().edit().putBoolean("visibile1", true).commit();
        Impostazioni activity = avvia();
        assertTrue(((ToggleButton) activity.findViewById(R.id.checkBox1)).isChecked());
        assertTrue(activity.findViewById(R.id.messaggio1).isEnabled());

        activity.findViewById(R.id.centralina1).performClick();

        int[] righe = {R.id.checkBox1, R.id.checkBox2, R.id.checkBox3, R.id.checkBox4, R.id.checkBox5,
                R.id.checkBox6, R.id.checkBox7, R.id.checkBox8, R.id.checkBox9, R.id.checkBox10};
        for (int riga : righe) {
            assertFalse(((ToggleButton) activity.findViewById(riga)).isChecked());
            assertFalse(activity.findViewById(riga).isEnabled());
        }
        assertFalse(activity.findViewById(R.id.messaggio1).isEnabled());
        assertFalse(activity.findViewById(R.id.stileBottone1).isEnabled());
        assertFalse(activity.findViewById(R.id.numeroCentralina1).isEnabled());
    }

    @Test
    public void ilNumeroDellaCentralinaVaInTutteLeRighe() {
        Impostazioni activity = avvia();
        View numeroCentralina1 = activity.findViewById(R.id.numeroCentralina1);
        scrivi(activity, R.id.numeroCentralina1, "333 765 4321");
        numeroCentralina1.getOnFocusChangeListener().onFocusChange(numeroCentralina1, false);

        int[] numeri = {R.id.numero1, R.id.numero2, R.id.numero3, R.id.numero4, R.id.numero5,
                R.id.numero6, R.id.numero7, R.id.numero8, R.id.numero9, R.id.numero10};
        for (int i = 0; i < numeri.length; i++) {
            assertEquals("333 765 4321", ((TextView) activity.findViewById(numeri[i])).getText().toString());
            assertEquals("3337654321", preferenze().getString("numero" + (i + 1), ""));
            assertEquals("333 765 4321", preferenze().getString("nomenumero" + (i + 1), ""));
        }
    }

    @Test
    public void iNumeriSuggerisconoIContatti() {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, Robolectric.setupContentProvider(Contatti.class));
        preferenze().edit().putBoolean("visibile1", true).putString("bottone1", "Cancello").putString("messaggio1", "APRI").commit();
        Impostazioni activity = avvia();
        AutoCompleteTextView numero1 = (AutoCompleteTextView) activity.findViewById(R.id.numero1);
        ListAdapter suggerimenti = numero1.getAdapter();
        assertEquals(2, suggerimenti.getCount());
        assertEquals("Mario Rossi 333 111 2222", suggerimenti.getItem(0));
        assertEquals("Anna Bianchi 347 999 0000", suggerimenti.getItem(1));

        numero1.setText((String) suggerimenti.getItem(1));
        activity.onBackPressed();
        assertEquals("3479990000", preferenze().getString("numero1", ""));
        assertEquals("Anna Bianchi 347 999 0000", preferenze().getString("nomenumero1", ""));
        assertEquals("", activity.settaNumero(""));
    }

    @Test
    public void loStileMostraIValoriEPoiLAvvisoPremium() {
        preferenze().edit().putBoolean("visibile1", true).putInt("stiledimensione1", 3).commit();
        Impostazioni activity = avvia();
        activity.findViewById(R.id.stileBottone1).performClick();
        Dialog stile = ShadowDialog.getLatestDialog();
        assertTrue(stile.isShowing());
        assertEquals(2, ((SeekBar) stile.findViewById(R.id.seekBarDimensione)).getProgress());
        assertEquals(1, ((SeekBar) stile.findViewById(R.id.seekBarPosizione)).getProgress());
        assertEquals(3, ((SeekBar) stile.findViewById(R.id.seekBarColore)).getProgress());

        ((SeekBar) stile.findViewById(R.id.seekBarColore)).setProgress(5);
        assertEquals("Funzione disponibile solo nella versione premium", avviso());
    }

    @Test
    public void leCentraliniDueETreSonoPremium() {
        Impostazioni activity = avvia();
        ToggleButton centralina2 = (ToggleButton) activity.findViewById(R.id.centralina2);
        centralina2.performClick();
        assertFalse(centralina2.isChecked());
        assertEquals("Funzione disponibile solo nella versione premium", avviso());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ToggleButton centralina3 = (ToggleButton) activity.findViewById(R.id.centralina3);
        ShadowDialog.getLatestDialog().dismiss();
        centralina3.performClick();
        assertFalse(centralina3.isChecked());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void laVoceDelMenuImpostaLaPressioneLunga() {
        Impostazioni activity = avvia();
        shadowOf(activity).clickMenuItem(R.id.action_longclick);
        assertTrue(preferenze().getBoolean(TabFragment1.LONGCLICK, false));
        shadowOf(activity).clickMenuItem(R.id.action_longclick);
        assertFalse(preferenze().getBoolean(TabFragment1.LONGCLICK, true));
    }
}
