/*
 * Provides a settings screen with one master toggle and ten rows. Each row holds a toggle, a
 * button name, a message, a number field with contact-name suggestions and a style button, all
 * stored in the SharedPreferences file "MyPref". onCreateView loads stored texts and toggle states
 * into the widgets, then runs every toggle through onClick so that field enabling matches the
 * checked state. Edits reach storage only in onPause, except the master number: a focus listener
 * copies it into all ten row numbers and saves them at once. Style buttons open a dialog of three
 * seek bars preset from stored style values.
 */
package com.ElroVio.android.RemoteControlSMS.app;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.ToggleButton;

/**
 * A single onClick serves the master toggle, the ten row toggles and the eleven style buttons.
 * Each of those widgets registers this fragment as its listener in onCreateView, and the switch in
 * onClick tells them apart by view id. The text fields register no click listener, so only onPause
 * and the focus listener read their contents. Every helper call casts getActivity() to
 * Impostazioni, so a different host activity would fail with a ClassCastException.
 */
public class impostazioniTabFragment1 extends Fragment implements View.OnClickListener {


    /**
     * Every method here opens the preferences under this one name in MODE_PRIVATE. The values that
     * onPause and the focus listener write are therefore the same ones that onCreateView and
     * onClick read back. Changing the string would start from a file with none of the keys below,
     * so every read would fall back to its default.
     */
    private static final String MY_PREFERENCES = "MyPref";

    /**
     * Holds the master name as typed. onPause writes it only while the master toggle is checked.
     * After the master is switched off, the last saved name is kept and onCreateView still loads
     * it into the disabled field.
     */
    private static final String NOMECENTRALINA1 = "nomecentralina1";

    /**
     * Receives whatever the activity's settaNumero returns for the master number text.
     * onCreateView refills the field from the raw text under NOMENUMEROCENTRALINA1, not from this
     * value.
     */
    private static final String NUMEROCENTRALINA1 = "numerocentralina1";

    /**
     * Stores the master number field exactly as typed, so the same text reappears in the field
     * when the view is rebuilt. That includes a suggestion picked from the contact names.
     */
    private static final String NOMENUMEROCENTRALINA1 = "nomenumerocentralina1";

    /**
     * Master toggle state. onCreateView reads it with default true when setting the master, but
     * with default false in the loop that re-runs checked rows. On a first run, before the key
     * exists, the master therefore comes up on and that loop does nothing.
     */
    private static final String CENTRALINA1 = "centralina1";

    /**
     * Style values for the master button. Dimension and position use the scale 1 to 3 with default
     * 2, and colour uses 1 to 6 with default 4. onClick shows each as seek bar progress one lower,
     * so a stored colour of 4 puts the colour bar at 3.
     */
    private static final String STILEDIMENSIONECENTRALINA1 = "stiledimensionecentralina1";
    private static final String STILEPOSIZIONECENTRALINA1 = "stileposizionecentralina1";
    private static final String STILECOLORECENTRALINA1 = "stilecolorecentralina1";

    /**
     * VISIBILEn is true only when onPause found row n checked with name, message and number all
     * non-empty.
     */
    private static final String VISIBILE1 = "visibile1";
    /**
     * The stored key strings differ from the constant names: NOMEBOTTONE1 is stored under
     * "bottone1". Only the string matters. Renaming a constant changes nothing stored, but
     * changing its string value leaves the old entry unreachable, and the field comes back as ""
     * next time.
     */
    private static final String NOMEBOTTONE1 = "bottone1";
    private static final String MESSAGGIO1 = "messaggio1";
    /**
     * NUMERO1 gets the settaNumero result for the row number, while NOMENUMERO1 keeps the raw
     * field text that onCreateView puts back into numero1. The focus listener writes both for
     * every row; onPause writes them only for checked rows.
     */
    private static final String NUMERO1 = "numero1";
    private static final String NOMENUMERO1 = "nomenumero1";
    /**
     * Style keys for row 1, read by the stileBottone1 case of onClick with defaults 2, 2 and 4.
     */
    private static final String STILEDIMENSIONE1 = "stiledimensione1";
    private static final String STILEPOSIZIONE1 = "stileposizione1";
    private static final String STILECOLORE1 = "stilecolore1";

    /**
     * Rows 2 to 10 repeat the row 1 key set with the row number as suffix. Keys are matched as
     * whole strings, so "visibile1" and "visibile10" never collide even though one is a prefix of
     * the other.
     */
    private static final String VISIBILE2 = "visibile2";
    private static final String NOMEBOTTONE2 = "bottone2";
    private static final String MESSAGGIO2 = "messaggio2";
    private static final String NUMERO2 = "numero2";
    private static final String NOMENUMERO2 = "nomenumero2";
    private static final String STILEDIMENSIONE2 = "stiledimensione2";
    private static final String STILEPOSIZIONE2 = "stileposizione2";
    private static final String STILECOLORE2 = "stilecolore2";

    private static final String VISIBILE3 = "visibile3";
    private static final String NOMEBOTTONE3 = "bottone3";
    private static final String MESSAGGIO3 = "messaggio3";
    private static final String NUMERO3 = "numero3";
    private static final String NOMENUMERO3 = "nomenumero3";
    private static final String STILEDIMENSIONE3 = "stiledimensione3";
    private static final String STILEPOSIZIONE3 = "stileposizione3";
    private static final String STILECOLORE3 = "stilecolore3";

    private static final String VISIBILE4 = "visibile4";
    private static final String NOMEBOTTONE4 = "bottone4";
    private static final String MESSAGGIO4 = "messaggio4";
    private static final String NUMERO4 = "numero4";
    private static final String NOMENUMERO4 = "nomenumero4";
    private static final String STILEDIMENSIONE4 = "stiledimensione4";
    private static final String STILEPOSIZIONE4 = "stileposizione4";
    private static final String STILECOLORE4 = "stilecolore4";

    private static final String VISIBILE5 = "visibile5";
    private static final String NOMEBOTTONE5 = "bottone5";
    private static final String MESSAGGIO5 = "messaggio5";
    private static final String NUMERO5 = "numero5";
    private static final String NOMENUMERO5 = "nomenumero5";
    private static final String STILEDIMENSIONE5 = "stiledimensione5";
    private static final String STILEPOSIZIONE5 = "stileposizione5";
    private static final String STILECOLORE5 = "stilecolore5";

    private static final String VISIBILE6 = "visibile6";
    private static final String NOMEBOTTONE6 = "bottone6";
    private static final String MESSAGGIO6 = "messaggio6";
    private static final String NUMERO6 = "numero6";
    private static final String NOMENUMERO6 = "nomenumero6";
    private static final String STILEDIMENSIONE6 = "stiledimensione6";
    private static final String STILEPOSIZIONE6 = "stileposizione6";
    private static final String STILECOLORE6 = "stilecolore6";

    private static final String VISIBILE7 = "visibile7";
    private static final String NOMEBOTTONE7 = "bottone7";
    private static final String MESSAGGIO7 = "messaggio7";
    private static final String NUMERO7 = "numero7";
    private static final String NOMENUMERO7 = "nomenumero7";
    private static final String STILEDIMENSIONE7 = "stiledimensione7";
    private static final String STILEPOSIZIONE7 = "stileposizione7";
    private static final String STILECOLORE7 = "stilecolore7";

    private static final String VISIBILE8 = "visibile8";
    private static final String NOMEBOTTONE8 = "bottone8";
    private static final String MESSAGGIO8 = "messaggio8";
    private static final String NUMERO8 = "numero8";
    private static final String NOMENUMERO8 = "nomenumero8";
    private static final String STILEDIMENSIONE8 = "stiledimensione8";
    private static final String STILEPOSIZIONE8 = "stileposizione8";
    private static final String STILECOLORE8 = "stilecolore8";

    private static final String VISIBILE9 = "visibile9";
    private static final String NOMEBOTTONE9 = "bottone9";
    private static final String MESSAGGIO9 = "messaggio9";
    private static final String NUMERO9 = "numero9";
    private static final String NOMENUMERO9 = "nomenumero9";
    private static final String STILEDIMENSIONE9 = "stiledimensione9";
    private static final String STILEPOSIZIONE9 = "stileposizione9";
    private static final String STILECOLORE9 = "stilecolore9";

    /**
     * Row 10 is the last. The class has no loop over rows, so each row's keys, fields, lookups,
     * loading code, onPause block and switch cases are written out separately. Any per-row change
     * has to be repeated in every one of those places.
     */
    private static final String VISIBILE10 = "visibile10";
    private static final String NOMEBOTTONE10 = "bottone10";
    private static final String MESSAGGIO10 = "messaggio10";
    private static final String NUMERO10 = "numero10";
    private static final String NOMENUMERO10 = "nomenumero10";
    private static final String STILEDIMENSIONE10 = "stiledimensione10";
    private static final String STILEPOSIZIONE10 = "stileposizione10";
    private static final String STILECOLORE10 = "stilecolore10";



    /**
     * Style buttons open the style dialog. onClick enables each one together with its row's other
     * fields while that row's toggle is checked. stileCentralina1 follows the master toggle
     * instead.
     */
    private Button stileCentralina1;
    private Button stile1;
    private Button stile2;
    private Button stile3;
    private Button stile4;
    private Button stile5;
    private Button stile6;
    private Button stile7;
    private Button stile8;
    private Button stile9;
    private Button stile10;

    /**
     * The name and message fields are enabled only while their row toggle is checked. They are
     * saved only from onPause.
     */
    private EditText nomeCentralina1;
    private EditText nomeBottone1;
    private EditText nomeBottone2;
    private EditText nomeBottone3;
    private EditText nomeBottone4;
    private EditText nomeBottone5;
    private EditText nomeBottone6;
    private EditText nomeBottone7;
    private EditText nomeBottone8;
    private EditText nomeBottone9;
    private EditText nomeBottone10;

    /**
     * Message text per row. At pause, a checked row is marked visible only when its message is
     * non-empty, along with its name and number.
     */
    private EditText messaggio1;
    private EditText messaggio2;
    private EditText messaggio3;
    private EditText messaggio4;
    private EditText messaggio5;
    private EditText messaggio6;
    private EditText messaggio7;
    private EditText messaggio8;
    private EditText messaggio9;
    private EditText messaggio10;

    /**
     * Each mContactsAt field is looked up with the same id as the matching numero field, so both
     * names refer to one widget. The suggestion adapter set through one and the text set through
     * the other act on the same view.
     */
    private AutoCompleteTextView mContactsAtCentralina1;
    private AutoCompleteTextView mContactsAt1;
    private AutoCompleteTextView mContactsAt2;
    private AutoCompleteTextView mContactsAt3;
    private AutoCompleteTextView mContactsAt4;
    private AutoCompleteTextView mContactsAt5;
    private AutoCompleteTextView mContactsAt6;
    private AutoCompleteTextView mContactsAt7;
    private AutoCompleteTextView mContactsAt8;
    private AutoCompleteTextView mContactsAt9;
    private AutoCompleteTextView mContactsAt10;

    /**
     * Number fields show the raw text stored under NOMENUMEROn. When numeroCentralina1 loses
     * focus, all ten are overwritten with its text, whether or not their rows are checked or
     * enabled.
     */
    private AutoCompleteTextView numeroCentralina1;
    private AutoCompleteTextView numero1;
    private AutoCompleteTextView numero2;
    private AutoCompleteTextView numero3;
    private AutoCompleteTextView numero4;
    private AutoCompleteTextView numero5;
    private AutoCompleteTextView numero6;
    private AutoCompleteTextView numero7;
    private AutoCompleteTextView numero8;
    private AutoCompleteTextView numero9;
    private AutoCompleteTextView numero10;

    /**
     * Reassigned on every onClick call, before the switch decides whether to show it. That
     * includes toggle clicks and the callOnClick calls made while creating the view. Only the
     * latest instance stays referenced, and that is the one onDestroy dismisses.
     */
    private Dialog dialog;

    /**
     * Master toggle. While it is unchecked, every row toggle is unchecked and disabled and every
     * row field is disabled. This holds both at creation and when the user switches it off.
     */
    private ToggleButton centralina1;
    /**
     * Row toggles. Their checked state decides whether the row's four widgets are editable. At
     * pause it also decides whether the row is saved in full and can be marked visible.
     */
    private ToggleButton checkBox1;
    private ToggleButton checkBox2;
    private ToggleButton checkBox3;
    private ToggleButton checkBox4;
    private ToggleButton checkBox5;
    private ToggleButton checkBox6;
    private ToggleButton checkBox7;
    private ToggleButton checkBox8;
    private ToggleButton checkBox9;
    private ToggleButton checkBox10;



    /**
     * Builds the screen in a fixed order: find every widget, fill texts and row checks from
     * storage, apply the master state, run each row's onClick, then attach the focus listener. The
     * checks must be loaded before the handlers run, because callOnClick leads to onClick reading
     * isChecked. As a result, a row comes up editable exactly when its stored VISIBILE flag was
     * true and the master is on.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.impostazioni_tab_fragment1,container,false);
        // One preferences handle serves all the reads in this method; the focus listener below
        // opens its own each time it runs.
        final SharedPreferences sharedpreferences = getActivity().getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);


        // Only toggles and style buttons get this fragment as listener. On a user tap, the
        // ToggleButton flips its checked state before the listener runs, so onClick sees the new
        // state.
        centralina1 = (ToggleButton) view.findViewById(R.id.centralina1);
        centralina1.setOnClickListener(this);

        nomeCentralina1 = (EditText) view.findViewById(R.id.nomeCentralina1);
        numeroCentralina1 = (AutoCompleteTextView) view.findViewById(R.id.numeroCentralina1);
        // Uses the same id as the field above, so mContactsAtCentralina1 and numeroCentralina1 end
        // up as one view.
        mContactsAtCentralina1 = (AutoCompleteTextView) view.findViewById(R.id.numeroCentralina1);
        stileCentralina1 = (Button) view.findViewById(R.id.stileCentralina1);
        stileCentralina1.setOnClickListener(this);

        // Each row uses the ids checkBoxN, messaggioN, numeroN, nomeBottoneN and stileBottoneN. If
        // the layout lacked one of them, findViewById would return null and the first call on that
        // field would throw a NullPointerException.
        checkBox1 = (ToggleButton) view.findViewById(R.id.checkBox1);
        checkBox1.setOnClickListener(this);

        messaggio1 = (EditText) view.findViewById(R.id.messaggio1);
        numero1 = (AutoCompleteTextView) view.findViewById(R.id.numero1);
        mContactsAt1 = (AutoCompleteTextView) view.findViewById(R.id.numero1);
        nomeBottone1 = (EditText) view.findViewById(R.id.nomeBottone1);
        stile1 = (Button) view.findViewById(R.id.stileBottone1);
        stile1.setOnClickListener(this);

        checkBox2 = (ToggleButton) view.findViewById(R.id.checkBox2);
        checkBox2.setOnClickListener(this);

        messaggio2 = (EditText) view.findViewById(R.id.messaggio2);
        numero2 = (AutoCompleteTextView) view.findViewById(R.id.numero2);
        mContactsAt2 = (AutoCompleteTextView) view.findViewById(R.id.numero2);
        nomeBottone2 = (EditText) view.findViewById(R.id.nomeBottone2);
        stile2 = (Button) view.findViewById(R.id.stileBottone2);
        stile2.setOnClickListener(this);

        checkBox3 = (ToggleButton) view.findViewById(R.id.checkBox3);
        checkBox3.setOnClickListener(this);

        messaggio3 = (EditText) view.findViewById(R.id.messaggio3);
        numero3 = (AutoCompleteTextView) view.findViewById(R.id.numero3);
        mContactsAt3 = (AutoCompleteTextView) view.findViewById(R.id.numero3);
        nomeBottone3 = (EditText) view.findViewById(R.id.nomeBottone3);
        stile3 = (Button) view.findViewById(R.id.stileBottone3);
        stile3.setOnClickListener(this);

        checkBox4 = (ToggleButton) view.findViewById(R.id.checkBox4);
        checkBox4.setOnClickListener(this);

        messaggio4 = (EditText) view.findViewById(R.id.messaggio4);
        numero4 = (AutoCompleteTextView) view.findViewById(R.id.numero4);
        mContactsAt4 = (AutoCompleteTextView) view.findViewById(R.id.numero4);
        nomeBottone4 = (EditText) view.findViewById(R.id.nomeBottone4);
        stile4 = (Button) view.findViewById(R.id.stileBottone4);
        stile4.setOnClickListener(this);

        checkBox5 = (ToggleButton) view.findViewById(R.id.checkBox5);
        checkBox5.setOnClickListener(this);

        messaggio5 = (EditText) view.findViewById(R.id.messaggio5);
        numero5 = (AutoCompleteTextView) view.findViewById(R.id.numero5);
        mContactsAt5 = (AutoCompleteTextView) view.findViewById(R.id.numero5);
        nomeBottone5 = (EditText) view.findViewById(R.id.nomeBottone5);
        stile5 = (Button) view.findViewById(R.id.stileBottone5);
        stile5.setOnClickListener(this);

        checkBox6 = (ToggleButton) view.findViewById(R.id.checkBox6);
        checkBox6.setOnClickListener(this);

        messaggio6 = (EditText) view.findViewById(R.id.messaggio6);
        numero6 = (AutoCompleteTextView) view.findViewById(R.id.numero6);
        mContactsAt6 = (AutoCompleteTextView) view.findViewById(R.id.numero6);
        nomeBottone6 = (EditText) view.findViewById(R.id.nomeBottone6);
        stile6 = (Button) view.findViewById(R.id.stileBottone6);
        stile6.setOnClickListener(this);

        checkBox7 = (ToggleButton) view.findViewById(R.id.checkBox7);
        checkBox7.setOnClickListener(this);

        messaggio7 = (EditText) view.findViewById(R.id.messaggio7);
        numero7 = (AutoCompleteTextView) view.findViewById(R.id.numero7);
        mContactsAt7 = (AutoCompleteTextView) view.findViewById(R.id.numero7);
        nomeBottone7 = (EditText) view.findViewById(R.id.nomeBottone7);
        stile7 = (Button) view.findViewById(R.id.stileBottone7);
        stile7.setOnClickListener(this);

        checkBox8 = (ToggleButton) view.findViewById(R.id.checkBox8);
        checkBox8.setOnClickListener(this);

        messaggio8 = (EditText) view.findViewById(R.id.messaggio8);
        numero8 = (AutoCompleteTextView) view.findViewById(R.id.numero8);
        mContactsAt8 = (AutoCompleteTextView) view.findViewById(R.id.numero8);
        nomeBottone8 = (EditText) view.findViewById(R.id.nomeBottone8);
        stile8 = (Button) view.findViewById(R.id.stileBottone8);
        stile8.setOnClickListener(this);

        checkBox9 = (ToggleButton) view.findViewById(R.id.checkBox9);
        checkBox9.setOnClickListener(this);

        messaggio9 = (EditText) view.findViewById(R.id.messaggio9);
        numero9 = (AutoCompleteTextView) view.findViewById(R.id.numero9);
        mContactsAt9 = (AutoCompleteTextView) view.findViewById(R.id.numero9);
        nomeBottone9 = (EditText) view.findViewById(R.id.nomeBottone9);
        stile9 = (Button) view.findViewById(R.id.stileBottone9);
        stile9.setOnClickListener(this);

        // Row 10 finishes the lookups. No widget state has been read yet, so the order of these
        // blocks among themselves does not matter, as long as all of them run before the loading
        // code below.
        checkBox10 = (ToggleButton) view.findViewById(R.id.checkBox10);
        checkBox10.setOnClickListener(this);

        messaggio10 = (EditText) view.findViewById(R.id.messaggio10);
        numero10 = (AutoCompleteTextView) view.findViewById(R.id.numero10);
        mContactsAt10 = (AutoCompleteTextView) view.findViewById(R.id.numero10);
        nomeBottone10 = (EditText) view.findViewById(R.id.nomeBottone10);
        stile10 = (Button) view.findViewById(R.id.stileBottone10);
        stile10.setOnClickListener(this);

        // Texts are filled before any enabling. setText works on views that end up disabled, so
        // stored values appear even in greyed-out rows. On a first run every getString falls back
        // to "".
        nomeCentralina1.setText(sharedpreferences.getString(NOMECENTRALINA1,""));
        // Refilled from the raw text under NOMENUMEROCENTRALINA1, not from the settaNumero result
        // under NUMEROCENTRALINA1, so the user sees exactly what was typed or picked.
        numeroCentralina1.setText(sharedpreferences.getString(NOMENUMEROCENTRALINA1,""));
        // Suggestions come from the activity's getAllContactNames. A new ArrayAdapter is built for
        // each of the eleven number fields, so that method is called eleven times per view
        // creation. Each adapter inflates suggestion rows from its own layout and writes into the
        // text view with the given id.
        mContactsAtCentralina1.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact_centralina1,R.id.numeroCentralina1,((Impostazioni)getActivity()).getAllContactNames()));

        // A row shows as checked only if its VISIBILE flag is true. Example: saving name "Gate",
        // message "" and number "123" while checked gives VISIBILE1 false. Next time the texts
        // return, but the row toggle comes up unchecked and its fields disabled.
        checkBox1.setChecked(sharedpreferences.getBoolean(VISIBILE1,false));

        nomeBottone1.setText(sharedpreferences.getString(NOMEBOTTONE1,""));
        numero1.setText(sharedpreferences.getString(NOMENUMERO1,""));
        // numero1 and mContactsAt1 are one view, so this adapter gives suggestions to the field
        // that was just filled.
        mContactsAt1.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact1,R.id.numero1,((Impostazioni)getActivity()).getAllContactNames()));
        messaggio1.setText(sharedpreferences.getString(MESSAGGIO1,""));

        checkBox2.setChecked(sharedpreferences.getBoolean(VISIBILE2,false));

        nomeBottone2.setText(sharedpreferences.getString(NOMEBOTTONE2,""));
        numero2.setText(sharedpreferences.getString(NOMENUMERO2,""));
        mContactsAt2.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact2,R.id.numero2,((Impostazioni)getActivity()).getAllContactNames()));
        messaggio2.setText(sharedpreferences.getString(MESSAGGIO2,""));

        checkBox3.setChecked(sharedpreferences.getBoolean(VISIBILE3,false));

        nomeBottone3.setText(sharedpreferences.getString(NOMEBOTTONE3,""));
        numero3.setText(sharedpreferences.getString(NOMENUMERO3,""));
        mContactsAt3.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact3,R.id.numero3,((Impostazioni)getActivity()).getAllContactNames()));
        messaggio3.setText(sharedpreferences.getString(MESSAGGIO3,""));


        checkBox4.setChecked(sharedpreferences.getBoolean(VISIBILE4,false));

        nomeBottone4.setText(sharedpreferences.getString(NOMEBOTTONE4,""));
        numero4.setText(sharedpreferences.getString(NOMENUMERO4,""));
        mContactsAt4.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact4,R.id.numero4,((Impostazioni)getActivity()).getAllContactNames()));
        messaggio4.setText(sharedpreferences.getString(MESSAGGIO4,""));

        checkBox5.setChecked(sharedpreferences.getBoolean(VISIBILE5,false));

        nomeBottone5.setText(sharedpreferences.getString(NOMEBOTTONE5,""));
        numero5.setText(sharedpreferences.getString(NOMENUMERO5,""));
        mContactsAt5.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact5,R.id.numero5,((Impostazioni)getActivity()).getAllContactNames()));
        messaggio5.setText(sharedpreferences.getString(MESSAGGIO5,""));

        checkBox6.setChecked(sharedpreferences.getBoolean(VISIBILE6,false));

        nomeBottone6.setText(sharedpreferences.getString(NOMEBOTTONE6,""));
        numero6.setText(sharedpreferences.getString(NOMENUMERO6,""));
        mContactsAt6.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact6,R.id.numero6,((Impostazioni)getActivity()).getAllContactNames()));
        messaggio6.setText(sharedpreferences.getString(MESSAGGIO6,""));

        checkBox7.setChecked(sharedpreferences.getBoolean(VISIBILE7,false));

        nomeBottone7.setText(sharedpreferences.getString(NOMEBOTTONE7,""));
        numero7.setText(sharedpreferences.getString(NOMENUMERO7,""));
        mContactsAt7.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact7,R.id.numero7,((Impostazioni)getActivity()).getAllContactNames()));
        messaggio7.setText(sharedpreferences.getString(MESSAGGIO7,""));

        checkBox8.setChecked(sharedpreferences.getBoolean(VISIBILE8,false));

        nomeBottone8.setText(sharedpreferences.getString(NOMEBOTTONE8,""));
        numero8.setText(sharedpreferences.getString(NOMENUMERO8,""));
        mContactsAt8.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact8,R.id.numero8,((Impostazioni)getActivity()).getAllContactNames()));
        messaggio8.setText(sharedpreferences.getString(MESSAGGIO8,""));

        checkBox9.setChecked(sharedpreferences.getBoolean(VISIBILE9,false));

        nomeBottone9.setText(sharedpreferences.getString(NOMEBOTTONE9,""));
        numero9.setText(sharedpreferences.getString(NOMENUMERO9,""));
        mContactsAt9.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact9,R.id.numero9,((Impostazioni)getActivity()).getAllContactNames()));
        messaggio9.setText(sharedpreferences.getString(MESSAGGIO9,""));

        // Row 10 is loaded last. At this point each row toggle holds its stored VISIBILE flag,
        // which the master block below may still override.
        checkBox10.setChecked(sharedpreferences.getBoolean(VISIBILE10,false));

        nomeBottone10.setText(sharedpreferences.getString(NOMEBOTTONE10,""));
        numero10.setText(sharedpreferences.getString(NOMENUMERO10,""));
        mContactsAt10.setAdapter(new ArrayAdapter<String>(getActivity().getApplicationContext(), R.layout.single_contact10,R.id.numero10,((Impostazioni)getActivity()).getAllContactNames()));
        messaggio10.setText(sharedpreferences.getString(MESSAGGIO10,""));

        // A missing CENTRALINA1 counts as on here. Unlike performClick, callOnClick calls the
        // listener without toggling the button. Each row's onClick therefore just applies enabling
        // for the checked state loaded from VISIBILE: a stored true leaves the row editable, a
        // stored false leaves it disabled.
        if(sharedpreferences.getBoolean(CENTRALINA1,true)){
            centralina1.setChecked(true);

            nomeCentralina1.setEnabled(true);
            numeroCentralina1.setEnabled(true);
            stileCentralina1.setEnabled(true);

            // Each row toggle is enabled before its handler runs; the handler changes only the
            // row's four fields, never the toggle itself.
            checkBox1.setEnabled(true);
            checkBox1.callOnClick();
            checkBox2.setEnabled(true);
            checkBox2.callOnClick();
            checkBox3.setEnabled(true);
            checkBox3.callOnClick();
            checkBox4.setEnabled(true);
            checkBox4.callOnClick();
            checkBox5.setEnabled(true);
            checkBox5.callOnClick();
            checkBox6.setEnabled(true);
            checkBox6.callOnClick();
            checkBox7.setEnabled(true);
            checkBox7.callOnClick();
            checkBox8.setEnabled(true);
            checkBox8.callOnClick();
            checkBox9.setEnabled(true);
            checkBox9.callOnClick();
            checkBox10.setEnabled(true);
            checkBox10.callOnClick();
        }
        else{
            // With the master toggle off, each row is forced unchecked before its onClick runs, so
            // all row fields end up disabled too. The stored VISIBILE values are not changed here.
            // They are overwritten only when onPause saves the current toggle states.
            centralina1.setChecked(false);

            // The master's own name, number and style widgets follow the master state directly,
            // without going through onClick.
            nomeCentralina1.setEnabled(false);
            numeroCentralina1.setEnabled(false);
            stileCentralina1.setEnabled(false);

            // setChecked works on a disabled toggle, and callOnClick ignores the enabled flag. The
            // handler therefore still runs and, seeing the row unchecked, disables all four row
            // fields.
            checkBox1.setEnabled(false);
            checkBox1.setChecked(false);
            checkBox1.callOnClick();
            checkBox2.setEnabled(false);
            checkBox2.setChecked(false);
            checkBox2.callOnClick();
            checkBox3.setEnabled(false);
            checkBox3.setChecked(false);
            checkBox3.callOnClick();
            checkBox4.setEnabled(false);
            checkBox4.setChecked(false);
            checkBox4.callOnClick();
            checkBox5.setEnabled(false);
            checkBox5.setChecked(false);
            checkBox5.callOnClick();
            checkBox6.setEnabled(false);
            checkBox6.setChecked(false);
            checkBox6.callOnClick();
            checkBox7.setEnabled(false);
            checkBox7.setChecked(false);
            checkBox7.callOnClick();
            checkBox8.setEnabled(false);
            checkBox8.setChecked(false);
            checkBox8.callOnClick();
            checkBox9.setEnabled(false);
            checkBox9.setChecked(false);
            checkBox9.callOnClick();
            checkBox10.setEnabled(false);
            checkBox10.setChecked(false);
            checkBox10.callOnClick();
        }

        // Default false here, unlike the master block above. Once CENTRALINA1 is stored true, each
        // row whose VISIBILE flag is true gets its onClick a second time. Because callOnClick does
        // not toggle, that call sees the same checked state and applies the same enabling. On a
        // first run, or with the master stored off, nothing in this group runs.
        if(sharedpreferences.getBoolean(VISIBILE1,false)&&sharedpreferences.getBoolean(CENTRALINA1,false))
            checkBox1.callOnClick();
        if(sharedpreferences.getBoolean(VISIBILE2,false)&&sharedpreferences.getBoolean(CENTRALINA1,false))
            checkBox2.callOnClick();
        if(sharedpreferences.getBoolean(VISIBILE3,false)&&sharedpreferences.getBoolean(CENTRALINA1,false))
            checkBox3.callOnClick();
        if(sharedpreferences.getBoolean(VISIBILE4,false)&&sharedpreferences.getBoolean(CENTRALINA1,false))
            checkBox4.callOnClick();
        if(sharedpreferences.getBoolean(VISIBILE5,false)&&sharedpreferences.getBoolean(CENTRALINA1,false))
            checkBox5.callOnClick();
        if(sharedpreferences.getBoolean(VISIBILE6,false)&&sharedpreferences.getBoolean(CENTRALINA1,false))
            checkBox6.callOnClick();
        if(sharedpreferences.getBoolean(VISIBILE7,false)&&sharedpreferences.getBoolean(CENTRALINA1,false))
            checkBox7.callOnClick();
        if(sharedpreferences.getBoolean(VISIBILE8,false)&&sharedpreferences.getBoolean(CENTRALINA1,false))
            checkBox8.callOnClick();
        if(sharedpreferences.getBoolean(VISIBILE9,false)&&sharedpreferences.getBoolean(CENTRALINA1,false))
            checkBox9.callOnClick();
        // Each of these calls also goes through onClick's dialog construction, so the dialog field
        // ends up pointing at the one built for the last call made here.
        if(sharedpreferences.getBoolean(VISIBILE10,false)&&sharedpreferences.getBoolean(CENTRALINA1,false))
            checkBox10.callOnClick();


        // The listener saves the copied numbers immediately instead of waiting for onPause, so
        // they are kept even if the rows are not checked later.
        numeroCentralina1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            // Fires on both gaining and losing focus. The preferences handle and editor are
            // fetched on every call, but only losing focus writes anything.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                SharedPreferences sharedpreferences = getActivity().getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
                Editor editor = sharedpreferences.edit();
                if(!hasFocus){
                    // Copies the master number into all ten rows, replacing any number typed per
                    // row, including rows that are unchecked or disabled. Example: the master
                    // field holds "555" and row 3 held "777". After focus leaves the master field,
                    // row 3 shows "555" and NOMENUMERO3 becomes "555".
                    numero1.setText(numeroCentralina1.getText());
                    numero2.setText(numeroCentralina1.getText());
                    numero3.setText(numeroCentralina1.getText());
                    numero4.setText(numeroCentralina1.getText());
                    numero5.setText(numeroCentralina1.getText());
                    numero6.setText(numeroCentralina1.getText());
                    numero7.setText(numeroCentralina1.getText());
                    numero8.setText(numeroCentralina1.getText());
                    numero9.setText(numeroCentralina1.getText());
                    numero10.setText(numeroCentralina1.getText());

                    // Each row gets two keys: NUMEROn holds the settaNumero result and NOMENUMEROn
                    // the raw text. Both are read back from the row field just set, so both
                    // reflect the master's value. These writes cover every row, while onPause
                    // writes the same keys only for checked rows.
                    editor.putString(NUMERO1, ((Impostazioni)getActivity()).settaNumero(numero1.getText().toString()));
                    editor.putString(NOMENUMERO1,numero1.getText().toString());

                    editor.putString(NUMERO2, ((Impostazioni)getActivity()).settaNumero(numero2.getText().toString()));
                    editor.putString(NOMENUMERO2,numero2.getText().toString());

                    editor.putString(NUMERO3, ((Impostazioni)getActivity()).settaNumero(numero3.getText().toString()));
                    editor.putString(NOMENUMERO3,numero3.getText().toString());

                    editor.putString(NUMERO4, ((Impostazioni)getActivity()).settaNumero(numero4.getText().toString()));
                    editor.putString(NOMENUMERO4,numero4.getText().toString());

                    editor.putString(NUMERO5, ((Impostazioni)getActivity()).settaNumero(numero5.getText().toString()));
                    editor.putString(NOMENUMERO5,numero5.getText().toString());

                    editor.putString(NUMERO6, ((Impostazioni)getActivity()).settaNumero(numero6.getText().toString()));
                    editor.putString(NOMENUMERO6,numero6.getText().toString());

                    editor.putString(NUMERO7, ((Impostazioni)getActivity()).settaNumero(numero7.getText().toString()));
                    editor.putString(NOMENUMERO7,numero7.getText().toString());

                    editor.putString(NUMERO8, ((Impostazioni)getActivity()).settaNumero(numero8.getText().toString()));
                    editor.putString(NOMENUMERO8,numero8.getText().toString());

                    editor.putString(NUMERO9, ((Impostazioni)getActivity()).settaNumero(numero9.getText().toString()));
                    editor.putString(NOMENUMERO9,numero9.getText().toString());

                    editor.putString(NUMERO10, ((Impostazioni)getActivity()).settaNumero(numero10.getText().toString()));
                    editor.putString(NOMENUMERO10,numero10.getText().toString());
                    // One synchronous commit writes all twenty keys at once. The master's own keys
                    // are not among them; only onPause saves those, and only while the master is
                    // on.
                    editor.commit();
                }
            }
        });

        // The root is returned after all listeners are attached, so the widgets are fully wired
        // before the fragment shows them.
        return view;

    }

    /**
     * This persists the screen state whenever the fragment pauses, so it is kept when the screen
     * goes to the background or away. Nothing typed in the fields is saved before this point,
     * except the row numbers written by the focus listener. Each block commits on its own,
     * synchronously, so the file is rewritten once per block.
     */
    public void onPause () {

        // One editor is reused for every block below, and each commit writes what was put since
        // the previous commit.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        Editor editor = sharedpreferences.edit();

        // With the master on, its name and both forms of its number are saved along with the flag.
        if(centralina1.isChecked()) {
            editor.putBoolean(CENTRALINA1,true);

            editor.putString(NOMECENTRALINA1,nomeCentralina1.getText().toString());

            // NUMEROCENTRALINA1 receives the activity's settaNumero result and
            // NOMENUMEROCENTRALINA1 the raw text; onCreateView reads back only the raw text.
            editor.putString(NUMEROCENTRALINA1, ((Impostazioni)getActivity()).settaNumero(numeroCentralina1.getText().toString()));
            editor.putString(NOMENUMEROCENTRALINA1,numeroCentralina1.getText().toString());

            editor.commit();
        }
        else{
            // With the master off, only the flag is written. The stored name and number stay as
            // they were and still fill the disabled fields next time.
            editor.putBoolean(CENTRALINA1,false);
            editor.commit();
        }
        // A checked row is saved in full even when some of its fields are empty. Clearing a field
        // and then pausing replaces the stored text with "".
        if(checkBox1.isChecked()){

            editor.putString(NOMEBOTTONE1,nomeBottone1.getText().toString());
            editor.putString(MESSAGGIO1,messaggio1.getText().toString());
            editor.putString(NUMERO1, ((Impostazioni)getActivity()).settaNumero(numero1.getText().toString()));
            editor.putString(NOMENUMERO1,numero1.getText().toString());

            // Visibility needs all three texts non-empty, compared with "" without trimming, so a
            // single space counts as filled. Example: name "Gate", message "OPEN" and number ""
            // give false. Typing any number, even " ", turns it true at the next pause.
            if(!nomeBottone1.getText().toString().equals("")&&!messaggio1.getText().toString().equals("")&&!numero1.getText().toString().equals(""))
                editor.putBoolean(VISIBILE1,true);
            else
                editor.putBoolean(VISIBILE1,false);

            editor.commit();
        }
        else{
            // An unchecked row only loses its visibility. Its name, message and numbers stay
            // stored and are loaded into its disabled fields next time.
            editor.putBoolean(VISIBILE1,false);
            editor.commit();
        }
        if(checkBox2.isChecked()){

            editor.putString(NOMEBOTTONE2,nomeBottone2.getText().toString());
            editor.putString(MESSAGGIO2,messaggio2.getText().toString());
            editor.putString(NUMERO2, ((Impostazioni)getActivity()).settaNumero(numero2.getText().toString()));
            editor.putString(NOMENUMERO2,numero2.getText().toString());

            if(!nomeBottone2.getText().toString().equals("")&&!messaggio2.getText().toString().equals("")&&!numero2.getText().toString().equals(""))
                editor.putBoolean(VISIBILE2,true);
            else
                editor.putBoolean(VISIBILE2,false);

            editor.commit();
        }
        else{
            editor.putBoolean(VISIBILE2,false);
            editor.commit();
        }
        // When the master is off, onClick or onCreateView has already unchecked every row toggle.
        // Each row therefore takes its else branch and every VISIBILE flag is written false, while
        // the row texts stay stored.
        if(checkBox3.isChecked()){

            editor.putString(NOMEBOTTONE3,nomeBottone3.getText().toString());
            editor.putString(MESSAGGIO3,messaggio3.getText().toString());
            editor.putString(NUMERO3, ((Impostazioni)getActivity()).settaNumero(numero3.getText().toString()));
            editor.putString(NOMENUMERO3,numero3.getText().toString());

            if(!nomeBottone3.getText().toString().equals("")&&!messaggio3.getText().toString().equals("")&&!numero3.getText().toString().equals(""))
                editor.putBoolean(VISIBILE3,true);
            else
                editor.putBoolean(VISIBILE3,false);

            editor.commit();
        }
        else{
            editor.putBoolean(VISIBILE3,false);
            editor.commit();
        }
        if(checkBox4.isChecked()){

            editor.putString(NOMEBOTTONE4,nomeBottone4.getText().toString());
            editor.putString(MESSAGGIO4,messaggio4.getText().toString());
            editor.putString(NUMERO4, ((Impostazioni)getActivity()).settaNumero(numero4.getText().toString()));
            editor.putString(NOMENUMERO4,numero4.getText().toString());

            if(!nomeBottone4.getText().toString().equals("")&&!messaggio4.getText().toString().equals("")&&!numero4.getText().toString().equals(""))
                editor.putBoolean(VISIBILE4,true);
            else
                editor.putBoolean(VISIBILE4,false);

            editor.commit();
        }
        else{
            editor.putBoolean(VISIBILE4,false);
            editor.commit();
        }
        // settaNumero runs on every pause for each checked row, not only when the number changed,
        // so its result is always recomputed from the current field text.
        if(checkBox5.isChecked()){

            editor.putString(NOMEBOTTONE5,nomeBottone5.getText().toString());
            editor.putString(MESSAGGIO5,messaggio5.getText().toString());
            editor.putString(NUMERO5, ((Impostazioni)getActivity()).settaNumero(numero5.getText().toString()));
            editor.putString(NOMENUMERO5,numero5.getText().toString());

            if(!nomeBottone5.getText().toString().equals("")&&!messaggio5.getText().toString().equals("")&&!numero5.getText().toString().equals(""))
                editor.putBoolean(VISIBILE5,true);
            else
                editor.putBoolean(VISIBILE5,false);

            editor.commit();
        }
        else{
            editor.putBoolean(VISIBILE5,false);
            editor.commit();
        }
        if(checkBox6.isChecked()){

            editor.putString(NOMEBOTTONE6,nomeBottone6.getText().toString());
            editor.putString(MESSAGGIO6,messaggio6.getText().toString());
            editor.putString(NUMERO6, ((Impostazioni)getActivity()).settaNumero(numero6.getText().toString()));
            editor.putString(NOMENUMERO6,numero6.getText().toString());

            if(!nomeBottone6.getText().toString().equals("")&&!messaggio6.getText().toString().equals("")&&!numero6.getText().toString().equals(""))
                editor.putBoolean(VISIBILE6,true);
            else
                editor.putBoolean(VISIBILE6,false);

            editor.commit();
        }
        else{
            editor.putBoolean(VISIBILE6,false);
            editor.commit();
        }
        if(checkBox7.isChecked()){

            editor.putString(NOMEBOTTONE7,nomeBottone7.getText().toString());
            editor.putString(MESSAGGIO7,messaggio7.getText().toString());
            editor.putString(NUMERO7, ((Impostazioni)getActivity()).settaNumero(numero7.getText().toString()));
            editor.putString(NOMENUMERO7,numero7.getText().toString());

            if(!nomeBottone7.getText().toString().equals("")&&!messaggio7.getText().toString().equals("")&&!numero7.getText().toString().equals(""))
                editor.putBoolean(VISIBILE7,true);
            else
                editor.putBoolean(VISIBILE7,false);

            editor.commit();
        }
        else{
            editor.putBoolean(VISIBILE7,false);
            editor.commit();
        }
        // Suppose a number copied by the focus listener is then edited in row 8. It is saved here
        // from the edited text, because onPause reads the field and not the value stored earlier.
        if(checkBox8.isChecked()){

            editor.putString(NOMEBOTTONE8,nomeBottone8.getText().toString());
            editor.putString(MESSAGGIO8,messaggio8.getText().toString());
            editor.putString(NUMERO8, ((Impostazioni)getActivity()).settaNumero(numero8.getText().toString()));
            editor.putString(NOMENUMERO8,numero8.getText().toString());

            if(!nomeBottone8.getText().toString().equals("")&&!messaggio8.getText().toString().equals("")&&!numero8.getText().toString().equals(""))
                editor.putBoolean(VISIBILE8,true);
            else
                editor.putBoolean(VISIBILE8,false);

            editor.commit();
        }
        else{
            editor.putBoolean(VISIBILE8,false);
            editor.commit();
        }
        if(checkBox9.isChecked()){

            editor.putString(NOMEBOTTONE9,nomeBottone9.getText().toString());
            editor.putString(MESSAGGIO9,messaggio9.getText().toString());
            editor.putString(NUMERO9, ((Impostazioni)getActivity()).settaNumero(numero9.getText().toString()));
            editor.putString(NOMENUMERO9,numero9.getText().toString());

            if(!nomeBottone9.getText().toString().equals("")&&!messaggio9.getText().toString().equals("")&&!numero9.getText().toString().equals(""))
                editor.putBoolean(VISIBILE9,true);
            else
                editor.putBoolean(VISIBILE9,false);

            editor.commit();
        }
        else{
            editor.putBoolean(VISIBILE9,false);
            editor.commit();
        }
        // Every row block writes its VISIBILE flag in both branches, and the master block always
        // writes CENTRALINA1. A flag from an earlier pause therefore never survives a later one.
        if(checkBox10.isChecked()){

            editor.putString(NOMEBOTTONE10,nomeBottone10.getText().toString());
            editor.putString(MESSAGGIO10,messaggio10.getText().toString());
            editor.putString(NUMERO10, ((Impostazioni)getActivity()).settaNumero(numero10.getText().toString()));
            editor.putString(NOMENUMERO10,numero10.getText().toString());

            if(!nomeBottone10.getText().toString().equals("")&&!messaggio10.getText().toString().equals("")&&!numero10.getText().toString().equals(""))
                editor.putBoolean(VISIBILE10,true);
            else
                editor.putBoolean(VISIBILE10,false);

            editor.commit();
        }
        else{
            editor.putBoolean(VISIBILE10,false);
            editor.commit();
        }


        // All preference writes are committed before the base class runs its own pause.
        super.onPause();
    }

    /**
     * The last style dialog is closed with the fragment, so its window does not outlive the screen.
     */
    public void onDestroy () {
        // The dialog is normally already set by now: creating the view runs onClick once for every
        // row toggle, and each run builds a dialog. The null check covers a destroy that happens
        // without a created view.
        if(dialog != null)
            dialog.dismiss();
        super.onDestroy();
    }


    /**
     * Builds a fresh style dialog and looks up its three seek bars on every click, before the
     * switch. Toggle clicks therefore also replace the dialog field without showing anything. The
     * switch then branches on the clicked view's id. The master toggle cascades to all rows, a row
     * toggle enables or disables its four widgets, and a style button shows the dialog with its
     * bars preset from storage.
     */
    @Override
    public void onClick(View v) {

        // Read on each call so the style cases see the values as currently stored; the toggle
        // cases do not use it.
        SharedPreferences sharedpreferences = getActivity().getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);

        // Created with the fragment's context and the dialog_stile_bottoni layout. The seek bars
        // found below belong to this new instance, so listeners set on them never carry over to
        // the next dialog.
        dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_stile_bottoni);
        final SeekBar seekBarDimensione = (SeekBar) dialog.findViewById(R.id.seekBarDimensione);
        final SeekBar seekBarPosizione = (SeekBar) dialog.findViewById(R.id.seekBarPosizione);
        final SeekBar seekBarColore = (SeekBar) dialog.findViewById(R.id.seekBarColore);

        switch (v.getId()){
            case R.id.centralina1:
                // The user's tap has already flipped the master toggle, so checked here means it
                // was just switched on.
                if(centralina1.isChecked()) {
                    nomeCentralina1.setEnabled(true);
                    numeroCentralina1.setEnabled(true);
                    stileCentralina1.setEnabled(true);

                    // Switching the master back on only re-enables the row toggles; it neither
                    // re-checks them nor calls their onClick. Example: after master off then on,
                    // every row toggle is enabled but unchecked. Its name, message, number and
                    // style stay disabled until the user checks that row.
                    checkBox1.setEnabled(true);
                    checkBox2.setEnabled(true);
                    checkBox3.setEnabled(true);
                    checkBox4.setEnabled(true);
                    checkBox5.setEnabled(true);
                    checkBox6.setEnabled(true);
                    checkBox7.setEnabled(true);
                    checkBox8.setEnabled(true);
                    checkBox9.setEnabled(true);
                    checkBox10.setEnabled(true);
                }
                else{
                    nomeCentralina1.setEnabled(false);
                    numeroCentralina1.setEnabled(false);
                    stileCentralina1.setEnabled(false);

                    // Rows are unchecked on switching off, so the next pause writes VISIBILE false
                    // for all ten. Switching the master on again before that pause does not bring
                    // the checks back.
                    checkBox1.setEnabled(false);
                    checkBox1.setChecked(false);
                    checkBox1.callOnClick();
                    checkBox2.setEnabled(false);
                    checkBox2.setChecked(false);
                    checkBox2.callOnClick();
                    checkBox3.setEnabled(false);
                    checkBox3.setChecked(false);
                    checkBox3.callOnClick();
                    checkBox4.setEnabled(false);
                    checkBox4.setChecked(false);
                    checkBox4.callOnClick();
                    checkBox5.setEnabled(false);
                    checkBox5.setChecked(false);
                    checkBox5.callOnClick();
                    checkBox6.setEnabled(false);
                    checkBox6.setChecked(false);
                    checkBox6.callOnClick();
                    checkBox7.setEnabled(false);
                    checkBox7.setChecked(false);
                    checkBox7.callOnClick();
                    checkBox8.setEnabled(false);
                    checkBox8.setChecked(false);
                    checkBox8.callOnClick();
                    checkBox9.setEnabled(false);
                    checkBox9.setChecked(false);
                    checkBox9.callOnClick();
                    checkBox10.setEnabled(false);
                    checkBox10.setChecked(false);
                    checkBox10.callOnClick();
                }
                break;
            case R.id.checkBox1:
                // The four widgets of row 1 follow the toggle's checked state. Nothing is saved
                // here; onPause writes the row when the fragment pauses. Rows 2 to 10 below
                // use the same rule with their own widgets.
                if(checkBox1.isChecked()){
                    nomeBottone1.setEnabled(true);
                    messaggio1.setEnabled(true);
                    numero1.setEnabled(true);
                    stile1.setEnabled(true);

                }
                else{
                    nomeBottone1.setEnabled(false);
                    messaggio1.setEnabled(false);
                    numero1.setEnabled(false);
                    stile1.setEnabled(false);

                }
                break;
            case R.id.checkBox2:
                if(checkBox2.isChecked()){
                    nomeBottone2.setEnabled(true);
                    messaggio2.setEnabled(true);
                    numero2.setEnabled(true);
                    stile2.setEnabled(true);

                }
                else{

                    nomeBottone2.setEnabled(false);
                    messaggio2.setEnabled(false);
                    numero2.setEnabled(false);
                    stile2.setEnabled(false);

                }
                break;
            case R.id.checkBox3:
                if(checkBox3.isChecked()){

                    nomeBottone3.setEnabled(true);
                    messaggio3.setEnabled(true);
                    numero3.setEnabled(true);
                    stile3.setEnabled(true);

                }
                else{

                    nomeBottone3.setEnabled(false);
                    messaggio3.setEnabled(false);
                    numero3.setEnabled(false);
                    stile3.setEnabled(false);

                }
                break;
            case R.id.checkBox4:
                if(checkBox4.isChecked()){

                    nomeBottone4.setEnabled(true);
                    messaggio4.setEnabled(true);
                    numero4.setEnabled(true);
                    stile4.setEnabled(true);

                }
                else{

                    nomeBottone4.setEnabled(false);
                    messaggio4.setEnabled(false);
                    numero4.setEnabled(false);
                    stile4.setEnabled(false);

                }
                break;
            case R.id.checkBox5:
                if(checkBox5.isChecked()){

                    nomeBottone5.setEnabled(true);
                    messaggio5.setEnabled(true);
                    numero5.setEnabled(true);
                    stile5.setEnabled(true);

                }
                else{

                    nomeBottone5.setEnabled(false);
                    messaggio5.setEnabled(false);
                    numero5.setEnabled(false);
                    stile5.setEnabled(false);

                }
                break;
            case R.id.checkBox6:
                if(checkBox6.isChecked()){

                    nomeBottone6.setEnabled(true);
                    messaggio6.setEnabled(true);
                    numero6.setEnabled(true);
                    stile6.setEnabled(true);

                }
                else{

                    nomeBottone6.setEnabled(false);
                    messaggio6.setEnabled(false);
                    numero6.setEnabled(false);
                    stile6.setEnabled(false);

                }
                break;
            case R.id.checkBox7:
                if(checkBox7.isChecked()){

                    nomeBottone7.setEnabled(true);
                    messaggio7.setEnabled(true);
                    numero7.setEnabled(true);
                    stile7.setEnabled(true);

                }
                else{

                    nomeBottone7.setEnabled(false);
                    messaggio7.setEnabled(false);
                    numero7.setEnabled(false);
                    stile7.setEnabled(false);

                }
                break;
            case R.id.checkBox8:
                if(checkBox8.isChecked()){

                    nomeBottone8.setEnabled(true);
                    messaggio8.setEnabled(true);
                    numero8.setEnabled(true);
                    stile8.setEnabled(true);

                }
                else{

                    nomeBottone8.setEnabled(false);
                    messaggio8.setEnabled(false);
                    numero8.setEnabled(false);
                    stile8.setEnabled(false);

                }
                break;
            case R.id.checkBox9:
                if(checkBox9.isChecked()){

                    nomeBottone9.setEnabled(true);
                    messaggio9.setEnabled(true);
                    numero9.setEnabled(true);
                    stile9.setEnabled(true);

                }
                else{

                    nomeBottone9.setEnabled(false);
                    messaggio9.setEnabled(false);
                    numero9.setEnabled(false);
                    stile9.setEnabled(false);

                }
                break;
            case R.id.checkBox10:
                if(checkBox10.isChecked()){

                    nomeBottone10.setEnabled(true);
                    messaggio10.setEnabled(true);
                    numero10.setEnabled(true);
                    stile10.setEnabled(true);

                }
                else{

                    nomeBottone10.setEnabled(false);
                    messaggio10.setEnabled(false);
                    numero10.setEnabled(false);
                    stile10.setEnabled(false);

                }
                break;
            // The dialog built at the top of this call is shown first and its bars are preset
            // afterwards.
            case R.id.stileCentralina1:

                dialog.show();
                // Dimension maps stored 1, 2, 3 to progress 0, 1, 2, and with no stored key the
                // default 2 gives progress 1. A stored value outside 1 to 3, such as 0 or 4,
                // matches no test, and the bar keeps the progress it had when the dialog was
                // built. Each test reads the preference again but gets the same value.
                if(sharedpreferences.getInt(STILEDIMENSIONECENTRALINA1,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONECENTRALINA1,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONECENTRALINA1,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                // The listener is attached after the preset, so the setProgress calls above do not
                // fire it. Each later change of progress calls the activity's free with the
                // fragment's context; neither the new progress nor fromUser is passed on.
                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    // Only progress changes act; touch start and stop do nothing. A drag that
                    // passes through several steps can therefore call free once per step rather
                    // than once at release.
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                // Position uses the same 1 to 3 scale and default as dimension: stored 1 gives
                // progress 0, stored 3 gives 2.
                if(sharedpreferences.getInt(STILEPOSIZIONECENTRALINA1,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                // These are separate ifs rather than else-ifs, but at most one can match, since
                // all compare the same stored value.
                if(sharedpreferences.getInt(STILEPOSIZIONECENTRALINA1,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONECENTRALINA1,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                // Colour maps stored 1 to 6 onto progress 0 to 5 with default 4. An absent key
                // shows progress 3 and a stored 6 shows 5. Values outside 1 to 6 leave the bar as
                // the dialog was built.
                if(sharedpreferences.getInt(STILECOLORECENTRALINA1,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORECENTRALINA1,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORECENTRALINA1,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORECENTRALINA1,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORECENTRALINA1,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORECENTRALINA1,4)==6) {
                    seekBarColore.setProgress(5);
                }

                // As with the other two bars, this listener comes after the preset, so restoring
                // the colour does not call free.
                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                break;

            // Row 1's button reads stiledimensione1, stileposizione1 and stilecolore1 with the
            // same defaults and mappings as the master case; only the keys differ.
            case R.id.stileBottone1:

                dialog.show();
                // Example: stiledimensione1 stored as 3 fails the tests for 1 and 2 and sets
                // progress 2 on the third.
                if(sharedpreferences.getInt(STILEDIMENSIONE1,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE1,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE1,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                if(sharedpreferences.getInt(STILEPOSIZIONE1,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE1,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE1,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                // Example: stilecolore1 stored as 1 gives progress 0. With no key stored, the
                // default 4 passes only the fourth test and gives 3.
                if(sharedpreferences.getInt(STILECOLORE1,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORE1,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORE1,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORE1,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORE1,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORE1,4)==6) {
                    seekBarColore.setProgress(5);
                }

                // All three listeners share one body, so moving any bar, in any row's dialog,
                // calls free the same way.
                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                break;
            // Row 2's case differs from row 1's only in its keys, which end in 2.
            case R.id.stileBottone2:

                dialog.show();
                // Example: with stiledimensione2 absent, the default 2 passes only the second test
                // and the bar shows progress 1.
                if(sharedpreferences.getInt(STILEDIMENSIONE2,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE2,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE2,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                if(sharedpreferences.getInt(STILEPOSIZIONE2,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE2,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE2,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                if(sharedpreferences.getInt(STILECOLORE2,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORE2,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORE2,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORE2,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORE2,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORE2,4)==6) {
                    seekBarColore.setProgress(5);
                }

                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                break;
            // Example for row 3: with stileposizione3 stored as 1, the first position test matches
            // and sets progress 0, and the other two do not.
            case R.id.stileBottone3:

                dialog.show();
                if(sharedpreferences.getInt(STILEDIMENSIONE3,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE3,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE3,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                if(sharedpreferences.getInt(STILEPOSIZIONE3,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE3,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE3,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                if(sharedpreferences.getInt(STILECOLORE3,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORE3,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORE3,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORE3,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORE3,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORE3,4)==6) {
                    seekBarColore.setProgress(5);
                }

                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                break;
            // Row 4 follows the same mapping; a colour of 5 stored under stilecolore4 sets the
            // colour bar to progress 4.
            case R.id.stileBottone4:

                dialog.show();
                if(sharedpreferences.getInt(STILEDIMENSIONE4,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE4,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE4,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                if(sharedpreferences.getInt(STILEPOSIZIONE4,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE4,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE4,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                if(sharedpreferences.getInt(STILECOLORE4,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORE4,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORE4,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORE4,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORE4,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORE4,4)==6) {
                    seekBarColore.setProgress(5);
                }

                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                break;
            // Row 5's dialog is the instance built at the top of this call. It stays the one
            // onDestroy dismisses until another click replaces the dialog field.
            case R.id.stileBottone5:

                dialog.show();
                if(sharedpreferences.getInt(STILEDIMENSIONE5,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE5,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE5,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                if(sharedpreferences.getInt(STILEPOSIZIONE5,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE5,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE5,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                if(sharedpreferences.getInt(STILECOLORE5,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORE5,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORE5,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORE5,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORE5,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORE5,4)==6) {
                    seekBarColore.setProgress(5);
                }

                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                break;
            // Row 6 reads stiledimensione6, stileposizione6 and stilecolore6; with none stored,
            // the bars show progress 1, 1 and 3.
            case R.id.stileBottone6:

                dialog.show();
                if(sharedpreferences.getInt(STILEDIMENSIONE6,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE6,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE6,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                if(sharedpreferences.getInt(STILEPOSIZIONE6,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE6,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE6,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                if(sharedpreferences.getInt(STILECOLORE6,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORE6,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORE6,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORE6,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORE6,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORE6,4)==6) {
                    seekBarColore.setProgress(5);
                }

                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {

                        ((Impostazioni)getActivity()).free(getContext());

                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                break;
            // Row 7: stilecolore7 stored as 2 sets progress 1, while a stored 7 matches no test
            // and the bar keeps its initial progress.
            case R.id.stileBottone7:

                dialog.show();
                if(sharedpreferences.getInt(STILEDIMENSIONE7,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE7,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE7,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                if(sharedpreferences.getInt(STILEPOSIZIONE7,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE7,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE7,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                if(sharedpreferences.getInt(STILECOLORE7,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORE7,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORE7,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORE7,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORE7,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORE7,4)==6) {
                    seekBarColore.setProgress(5);
                }


                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                break;
            // Row 8 uses the same scales; a dimension of 1 stored under stiledimensione8 shows
            // progress 0.
            case R.id.stileBottone8:

                dialog.show();
                if(sharedpreferences.getInt(STILEDIMENSIONE8,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE8,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE8,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                if(sharedpreferences.getInt(STILEPOSIZIONE8,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE8,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE8,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                if(sharedpreferences.getInt(STILECOLORE8,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORE8,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORE8,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORE8,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORE8,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORE8,4)==6) {
                    seekBarColore.setProgress(5);
                }

                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                break;
            // Row 9 repeats the pattern with keys ending in 9; the preset still runs before each
            // listener is attached.
            case R.id.stileBottone9:

                dialog.show();
                if(sharedpreferences.getInt(STILEDIMENSIONE9,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE9,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE9,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                if(sharedpreferences.getInt(STILEPOSIZIONE9,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE9,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE9,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                if(sharedpreferences.getInt(STILECOLORE9,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORE9,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORE9,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORE9,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORE9,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORE9,4)==6) {
                    seekBarColore.setProgress(5);
                }

                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                break;
            // Row 10 is the last case; its keys end in 10 and are distinct from row 1's despite
            // the shared prefix.
            case R.id.stileBottone10:

                dialog.show();
                if(sharedpreferences.getInt(STILEDIMENSIONE10,2)==1) {
                    seekBarDimensione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE10,2)==2) {
                    seekBarDimensione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEDIMENSIONE10,2)==3) {
                    seekBarDimensione.setProgress(2);
                }

                seekBarDimensione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarDimensione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarDimensione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarDimensione) {
                    }
                });

                if(sharedpreferences.getInt(STILEPOSIZIONE10,2)==1) {
                    seekBarPosizione.setProgress(0);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE10,2)==2) {
                    seekBarPosizione.setProgress(1);
                }
                if(sharedpreferences.getInt(STILEPOSIZIONE10,2)==3) {
                    seekBarPosizione.setProgress(2);
                }

                seekBarPosizione.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarPosizione, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarPosizione) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarPosizione) {
                    }
                });

                if(sharedpreferences.getInt(STILECOLORE10,4)==1) {
                    seekBarColore.setProgress(0);
                }
                if(sharedpreferences.getInt(STILECOLORE10,4)==2) {
                    seekBarColore.setProgress(1);
                }
                if(sharedpreferences.getInt(STILECOLORE10,4)==3) {
                    seekBarColore.setProgress(2);
                }
                if(sharedpreferences.getInt(STILECOLORE10,4)==4) {
                    seekBarColore.setProgress(3);
                }
                if(sharedpreferences.getInt(STILECOLORE10,4)==5) {
                    seekBarColore.setProgress(4);
                }
                if(sharedpreferences.getInt(STILECOLORE10,4)==6) {
                    seekBarColore.setProgress(5);
                }

                seekBarColore.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    public void onProgressChanged(SeekBar seekBarColore, int progress, boolean fromUser) {
                        ((Impostazioni)getActivity()).free(getContext());
                    }
                    public void onStartTrackingTouch(SeekBar seekBarColore) {
                    }
                    public void onStopTrackingTouch(SeekBar seekBarColore) {
                    }
                });

                // After any case the method returns. Only the style cases leave the newly built
                // dialog showing; the other cases just leave it in the dialog field.
                break;
        }
    }

}
