/*
 * Runs a prize wheel screen. Each press of the spin control spends one stored spin, rotates the
 * wheel to a random slice, and five seconds later shows that slice's image and adds its gold
 * amount to the stored total. When no spins remain, the same control shows a rewarded video ad
 * instead, and the reward callback gives one spin back. The gold total and spin count live in the
 * default SharedPreferences under "altinno" and "basma". On creation the screen also sizes the
 * inner layout from the screen height and reads five day flags from the ZAMAN table to tick the
 * day marks.
 */
package com.vellario.dewran.a4wenepirsek;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.vellario.dewran.a4wenepirsek.database.DatabaseHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.util.Random;

public class zxzx extends AppCompatActivity
                            implements RewardedVideoAdListener {

    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditorAlt;
    /**
     * Gold amount for each wheel slice. The index lines up with sliceImages, so one selectedIndex
     * picks both the slice shown and the amount added.
     */
    private static final String[] prizes = { "15", "200", "5", "10", "120", "40", "140", "20", "100", "30", "80", "60"};
    private static final Random random = new Random();
    private RewardedVideoAd rewardedAd;
    /**
     * goldCount and spinCount mirror the "altinno" and "basma" preferences. day1 to day5 hold
     * flags read from ZAMAN, where 1 means that day's mark gets the tick image.
     */
    int goldCount, day1, day2, day3, day4, day5, spinCount;
    DatabaseHelper dbHelper;
    SQLiteDatabase db;
    Cursor cursor;
    MediaPlayer spinSound, winSound;

    Button multiplierButton;
    ImageView wheel, spinButton, prizeView, exitButton, day1Mark, day2Mark, day3Mark, day4Mark, day5Mark;
    RelativeLayout topLayout, innerLayout;

    int screenHeight;

    /**
     * Must stay in the same order as prizes, because both arrays are read with the same index.
     */
    int[] sliceImages = new int[] { R.drawable.dilim15 , R.drawable.dilim200, R.drawable.dilim5, R.drawable.dilim10, R.drawable.dilim120,
                                    R.drawable.dilim40, R.drawable.dilim140, R.drawable.dilim20, R.drawable.dilim100, R.drawable.dilim30,
                                    R.drawable.dilim80, R.drawable.dilim60};

    /**
     * The delayed reveal reads this field rather than a local copy, so it shows whatever index the
     * most recent spin stored.
     */
    private int selectedIndex;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        selectedIndex = 0;
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {getSupportActionBar().hide(); }
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        prefsEditorAlt = prefs.edit();
        // Defaults to 1 when no total has been saved yet.
        goldCount = prefs.getInt("altinno", 1); //bir yerde toplam altin sayisini tutuyoruz
        setContentView(R.layout.rulet);

        day1Mark = findViewById(R.id.but6);
        day2Mark = findViewById(R.id.but7);
        day3Mark = findViewById(R.id.but8);
        day4Mark = findViewById(R.id.but9);
        day5Mark = findViewById(R.id.but10);

        prizeView = findViewById(R.id.tvdilim);

        multiplierButton = findViewById(R.id.basma);
        wheel = findViewById(R.id.wheel2);

        spinButton = findViewById(R.id.spinBtn);

        exitButton = findViewById(R.id.exit);

        // Also defaults to 1, so a first visit starts with one spin available.
        spinCount = prefs.getInt("basma", 1); //toplam carkin sayisi

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), Yek1.class));
                finish();
            }
        });

        // The prize overlay stays hidden until a spin's reveal runs.
        prizeView.setVisibility(View.GONE);
        spinButton.setImageDrawable(getResources().getDrawable(R.drawable.basma1));
        // With zero spins, the control starts out showing the ad image instead of the spin image.
        if (spinCount == 0) {
            spinButton.setImageDrawable(getResources().getDrawable(R.drawable.reklam3));
        }

        spinButton.setOnClickListener(new View.OnClickListener() {  //carkin butonuna basinca
            @Override
            public void onClick(View v) {

                // These are two separate checks. At zero only the ad branch runs, and the spin is
                // granted later and asynchronously through onRewarded.
                if (spinCount == 0) {   //eger carkin sayisi sifir ise
                    showAd();   //reklami goster
                    spinButton.setImageDrawable(getResources().getDrawable(R.drawable.reklam3));
                }
                if (spinCount > 0) {    //eger carkin sayisi 0 dan buyukse
                    // The count is decremented and saved before the animation starts, so leaving
                    // during a spin still uses it up.
                    spinCount--;        //carkin sayisini azalt
                    multiplierButton.setText(String.valueOf(spinCount) + "x");  //ve hepsini yaz
                    prefsEditorAlt.putInt("basma", spinCount);  //basma degerini duzenle
                    prefsEditorAlt.apply(); //ve kaydet !
                    spinWheel(wheel);   //carki cevir
                }

            }
        });

        multiplierButton.setTextColor(Color.YELLOW);
        multiplierButton.setTextSize(15);

        multiplierButton.setText(String.valueOf(spinCount) + "x");

        topLayout = findViewById(R.id.ruletRelativeLayoutbir);
        innerLayout = findViewById(R.id.ruletRelativeLayout3);

        int screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(screenHeight * 60 / 100,
                                                                        screenHeight * 70 / 100);
        topLayoutParams.addRule(RelativeLayout.ABOVE, R.id.ruletRelativeLayout4);

        topLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The inner layout is a square sized at 40 percent of screen height, e.g. 1920 px gives
        // 768 by 768, placed below ruletRelativeLayout4 and centred.
        RelativeLayout.LayoutParams innerLayoutParams = new RelativeLayout.LayoutParams(screenHeight * 40 / 100,
                screenHeight * 40 / 100);
        innerLayoutParams.addRule(RelativeLayout.BELOW, R.id.ruletRelativeLayout4);
        innerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        innerLayout.setLayoutParams(innerLayoutParams);

        // Must run after the day mark views are looked up, because it sets their images.
        loadDayMarks();

        // The listener is attached before the first load request so that every ad callback reaches
        // this activity.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        loadAd();
    }

    private void loadAd() {
        // A request is sent only when no ad is already loaded.
        if (!rewardedAd.isLoaded()) {
            rewardedAd.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    new AdRequest.Builder().build());
        }
    }

    @Override
    public void onResume() {
        rewardedAd.destroy(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        // The current gold total is written out whenever the screen pauses.
        rewardedAd.pause(this);
        prefsEditorAlt = prefs.edit();
        prefsEditorAlt.putInt("altinno", goldCount);
        prefsEditorAlt.apply();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        rewardedAd.destroy(this);
        super.onDestroy();
    }

    public void showAd() {  //reklami goster
        // If no ad has loaded yet, the press does nothing beyond the image change made by the
        // caller.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onBackPressed() {
        // Saves gold, then opens Yek1 and finishes, replacing the default back behaviour.
        prefsEditorAlt = prefs.edit();
        prefsEditorAlt.putInt("altinno", goldCount);
        prefsEditorAlt.apply();
        startActivity(new Intent(getApplicationContext(), Yek1.class));
        finish();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Requests the next ad once one closes, so a later press with zero spins has one to show.
        loadAd();

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }

    @Override
    public void onRewardedVideoAdLeftApplication() {

    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onRewarded(RewardItem reward) {     //reklam bitti -> spincount++ yap ve textini duzenle
        // Adds one spin and restores the spin image. The new count reaches preferences only when
        // the next spin decrements and saves it.
        spinCount++;
        multiplierButton.setText(String.valueOf(spinCount)+"x");
        spinButton.setImageDrawable(getResources().getDrawable(R.drawable.basma1));

    }


    public void spinWheel(ImageView wheel) {
        // nextInt(11) returns 0 to 10, so degree is 1 to 11. It serves both as the slice index and
        // as the number of 30 degree steps.
        int degree = (random.nextInt(11)+1); //1 - 11 arasi !

        selectedIndex = degree;

        // Six full turns plus degree times 30 around the centre. For example, degree 3 gives 2160
        // + 90 = 2250 degrees. Each spin starts again from 0.
        RotateAnimation rotateAnimation = new RotateAnimation(0, (360 * 6) + (degree * 30), Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(4600);
        // Keeps the wheel at its final angle after the animation ends.
        rotateAnimation.setFillAfter(true);
        // Two new players are created on every spin: one for the spin sound and one played at the
        // reveal.
        spinSound = MediaPlayer.create(zxzx.this, R.raw.carksesi);
        spinSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        winSound = MediaPlayer.create(zxzx.this, R.raw.carksesi2);
        winSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        spinSound.start();

        rotateAnimation.setInterpolator(new DecelerateInterpolator());
        wheel.startAnimation(rotateAnimation); //carki cevir!

        // The 5000 ms delay is longer than the 4600 ms rotation, so the slice appears after the
        // wheel has stopped.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Runnable myRunnable = new Runnable() {
            @SuppressLint("SetTextI18n")
            @Override
            public void run() { //carki ceviren dongu 5 saniye surdugu icin 5 saniye bekliyoruz ve dilimi gosteriyoruz

                prizeView.setVisibility(View.VISIBLE);
                prizeView.setBackgroundResource(sliceImages[selectedIndex]);

                // Over 5 seconds, scaleX flashes between 0 and growing sizes and ends at 2.0,
                // while scaleY grows from 1 to 2 at the same time.
                ObjectAnimator scaleX = ObjectAnimator.ofFloat(prizeView,"scaleX",1.0f,0.0f,1.2f,0.0f,1.3f,0.0f,1.4f,0.0f,1.6f,0.0f,1.7f,0.0f,1.8f,0.0f,2.0f);
                ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(prizeView,"scaleX",2.0f,1.5f,1.0f,0.5f,0.0f);
                ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(prizeView,"scaleY",2.0f,1.5f,1.0f,0.5f,0.0f);
                ObjectAnimator splashAnimator1 = ObjectAnimator.ofFloat(prizeView, "scaleY", 1f, 2f);
                splashAnimator1.setInterpolator(new DecelerateInterpolator());
                splashAnimator1.setDuration(5000);
                scaleX.setInterpolator(new DecelerateInterpolator());
                scaleX.setDuration(5000);
                winSound.start();
                scaleX.start();
                splashAnimator1.start();


                // Both axes shrink from 2 to 0 over 2 seconds, starting 6 seconds after the
                // reveal.
                AnimatorSet set = new AnimatorSet();
                set.play(scaleX2).with(scaleY2);
                set.setStartDelay(6000);
                set.setDuration(2000);
                set.start();


                 // The amount comes from prizes at the same index as the shown slice. For example,
                 // index 4 adds 120.
                 goldCount += Integer.parseInt(prizes[selectedIndex]);

                 // The new total is saved right away, without waiting for pause or a back press.
                 prefsEditorAlt.putInt("altinno", goldCount);
                 prefsEditorAlt.apply();

                Handler mainHandler2 = new Handler(Looper.getMainLooper());
                Runnable myRunnable2 = new Runnable() {
                    @Override
                    public void run() {
                        prizeView.setVisibility(View.INVISIBLE);
                    }
                };
                // Hides the overlay 3.5 seconds after the reveal, before the shrink set starts at
                // 6 seconds.
                mainHandler2.postDelayed(myRunnable2, 3500);
            }
        };
        mainHandler.postDelayed(myRunnable, 5000);
    }

    /**
     * Reads every row of ZAMAN, and the last row's values overwrite earlier ones. On an empty
     * table or an exception, the day fields keep their current values, which start at 0.
     */
    private void loadDayMarks() {
        try {

            dbHelper = new DatabaseHelper(this);
            db = dbHelper.getWritableDatabase();

            cursor = db.rawQuery("Select * from ZAMAN", null); //Bana su tablodaki tum verileri getir

            while (cursor.moveToNext()) {

                day1 = cursor.getInt(cursor.getColumnIndex("gun1"));
                day2 = cursor.getInt(cursor.getColumnIndex("gun2"));
                day3 = cursor.getInt(cursor.getColumnIndex("gun3"));
                day4 = cursor.getInt(cursor.getColumnIndex("gun4"));
                day5 = cursor.getInt(cursor.getColumnIndex("gun5"));
            }
        } catch (Exception exception) {

            Log.e("DB_LOG", exception.getMessage());
            Log.e("DB_LOG", "Veritabanı oluşturulamadı veya kopyalanamadı !");
        }

    // Only a value of exactly 1 ticks a mark. Other values leave the layout's own image in place.
    if (day1 == 1) {
        day1Mark.setImageResource(R.drawable.okay);
    }
    if (day2 == 1) {
        day2Mark.setImageResource(R.drawable.okay);
    }
    if (day3 == 1) {
        day3Mark.setImageResource(R.drawable.okay);
    }
    if (day4 == 1) {
        day4Mark.setImageResource(R.drawable.okay);
    }
    if (day5 == 1) {
        day5Mark.setImageResource(R.drawable.okay);
    }

    }
}
