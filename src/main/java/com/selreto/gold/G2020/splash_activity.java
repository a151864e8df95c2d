/*
 * Splash screen that animates a progress bar and then opens Gold_Main_Menue. A background thread
 * steps the bar from 1 to 39 every 10 ms, then starts ProgressTask. Its onPostExecute starts a
 * second thread that steps the bar from 30 to 99 every 30 ms, checks that the activity is still
 * alive, then opens the menu and finishes this screen.
 */
package com.selreto.gold.G2020;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.selreto.gold.detector.goldfinder.R;

public class splash_activity extends AppCompatActivity {




    ProgressBar progressBar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_act);


        progressBar = findViewById(R.id.progressBar);
        Resources res = getResources();
        Drawable drawable = res.getDrawable(R.drawable.my_progress);
        progressBar.setProgressDrawable(drawable);

        // A one-element array, because a local captured by the anonymous thread must be
        // effectively final while the counter has to change.
        final int[] i = {1};
        new Thread()
        {
            public void run()
            {
                try {
                    // 39 steps of 10 ms, about 0.4 s in all.
                    while(i[0] <40)
                    {
                        Thread.sleep(10);
                        progressBar.setProgress(i[0]);
                        i[0]++;
                    }
                    new ProgressTask().execute();



                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }.start();

    }

    private class ProgressTask extends AsyncTask<String,String,String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {




            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            new Thread()
            {
                public void run()
                {
                    try {
                        int i = 30;

                        // 70 steps of 30 ms, about 2.1 s, before the menu opens.
                        while(i <100)
                        {
                            Thread.sleep(30);
                            progressBar.setProgress(i);
                            i++;
                        }



                            // A splash destroyed meanwhile (Back, or a rotation that made a new
                            // one) opens nothing.
                            if (isDestroyed())
                                return;

                            // Open the main menu
                            Intent intent = new Intent(splash_activity.this, Gold_Main_Menue.class);
                            startActivity(intent);
                            // Finishing removes the splash from the back stack, so Back from the
                            // menu does not return here.
                            finish();




                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }.start();

            super.onPostExecute(result);
        }
    }
}
