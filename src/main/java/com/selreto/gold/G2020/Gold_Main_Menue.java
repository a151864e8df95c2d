/*
 * Main menu that sends two image buttons to other screens with explicit intents. Both listeners
 * are set in onCreate after the layout is inflated. Each click starts its screen at once with no
 * extra data and does not finish this menu, so the menu stays on the back stack.
 */
package com.selreto.gold.G2020;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.selreto.gold.detector.goldfinder.R;

/**
 * Main menu, opened by the splash. The start button opens the detector sub-menu and the
 * instructions button opens the instructions.
 */
public class Gold_Main_Menue extends AppCompatActivity {
    ImageView startButton;
    ImageView instructionsButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menue);

        startButton = findViewById(R.id.start_btn);
        instructionsButton = findViewById(R.id.instructions_btn);

        // Start opens the detector sub-menu, which stacks above this screen.
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Gold_Main_Menue.this, Gold_sub_menue.class));
            }
        });
        instructionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Gold_Main_Menue.this, Gold_scroling_class.class));
            }
        });
    }
}
