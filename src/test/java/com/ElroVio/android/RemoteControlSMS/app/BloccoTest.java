package com.ElroVio.android.RemoteControlSMS.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.haibison.android.lockpattern.LockPatternActivity;
import com.haibison.android.lockpattern.util.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BloccoTest {

    private SharedPreferences preferenze() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    private <T extends Activity> T avvia(Class<T> classe, Intent intent) {
        T activity = Robolectric.buildActivity(classe, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The next pattern screen asked for, past the other screens started (the permission request).
     */
    private ShadowActivity.IntentForResult richiesta(Activity activity) {
        ShadowActivity.IntentForResult richiesta;
        do
            richiesta = shadowOf(activity).getNextStartedActivityForResult();
        while (richiesta != null && (richiesta.intent.getComponent() == null
                || !richiesta.intent.getComponent().getClassName().equals(LockPatternActivity.class.getName())));
        return richiesta;
    }

    /**
     * Runs the pattern screen that the activity asked for, types the pattern, and hands the result back.
     */
    private void rispondi(Activity activity, String pattern, boolean indietro) {
        ShadowActivity.IntentForResult richiesta = richiesta(activity);
        assertNotNull(richiesta);
        LockPatternActivity blocco = avvia(LockPatternActivity.class, richiesta.intent);
        if (indietro) {
            blocco.onBackPressed();
        } else {
            ViewGroup schermata = (ViewGroup) ((ViewGroup) blocco.findViewById(android.R.id.content)).getChildAt(0);
            ((EditText) schermata.getChildAt(0)).setText(pattern);
            schermata.getChildAt(1).performClick();
        }
        shadowOf(activity).receiveResult(richiesta.intent, shadowOf(blocco).getResultCode(), shadowOf(blocco).getResultIntent());
    }

    private Impostazioni creaBlocco() {
        Impostazioni impostazioni = avvia(Impostazioni.class, null);
        shadowOf(impostazioni).clickMenuItem(R.id.action_lockpattern);
        rispondi(impostazioni, "1235", false);
        assertTrue(preferenze().getBoolean("lockpattern", false));
        return impostazioni;
    }

    @Test
    public void laSequenzaGiustaLasciaAperto() {
        creaBlocco();
        MainActivity main = avvia(MainActivity.class, null);
        rispondi(main, "1235", false);
        assertFalse(main.isFinishing());
    }

    @Test
    public void indietroChiudeLApp() {
        creaBlocco();
        MainActivity main = avvia(MainActivity.class, null);
        rispondi(main, null, true);
        assertTrue(main.isFinishing());
    }

    @Test
    public void laSequenzaSbagliataPortaAlResetCheRichiedeLaSequenza() {
        creaBlocco();
        MainActivity main = avvia(MainActivity.class, null);
        rispondi(main, "9", false);
        assertTrue(main.isFinishing());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RestTotale.class.getName(), intent.getComponent().getClassName());

        RestTotale rest = avvia(RestTotale.class, intent);
        rest.onBackPressed();
        rispondi(rest, null, true);
        rispondi(rest, "1235", false);
        assertTrue(rest.isFinishing());
        Intent main2 = shadowOf(rest).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main2.getComponent().getClassName());
        assertFalse(main2.getBooleanExtra(RestTotale.FLAGPATTERN, true));
        assertNull(richiesta(avvia(MainActivity.class, main2)));
    }

    @Test
    public void ilResetCancellaTuttoEMainNonChiedeNulla() {
        creaBlocco();
        preferenze().edit().putBoolean("centralina1", true).putString("nomecentralina1", "Casa")
                .putBoolean("visibile1", true).putString("bottone1", "Cancello").putString("numero1", "333")
                .putInt("array_size", 2).putString("array_0", "a").putString("array_1", "b").commit();

        RestTotale rest = avvia(RestTotale.class, null);
        rest.reset(null);

        assertFalse(preferenze().getBoolean("centralina1", true));
        assertEquals("", preferenze().getString("nomecentralina1", null));
        assertFalse(preferenze().getBoolean("visibile1", true));
        assertEquals("", preferenze().getString("bottone1", null));
        assertEquals("", preferenze().getString("numero1", null));
        assertFalse(preferenze().getBoolean("lockpattern", true));
        assertFalse(preferenze().contains("array_0"));
        assertFalse(preferenze().contains("array_1"));
        assertEquals(0, preferenze().getInt("array_size", -1));
        assertNull(Settings.Security.getPattern(rest));
        assertTrue(rest.isFinishing());

        Intent intent = shadowOf(rest).getNextStartedActivity();
        MainActivity main = avvia(MainActivity.class, intent);
        assertNull(richiesta(main));
    }

    @Test
    public void laVoceDelMenuTogliIlBlocco() {
        Impostazioni impostazioni = creaBlocco();
        shadowOf(impostazioni).clickMenuItem(R.id.action_lockpattern);
        assertFalse(preferenze().getBoolean("lockpattern", true));
        assertNull(Settings.Security.getPattern(impostazioni));
        assertNull(richiesta(avvia(MainActivity.class, null)));
    }
}
