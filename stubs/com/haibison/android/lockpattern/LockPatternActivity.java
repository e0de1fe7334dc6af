/*
 * Stand-in for the lock pattern library's activity (com.haibison.android.lockpattern), which no
 * registry here serves. It holds only what the app calls: a small screen where the pattern is
 * typed as the dots 1 to 9 (for example 1235), to create a pattern or to compare one.
 */
package com.haibison.android.lockpattern;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.haibison.android.lockpattern.util.Settings;

public class LockPatternActivity extends Activity {

    public static final String ACTION_CREATE_PATTERN = "com.haibison.android.lockpattern.ACTION_CREATE_PATTERN";
    public static final String ACTION_COMPARE_PATTERN = "com.haibison.android.lockpattern.ACTION_COMPARE_PATTERN";
    public static final String EXTRA_PATTERN = "com.haibison.android.lockpattern.EXTRA_PATTERN";
    public static final String EXTRA_RETRY_COUNT = "com.haibison.android.lockpattern.EXTRA_RETRY_COUNT";
    public static final int RESULT_FAILED = RESULT_FIRST_USER + 1;

    private EditText sequenza;
    private int tentativi = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        sequenza = new EditText(this);
        sequenza.setHint("Sequenza: punti da 1 a 9");
        sequenza.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        layout.addView(sequenza);
        Button ok = new Button(this);
        ok.setText("OK");
        ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                conferma();
            }
        });
        layout.addView(ok);
        setContentView(layout);
    }

    private void conferma() {
        String digitata = sequenza.getText().toString();
        tentativi++;
        if (ACTION_CREATE_PATTERN.equals(getIntent().getAction())) {
            Settings.Security.setPattern(this, digitata.toCharArray());
            fine(RESULT_OK);
            return;
        }
        // The pattern to match is the extra, or the stored one where the extra is empty.
        String attesa = getIntent().getStringExtra(EXTRA_PATTERN);
        if (attesa == null || attesa.isEmpty())
            attesa = Settings.Security.getPattern(this) == null ? null : new String(Settings.Security.getPattern(this));
        fine(digitata.equals(attesa) ? RESULT_OK : RESULT_FAILED);
    }

    @Override
    public void onBackPressed() {
        fine(RESULT_CANCELED);
    }

    private void fine(int risultato) {
        Intent data = new Intent();
        data.putExtra(EXTRA_RETRY_COUNT, tentativi);
        setResult(risultato, data);
        finish();
    }
}
