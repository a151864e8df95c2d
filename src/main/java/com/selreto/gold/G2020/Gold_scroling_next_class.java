/*
 * Shows the heading and body text that Gold_scroling_class passes as the "header" and "texts"
 * extras, in two text views.
 */
package com.selreto.gold.G2020;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.selreto.gold.detector.goldfinder.R;

public class Gold_scroling_next_class extends AppCompatActivity {

    TextView headerView;
    TextView detailView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling_next);

        headerView = findViewById(R.id.txt_header);
        detailView = findViewById(R.id.txt_detail);

        // When started without extras, both views keep whatever text the layout gives them.
        if (getIntent().getExtras() != null) {
            headerView.setText(getIntent().getStringExtra("header"));

            detailView.setText(getIntent().getStringExtra("texts"));


        }


    }
}
