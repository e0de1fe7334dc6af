/*
 * Shows up to ten configurable send buttons in a tab, reading each button's visibility and label
 * from the MyPref shared preferences when the view is created. A tap disables the button and
 * passes its number to MainActivity.invia, unless the longclick preference is on; in that case
 * taps do nothing and sending goes through the long-press menu instead. The long-press popup
 * offers sending now, or picking a date and then a time. The date listener starts building
 * oraInvio and opens the time dialog, and the time listener finishes it and calls
 * MainActivity.free. Both dialog listeners share oraInvio, so the date step must always run before
 * the time step.
 */
package com.ElroVio.android.RemoteControlSMS.app;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TimePicker;

import java.util.Calendar;

public class TabFragment1 extends Fragment implements View.OnClickListener, View.OnLongClickListener {

    /**
     * Key of the boolean preference that switches buttons to long-press-only sending; public so
     * other classes can read or write the same key.
     */
    public static final String LONGCLICK = "longclick";
    public static final String ACTION_ALARM = "com.ElroVio.alarms.ACTION_ALARM";

    /**
     * Name of the shared preferences file that every lookup in this class opens in private mode.
     */
    private static final String MY_PREFERENCES = "MyPref";

    //preferenze bottoni
    private static final String VISIBILE1 = "visibile1";
    /**
     * Each numbered visibility and name key belongs to the button with the same number, 1 to 10;
     * settaBottone picks the pair by that number.
     */
    private static final String NOMEBOTTONE1 = "bottone1";
    private static final String VISIBILE2 = "visibile2";
    private static final String NOMEBOTTONE2 = "bottone2";
    private static final String VISIBILE3 = "visibile3";
    private static final String NOMEBOTTONE3 = "bottone3";
    private static final String VISIBILE4 = "visibile4";
    private static final String NOMEBOTTONE4 = "bottone4";
    private static final String VISIBILE5 = "visibile5";
    private static final String NOMEBOTTONE5 = "bottone5";
    private static final String VISIBILE6 = "visibile6";
    private static final String NOMEBOTTONE6 = "bottone6";
    private static final String VISIBILE7 = "visibile7";
    private static final String NOMEBOTTONE7 = "bottone7";
    private static final String VISIBILE8 = "visibile8";
    private static final String NOMEBOTTONE8 = "bottone8";
    private static final String VISIBILE9 = "visibile9";
    private static final String NOMEBOTTONE9 = "bottone9";
    private static final String VISIBILE10 = "visibile10";
    private static final String NOMEBOTTONE10 = "bottone10";

    //preferenze numeri
    private static final String NOMENUMERO7 = "nomenumero7";

    //preferenze messaggi
    private static final String MESSAGGIO7 = "messaggio7";

    //preferenze ritardo
    private static final String RITARDO1 = "ritardo1";
    /**
     * The delay keys follow the same 1 to 10 numbering as the button keys above.
     */
    private static final String RITARDO2 = "ritardo2";
    private static final String RITARDO3 = "ritardo3";
    private static final String RITARDO4 = "ritardo4";
    private static final String RITARDO5 = "ritardo5";
    private static final String RITARDO6 = "ritardo6";
    private static final String RITARDO7 = "ritardo7";
    private static final String RITARDO8 = "ritardo8";
    private static final String RITARDO9 = "ritardo9";
    private static final String RITARDO10 = "ritardo10";

    //preferenze Stile
    private static final String STILECOLORE1 = "stilecolore1";
    private static final String STILECOLORE2 = "stilecolore2";
    private static final String STILECOLORE3 = "stilecolore3";
    private static final String STILECOLORE4 = "stilecolore4";
    private static final String STILECOLORE5 = "stilecolore5";
    private static final String STILECOLORE6 = "stilecolore6";
    private static final String STILECOLORE7 = "stilecolore7";
    private static final String STILECOLORE8 = "stilecolore8";
    private static final String STILECOLORE9 = "stilecolore9";
    private static final String STILECOLORE10 = "stilecolore10";
    /**
     * Style keys are grouped by colour, size and position, and each group is numbered 1 to 10 like
     * the buttons.
     */
    private static final String STILEDIMENSIONE1 = "stiledimensione1";
    private static final String STILEDIMENSIONE2 = "stiledimensione2";
    private static final String STILEDIMENSIONE3 = "stiledimensione3";
    private static final String STILEDIMENSIONE4 = "stiledimensione4";
    private static final String STILEDIMENSIONE5 = "stiledimensione5";
    private static final String STILEDIMENSIONE6 = "stiledimensione6";
    private static final String STILEDIMENSIONE7 = "stiledimensione7";
    private static final String STILEDIMENSIONE8 = "stiledimensione8";
    private static final String STILEDIMENSIONE9 = "stiledimensione9";
    private static final String STILEDIMENSIONE10 = "stiledimensione10";
    private static final String STILEPOSIZIONE1 = "stileposizione1";
    private static final String STILEPOSIZIONE2 = "stileposizione2";
    private static final String STILEPOSIZIONE3 = "stileposizione3";
    private static final String STILEPOSIZIONE4 = "stileposizione4";
    private static final String STILEPOSIZIONE5 = "stileposizione5";
    private static final String STILEPOSIZIONE6 = "stileposizione6";
    private static final String STILEPOSIZIONE7 = "stileposizione7";
    private static final String STILEPOSIZIONE8 = "stileposizione8";
    private static final String STILEPOSIZIONE9 = "stileposizione9";
    private static final String STILEPOSIZIONE10 = "stileposizione10";

    /**
     * Button references are filled in onCreateView and used by the click handlers and the popup
     * anchors, so those handlers only work once the view has been created.
     */
    private Button button1;
    private Button button2;
    private Button button3;
    private Button button4;
    private Button button5;
    private Button button6;
    private Button button7;
    private Button button8;
    private Button button9;
    private Button button10;
    /**
     * Cached once in onCreateView, so a change to the preference takes effect only after the view
     * is created again.
     */
    private boolean longclick;

    /**
     * Send time being built across the two dialogs: the date listener creates it and the time
     * listener completes it. It is package-private rather than private.
     */
    Calendar oraInvio;

    /**
     * Number, 1 to 10, of the button whose long-press menu last started the scheduling flow.
     */
    private int bottoneAttuale;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View l = inflater.inflate(R.layout.tab_fragment_1, container, false);

        // A missing key gives false, so by default a plain tap sends at once.
        SharedPreferences preferenze = getActivity().getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);
        longclick = preferenze.getBoolean(LONGCLICK, false);

        // Every button is registered for both tap and long press on this fragment, and the
        // handlers tell them apart by view id. A missing id in the layout would make findViewById
        // return null and the listener call throw.
        button1 = (Button) l.findViewById(R.id.button1);
        button1.setOnClickListener(this);
        button1.setOnLongClickListener(this);
        button2 = (Button) l.findViewById(R.id.button2);
        button2.setOnClickListener(this);
        button2.setOnLongClickListener(this);
        button3 = (Button) l.findViewById(R.id.button3);
        button3.setOnClickListener(this);
        button3.setOnLongClickListener(this);
        button4 = (Button) l.findViewById(R.id.button4);
        button4.setOnClickListener(this);
        button4.setOnLongClickListener(this);
        button5 = (Button) l.findViewById(R.id.button5);
        button5.setOnClickListener(this);
        button5.setOnLongClickListener(this);
        button6 = (Button) l.findViewById(R.id.button6);
        button6.setOnClickListener(this);
        button6.setOnLongClickListener(this);
        button7 = (Button) l.findViewById(R.id.button7);
        button7.setOnClickListener(this);
        button7.setOnLongClickListener(this);
        button8 = (Button) l.findViewById(R.id.button8);
        button8.setOnClickListener(this);
        button8.setOnLongClickListener(this);
        button9 = (Button) l.findViewById(R.id.button9);
        button9.setOnClickListener(this);
        button9.setOnLongClickListener(this);
        button10 = (Button) l.findViewById(R.id.button10);
        button10.setOnClickListener(this);
        button10.setOnLongClickListener(this);

        // Applied in button order; each call reads its own visibility and label pair from
        // preferences.
        settaBottone(button1, 1);
        settaBottone(button2, 2);
        settaBottone(button3, 3);
        settaBottone(button4, 4);
        settaBottone(button5, 5);
        settaBottone(button6, 6);
        settaBottone(button7, 7);
        settaBottone(button8, 8);
        settaBottone(button9, 9);
        settaBottone(button10, 10);

        return l;
    }

    /**
     * Looks up the visibility flag and label stored for button n and applies them. A visible
     * button gets a fixed width, no minimum height, 18 sp text and horizontal centring; a hidden
     * one just becomes invisible.
     */
    private void settaBottone(Button bottone, int n) {

        // These defaults stay in force when n is outside 1 to 10, so such a button ends up
        // invisible.
        boolean visibile = false;
        String testo = "";

        // The preferences file is opened again on each call instead of being passed in from
        // onCreateView.
        SharedPreferences preferenze = getActivity().getSharedPreferences(MY_PREFERENCES, Context.MODE_PRIVATE);

        if(n == 1){
            visibile = preferenze.getBoolean(VISIBILE1, false);
            testo = preferenze.getString(NOMEBOTTONE1, "");
        }

        if(n == 2){
            visibile = preferenze.getBoolean(VISIBILE2, false);
            testo = preferenze.getString(NOMEBOTTONE2, "");
        }

        if(n == 3){
            visibile = preferenze.getBoolean(VISIBILE3, false);
            testo = preferenze.getString(NOMEBOTTONE3, "");
        }

        if(n == 4){
            visibile = preferenze.getBoolean(VISIBILE4, false);
            testo = preferenze.getString(NOMEBOTTONE4, "");
        }

        if(n == 5){
            visibile = preferenze.getBoolean(VISIBILE5, false);
            testo = preferenze.getString(NOMEBOTTONE5, "");
        }
        if(n == 6){
            visibile = preferenze.getBoolean(VISIBILE6, false);
            testo = preferenze.getString(NOMEBOTTONE6, "");
        }
        if(n == 7){
            visibile = preferenze.getBoolean(VISIBILE7, false);
            testo = preferenze.getString(NOMEBOTTONE7, "");
        }
        if(n == 8){
            visibile = preferenze.getBoolean(VISIBILE8, false);
            testo = preferenze.getString(NOMEBOTTONE8, "");
        }
        if(n == 9){
            visibile = preferenze.getBoolean(VISIBILE9, false);
            testo = preferenze.getString(NOMEBOTTONE9, "");
        }
        if(n == 10){
            visibile = preferenze.getBoolean(VISIBILE10, false);
            testo = preferenze.getString(NOMEBOTTONE10, "");
        }

        // A missing visibility key reads as false, so an unconfigured button is hidden even if it
        // has a stored label.
        if (visibile) {
            bottone.setVisibility(View.VISIBLE);
            bottone.setText(testo);
            // Width is 200 scaled pixels turned into raw pixels, for example 200 × 2.0 = 400 px on
            // a screen with scaledDensity 2.0. It is written straight into the existing layout
            // params.
            bottone.getLayoutParams().width = (int) (200 * getResources().getDisplayMetrics().scaledDensity);
            // Both the TextView and the View minimum heights are cleared, so the button height
            // follows the 18 sp text instead of the default button minimum.
            bottone.setMinHeight(0);
            bottone.setMinimumHeight(0);
            bottone.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            ((RelativeLayout.LayoutParams) bottone.getLayoutParams()).addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            // INVISIBLE, unlike GONE, keeps the button's space in the RelativeLayout, so views
            // placed relative to it keep their position.
            bottone.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Routes a tap by view id to the matching button number. Every case follows the same pattern:
     * when long-press mode is off, disable that button and call invia with its number.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button1:
                // In long-press mode a tap is ignored, and sending is reached only through the
                // popup opened by onLongClick.
                if(!longclick) {
                    // The button is disabled before sending so a second tap cannot send again;
                    // nothing in this class enables it afterwards.
                    button1.setEnabled(false);
                    ((MainActivity) getActivity()).invia(1);
                }
                break;
            case R.id.button2:
                if(!longclick) {
                    button2.setEnabled(false);
                    ((MainActivity) getActivity()).invia(2);
                }
                break;
            case R.id.button3:
                if(!longclick) {
                    button3.setEnabled(false);
                    ((MainActivity) getActivity()).invia(3);
                }
                break;
            case R.id.button4:
                if(!longclick) {
                    button4.setEnabled(false);
                    ((MainActivity) getActivity()).invia(4);
                }
                break;
            case R.id.button5:
                if(!longclick) {
                    button5.setEnabled(false);
                    ((MainActivity) getActivity()).invia(5);
                }
                break;
            case R.id.button6:
                if(!longclick) {
                    button6.setEnabled(false);
                    ((MainActivity) getActivity()).invia(6);
                }
                break;
            case R.id.button7:
                if(!longclick) {
                    button7.setEnabled(false);
                    ((MainActivity) getActivity()).invia(7);
                }
                break;
            case R.id.button8:
                if(!longclick) {
                    button8.setEnabled(false);
                    ((MainActivity) getActivity()).invia(8);
                }
                break;
            case R.id.button9:
                if(!longclick) {
                    button9.setEnabled(false);
                    ((MainActivity) getActivity()).invia(9);
                }
                break;
            case R.id.button10:
                if(!longclick) {
                    button10.setEnabled(false);
                    ((MainActivity) getActivity()).invia(10);
                }
                break;
        }
    }

    /**
     * Opens a popup menu anchored on the long-pressed button. Send now disables the button and
     * calls invia, just as a tap does. The scheduling item records the button number and opens a
     * date picker, whose listener then leads to the time picker. The three-item menu and its
     * handler are repeated for each of the ten buttons, with only the button reference and number
     * changing.
     */
    @Override
    public boolean onLongClick(View v) {

        // Taken once per long press and captured by the menu handlers, so the date picker opens on
        // the day of the long press even if the item is chosen later.
        final Calendar mcurrentTime = Calendar.getInstance();

        switch (v.getId()) {
            case R.id.button1:
                // The popup is anchored on the pressed button so it opens next to it.
                final PopupMenu menu1 = new PopupMenu(getActivity(), button1);
                // Items are added out of order but given order values 0, 2 and 1, so the menu
                // shows one, two, three from top to bottom.
                menu1.getMenu().add(1, R.id.one, Menu.NONE, R.string.inviaAdesso);
                menu1.getMenu().add(1, R.id.three, 2, R.string.rimuoviInvio);
                menu1.getMenu().add(1, R.id.two, 1, R.string.invioProgrammato);
                // The menu keeps its items sorted by order value, so index 2 is the R.id.three
                // item with order 2, and that entry is shown disabled.
                menu1.getMenu().getItem(2).setEnabled(false);

                // Every branch returns true, so a menu click is always reported as handled.
                menu1.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                // Same effect as a tap: disable first, then send with this
                                // button's number.
                                button1.setEnabled(false);
                                ((MainActivity) getActivity()).invia(1);
                                return true;
                            case R.id.three:
                                // This item is disabled in the menu; if it is clicked anyway, the
                                // click is consumed with no action.
                                return true;
                            case R.id.two:
                                // Recorded before the date dialog opens so the scheduling flow
                                // knows which button started it.
                                bottoneAttuale = 1;

                                DatePickerDialog datePickerDialog;
                                // Calendar.MONTH is zero-based, which is the month form
                                // DatePickerDialog expects, so the picker opens on the same day.
                                datePickerDialog = new DatePickerDialog(getContext(), dateOnDateSetListener,
                                        mcurrentTime.get(Calendar.YEAR),
                                        mcurrentTime.get(Calendar.MONTH),
                                        mcurrentTime.get(Calendar.DATE));
                                // The earliest pickable date is set one second before the current
                                // time, so past days cannot be chosen but today can.
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                                datePickerDialog.show();
                                return true;
                            default:
                                return true;
                        }

                    }
                });
                // Showing the menu does not block, so onLongClick returns while the popup is still
                // open.
                menu1.show();

                break;
            // Same menu and handler as button 1, anchored on button 2 and using number 2.
            case R.id.button2:

                final PopupMenu menu2 = new PopupMenu(getActivity(), button2);
                menu2.getMenu().add(1, R.id.one, Menu.NONE, R.string.inviaAdesso);
                menu2.getMenu().add(1, R.id.three, 2, R.string.rimuoviInvio);
                menu2.getMenu().add(1, R.id.two, 1, R.string.invioProgrammato);
                menu2.getMenu().getItem(2).setEnabled(false);

                menu2.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                button2.setEnabled(false);
                                ((MainActivity) getActivity()).invia(2);
                                return true;
                            case R.id.three:
                                return true;
                            case R.id.two:
                                bottoneAttuale = 2;

                                DatePickerDialog datePickerDialog;
                                datePickerDialog = new DatePickerDialog(getContext(), dateOnDateSetListener,
                                        mcurrentTime.get(Calendar.YEAR),
                                        mcurrentTime.get(Calendar.MONTH),
                                        mcurrentTime.get(Calendar.DATE));
                                // Here the earliest pickable date is the current time itself, so
                                // today stays selectable and earlier days are greyed out.
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerDialog.show();
                                return true;
                            default:
                                return true;
                        }

                    }
                });
                menu2.show();

                break;
            // Button 3 repeats the same menu with number 3 in both the send-now and the scheduling
            // branches.
            case R.id.button3:

                final PopupMenu menu3 = new PopupMenu(getActivity(), button3);
                menu3.getMenu().add(1, R.id.one, Menu.NONE, R.string.inviaAdesso);
                menu3.getMenu().add(1, R.id.three, 2, R.string.rimuoviInvio);
                menu3.getMenu().add(1, R.id.two, 1, R.string.invioProgrammato);
                menu3.getMenu().getItem(2).setEnabled(false);

                menu3.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                button3.setEnabled(false);
                                ((MainActivity) getActivity()).invia(3);
                                return true;
                            case R.id.three:
                                return true;
                            case R.id.two:
                                bottoneAttuale = 3;

                                DatePickerDialog datePickerDialog;
                                datePickerDialog = new DatePickerDialog(getContext(), dateOnDateSetListener,
                                        mcurrentTime.get(Calendar.YEAR),
                                        mcurrentTime.get(Calendar.MONTH),
                                        mcurrentTime.get(Calendar.DATE));
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerDialog.show();
                                return true;
                            default:
                                return true;
                        }

                    }
                });
                menu3.show();

                break;
            // Button 4 repeats the pattern with number 4.
            case R.id.button4:

                final PopupMenu menu4 = new PopupMenu(getActivity(), button4);
                menu4.getMenu().add(1, R.id.one, Menu.NONE, R.string.inviaAdesso);
                menu4.getMenu().add(1, R.id.three, 2, R.string.rimuoviInvio);
                menu4.getMenu().add(1, R.id.two, 1, R.string.invioProgrammato);
                menu4.getMenu().getItem(2).setEnabled(false);

                menu4.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                button4.setEnabled(false);
                                ((MainActivity) getActivity()).invia(4);
                                return true;
                            case R.id.three:
                                return true;
                            case R.id.two:
                                bottoneAttuale = 4;

                                DatePickerDialog datePickerDialog;
                                datePickerDialog = new DatePickerDialog(getContext(), dateOnDateSetListener,
                                        mcurrentTime.get(Calendar.YEAR),
                                        mcurrentTime.get(Calendar.MONTH),
                                        mcurrentTime.get(Calendar.DATE));
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerDialog.show();
                                return true;
                            default:
                                return true;
                        }

                    }
                });
                menu4.show();

                break;
            // Button 5 repeats the pattern with number 5.
            case R.id.button5:

                final PopupMenu menu5 = new PopupMenu(getActivity(), button5);
                menu5.getMenu().add(1, R.id.one, Menu.NONE, R.string.inviaAdesso);
                menu5.getMenu().add(1, R.id.three, 2, R.string.rimuoviInvio);
                menu5.getMenu().add(1, R.id.two, 1, R.string.invioProgrammato);
                menu5.getMenu().getItem(2).setEnabled(false);

                menu5.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                button5.setEnabled(false);
                                ((MainActivity) getActivity()).invia(5);
                                return true;
                            case R.id.three:
                                return true;
                            case R.id.two:
                                bottoneAttuale = 5;

                                DatePickerDialog datePickerDialog;
                                datePickerDialog = new DatePickerDialog(getContext(), dateOnDateSetListener,
                                        mcurrentTime.get(Calendar.YEAR),
                                        mcurrentTime.get(Calendar.MONTH),
                                        mcurrentTime.get(Calendar.DATE));
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerDialog.show();
                                return true;
                            default:
                                return true;
                        }
                    }
                });
                menu5.show();

                break;
            // Button 6 repeats the pattern with number 6.
            case R.id.button6:

                final PopupMenu menu6 = new PopupMenu(getActivity(), button6);
                menu6.getMenu().add(1, R.id.one, Menu.NONE, R.string.inviaAdesso);
                menu6.getMenu().add(1, R.id.three, 2, R.string.rimuoviInvio);
                menu6.getMenu().add(1, R.id.two, 1, R.string.invioProgrammato);
                menu6.getMenu().getItem(2).setEnabled(false);

                menu6.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                button6.setEnabled(false);
                                ((MainActivity) getActivity()).invia(6);
                                return true;
                            case R.id.three:
                                return true;
                            case R.id.two:
                                bottoneAttuale = 6;

                                DatePickerDialog datePickerDialog;
                                datePickerDialog = new DatePickerDialog(getContext(), dateOnDateSetListener,
                                        mcurrentTime.get(Calendar.YEAR),
                                        mcurrentTime.get(Calendar.MONTH),
                                        mcurrentTime.get(Calendar.DATE));
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerDialog.show();
                                return true;
                            default:
                                return true;
                        }
                    }
                });
                menu6.show();

                break;
            // Button 7 repeats the pattern with number 7.
            case R.id.button7:

                final PopupMenu menu7 = new PopupMenu(getActivity(), button7);
                menu7.getMenu().add(1, R.id.one, Menu.NONE, R.string.inviaAdesso);
                menu7.getMenu().add(1, R.id.three, 2, R.string.rimuoviInvio);
                menu7.getMenu().add(1, R.id.two, 1, R.string.invioProgrammato);
                menu7.getMenu().getItem(2).setEnabled(false);

                menu7.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                button7.setEnabled(false);
                                ((MainActivity) getActivity()).invia(7);
                                return true;
                            case R.id.three:
                                return true;
                            case R.id.two:
                                bottoneAttuale = 7;

                                DatePickerDialog datePickerDialog;
                                datePickerDialog = new DatePickerDialog(getContext(), dateOnDateSetListener,
                                        mcurrentTime.get(Calendar.YEAR),
                                        mcurrentTime.get(Calendar.MONTH),
                                        mcurrentTime.get(Calendar.DATE));
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerDialog.show();
                                return true;
                            default:
                                return true;
                        }
                    }
                });
                menu7.show();

                break;
            // Button 8 repeats the pattern with number 8.
            case R.id.button8:

                final PopupMenu menu8 = new PopupMenu(getActivity(), button8);
                menu8.getMenu().add(1, R.id.one, Menu.NONE, R.string.inviaAdesso);
                menu8.getMenu().add(1, R.id.three, 2, R.string.rimuoviInvio);
                menu8.getMenu().add(1, R.id.two, 1, R.string.invioProgrammato);
                menu8.getMenu().getItem(2).setEnabled(false);

                menu8.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                button8.setEnabled(false);
                                ((MainActivity) getActivity()).invia(8);
                                return true;
                            case R.id.three:
                                return true;
                            case R.id.two:
                                bottoneAttuale = 8;

                                DatePickerDialog datePickerDialog;
                                datePickerDialog = new DatePickerDialog(getContext(), dateOnDateSetListener,
                                        mcurrentTime.get(Calendar.YEAR),
                                        mcurrentTime.get(Calendar.MONTH),
                                        mcurrentTime.get(Calendar.DATE));
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerDialog.show();
                                return true;
                            default:
                                return true;
                        }
                    }
                });
                menu8.show();

                break;
            // Button 9 repeats the pattern with number 9.
            case R.id.button9:

                final PopupMenu menu9 = new PopupMenu(getActivity(), button9);
                menu9.getMenu().add(1, R.id.one, Menu.NONE, R.string.inviaAdesso);
                menu9.getMenu().add(1, R.id.three, 2, R.string.rimuoviInvio);
                menu9.getMenu().add(1, R.id.two, 1, R.string.invioProgrammato);
                menu9.getMenu().getItem(2).setEnabled(false);

                menu9.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                button9.setEnabled(false);
                                ((MainActivity) getActivity()).invia(9);
                                return true;
                            case R.id.three:
                                return true;
                            case R.id.two:
                                bottoneAttuale = 9;

                                DatePickerDialog datePickerDialog;
                                datePickerDialog = new DatePickerDialog(getContext(), dateOnDateSetListener,
                                        mcurrentTime.get(Calendar.YEAR),
                                        mcurrentTime.get(Calendar.MONTH),
                                        mcurrentTime.get(Calendar.DATE));
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerDialog.show();
                                return true;
                            default:
                                return true;
                        }
                    }
                });
                menu9.show();

                break;
            // Button 10 repeats the pattern with number 10; an id that matches no case builds no
            // menu but still reaches the return below.
            case R.id.button10:

                final PopupMenu menu10 = new PopupMenu(getActivity(), button10);
                menu10.getMenu().add(1, R.id.one, Menu.NONE, R.string.inviaAdesso);
                menu10.getMenu().add(1, R.id.three, 2, R.string.rimuoviInvio);
                menu10.getMenu().add(1, R.id.two, 1, R.string.invioProgrammato);
                menu10.getMenu().getItem(2).setEnabled(false);

                menu10.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.one:
                                button10.setEnabled(false);
                                ((MainActivity) getActivity()).invia(10);
                                return true;
                            case R.id.three:
                                return true;
                            case R.id.two:
                                bottoneAttuale = 10;

                                DatePickerDialog datePickerDialog;
                                datePickerDialog = new DatePickerDialog(getContext(), dateOnDateSetListener,
                                        mcurrentTime.get(Calendar.YEAR),
                                        mcurrentTime.get(Calendar.MONTH),
                                        mcurrentTime.get(Calendar.DATE));
                                // As for buttons 2 to 9, the earliest pickable date is exactly the
                                // moment the scheduling item was chosen.
                                datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis());
                                datePickerDialog.show();
                                return true;
                            default:
                                return true;
                        }
                    }
                });
                menu10.show();

                break;
        }
        // Returning true consumes the long press, so Android does not also deliver a click to
        // onClick for the same gesture.
        return true;
    }

    /**
     * Shared by all ten date pickers; it does not read bottoneAttuale, so the button choice
     * survives only in that field.
     */
    private DatePickerDialog.OnDateSetListener dateOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // A fresh reading of now, used to check whether the chosen day is today.
            Calendar currentTime = Calendar.getInstance();

            // Starts from the current moment, so until the time listener overwrites them the hour,
            // minute and seconds still hold the time the date was picked.
            oraInvio = Calendar.getInstance();
            oraInvio.set(Calendar.YEAR, year);
            oraInvio.set(Calendar.MONTH, month);
            // year, month and day come from the picker in Calendar's own form, with the month
            // zero-based, so they are stored unchanged.
            oraInvio.set(Calendar.DATE, day);

            TimePickerDialog timePickerDialog;

            // If the chosen day is today, the time dialog starts at the current time; for any
            // other day it starts at midnight.
            if ((year==currentTime.get(Calendar.YEAR))&&
                    (month==currentTime.get(Calendar.MONTH))&&
                    (day==currentTime.get(Calendar.DATE))) {

                // The last argument true opens the picker in 24-hour mode; for example, at 14:30
                // today it opens preset to 14:30.
                timePickerDialog = new TimePickerDialog(TabFragment1.this.getContext(), timeOnTimeListener, currentTime.get(Calendar.HOUR_OF_DAY), currentTime.get(Calendar.MINUTE), true);

            } else {

                // For a future day the preset is 00:00, also in 24-hour mode.
                timePickerDialog = new TimePickerDialog(TabFragment1.this.getContext(), timeOnTimeListener, 0, 0, true);

            }

            // The time listener reads oraInvio as set above, so this dialog must come after the
            // date step.
            timePickerDialog.show();

        }
    };

    /**
     * Completes oraInvio with the chosen hour and minute, moving it one day ahead if that time has
     * already passed today, then calls the activity's free method.
     */
    private TimePickerDialog.OnTimeSetListener timeOnTimeListener = new TimePickerDialog.OnTimeSetListener() {
        // The dialogs open in 24-hour mode, so ora runs from 0 to 23 and is stored below as
        // HOUR_OF_DAY.
        public void onTimeSet(TimePicker timepicker, int ora, int minuto) {

            // Read again here, because time may have passed while the dialogs were open.
            Calendar currentTime = Calendar.getInstance();

            // an already passed time today moves the send to tomorrow
            if ((oraInvio.get(Calendar.YEAR)==currentTime.get(Calendar.YEAR))&&
                (oraInvio.get(Calendar.MONTH)==currentTime.get(Calendar.MONTH))&&
                (oraInvio.get(Calendar.DATE)==currentTime.get(Calendar.DATE))&&
                ((ora==currentTime.get(Calendar.HOUR_OF_DAY) && minuto<currentTime.get(Calendar.MINUTE))||(ora<currentTime.get(Calendar.HOUR_OF_DAY))))
                 {

                    // The check is strict: at 14:30, choosing 14:29 today moves the send to
                    // tomorrow, while 14:30 stays today. Calendar is lenient by default, so on the
                    // 31st of January the day becomes 32 and rolls over to 1 February.
                    oraInvio.set(Calendar.DATE, oraInvio.get(Calendar.DATE) + 1);

                }

            // Hour and minute are set after the possible day shift, so they land on the final day.
            oraInvio.set(Calendar.HOUR_OF_DAY, ora);
            oraInvio.set(Calendar.MINUTE, minuto);
            oraInvio.set(Calendar.SECOND, 0);
            // Seconds and milliseconds are cleared so the send time falls exactly on the start of
            // the chosen minute. With oraInvio complete, the activity's free method is called next
            // with this fragment's context.
            oraInvio.set(Calendar.MILLISECOND, 0);

            ((MainActivity) getActivity()).free(getContext());

        }
    };
}
