/*
 * Runs one screen of a picture word game: four asset pictures hint at a word, which the player
 * spells by tapping letter buttons into answer boxes while a countdown runs. Questions are read
 * from the TABLO table in onCreate. Each round builds answer boxes with ids 50 upward and letter
 * buttons with ids 100 upward, so onClick routes each tap by id range, next to the fixed ids 200,
 * 300 and 400 of the shuffle, reveal and remove helpers. The credit balance lives in the text of
 * creditsText: helpers and skips subtract from it, a solved word and a rewarded ad add to it, and
 * onPause and onStop save it with the question index and remaining time. A solved word opens the
 * end-of-round dialog, whose button pays the time bonus, calls nextQuestion and then shows an
 * interstitial ad or restarts the timer.
 */
package com.vellario.dewran.a4wenepirsek;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.vellario.dewran.a4wenepirsek.database.DatabaseHelper;
import com.vellario.dewran.a4wenepirsek.model.Question;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.nex3z.flowlayout.FlowLayout;
import com.plattysoft.leonids.ParticleSystem;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for the skip, shuffle, reveal and remove buttons and for every button
 * built per round, and as the rewarded video listener whose onRewarded pays the ad bonus.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, RewardedVideoAdListener {
    /**
     * Holds only the box built last; the boxes are found again later through findViewById(50 +
     * position).
     */
    Button answerButton; //Cevap kutuları
    /**
     * Set to the tapped letter button in onClick before its text is copied into an answer box.
     */
    Button selectedButton; //Seçilen harf butonu
    FlowLayout letterFlow; //harf kutuları
    /**
     * hideExtraLetters treats the characters from position answer.length() onward as the extra
     * letters to remove.
     */
    String letters; //harfleri alma
    String answer; //yanıt yazısı
    Button skipButton; //Pas geç butonu
    Button shuffleButton; //Karıştır butonu
    Button revealLetterButton; //Harf aç butonu
    ImageView image1, image2, image3, image4; //Resimler
    TextView questionNumberText; //Soru numarası metni
    TextView creditsText; //Kredi metni
    TextView backText;
    ImageView creditIcon; //Kredi ikonu
    FlowLayout answerFlow; //Cevap kutuları
    MediaPlayer tapSound; //Harf dokunma sesi
    MediaPlayer wrongSound; //Yanlış resim sesi
    MediaPlayer letterOpenSound; //Harf açma sesi
    MediaPlayer letterRemoveSound; //Harf silme sesi
    MediaPlayer continueSound; //Devam sesi
    MediaPlayer keySound; //Tuş basma sesi
    MediaPlayer applauseSound; //Alkış sesi
    MediaPlayer wrongAnswerSound; //Yanlış cevap sesi
    DatabaseHelper dbHelper; //Veritabanı
    SQLiteDatabase database;
    Cursor cursor;
    /**
     * Read from preferences only at startup; after that the live balance is the number shown in
     * creditsText, which every award and charge parses and rewrites.
     */
    int credits;
    /**
     * Filled in cursor order, and questionIndex picks entries by list position.
     */
    ArrayList<Question> questions = new ArrayList<>(); //Sorular dizisi
    /**
     * Pixel size of the default display, used to size the card, the answer boxes and the letter
     * buttons.
     */
    int screenWidth, screenHeight;
    RelativeLayout cardLayout, contentLayout;
    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;
    Button continueButton, gameOverButton, star2Button, star3Button;
    ImageView starImage;
    /**
     * Sorted letters of the current question; entry i becomes the text of letter button 100 + i.
     */
    List<Character> letterChars = new ArrayList<>();
    Button fiftyPointsButton, removeLetterButton;

    private AdView adView;
    private InterstitialAd interstitialAd;
    private RewardedVideoAd rewardedAd;

    /**
     * Answer positions in random order, filled once per question and consumed one at a time by the
     * reveal helper.
     */
    ArrayList<Integer> randomIndex = new ArrayList<>();
    /**
     * Built when the activity is constructed, so its posts run on the main thread and the timer
     * ticks may touch views.
     */
    Handler handler = new Handler();
    TimerTask timerTask;
    Timer timer;
    /**
     * Countdown value from 100; the timer keeps it at 1 or more between ticks, and it is saved as
     * idTime.
     */
    int timeLeft = 100;

    /**
     * Number of letters the reveal helper has placed in the current question; also the index into
     * randomIndex.
     */
    int revealedCount = 0;
    ProgressBar progressBar;
    TextView progressText;
    /**
     * 0 until randomIndex has been filled and shuffled for the current question, then 1.
     */
    int shuffleDone = 0;
    /**
     * Position in questions of the round being played; starts at 1 and is saved as soruno.
     */
    int questionIndex = 1;
    private SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    View mainLayout;
    int[] location = new int[2];

    ValueAnimator colorAnimator;
    /**
     * Set when a blink starts and never cleared, so stopColorBlink may cancel an animator that has
     * already ended.
     */
    boolean colorAnimating;

    /**
     * The zoom animation now running, or null; it lets a new zoom or close cancel the one in
     * progress.
     */
    private Animator currentAnimator;
    /**
     * Platform short animation time, read in onCreate and used for both directions of the zoom.
     */
    private int animDuration;
    Button muteButton;
    /**
     * True while all sound players are at volume 0.
     */
    boolean muted = false;

    // zoomImage methodu yardımı ile kullanıcı resimin tamamını görebilir

    private void zoomImage(final View thumbView, String assetPath) {

        // Enlarges a question picture from its thumbnail to the bounds of the Card layout. The
        // 50-point button is hidden while the enlarged picture covers the card, and the closing
        // tap shows it again.
        fiftyPointsButton.setVisibility(View.INVISIBLE);

        AssetManager assetManager = getAssets();

        try {

            // Loads the picture again from its asset path; if it cannot be opened, the IOException
            // is caught at the end and nothing is zoomed.
            final Drawable resim = drawableFromAsset(assetManager, assetPath);

            // Only one zoom animation runs at a time: a running one is cancelled, and its cancel
            // listener clears currentAnimator.
            if (currentAnimator != null) {
                currentAnimator.cancel();
            }

            final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
            expandedImageView.setImageDrawable(resim);

            final Rect startBounds = new Rect();
            final Rect finalBounds = new Rect();
            final Point globalOffset = new Point();

            // Both rectangles are taken in screen coordinates and then shifted by the card's
            // global offset, so they are relative to the card, which is what the X and Y
            // properties animated below expect.
            thumbView.getGlobalVisibleRect(startBounds);
            findViewById(R.id.Card).getGlobalVisibleRect(finalBounds, globalOffset);
            startBounds.offset(-globalOffset.x, -globalOffset.y);
            finalBounds.offset(-globalOffset.x, -globalOffset.y);

            float startScale;
            // Pads startBounds to the card's aspect ratio so that one uniform scale serves both
            // axes. Example: a 400x400 card and a 100x200 thumbnail give 1 > 0.5, so startScale =
            // 200/400 = 0.5, startWidth = 200 and deltaWidth = 50. The start rectangle grows from
            // 100 to 200 pixels wide, centred on the thumbnail.
            if ((float) finalBounds.width() / finalBounds.height()
                    > (float) startBounds.width() / startBounds.height()) {
                startScale = (float) startBounds.height() / finalBounds.height();
                float startWidth = startScale * finalBounds.width();
                float deltaWidth = (startWidth - startBounds.width()) / 2;
                startBounds.left -= deltaWidth;
                startBounds.right += deltaWidth;
            } else {
                // Here the thumbnail is relatively wider, so its width fixes the scale and the
                // height is padded evenly above and below.
                startScale = (float) startBounds.width() / finalBounds.width();
                float startHeight = startScale * finalBounds.height();
                float deltaHeight = (startHeight - startBounds.height()) / 2;
                startBounds.top -= deltaHeight;
                startBounds.bottom += deltaHeight;
            }

            thumbView.setAlpha(1);
            expandedImageView.setVisibility(View.VISIBLE);

            // A pivot one pixel from the top-left corner makes the scaling grow from that corner,
            // in step with the animation of the left and top edges.
            expandedImageView.setPivotX(1f);
            expandedImageView.setPivotY(1f);

            // Position and scale animate together from the thumbnail rectangle to the card
            // rectangle.
            AnimatorSet set = new AnimatorSet();
            set.play(ObjectAnimator.ofFloat(expandedImageView, View.X,
                    startBounds.left, finalBounds.left))
                    .with(ObjectAnimator.ofFloat(expandedImageView, View.Y,
                            startBounds.top, finalBounds.top))
                    .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_X, startScale, 1f))
                    .with(ObjectAnimator.ofFloat(expandedImageView, View.SCALE_Y, startScale, 1f));
            set.setDuration(animDuration);
            set.setInterpolator(new DecelerateInterpolator());
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    currentAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    currentAnimator = null;
                }
            });
            set.start();
            currentAnimator = set;

            // Copied into a final local so the close listener can scale back to the same starting
            // size.
            final float startScaleFinal = startScale;
            expandedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    fiftyPointsButton.setVisibility(View.VISIBLE);

                    if (currentAnimator != null) {
                        currentAnimator.cancel();
                    }

                    // Reverses the zoom toward the start rectangle and scale. Both the end and the
                    // cancel callbacks hide the enlarged view and clear currentAnimator, so the
                    // next zoom starts from a hidden view.
                    AnimatorSet set = new AnimatorSet();
                    set.play(ObjectAnimator.ofFloat(expandedImageView, View.X, startBounds.left))
                            .with(ObjectAnimator.ofFloat(expandedImageView,
                                    View.Y, startBounds.top))
                            .with(ObjectAnimator
                                    .ofFloat(expandedImageView,
                                            View.SCALE_X, startScaleFinal))
                            .with(ObjectAnimator
                                    .ofFloat(expandedImageView,
                                            View.SCALE_Y, startScaleFinal));
                    set.setDuration(animDuration);
                    set.setInterpolator(new DecelerateInterpolator());
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            thumbView.setAlpha(1f);
                            expandedImageView.setVisibility(View.GONE);
                            currentAnimator = null;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            thumbView.setAlpha(1f);
                            expandedImageView.setVisibility(View.GONE);
                            currentAnimator = null;
                        }
                    });
                    set.start();
                    currentAnimator = set;
                }
            });

        } catch (IOException e) {

        }

    }

    /**
     * Plays the applause and spins both star buttons once every 5 seconds and the star image once
     * every 8 seconds, all repeating without end. None of the animators is kept in a field.
     */
    private void startRotation(final Button buttonStar, final Button buttonStar1, final ImageView tvStar) {

        applauseSound.start();

        ObjectAnimator animator = ObjectAnimator.ofFloat(buttonStar, "rotation", 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(Animation.INFINITE);
        animator.setDuration(5000);
        animator.start();

        ObjectAnimator animator1 = ObjectAnimator.ofFloat(buttonStar1, "rotation", 0f, 360f);
        animator1.setInterpolator(new LinearInterpolator());
        animator1.setRepeatCount(Animation.INFINITE);
        animator1.setDuration(5000);
        animator1.start();

        ObjectAnimator animator2 = ObjectAnimator.ofFloat(tvStar, "rotation", 0f, 360f);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.setRepeatCount(Animation.INFINITE);
        animator2.setDuration(8000);
        animator2.start();

    }

    /**
     * Shows a credit-shortage dialog from the given layout. The alerttex2 image closes it, and the
     * alerttext image shows a rewarded video if one is loaded and then closes it. The new dialog
     * replaces whatever the shared dialog field held.
     */
    private void showAlert(int layout) {

        dialogBuilder = new AlertDialog.Builder(this);
        View alertView = getLayoutInflater().inflate(layout, null);

        ImageView alert2Close = (ImageView) alertView.findViewById(R.id.alerttex2);
        ImageView alertContinue = (ImageView) alertView.findViewById(R.id.alerttext);

        dialogBuilder.setView(alertView);
        dialog = dialogBuilder.create();
        // The dialog window gets an animation style and a transparent background, so only the
        // inflated layout shows.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        alert2Close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });

        alertContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showRewardedAd();
                dialog.dismiss();

            }
        });


    }

    //Oyun sonu diyaloğu

    private void showGameOverDialog(int layout) {

        // Builds the end-of-round dialog shown after a correct word. It stops the countdown, so
        // the time left at that moment is what the dialog button pays.
        dialogBuilder = new AlertDialog.Builder(this);
        View gameOverView = getLayoutInflater().inflate(layout, null);

        gameOverButton = (Button) gameOverView.findViewById(R.id.alertoyunsonubtn);
        star2Button = (Button) gameOverView.findViewById(R.id.yildiz2);
        star3Button = (Button) gameOverView.findViewById(R.id.yildiz3);
        continueButton = (Button) gameOverView.findViewById(R.id.bttn3);
        starImage = (ImageView) gameOverView.findViewById(R.id.bttyildiz);

        dialogBuilder.setView(gameOverView);
        dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        startRotation(star2Button, star3Button, starImage);
        dialog.show();
        // A cancelled Timer cannot be scheduled again, which is why startTimer builds a new one
        // each time.
        timer.cancel();
        timer.purge();
        // The continue button stays hidden until the award has been paid.
        continueButton.setVisibility(View.INVISIBLE);

        // Cancelling the dialog, by the back key or a tap outside it, builds and shows it again,
        // so the round can only be left through its button.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                showGameOverDialog(R.layout.oyunsonu);

            }
        });

        gameOverButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // Removing its own listener first makes the award run once, even if the button is
                // tapped again during the one-second delay.
                gameOverButton.setOnClickListener(null);
                continueButton.setVisibility(View.VISIBLE);
                continueSound.start();
                animateContinueButton();

                // The bonus is the balance plus timeLeft, and when the countdown has run out
                // (timeLeft holding 1) 4 more are added. Example: 400 credits with 37 left shows
                // 437, and 400 with the time out shows 405.
                int autoPoints1 = Integer.parseInt(creditsText.getText().toString());
                int autoPoints2 = autoPoints1 + timeLeft;

                if (timeLeft <= 1) {

                    autoPoints2 += 4;
                    creditsText.setText("" + autoPoints2);

                } else if (timeLeft > 1) {

                    creditsText.setText("" + autoPoints2);

                }

                // The next round is built behind the dialog while the continue animation plays.
                nextQuestion();
                // After 1000 ms the dialog closes. An interstitial is shown if one is loaded, and
                // its onAdClosed restarts the timer. Otherwise the timer restarts here.
                Handler handler = new Handler(android.os.Looper.getMainLooper());
                handler.postDelayed(new Runnable() {
                    public void run() {

                        continueButton.setVisibility(View.INVISIBLE);
                        dialog.dismiss();

                        if (interstitialAd.isLoaded()) {

                            interstitialAd.show();

                        } else {

                            startTimer();

                        }

                    }
                }, 1000);

            }
        });

    }


    //Harf açıldığında sahne efektleri

    public void showLetterEffect(int questionIndex, int counter, int cTime) {

        // Runs for each revealed letter except the one that completes the word, because then cTime
        // + 1 equals the answer length. The reveal branch passes the answer position as the first
        // parameter. The small burst comes from answer box 50 + position, and the two larger
        // bursts come from letter button 100 + counter.
        if ((cTime + 1) < answer.length()) {

            // Each emitter gets a particle cap, a drawable and a particle lifetime of 800 ms, then
            // scale, speed, spin and fade-out settings before emit.
            ParticleSystem emitter = new ParticleSystem(MainActivity.this, 20, R.drawable.shirtozu, 800);
            emitter.setScaleRange(0.7f, 0.1f);
            emitter.setSpeedRange(0.1f, 0.025f);
            emitter.setRotationSpeedRange(0f, 0f);
            emitter.setFadeOut(2000, new AccelerateInterpolator());

            emitter.emit(findViewById(questionIndex + 50), Gravity.CENTER, 20, 800);

            ParticleSystem emitter2 = new ParticleSystem(MainActivity.this, 100, R.drawable.shirtozu, 800);
            emitter2.setScaleRange(0.7f, 0.02f);
            emitter2.setSpeedRange(0.1f, 0.25f);
            emitter2.setRotationSpeedRange(90f, 180f);
            emitter2.setFadeOut(4900, new AccelerateInterpolator());

            emitter2.emit(findViewById(100 + counter), Gravity.CENTER, 100, 800);

            // fırlatma efekti

            ParticleSystem emitter3 = new ParticleSystem(MainActivity.this, 100, R.drawable.yildiz4, 800);
            emitter3.setScaleRange(0.7f, 0.0001f);
            emitter3.setSpeedRange(0.1f, 0.25f);
            emitter3.setRotationSpeedRange(90f, 180f);
            emitter3.setFadeOut(4900, new AccelerateInterpolator());

            emitter3.emit(findViewById(100 + counter), Gravity.CENTER, 100, 800);

        }
    }

    @SuppressLint({"ResourceType", "SetTextI18n"})
    private void hideExtraLetters() {

        // Removes the extra letters for 60 credits. For each extra character, the first letter
        // button showing that character is hidden and its text set to "1", a marker the reveal
        // helper skips when it returns letters to the pool. Example: a 4-letter answer with 12
        // letters hides 8 buttons, leaving 4.
        String hideAnswer;

        hideAnswer = letters.substring(answer.length());

        // A character repeated among the extras hides one button per occurrence. The search starts
        // again from the first button, and a button already hidden now reads "1", so it no longer
        // matches.
        for (int k = 0; k < hideAnswer.length(); k++) {

            for (int i = 0; i < letters.length(); i++) {

                Button b = (Button) findViewById(100 + i);

                if (getButtonText(100 + i).equals(String.valueOf(hideAnswer.charAt(k)))) { //Fazla harflerin gizlenmesi

                    findViewById(100 + i).setVisibility(View.INVISIBLE);
                    b.setText("1");
                    break; // each extra letter hides one button

                }

            }
        }

        // Second pass: an answer box that is not yellow and holds an extra character is emptied,
        // and its letter goes back to a hidden button with the same text. Yellow boxes from the
        // reveal helper are left alone.
        for (int i = 0; i < answer.length(); i++) {

            Button b = (Button) findViewById(50 + i);
            for (int k = 0; k < hideAnswer.length(); k++) {

                if (getButtonText(50 + i).equals(String.valueOf(hideAnswer.charAt(k))) && b.getCurrentTextColor() != Color.YELLOW) { //TextView içindeki text'i değişitirir.

                    for (int j = 0; j < letters.length(); j++) { // the letter goes back to a button of it that was not removed

                        if (getButtonText(100 + j).equals(getButtonText(50 + i)) && findViewById(100 + j).getVisibility() == View.INVISIBLE) {

                            showButton(100 + j);
                            break;
                        }
                    }
                    b.setText("");

                }
            }
        }

        // Charges 60 and detaches the listener of button 400, so letters can be removed only once
        // per question; nextQuestion attaches it again.
        int autoPoints1 = Integer.parseInt(creditsText.getText().toString());
        int autoPoints2 = autoPoints1 - 60;
        creditsText.setText("" + autoPoints2);
        findViewById(400).setOnClickListener(null);

    }

    // Ödüllü videoyu yükle

    private void loadRewardedAd() {

        // Asks for a new rewarded video only when none is loaded. It is called at startup and
        // after each video closes, so one can be ready for showRewardedAd.
        if (!rewardedAd.isLoaded()) {

            rewardedAd.loadAd("YOUR_REWARDED_AD_UNIT_ID", new AdRequest.Builder().build());

        }

    }

    //Ödül Miktarı

    @SuppressLint("SetTextI18n")
    @Override
    public void onRewarded(RewardItem reward) {

        // Adds 60 to the shown balance, for example 30 becomes 90; the next onPause or onStop
        // saves it.
        int watchReward = Integer.parseInt(creditsText.getText().toString());
        int newReward = watchReward + 60;
        creditsText.setText("" + newReward);
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    //Bilgileri güncelle ve sonraki soruya geçiş

    @SuppressLint({"ResourceType", "SetTextI18n"})
    private void nextQuestion() {

        // Clears the state of the old round before the new one is built: both flows are emptied,
        // the reveal order is forgotten, the remove button works again and timeLeft is back at
        // 100. The timer is not touched here, so on the skip path the running countdown simply
        // continues from 100.
        letterFlow.removeAllViews();
        answerFlow.removeAllViews();
        letters = "";
        answer = "";
        revealedCount = 0;
        findViewById(400).setOnClickListener(this);
        letterChars.clear();
        randomIndex.clear();
        shuffleDone = 0;
        timeLeft = 100;

        if (questionIndex < questions.size() - 1) { // the last question of the table stays
            questionIndex++;
        }
        questionNumberText.setText("" + questionIndex);
        // The answer boxes are built first because they set answer, which the later steps and the
        // click handlers read.
        buildAnswerBoxes(questionIndex);
        buildLetterButtons(questionIndex);
        loadImages(questionIndex);

    }


    //Devam animasyonu

    private void animateContinueButton() {

        // The credit icon pulses from 0 to 1.2 to 1 over 300 ms, six runs in all with a repeat
        // count of 5.
        ObjectAnimator moveX = ObjectAnimator.ofFloat(creditIcon, "scaleX", 0f, 1.2f, 1f);
        moveX.setRepeatCount(5);
        moveX.setDuration(300);
        moveX.start();

        ObjectAnimator moveY = ObjectAnimator.ofFloat(creditIcon, "scaleY", 0f, 1.2f, 1f);
        moveY.setRepeatCount(5);
        moveY.setDuration(300);
        moveY.start();

        // The continue button slides by half the screen width less 50 to the right and half the
        // screen height less 40 upward, 11 runs of 100 ms that hold the end position. Example: on
        // 1080x1920 that is 490 right and 920 up.
        TranslateAnimation move = new TranslateAnimation(Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE,
                screenWidth / 2 - 50, Animation.ABSOLUTE, 0.0f, Animation.ABSOLUTE, (-screenHeight / 2) + 40);
        move.setDuration(100);
        move.setStartOffset(5);
        move.setFillAfter(true);
        move.setRepeatCount(10);
        move.setInterpolator(new LinearInterpolator());

        AnimationSet set = new AnimationSet(false);

        set.addAnimation(move);

        // setAnimation attaches the set to the button so that it runs when the button is next
        // drawn.
        continueButton.setAnimation(set);

    }

    /**
     * Blinks the text of each answer box from white to red every second, without end, until
     * stopColorBlink cancels it. Yellow text marks a box filled by the reveal helper, and those
     * boxes keep their colour.
     */
    private void startColorBlink() {

        ValueAnimator colorAnim;
        int whiteColor = ContextCompat.getColor(this, R.color.white);
        int redColor = ContextCompat.getColor(this, R.color.red);

        // ofArgb needs API 21; older devices get the same colour steps from ArgbEvaluator.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            colorAnim = ValueAnimator.ofArgb(whiteColor, redColor);
        } else {
            colorAnim = ValueAnimator.ofObject(new ArgbEvaluator(), whiteColor, redColor);
        }

        colorAnim.setDuration(1000);
        // In the default restart mode, each cycle jumps back to white and fades to red again.
        colorAnim.setRepeatCount(ValueAnimator.INFINITE);
        colorAnim.setInterpolator(new LinearInterpolator());

        colorAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The boxes are looked up on each frame by id 50 + position.
                for (int i = 0; i < answer.length(); i++) {

                    Button b = (Button) findViewById(i + 50);
                    int buttonColor = b.getTextColors().getDefaultColor();

                    if (findViewById(50 + i) != null) {

                        if (buttonColor != Color.YELLOW) {

                            b.setTextColor((int) animation.getAnimatedValue());

                        }
                    }
                }
            }
        });

        colorAnim.start();
        colorAnimator = colorAnim;
        colorAnimating = true;
    }

    // Yanlış cevap gösterimi

    private void showWrongAnswer() {

        // Signals a word that fills every box but is wrong: the boxes blink, a sound plays and a
        // toast shows an image.
        startColorBlink();
        wrongAnswerSound.start();
        Toast toast = new Toast(MainActivity.this);
        ImageView wrongAnswer = new ImageView(MainActivity.this);
        wrongAnswer.setImageResource(R.drawable.yanl);
        toast.setView(wrongAnswer);
        // The second setGravity call replaces the first, so the toast is centred horizontally with
        // a y offset of -120.
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
        toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, -120);

        toast.show();

    }

    private void startTimer() {

        // Builds a new Timer on each call, because a cancelled one cannot be scheduled again.
        // Every 200 ms the timer thread posts to the main-thread handler, which decrements
        // timeLeft and shows it, so a count from 100 runs out in about 20 seconds.
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {

                handler.post(new Runnable() {
                    @SuppressLint("SetTextI18n")
                    @Override

                    public void run() {

                        Log.d("LOG", "ID=" + timeLeft);
                        progressBar.setProgress(--timeLeft);
                        progressText.setText("" + timeLeft);
                        // Once the count reaches 0 the field is put back to 1, and the next tick
                        // lowers it to 0 again. The display stays at 0, while the dialog bonus and
                        // the saved state read 1.
                        if (timeLeft == 0) {
                            timeLeft = 1;
                        }
                    }

                });
            }
        };
        timer.scheduleAtFixedRate(timerTask, 0, 200);

    }

    //Programın başlatılması

    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        tapSound = MediaPlayer.create(this, R.raw.tussesi);
        mainLayout = findViewById(R.id.linearlayot1);

        // The main layout must be set before the findViewById calls that follow.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);

        // Each sound effect has its own player; onDestroy releases all eight.
        letterOpenSound = MediaPlayer.create(this, R.raw.harfac1);
        letterRemoveSound = MediaPlayer.create(this, R.raw.harfele1);
        continueSound = MediaPlayer.create(this, R.raw.devamsesi4);
        keySound = MediaPlayer.create(this, R.raw.tus1);
        wrongSound = MediaPlayer.create(this, R.raw.yanlis1);
        applauseSound = MediaPlayer.create(this, R.raw.alkis);
        wrongAnswerSound = MediaPlayer.create(this, R.raw.yanlis);

        if (getSupportActionBar() != null) {

            getSupportActionBar().hide(); //Başlık çubuğu

        }

        backText = (TextView) findViewById(R.id.gerigit);
        // This link is the screen's way out, since the back key does nothing here. It sets
        // timeLeft to 1, so the next save stores 1, then stops the timer, opens Yek1 and finishes
        // this activity.
        backText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                timeLeft = 1;
                timer.cancel();
                timer.purge();

                startActivity(new Intent(getApplicationContext(), Yek1.class));
                finish();
            }
        });

        progressBar = (ProgressBar) findViewById(R.id.progresbar); // Süre çubuğu
        progressText = (TextView) findViewById(R.id.textprogress); //Süre textview

        //Sesiz butonu

        muteButton = (Button) findViewById(R.id.sesiz);
        muteButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Unmuting computes log(50) / log(50) = 1.0, which is full volume for both
                // channels.
                if (muted) {

                    muteButton.setBackgroundResource(R.drawable.haper);
                    double baseVolume = 50;
                    float volume = (float) (Math.log(baseVolume) / Math.log(baseVolume));

                    tapSound.setVolume(volume, volume);
                    letterOpenSound.setVolume(volume, volume);
                    letterRemoveSound.setVolume(volume, volume);
                    keySound.setVolume(volume, volume);
                    wrongSound.setVolume(volume, volume);
                    continueSound.setVolume(volume, volume);
                    tapSound.setVolume(volume, volume);
                    applauseSound.setVolume(volume, volume);
                    wrongAnswerSound.setVolume(volume, volume);

                    muted = false;

                } else {

                    // Muting sets every player to volume 0 and switches the button drawable.
                    muteButton.setBackgroundResource(R.drawable.haperk);
                    letterOpenSound.setVolume(0, 0);
                    letterRemoveSound.setVolume(0, 0);
                    keySound.setVolume(0, 0);
                    wrongSound.setVolume(0, 0);
                    continueSound.setVolume(0, 0);
                    tapSound.setVolume(0, 0);
                    applauseSound.setVolume(0, 0);
                    wrongAnswerSound.setVolume(0, 0);

                    muted = true;

                }
            }
        });

        image1 = (ImageView) findViewById(R.id.tvresim1);
        // A picture tap plays a sound, reloads that picture of the current question into its
        // thumbnail and zooms it; an IOException leaves the picture as it was.
        image1.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                wrongSound.start();
                AssetManager assetManager = getAssets();

                try {

                    String assetPath1 = questions.get(questionIndex).getImage1();
                    Drawable resim = drawableFromAsset(assetManager, assetPath1);
                    image1.setImageDrawable(resim);
                    zoomImage(image1, assetPath1);
                } catch (IOException e) {

                }
            }
        });

        image2 = (ImageView) findViewById(R.id.tvresim2);
        image2.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                wrongSound.start();
                AssetManager assetManager = getAssets();
                try {

                    String assetPath2 = questions.get(questionIndex).getImage2();
                    Drawable resim = drawableFromAsset(assetManager, assetPath2);
                    image2.setImageDrawable(resim);
                    zoomImage(image2, assetPath2);
                } catch (IOException e) {

                }
            }
        });

        image3 = (ImageView) findViewById(R.id.tvresim3);
        image3.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                wrongSound.start();
                AssetManager assetManager = getAssets();
                try {

                    String assetPath2;
                    assetPath2 = questions.get(questionIndex).getImage3();
                    Drawable resim = drawableFromAsset(assetManager, assetPath2);
                    image3.setImageDrawable(resim);
                    zoomImage(image3, assetPath2);
                } catch (IOException e) {

                }
            }
        });

        image4 = (ImageView) findViewById(R.id.tvresim4);
        image4.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                wrongSound.start();
                AssetManager assetManager = getAssets();
                try {

                    String assetPath2;
                    assetPath2 = questions.get(questionIndex).getImage4();
                    Drawable resim = drawableFromAsset(assetManager, assetPath2);
                    image4.setImageDrawable(resim);
                    zoomImage(image4, assetPath2);
                } catch (IOException e) {

                }
            }
        });

        fiftyPointsButton = (Button) findViewById(R.id.puan50);
        // Opens a rewarded video only if one is loaded; onRewarded then pays 60.
        fiftyPointsButton.setOnClickListener(new View.OnClickListener() { //50 puan butonu
            public void onClick(View v) {

                showRewardedAd();

            }
        });

        revealLetterButton = (Button) findViewById(R.id.harfaç);
        removeLetterButton = (Button) findViewById(R.id.harfele);
        skipButton = (Button) findViewById(R.id.pasgeç); // pas geç
        // The skip button keeps its layout id, which onClick matches against R.id.pasgeç.
        skipButton.setOnClickListener(this);

        shuffleButton = (Button) findViewById(R.id.karıştır);
        questionNumberText = (TextView) findViewById(R.id.tvsoru);
        creditsText = (TextView) findViewById(R.id.tvkredi);
        creditIcon = (ImageView) findViewById(R.id.tvkr);
        creditIcon.getLocationInWindow(location);

        shuffleButton.setOnClickListener(this);
        // The three helpers get ids 200, 300 and 400 so that onClick can tell them apart by
        // number. These ids lie outside the ranges of the answer boxes and the letter buttons.
        shuffleButton.setId(200);

        revealLetterButton.setOnClickListener(this);
        revealLetterButton.setId(300);
        revealLetterButton.setTextColor(Color.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            revealLetterButton.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }

        removeLetterButton.setOnClickListener(this);
        removeLetterButton.setId(400);

        cardLayout = (RelativeLayout) findViewById(R.id.Card);
        contentLayout = (RelativeLayout) findViewById(R.id.RelativeLayout2);

        // Kullanıcıların kullandığı ekran boyutlarına göre ekranları yeniden boyutlandırma

        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth(); //Ekran genişliği
        screenHeight = display.getHeight(); // Ekran yüksekliği
        // The card is a square whose side is 45% of the screen height, for example 864 px on a
        // 1920 px tall screen, placed below the progress row and centred.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((screenHeight * 45) / 100, (screenHeight * 45) / 100);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.Relativeprogress);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        cardLayout.setLayoutParams(layoutParams);

        try {

            dbHelper = new DatabaseHelper(MainActivity.this);
            database = dbHelper.getWritableDatabase(); // Veritabanını okumak için

            // The query reads every row with no ORDER BY, so the list follows cursor order and
            // questions.get(n) depends on that order rather than on SORUNO.
            cursor = database.rawQuery("Select * from TABLO", null); // Tüm verilerin seçilmesi için sorgu kullanılıyor

            while (cursor.moveToNext()) { // Tüm tabloyu dolaşıyoruz.

                int no = cursor.getInt(cursor.getColumnIndex("SORUNO")); //Soru numarası
                int deger = cursor.getInt(cursor.getColumnIndex("SORUDEGER")); // Değer
                String resim1 = cursor.getString(cursor.getColumnIndex("RESIM1")); //Resim1
                String resim2 = cursor.getString(cursor.getColumnIndex("RESIM2")); //Resim2
                String resim3 = cursor.getString(cursor.getColumnIndex("RESIM3")); //Resim3
                String resim4 = cursor.getString(cursor.getColumnIndex("RESIM4")); //Resim4
                String yanıt = cursor.getString(cursor.getColumnIndex("YANIT")); //Yanıt
                String yanıtharfler = cursor.getString(cursor.getColumnIndex("YANITHARFLER")); //Yanıt harfler

                // SORUDEGER is passed both as the second and as the last argument.
                Question question = new Question(no, deger, resim1, resim2, resim3, resim4, yanıt, yanıtharfler, deger);
                questions.add(question);
            }
            cursor.close();
            dbHelper.close();
        } catch (Exception e) {

// eğer veri okuyamaz ise hatayı gösterir

            Log.e("DB_LOG", e.getMessage());
            Log.e("DB_LOG", "Veritabanı oluşturulamadı veya kopyalanamadı !");

        }

        // Defaults are 1 credit, question 1 and time 1 when nothing has been saved yet.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        // Kredi, soru numarası ve süre bilgileri okunur.

        credits = prefs.getInt("altinno", 1);
        questionIndex = prefs.getInt("soruno", 1);
        timeLeft = prefs.getInt("idTime", 1);

        // On question 1 the saved credits and time are ignored, and the round starts with 400
        // credits and 100 on the clock.
        if (questionIndex == 1) {

            credits = 400;
            timeLeft = 100;

        }

        creditsText.setText("" + credits);
        progressBar.setMax(100);
        // The countdown starts before the first round is built and keeps going until the
        // end-of-round dialog or leaving the screen.
        startTimer();

        // Animasyon süresi

        animDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        questionNumberText.setText(questionIndex + "");

        // The first round is built from the restored question index.
        buildAnswerBoxes(questionIndex);
        buildLetterButtons(questionIndex);
        loadImages(questionIndex);

        // Reklamlar

        MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        adView = (AdView) findViewById(R.id.adView); //Banner
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Gecici ekran reklamları

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdOpened() {
            }

            // After the interstitial closes, this restarts the timer that the end-of-round path
            // skipped, closes the dialog and loads the next interstitial.
            @Override
            public void onAdClosed() {
                continueButton.setVisibility(View.INVISIBLE);
                startTimer();
                dialog.dismiss();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });

        //Ödüllü reklam

        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
        rewardedAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

    }

    // Ödüllü video reklam yüklenmesi

    @Override
    public void onRewardedVideoAdClosed() {

        // Fetches the next video as soon as one closes.
        loadRewardedAd();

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

    //Uygulamanın sonlandırılması

    @Override
    public void onDestroy() {

        // Releases the rewarded ad, the timer and all eight sound players.
        rewardedAd.destroy(this);
        timer.cancel();
        for (MediaPlayer sound : new MediaPlayer[] {tapSound, wrongSound, letterOpenSound, letterRemoveSound, continueSound, keySound, applauseSound, wrongAnswerSound}) {
            sound.release();
        }
        super.onDestroy();
    }

    //Uygulamanın çalıştırılması

    @Override
    public void onResume() {

        // The rewarded ad instance is told about resume and pause along with the activity.
        rewardedAd.resume(this);
        super.onResume();
    }

    //Cihazın geri tuşunu kilitlenmesi

    @Override
    public boolean onKeyDown(int code, KeyEvent event) {

        // The back key is passed to the framework, which leads to onBackPressed, and that is empty
        // here, so the key is swallowed. Any other key returns false and counts as not handled.
        if (code == KeyEvent.KEYCODE_BACK) {
            super.onKeyDown(code, event);

            return true;

        } else {

            return false;

        }
    }

    /**
     * Left empty on purpose of the lock above, so back presses do not leave the game.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void onBackPressed() {
    }

    //Bilgilerin kaydedilmesi

    @Override
    protected void onStop() {

        // Saves the same three values as onPause: the balance parsed from creditsText,
        // questionIndex and timeLeft. apply writes them in the background.
        prefsEditor = prefs.edit();
        prefsEditor.putInt("altinno", Integer.parseInt(creditsText.getText().toString()));
        prefsEditor.putInt("soruno", questionIndex);
        prefsEditor.putInt("idTime", timeLeft);

        prefsEditor.apply();
        super.onStop();

    }

    // Bilgilerin kaydedilmesi

    @Override
    protected void onPause() {

        // Saving in onPause as well keeps the progress even if the activity is killed before
        // onStop.
        rewardedAd.pause(this);
        prefsEditor = prefs.edit();
        prefsEditor.putInt("altinno", Integer.parseInt(creditsText.getText().toString()));
        prefsEditor.putInt("soruno", questionIndex);
        prefsEditor.putInt("idTime", timeLeft);

        prefsEditor.apply();

        super.onPause();
    }

    // Harf silindiğinde parçacık efekti

    public void showParticles() {

        // Bursts particles over the letter buttons with ids 100 to 111, using the same two effects
        // as a revealed letter.
        for (int k = 0; k < 12; k++) {

            ParticleSystem emitter2 = new ParticleSystem(MainActivity.this, 100, R.drawable.shirtozu, 800);
            emitter2.setScaleRange(0.7f, 0.02f);
            emitter2.setSpeedRange(0.1f, 0.25f);
            emitter2.setRotationSpeedRange(90f, 180f);
            emitter2.setFadeOut(4900, new AccelerateInterpolator());
            emitter2.emit(findViewById(100 + k), Gravity.CENTER, 100, 800);

            // firlatma efekti

            ParticleSystem emitter3 = new ParticleSystem(MainActivity.this, 100, R.drawable.yildiz4, 800);
            emitter3.setScaleRange(0.7f, 0.0001f);
            emitter3.setSpeedRange(0.1f, 0.25f);
            emitter3.setRotationSpeedRange(90f, 180f);
            emitter3.setFadeOut(4900, new AccelerateInterpolator());
            emitter3.emit(findViewById(100 + k), Gravity.CENTER, 100, 800);
        }
    }

    public void showRewardedAd() {

        // Does nothing when no video is loaded yet.
        if (rewardedAd.isLoaded()) {
            rewardedAd.show();
        }
    }

    public void hideZoomedImage() {
        // Closes an open zoom at once, without animation, when a letter is tapped; Card1 is set
        // back to full alpha.
        final ImageView expandedImageView = (ImageView) findViewById(R.id.expanded_image);
        final View mainCard = findViewById(R.id.Card1);

        mainCard.setAlpha(1);
        expandedImageView.setVisibility(View.GONE);
        currentAnimator = null;
    }

    // İnternet bağlantısının kontrolü

    protected boolean isNetworkAvailable() {

        // Reports true when the active network is connected or connecting, and false when there is
        // no ConnectivityManager or no active network.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnectedOrConnecting();

    }

    //Harfe tıklama işlemi

    @SuppressLint({"ResourceType", "SetTextI18n"})
    @Override
    public void onClick(View v) {
        isNetworkAvailable();

        // Tıklandığında ses çaldırma ve harfe dokunulduğunda olabilecek olayları uygulama

        Button button = (Button) v;

        // Tapping a filled answer box, ids 50 to 69, takes its letter back. Boxes locked by the
        // reveal helper have no listener and never get here.
        if (v.getId() > 49 && v.getId() < 70 && !button.getText().toString().equals("") && v.getId() != 1 && v.getId() != 2 && v.getId() != 3 && v.getId() != 4) {

            keySound.start();
            stopColorBlink();

            // Ids 100 to 112 are searched for a hidden button with the same text, and the first
            // one found is shown again while the box is emptied.
            for (int i = 0; i <= 12; i++) {

                if (getButtonText(100 + i).equals(button.getText()) && findViewById(100 + i).getVisibility() == View.INVISIBLE) {

                    showButton(100 + i);
                    button.setText("");
                    break;

                }

            }

        } else if (v.getId() > 99 && v.getId() < 112) {
            // Tapping a letter button, ids 100 to 111, fills the first empty box from the left and
            // hides the button. If every box is full, the button stays visible, but checkAnswer
            // still runs.
            hideZoomedImage();
            tapSound.start();
            selectedButton = button;
            stopColorBlink();

            for (int i = 0; i < answer.length(); i++) {

                if (getButtonText(50 + i).equals("")) {

                    setButtonText(50 + i, selectedButton.getText().toString());
                    selectedButton.setVisibility(View.INVISIBLE);
                    break;

                }

            }

            // The word is checked after every placed letter.
            checkAnswer();

        } else if (v.getId() == 200) { // Harflerin karıştırılması

            // The shuffle is free: the texts of the visible buttons are shuffled and written back
            // into the visible positions only, so placed, removed and used buttons keep their
            // places.
            wrongSound.start();
            ArrayList<String> shuffleArray = new ArrayList<String>();

            for (int i = 0; i < 12; i++) {

                if (findViewById(100 + i).getVisibility() == View.VISIBLE) {

                    String buttonText = getButtonText(100 + i);
                    shuffleArray.add(buttonText);

                }
            }

            Collections.shuffle(shuffleArray, new Random());

            for (int i = 0; i < 12; i++) {

                if (findViewById(100 + i).getVisibility() == View.VISIBLE) {

                    setButtonText(100 + i, shuffleArray.get(0));
                    shuffleArray.remove(0);

                }
            }

        } else if (v.getId() == 300) { // Harf açma

            stopColorBlink();

            // Revealing needs more than 60 credits: 61 reveals and leaves 1, while 60 opens the
            // shortage alert.
            if (Integer.parseInt(creditsText.getText().toString()) > 60) {

                letterOpenSound.start();
                int autoPoints1 = Integer.parseInt(creditsText.getText().toString());
                int autoPoints2 = autoPoints1 - 60;
                creditsText.setText("" + autoPoints2);
                // First, every letter the player placed goes back to the pool. Each letter button
                // whose text is neither "" (used by an earlier reveal) nor "1" (removed) becomes
                // visible, and each box that is not yellow is cleared.
                for (int m = 0; m < answer.length(); m++) { //Harflerin geri çekilmesi

                    for (int n = 0; n < letters.length(); n++) {

                        Button b = (Button) findViewById(m + 50);

                        int buttonColor = b.getTextColors().getDefaultColor();
                        if (buttonColor != Color.YELLOW) {

                            if ((!getButtonText(100 + n).equals(""))) {

                                if ((!getButtonText(100 + n).equals("1"))) {

                                    findViewById(100 + n).setVisibility(View.VISIBLE);
                                    b.setText("");
                                }
                            }
                        }
                    }
                }

// Cevabın eklenmesi

                ArrayList<Character> characters = new ArrayList<Character>();
                for (int n = 0; n < answer.length(); n++) {

                    char c = answer.charAt(n);
                    characters.add(c);
                }

                // The reveal order is shuffled only once per question. Example: for a 4-letter
                // word the order might be 2, 0, 3, 1, so the first press fills box 52.
                if (shuffleDone == 0) {

                    for (int i = 0; i < answer.length(); i++) {

                        randomIndex.add(i);
                    }

                    Collections.shuffle(randomIndex);
                    shuffleDone = 1;

                }

                // revealedCount picks the next position in the random order.
                int i = randomIndex.get(revealedCount);

                if (revealedCount < answer.length()) { //Harf açma işlemi

                    String ansi = String.valueOf(answer.charAt(i));

                    for (int j = 0; j < 12; j++) {

                        // The first button showing the wanted letter is used up: hidden, its text
                        // set to "" so later searches skip it, and its letter copied into the box.
                        if (ansi.equals(getButtonText(100 + j))) {

                            findViewById(100 + j).setVisibility(View.INVISIBLE);
                            showLetterEffect(i, j, revealedCount);
                            Character firstLetter = characters.get(i);
                            String c = firstLetter.toString();
                            setButtonText(50 + i, c);
                            setButtonText(100 + j, "");
                            setButtonYellow(50 + i);
                            // A box filled by the reveal helper turns yellow and loses its click
                            // listener, so the player cannot take it back.
                            findViewById(50 + i).setOnClickListener(null);
                            revealedCount += 1;
                            break;
                        }
                    }
                }

                // When every letter has been revealed, the word is checked and the counter starts
                // from 0 again.
                if (revealedCount == answer.length()) {

                    checkAnswer();
                    revealedCount = 0;

                }

            } else {

                showAlert(R.layout.alert);
            }

        } else if (v.getId() == 400) { //Harf silme

            stopColorBlink();

            // Removing letters needs more than 60 credits, the same rule as revealing.
            if (Integer.parseInt(creditsText.getText().toString()) > 60) {

                letterRemoveSound.start();
                showParticles();
                hideExtraLetters();
            } else {

                showAlert(R.layout.alertneq);

            }

        } else if (v.getId() == R.id.pasgeç) {

            tapSound.start();

            stopColorBlink();

            // Skipping needs more than 120 credits and costs 120; nextQuestion then builds the
            // next round.
            if (Integer.parseInt(creditsText.getText().toString()) > 120) {

                // Pas geçen sorular

                int autoPoints1 = Integer.parseInt(creditsText.getText().toString());
                int autoPoints2 = autoPoints1 - 120;
                creditsText.setText("" + autoPoints2);
                nextQuestion();

            } else {

                showAlert(R.layout.alertderbas); // Kredi yetmez ise uyarı gösterilmesi
            }

        }

    }

    //Verilerin güncellenmesi

    public void setButtonText(int buttonId, String buttonText) {

        // Sets the text of the Button with the given id; both answer boxes and letter buttons use
        // it.
        Button button = (Button) findViewById(buttonId);
        button.setText(buttonText);

    }

    //Açılan harfin sarı renkte gösterilmesi

    public void setButtonYellow(int buttonId) {

        // Yellow text is the marker other methods read to tell a revealed box from one the player
        // filled.
        Button button = (Button) findViewById(buttonId);
        button.setTextColor(Color.YELLOW);

    }

    //Kullanıcının yanıtının kontrol edilmesi

    public void checkAnswer() {

        ArrayList<String> answerArray = new ArrayList<String>();

        for (int n = 0; n < answer.length(); n++) {

            if (!getButtonText(50 + n).equals("")) {
                String currentAnswer = getButtonText(50 + n);
                answerArray.add(currentAnswer);
            }
        }

        StringBuilder answerBuilder = new StringBuilder();
        for (String s : answerArray) {

            answerBuilder.append(s);
        }

        String userAnswer = answerBuilder.toString();

        // A match opens the end-of-round dialog. A wrong word of full length starts the
        // wrong-answer signal, and a shorter one changes nothing.
        if (userAnswer.equals(answer)) { //Doğru cevapta oyun sonu diyaloğu

            showGameOverDialog(R.layout.oyunsonu);

        } else {

            if (!userAnswer.equals(answer)) {

                if (userAnswer.length() == answer.length()) {

                    showWrongAnswer();

                }

            }

        }

    }

    //Yanıp sönen renk animasyonunun durdurulması

    public void stopColorBlink() {

        // Cancels the blink and puts every box that is not yellow back to white text.
        if (colorAnimating) {

            colorAnimator.cancel();

            for (int i = 0; i < answer.length(); i++) {

                Button button = (Button) findViewById(50 + i);
                int buttonColor = button.getTextColors().getDefaultColor();
                if (buttonColor != Color.YELLOW) {

                    button.setTextColor(Color.WHITE);

                }
            }
        }
    }

    //Yanıt kutuları oluşturma

    public void buildAnswerBoxes(int questionIndex) {

        // Sets answer for the round and builds one empty box per character with id 50 + position.
        answer = (questions.get(questionIndex).getAnswer());

        answerFlow = (FlowLayout) findViewById(R.id.flowYanıtKutucukları);
        for (int i = 0; i < answer.length(); i++) {

            answerFlow.setGravity(Gravity.CENTER);
            answerFlow.setBackgroundColor(Color.parseColor("#1f0128"));
            answerButton = new Button(this);
            answerButton.setOnClickListener(this);
            answerButton.setBackgroundResource(R.drawable.cevap);

            //Cevap uzunluğu 8 harften büyük ise boyutlandırma

            if (answer.length() > 8) {

                answerButton.setLayoutParams(new ViewGroup.LayoutParams(
                        ((screenWidth / 9) * 8) / answer.length(), ((screenWidth / 9) * 8) / answer.length()));
            } else {

                answerButton.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 9, screenWidth / 9));

            }

            answerButton.setTextColor(Color.WHITE);
            answerButton.setGravity(Gravity.CENTER);
            answerButton.setTextSize(20);
            answerButton.setPadding(1, 1, 1, 1);
            answerButton.setId(50 + i);
            answerButton.setText("");
            answerFlow.addView(answerButton);

        }
    }

    //Boyutlandırılmış harf butonları

    @SuppressLint("SetTextI18n")
    public void buildLetterButtons(int questionIndex) {

        // Sorts the letters by character code before building the buttons. Example: "KEDIAB" gives
        // buttons A, B, D, E, I, K with ids 100 to 105, so the button order does not show the
        // order of the stored string.
        letters = (questions.get(questionIndex).getLetters());
        char[] characters = letters.toCharArray();
        for (char c : characters) {

            letterChars.add(c);
            Collections.sort(letterChars);
        }

        for (int i = 0; i < questions.get(questionIndex).getLetters().length(); i++) {

            letterFlow = (FlowLayout) findViewById(R.id.flowlayout);
            Button newButton = new Button(this);
            // Each letter button is a seventh of the screen width and 8% of its height, for
            // example 154 by 153 px on 1080x1920.
            newButton.setLayoutParams(new ViewGroup.LayoutParams(
                    screenWidth / 7, (screenHeight * 8) / 100));

            newButton.setBackgroundResource(R.drawable.tuskal2);
            newButton.setTextSize(25);
            newButton.setTextColor(Color.WHITE);
            newButton.setText("" + String.valueOf(letterChars.get(i)));
            newButton.setPadding(1, 1, 1, 1);
            newButton.setId(100 + i);

            letterFlow.addView(newButton);

            newButton.setOnClickListener(this);
        }
    }

    public String getButtonText(int buttonId) {
        // Assumes a Button with that id exists in the current layout.
        Button myButton = (Button) findViewById(buttonId);
        return myButton.getText().toString();
    }

    public void showButton(int buttonId) {

        Button myButton = (Button) findViewById(buttonId);
        myButton.setVisibility(View.VISIBLE);

    }

    // A picture of the assets, its stream closed once read
    private static Drawable drawableFromAsset(AssetManager assetManager, String assetPath) throws IOException {
        // try-with-resources closes the asset stream after it is decoded, whether decoding returns
        // or throws.
        try (InputStream stream = assetManager.open(assetPath)) {
            return Drawable.createFromStream(stream, null);
        }
    }

    public void loadImages(int questionIndex) { //id'ye göre resimler

        // Loads the four pictures in order; if one fails, the later ones are not loaded and the
        // earlier ones stay.
        AssetManager assetManager = getAssets();
        try {
            Drawable resim = drawableFromAsset(assetManager, (questions.get(questionIndex)).getImage1());
            image1.setImageDrawable(resim);
            Drawable resim2 = drawableFromAsset(assetManager, (questions.get(questionIndex)).getImage2());
            image2.setImageDrawable(resim2);
            Drawable resim3 = drawableFromAsset(assetManager, (questions.get(questionIndex)).getImage3());
            image3.setImageDrawable(resim3);
            Drawable resim4 = drawableFromAsset(assetManager, (questions.get(questionIndex)).getImage4());
            image4.setImageDrawable(resim4);

        } catch (IOException e) {

        }
    }
}
