/*
 * Runs the game's home screen. On creation it restores saved progress from the default
 * SharedPreferences, loads question rows from TABLO and the daily-bonus row from ZAMAN, and
 * applies the streak rules before it shows the bonus count. A WheelView of five icons dispatches
 * taps by position, and the play and roulette actions check connectivity first, falling back to a
 * no-internet dialog. Google sign-in goes through a GoogleApiClient, returns in onActivityResult
 * and saves the account photo URL, so later launches load that photo instead of offering sign-in.
 * The dialog, editor and database fields are shared across methods, and each dialog method
 * replaces the previous dialog.
 */
package com.vellario.dewran.a4wenepirsek;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import com.vellario.dewran.a4wenepirsek.database.DatabaseHelper;
import com.vellario.dewran.a4wenepirsek.model.Question;
import com.vellario.dewran.a4wenepirsek.model.TimerRow;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.lukedeighton.wheelview.WheelView;
import com.lukedeighton.wheelview.adapter.WheelAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Yek1 extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener, View.OnClickListener {

    /**
     * Shows the five icons in wheelDrawables; a click reports its position, and onWheelItemClick
     * maps each position to an action.
     */
    WheelView wheelView;
    /**
     * Shared editor created once in onCreate. The streak code and the sign-in handler write
     * through it with synchronous commit, so a read from prefs straight after sees the new value.
     */
    SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    /**
     * Order matters: index 0 to 4 must match the positions handled in onWheelItemClick, and index
     * 3 is swapped when sound is toggled.
     */
    private ArrayList<Drawable> wheelDrawables;
    MediaPlayer tapSound, wheelSound;
    /**
     * Flipped by menuButton. While false, the next click hides the menu layout; while true, it
     * shows the layout again.
     */
    boolean menuOpen = false;
    /**
     * Tracks the sound toggle at wheel position 3 and decides whether the next tap mutes or
     * restores wheelSound.
     */
    boolean soundOn = true;
    ImageView wheelImage, starImage, tvImage1, tvImage2, tvImage3, tvImage4, googleImage;
    Button menuButton, questionButton, bonusButton, playButton;
    boolean signedIn;
    int questionNo;
    int pendingMode;
    /**
     * Holds the account photo URL saved under "gresim". The default "1" marks that no photo has
     * been stored, and onCreate uses that to choose between attaching the sign-in listener and
     * loading the image.
     */
    String photoUrl;
    /**
     * goldCount is restored from "altinno" and saved again in onPause and onStop. spinCount is the
     * daily bonus count kept under "basma".
     */
    int goldCount, spinCount;
    /**
     * Created in onCreate with auto-management, so it must exist before startSignIn asks it for a
     * sign-in intent.
     */
    private GoogleApiClient apiClient;

    private static final int MODE_QUESTION = 1;
    private static final Random RANDOM = new Random();

    DatabaseHelper dbHelper;
    /**
     * Reused by updateTimerState, which runs while the helper opened for the ZAMAN read is still
     * open. Closing the helper earlier would leave this handle unusable for the updates.
     */
    SQLiteDatabase database;
    Cursor cursor;
    ArrayList<Question> questionList = new ArrayList<>();
    /**
     * Rows read from ZAMAN. updateTimerState uses only the first row and throws
     * IndexOutOfBoundsException if the table was empty or the read failed.
     */
    ArrayList<TimerRow> timerRows = new ArrayList<>();

    /**
     * All times are in seconds. daySeconds is 86400, and lastTime minus savedTime is the elapsed
     * time compared against multiples of it.
     */
    long currentTime, savedTime, daySeconds = 24 * 3600, lastTime;
    /**
     * timerState alternates between 0 and 1 with each day awarded, and the dayNDone flags mirror
     * the gun1 to gun4 columns. Together they stop one time window from paying twice.
     */
    int timerState, dayOneDone, dayTwoDone, dayThreeDone, dayFourDone;
    List<Bitmap> bitmapArray = new ArrayList<>(1);

    AlertDialog.Builder dialogBuilder;
    AlertDialog dialog;

    /**
     * Required by View.OnClickListener; it does nothing, and every view in onCreate gets its own
     * anonymous listener instead.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    @SuppressLint({"CommitPrefEdits", "SetTextI18n"})
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or each lookup would return
        // null.
        setContentView(R.layout.yek);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        googleImage = this.findViewById(R.id.google);
        wheelImage = this.findViewById(R.id.rulet1);
        starImage = this.findViewById(R.id.yildiz4);

        questionButton = this.findViewById(R.id.kacsoru);
        bonusButton = this.findViewById(R.id.carksayi);
        tapSound = MediaPlayer.create(getApplicationContext(), R.raw.tus1);
        tvImage1 = this.findViewById(R.id.tvresim1a);
        tvImage2 = this.findViewById(R.id.tvresim2a);
        tvImage3 = this.findViewById(R.id.tvresim3a);
        tvImage4 = this.findViewById(R.id.tvresim4a);
        menuButton = this.findViewById(R.id.menu);

        // The editor is taken from this same instance, so the writes below and the reads through
        // prefs share one store.
        prefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        editor = prefs.edit();

        // Oyunun uygulamadan çıkış yapıldığında kaldığı yerden başlaması

        signedIn = prefs.getBoolean("gris", false);
        photoUrl = prefs.getString("gresim", "1");
        // questionNo defaults to 1 and is shown on questionButton, then passed to loadCardImages
        // at the end of onCreate.
        questionNo = prefs.getInt("soruno", 1);
        goldCount = prefs.getInt("altinno", 1);
        // This default of 1 is replaced inside updateTimerState, which rereads "basma" with a
        // default of 0 before spinCount is used.
        spinCount = prefs.getInt("basma", 1);
        // The device clock gives the current time, in seconds
        editor.putLong("frbzamandegeri", System.currentTimeMillis() / 1000).commit();
        // commit writes synchronously, so this read returns the timestamp just stored rather than
        // an older one.
        currentTime = prefs.getLong("frbzamandegeri", 0L);

        questionButton.setText("" + questionNo);

        wheelSound = MediaPlayer.create(this, R.raw.tussesi);
        wheelSound.setAudioStreamType(AudioManager.STREAM_MUSIC);

        // Configure Google sign-in
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestEmail();
        GoogleSignInOptions gso = gsoBuilder.build();

        // Build a GoogleApiClient with the Google Sign-In API and the options in gso.
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // The activity manages the client's connect and disconnect along its own lifecycle and, as
        // the second argument, receives failures in onConnectionFailed.
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        apiClient = builder.build();

        // Reads every TABLO row into questionList in cursor order, so list index 0 is the first
        // row returned. On any exception the list keeps whatever was added before the failure.
        try {
            dbHelper = new DatabaseHelper(this);
            database = dbHelper.getWritableDatabase();
            cursor = database.rawQuery("Select * from TABLO", null);
            while (cursor.moveToNext()) {
                int questionNumber = cursor.getInt(cursor.getColumnIndex("SORUNO"));
                int questionValue = cursor.getInt(cursor.getColumnIndex("SORUDEGER"));
                String image1 = cursor.getString(cursor.getColumnIndex("RESIM1"));
                String image2 = cursor.getString(cursor.getColumnIndex("RESIM2"));
                String image3 = cursor.getString(cursor.getColumnIndex("RESIM3"));
                String image4 = cursor.getString(cursor.getColumnIndex("RESIM4"));
                String answer = cursor.getString(cursor.getColumnIndex("YANIT"));
                String answerLetters = cursor.getString(cursor.getColumnIndex("YANITHARFLER"));
                questionList.add(new Question(questionNumber, 5, image1, image2, image3, image4, answer,
                        answerLetters, questionValue));
            }
            cursor.close();
            // Closes the first helper. The ZAMAN block below opens a new one, and database then
            // points to that new connection.
            dbHelper.close();
        } catch (Exception e) {
            Log.e("DB_LOG", e.getMessage());
            Log.e("DB_LOG", "Veritaban\u0131 olu\u015fturulamad\u0131 veya kopyalanamad\u0131 !");
        }

        try {
            dbHelper = new DatabaseHelper(this);
            database = dbHelper.getWritableDatabase();
            cursor = database.rawQuery("Select * from ZAMAN", null);
            while (cursor.moveToNext()) {
                int time = cursor.getInt(cursor.getColumnIndex("zaman"));
                int state = cursor.getInt(cursor.getColumnIndex("zamandurum"));
                int day1 = cursor.getInt(cursor.getColumnIndex("gun1"));
                int day2 = cursor.getInt(cursor.getColumnIndex("gun2"));
                int day3 = cursor.getInt(cursor.getColumnIndex("gun3"));
                int day4 = cursor.getInt(cursor.getColumnIndex("gun4"));
                int day5 = cursor.getInt(cursor.getColumnIndex("gun5"));
                timerRows.add(new TimerRow(time, state, day1, day2, day3, day4, day5));
            }
            cursor.close();
        } catch (Exception e) {
            Log.e("DB_LOG", e.getMessage());
            Log.e("DB_LOG", "Veritaban\u0131 olu\u015fturulamad\u0131 veya kopyalanamad\u0131 !");
        }

        // The streak first, so that the count shown below is the day's
        updateTimerState();
        dbHelper.close();

        // The two checks partition spinCount: zero or negative hides the bonus area and its
        // button, and a positive count shows the area and labels the button, for example "3x".
        if (spinCount < 1) {
            RelativeLayout yekRelat = findViewById(R.id.yekRelat);
            yekRelat.setVisibility(View.INVISIBLE);
            bonusButton.setVisibility(View.INVISIBLE);
        }

        if(spinCount > 0)
        {
            RelativeLayout yekRelat = findViewById(R.id.yekRelat);
            yekRelat.setVisibility(View.VISIBLE);
            bonusButton.setText(spinCount + "x");
            bonusButton.setTextColor(Color.WHITE);
            bonusButton.setTextSize(10);
        }
        playButton = this.findViewById(R.id.bilize1);

        // The result is discarded here; each click and the end of onCreate ask again.
        isNetworkAvailable();

        // Plays the tap sound, then opens MainActivity only when a network is active. Otherwise it
        // shows the no-internet dialog.
        playButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                tapSound.start();

                if (isNetworkAvailable()) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                } else
                    {
                        showNoInternetDialog();
                    }
            }
        });

        wheelImage.setOnClickListener( new  View.OnClickListener(){ public void onClick(View view) {
                if(isNetworkAvailable()){
                    wheelSound.start();
                    // Records the mode before the roulette screen opens; nothing else in onCreate
                    // reads it.
                    pendingMode = MODE_QUESTION;
                    startActivity(new Intent(getApplicationContext(), zxzx.class));
                }else{
                    showNoInternetDialog();
                }
            }
        });


        // "1" is the default stored under "gresim", so the sign-in listener is attached only while
        // no photo URL has been saved. After a sign-in, later launches take the branch below
        // instead.
        if(photoUrl.equals("1")){
            googleImage.setOnClickListener( new  View.OnClickListener(){ public void onClick(View view) {
                    if(isNetworkAvailable()){
                        wheelSound.start();
                        showSignInDialog();
                    }
                    else{
                        showNoInternetDialog();
                    }
                }
            });
        }

        if(!photoUrl.equals("1"))
        {
            // Picasso loads the saved photo URL into the same view that served as the sign-in
            // trigger.
            Picasso.with(Yek1.this).load(photoUrl).into(googleImage);
        }

        // drawables that will feed our circular adapter
        wheelView = this.findViewById(R.id.wheelview);

        wheelDrawables = new ArrayList<>();

        wheelDrawables.add(getResources().getDrawable(R.drawable.cark));
        wheelDrawables.add(getResources().getDrawable(R.drawable.face2));
        wheelDrawables.add(getResources().getDrawable(R.drawable.cikis1));
        wheelDrawables.add(getResources().getDrawable(R.drawable.haper));
        wheelDrawables.add(getResources().getDrawable(R.drawable.playstor));

        // The adapter reads wheelDrawables live, so a change to the list shows only once an
        // adapter is set again, as the sound toggle does.
        WheelAdapter adapter = new WheelAdapter() {

            @Override
            public int getCount() {
                return wheelDrawables.size();
            }

            @Override
            public Drawable getDrawable(int index) {
                return wheelDrawables.get(index);
            }

        };

        wheelView.setAdapter(adapter);
        wheelView.setOnWheelItemSelectedListener(new WheelView.OnWheelItemSelectListener() {
            @Override
            public void onWheelItemSelected(WheelView parent, Drawable view, int position) {

            }
        });
        wheelView.setOnWheelItemClickListener(new WheelView.OnWheelItemClickListener() {
            @Override
            public void onWheelItemClick(WheelView parent, int position, boolean isSelected) {

                // Ruleti aç modu
                if(position == 0)
                {
                    wheelSound.start();
                    if(isNetworkAvailable()){
                        startActivity(new Intent(getApplicationContext(), zxzx.class));
                    }else{
                        showNoInternetDialog();
                    }
                }

                // Oyun bilgilendirme sayfası modu
                if(position == 1)
                {
                    wheelSound.start();
                    // Opens the page in whatever app handles ACTION_VIEW for this web URI; the tap
                    // sound is started twice on this path.
                    Uri webpage = Uri.parse("https://www.facebook.com/pg/example-game-page");
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    wheelSound.start();
                    startActivity(webIntent);

                }

                //Çıkış Modu
                if(position == 2){
                    wheelSound.start();
                    showExitDialog();
                }

                // Ses Modu
                if(position == 3)
                {
                    wheelSound.start();
                    // Muting sets wheelSound's volume to zero, swaps icon 3 and installs a fresh
                    // adapter over the same list so the wheel redraws with the new icon.
                    if(soundOn)
                    {
                        wheelSound.setVolume(0,0);
                        Drawable drawable = getResources().getDrawable(R.drawable.haperk);
                        wheelDrawables.set(3,drawable);
                        WheelAdapter adapter = new WheelAdapter() {
                            @Override
                            public int getCount() {
                                return wheelDrawables.size();
                            }

                            @Override
                            public Drawable getDrawable(int index) {
                                return wheelDrawables.get(index);
                            }
                        };
                        wheelView.setAdapter(adapter);
                        soundOn = false;
                    }
                    else
                    {
                        Drawable drawable = getResources().getDrawable(R.drawable.haper);
                        wheelDrawables.set(3,drawable);
                        final double current = 50;
                        // The logarithm of 50 divided by itself is 1.0, so unmuting restores
                        // wheelSound to full volume on both channels.
                        final float volume = (float) (Math.log(current) / Math.log(current));
                        wheelSound.setVolume(volume, volume);
                        WheelAdapter adapter = new WheelAdapter() {
                            @Override
                            public int getCount() {
                                return wheelDrawables.size();
                            }

                            @Override
                            public Drawable getDrawable(int index) {
                                return wheelDrawables.get(index);
                            }
                        };
                        wheelView.setAdapter(adapter);
                        soundOn = true;
                    }
                }

                if(position == 4)
                {
                    wheelSound.start();
                    // Tries the store's market scheme first. If no app handles it,
                    // ActivityNotFoundException leads to the web listing for the same package
                    // name.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // On API 21 and up, the store is opened as a separate document task that
                    // leaves no entry in this app's history.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                    }
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                }
            }

        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wheelSound.start();
                // The first click hides this layout and sets menuOpen; the next click shows it
                // again and clears the flag.
                RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.yekRelativeLayoutmenu13);
                if (!menuOpen) {
                    relativeLayout.setVisibility(View.INVISIBLE);
                    menuOpen = true;
                } else if (menuOpen) {
                    relativeLayout.setVisibility(View.VISIBLE);
                    menuOpen = false;
                }

            }
        });

        // The images for the current question are loaded last, after the views and questionList
        // are both ready.
        loadCardImages(questionNo);

        // Shows the no-internet dialog once on startup when no network is active.
        if(!isNetworkAvailable()){
            showNoInternetDialog();
        }
    }

    /**
     * Saves goldCount under "altinno" asynchronously with apply, so onCreate can restore it on the
     * next launch.
     */
    @Override
    protected void onPause() {
        SharedPreferences.Editor prefsEditor = prefs.edit();
        prefsEditor.putInt("altinno",goldCount);
        prefsEditor.apply();
        super.onPause();
    }
    @Override
    protected void onStop() {
        // A fresh editor replaces the shared field here, so later commits elsewhere go through
        // this new editor.
        editor = prefs.edit();
        editor.putInt("altinno",goldCount);
        editor.apply();
        super.onStop();
    }

    /**
     * Returns false when there is no active network, because getActiveNetworkInfo then gives null.
     * A network that is still connecting counts as available.
     */
    protected boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }


    /**
     * Called by the auto-managed client when it fails to connect; the result is only logged.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d("Oauth2Google", "onConnectionFailed:" + connectionResult);
    }

    /**
     * On success it saves "gris" and "gresim" with a synchronous commit, loads the photo into
     * googleImage and dismisses the shared dialog. Either outcome ends in a short toast.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d("Oauth2Google", "handleSignInResult:" + result.isSuccess());
        String s;
        if (result.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount acct = result.getSignInAccount();
            photoUrl = acct.getPhotoUrl().toString();
            acct.getDisplayName();
            Picasso.with(Yek1.this).load(photoUrl).into(googleImage);
            signedIn = true;
            editor.putBoolean("gris", signedIn);
            editor.putString("gresim", photoUrl);
            editor.commit();
            // Dismisses whatever dialog the field holds, which is the sign-in dialog only if no
            // other dialog was built after it.
            dialog.dismiss();
            s = " TU  B\u00db ENDAM.";
        } else {
            // Signed out, show unauthenticated UI.
            s = "D\u0130SA BICERIB\u00ceNE!";
        }

        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 9001 matches the request code used in startSignIn; results for any other code are
        // ignored here.
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * Builds a transparent, animated dialog around the sign-in layout and stores it in the shared
     * dialog field, replacing any earlier one. Its button starts the Google sign-in flow.
     */
    @SuppressLint("InflateParams")
    private void showSignInDialog() {
        dialogBuilder = new AlertDialog.Builder(this);

        final View pause = getLayoutInflater().inflate(R.layout.firebaseserif, null);

        SignInButton serif =  pause.findViewById(R.id.sign_in_button);

        dialogBuilder.setView(pause);
        dialog = dialogBuilder.create();
        // The window exists once create has run, so the animation and transparent background are
        // set before show.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        serif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startSignIn();
            }
        });
    }


    /**
     * Two image views act as buttons: one only closes the dialog, and the other closes it and then
     * finishes this activity and every activity below it in the same affinity.
     */
    @SuppressLint("InflateParams")
    private void showExitDialog() {
        dialogBuilder = new AlertDialog.Builder(this);

        final View pause = getLayoutInflater().inflate(R.layout.oyuncikisdialog, null);

        ImageView cancelExit =  pause.findViewById(R.id.alerttex2);
        ImageView exitOk =  pause.findViewById(R.id.alerttext);

        dialogBuilder.setView(pause);
        dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        cancelExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        exitOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finishAffinity();
            }
        });
    }

    /**
     * Its single image view closes the dialog. Because it shares the dialog field, showing it
     * replaces the reference to any dialog still open.
     */
    @SuppressLint("InflateParams")
    private void showNoInternetDialog() {
        dialogBuilder = new AlertDialog.Builder(this);

        final View pause = getLayoutInflater().inflate(R.layout.internet, null);

        ImageView internet =  pause.findViewById(R.id.na);

        dialogBuilder.setView(pause);
        dialog = dialogBuilder.create();
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        internet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The intent comes from apiClient, and the result returns to onActivityResult under request
     * code 9001.
     */
    private void startSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(apiClient);
        startActivityForResult(signInIntent, 9001);
    }

    // Daily bonus streak: compares the saved time with the current time and updates
    // the ZAMAN row and the "basma" count for the day reached.
    private void updateTimerState() {
        // Everything reads from the first ZAMAN row only. gun5 is read but not kept, since no
        // branch tests it.
        timerState = timerRows.get(0).getState();
        savedTime = timerRows.get(0).getTime();
        dayOneDone = timerRows.get(0).getDay1();
        dayTwoDone = timerRows.get(0).getDay2();
        dayThreeDone = timerRows.get(0).getDay3();
        dayFourDone = timerRows.get(0).getDay4();
        timerRows.get(0).getDay5();

        spinCount = prefs.getInt("basma", 0);

        // Elapsed time is lastTime minus savedTime. For example, savedTime 1000 and currentTime
        // 91000 give 90000 seconds, which falls inside the second-day window.
        lastTime = currentTime;

        // A stored zaman of 1 is overwritten with the current time and read back, so the elapsed
        // time becomes 0 and only the first-day check below can match.
        if (savedTime == 1) {
            // These updates have no WHERE clause, so each one sets the column on every row of
            // ZAMAN.
            database.execSQL("update ZAMAN set zaman='" + currentTime + "' ");
            try {
                dbHelper.close();
                dbHelper = new DatabaseHelper(this);
                database = dbHelper.getWritableDatabase();
                cursor = database.rawQuery("Select * from ZAMAN", null);
                while (cursor.moveToNext()) {
                    savedTime = cursor.getInt(cursor.getColumnIndex("zaman"));
                }
                cursor.close();
            } catch (Exception e) {
                Log.e("DB_LOG", e.getMessage());
                Log.e("DB_LOG", "Veritaban\u0131 olu\u015fturulamad\u0131 veya kopyalanamad\u0131 !");
            }
        }

        // Within the first day, with timerState 1, the streak restarts: state 0, zaman set to now,
        // gun1 set, and "basma" set to 1.
        if (daySeconds > lastTime - savedTime && timerState == 1) {
            database.execSQL("update ZAMAN set zamandurum='0' ");
            database.execSQL("update ZAMAN set zaman='" + currentTime + "' ");
            database.execSQL("update ZAMAN set gun1='1' ");
            editor.putInt("basma", 1);
            editor.commit();
            spinCount = prefs.getInt("basma", 0);
        }

        // In the second-day window, the bonus of 2 is given only when gun1 is set and timerState
        // is 0. Flipping the state to 1 stops the same window from paying again, and any other
        // state changes nothing.
        if (daySeconds * 2 > lastTime - savedTime && lastTime - savedTime > daySeconds) {

            if (dayOneDone == 1 && timerState == 0) {
                database.execSQL("update ZAMAN set zamandurum='1' ");
                database.execSQL("update ZAMAN set gun2='1' ");
                editor.putInt("basma", 2);
                editor.commit();
                spinCount = prefs.getInt("basma", 0);
            }
            if (dayOneDone == 0) {

            }
        }

        // In the third-day window, gun2 with state 1 gives 3 and flips the state to 0. gun2 with
        // state 0 means this window has already paid. Anything else resets the streak to day one.
        if (daySeconds * 3 > lastTime - savedTime && lastTime - savedTime > daySeconds * 2) {

            if (dayTwoDone == 1 && timerState == 1) {
                database.execSQL("update ZAMAN set zamandurum='0' ");
                database.execSQL("update ZAMAN set gun3='1' ");
                editor.putInt("basma", 3);
                editor.commit();
                spinCount = prefs.getInt("basma", 0);
            } else if (dayTwoDone == 1 && timerState == 0) {

            } else {
                database.execSQL("update ZAMAN set zamandurum='0' ");
                database.execSQL("update ZAMAN set zaman='" + currentTime + "' ");
                database.execSQL("update ZAMAN set gun1='1' ");
                database.execSQL("update ZAMAN set gun2='0' ");
                database.execSQL("update ZAMAN set gun3='0' ");
                editor.putInt("basma", 1);
                editor.commit();
                spinCount = prefs.getInt("basma", 0);
            }
        }
        // In the fourth-day window, gun3 with state 0 gives 4 and flips the state to 1. gun3 with
        // state 1 means this window has already paid. Anything else resets the streak.
        if (daySeconds * 4 > lastTime - savedTime && lastTime - savedTime > daySeconds * 3) {

            if (dayThreeDone == 1 && timerState == 0) {
                database.execSQL("update ZAMAN set zamandurum='1' ");
                database.execSQL("update ZAMAN set gun4='1' ");
                editor.putInt("basma", 4);
                editor.commit();
                spinCount = prefs.getInt("basma", 0);
            } else if (dayThreeDone == 1 && timerState == 1) {

            } else {
                database.execSQL("update ZAMAN set zamandurum='0' ");
                database.execSQL("update ZAMAN set zaman='" + currentTime + "' ");
                database.execSQL("update ZAMAN set gun1='1' ");
                database.execSQL("update ZAMAN set gun2='0' ");
                database.execSQL("update ZAMAN set gun3='0' ");
                database.execSQL("update ZAMAN set gun4='0' ");
                editor.putInt("basma", 1);
                editor.commit();
                spinCount = prefs.getInt("basma", 0);
            }
        }
        // In the fifth-day window, gun4 with state 1 gives 5 and flips the state to 0. gun4 with
        // state 0 means this window has already paid. Anything else resets the streak.
        if (daySeconds * 5 > lastTime - savedTime && lastTime - savedTime > daySeconds * 4) {

            if (dayFourDone == 1 && timerState == 1) {
                database.execSQL("update ZAMAN set zamandurum='0' ");
                database.execSQL("update ZAMAN set gun5='1' ");
                editor.putInt("basma", 5);
                editor.commit();
                spinCount = prefs.getInt("basma", 0);
            } else if (dayFourDone == 1 && timerState == 0) {

            } else {
                database.execSQL("update ZAMAN set zamandurum='0' ");
                database.execSQL("update ZAMAN set zaman='" + currentTime + "' ");
                database.execSQL("update ZAMAN set gun1='1' ");
                database.execSQL("update ZAMAN set gun2='0' ");
                database.execSQL("update ZAMAN set gun3='0' ");
                database.execSQL("update ZAMAN set gun4='0' ");
                database.execSQL("update ZAMAN set gun5='0' ");
                editor.putInt("basma", 1);
                editor.commit();
                spinCount = prefs.getInt("basma", 0);
            }
        }

        // Past five days, the streak always resets to day one. An elapsed time of exactly 1, 2, 3,
        // 4 or 5 days matches none of the strict comparisons, and nothing changes.
        if (lastTime - savedTime > daySeconds * 5) {

            database.execSQL("update ZAMAN set zamandurum='0' ");
            database.execSQL("update ZAMAN set zaman='" + currentTime + "' ");
            database.execSQL("update ZAMAN set gun1='1' ");
            database.execSQL("update ZAMAN set gun2='0' ");
            database.execSQL("update ZAMAN set gun3='0' ");
            database.execSQL("update ZAMAN set gun4='0' ");
            database.execSQL("update ZAMAN set gun5='0' ");
            editor.putInt("basma", 1);
            editor.commit();
            spinCount = prefs.getInt("basma", 0);
        }
    }

    /**
     * questionNo is a 0-based index into questionList, so the stored default of 1 picks the second
     * TABLO row read. Each image name is opened from assets, decoded, closed and set on its view
     * in order.
     */
    public void loadCardImages(int questionNo) {
        AssetManager assetsManager = this.getAssets();
        InputStream streamTv1, streamTv2, streamTv3, streamTv4;
        Drawable imageTv1, imageTv2, ImageTv3, ImageTv4;

        try {
            streamTv1 = assetsManager.open(questionList.get(questionNo).getImage1());
            imageTv1 = Drawable.createFromStream(streamTv1, null);
            streamTv1.close();
            tvImage1.setImageDrawable(imageTv1);

            streamTv2 = assetsManager.open(questionList.get(questionNo).getImage2());
            imageTv2 = Drawable.createFromStream(streamTv2, null);
            streamTv2.close();
            tvImage2.setImageDrawable(imageTv2);

            streamTv3 = assetsManager.open(questionList.get(questionNo).getImage3());
            ImageTv3 = Drawable.createFromStream(streamTv3, null);
            streamTv3.close();
            tvImage3.setImageDrawable(ImageTv3);

            streamTv4 = assetsManager.open(questionList.get(questionNo).getImage4());
            ImageTv4 = Drawable.createFromStream(streamTv4, null);
            streamTv4.close();
            tvImage4.setImageDrawable(ImageTv4);

        } catch (IOException ignored) {

        }
    }

}
