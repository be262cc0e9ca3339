package com.shop.aui.sesameCredit;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalsatro.shop.R;

/**
 * 芝麻信用: its title and a back arrow; nothing in the app tells what else it holds.
 */
public class SesameCreditActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sesame_credit);
        ((TextView) findViewById(R.id.tv_title)).setText("芝麻信用");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
