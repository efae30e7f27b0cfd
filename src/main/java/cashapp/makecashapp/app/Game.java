/*
 * Runs a timed arithmetic quiz with four answer buttons. Each new question costs one life, and
 * each answer raises a score; both counts live in the default SharedPreferences under "lives" and
 * "score". generateQuestion is the hub: onCreate calls it once, and it runs again when a round's
 * time runs out, 1.5 seconds after any answer, and from the retry dialog. A java.util.Timer ticks
 * every second and passes each tick to the UI thread, where Remainingtime, Roundisactive and
 * Clickstatue decide whether the countdown moves. When no lives are left, the lives dialog opens
 * and the timer is cancelled.
 */
package cashapp.makecashapp.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class Game extends AppCompatActivity {

    /**
     * Tallies held only in memory for this activity instance; unlike score and lives they are
     * never written to preferences, so they start at zero each time the activity is created.
     */
    int total = 0;
    int correct = 0;
    int points =0;
    int wrong = 0;
    /**
     * Seconds left in the current round; generateQuestion sets it to 10 and each timer tick lowers
     * it by one, so an unanswered round lasts ten ticks.
     */
    int Remainingtime;
    long maxVragen = 0;
    /**
     * True while the current question still waits for an answer; every button handler clears it so
     * the countdown pauses during the 1.5 second feedback, and generateQuestion sets it back to
     * true.
     */
    boolean Clickstatue;
    /**
     * myDialog reports a missing connection and retries the question; myDialog1 reports that no
     * lives are left and leads to EarnLives; both use the same layout and get their texts just
     * before being shown.
     */
    Dialog myDialog,myDialog1;
    public Question question1;
    /**
     * Values shown on the buttons that do not hold the result, one per button position, each drawn
     * from 0 to 10000.
     */
    public int random1;
    public int random2;
    public int random3;
    public int random4;
    /**
     * operateur from 0 to 3 selects +, -, * or / in generateQuestion's switch; correctindex from 0
     * to 3 names which of b1..b4 shows the result.
     */
    public int operateur;
    public int correctindex;
    public int n1;
    public int n2;
    public int result;
    Button b1,b2,b3,b4;
    TextView livestext,baltext;

    TextView timetext;
    /**
     * Set by generateQuestion and cleared by Endround when time reaches zero; the timer only
     * counts down while it is true.
     */
    boolean Roundisactive;


    /**
     * Parsed once; green marks the right answer, red the wrong pick, and grey resets all four
     * buttons for a new question.
     */
    int green = Color.parseColor("#6bba10");
    int red = Color.parseColor("#ef554a");
    int grey = Color.parseColor("#424552");


    FirebaseDatabase database;
    DatabaseReference myRef;
    public Question question;
    ImageView livesimg;
    TextView t1_question;

    /**
     * A single Timer for the life of the activity; once a java.util.Timer is cancelled it accepts
     * no new tasks, so after NoLives or onBackPressed the countdown cannot restart in this
     * instance.
     */
    final Timer T = new Timer();
    /**
     * Created on the main thread, so the delayed feedback runnables posted to it run on the UI
     * thread; onDestroy removes any still pending.
     */
    final Handler handler = new Handler();
    /**
     * Bounds for the operator and button index: range = 3 - 0 + 1 = 4, so nextInt(4) + 0 yields 0,
     * 1, 2 or 3.
     */
    final int min = 0;
    final int max = 3;

    /**
     * Static flag that is true between onStart and onStop; generateQuestion reads it before
     * showing the lives dialog.
     */
    static boolean active = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to run before setContentView, or Android throws when the window is
        // configured.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);


        //intialisation des buttons
        b1 = findViewById(R.id.buton1);
        b2 = findViewById(R.id.buton2);
        b3 = findViewById(R.id.buton3);
        b4 = findViewById(R.id.buton4);


        timetext = findViewById(R.id.timetext);

        baltext = findViewById(R.id.baltext);

        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.nonet_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable by back or an outside touch, so the dialog closes only through its action
        // button.
        myDialog.setCancelable(false);
        myDialog.setCanceledOnTouchOutside(false);

        myDialog1 = new Dialog(this);
        myDialog1.setContentView(R.layout.nonet_dialog);
        myDialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        myDialog1.setCancelable(false);
        myDialog1.setCanceledOnTouchOutside(false);

        database = FirebaseDatabase.getInstance();

        myRef = database.getReference("Data");

        // Set here as well as in onStart, because the first generateQuestion call below runs
        // before onStart and may need to show the lives dialog.
        active = true;

        livestext = findViewById(R.id.livestext);
        // getDefaults returns 0 for a key that was never stored, so a first run shows 0 score and
        // 0 lives.
        baltext.setText(Integer.toString(getDefaults("score", getApplicationContext())));
        livestext.setText(Integer.toString(getDefaults("lives", getApplicationContext())));

        // Starts the first question and takes one life; with zero lives it opens myDialog1
        // instead.
        generateQuestion();

        Button actionbtn = myDialog.findViewById(R.id.actionbtn);
        actionbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
                // Retrying starts a fresh question, which costs another life.
                generateQuestion();
            }

        });

        Button actionbtn1 = myDialog1.findViewById(R.id.actionbtn);
        actionbtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves for EarnLives and finishes this activity, so back does not return to a
                // game that has no lives.
                Intent i5 = new Intent(Game.this, EarnLives.class);
                startActivity(i5);
                myDialog1.dismiss();
                finish();
            }

        });

        // Read after generateQuestion has already taken a life: starting with 1 life, the first
        // question leaves 0 stored, so this check fails and no countdown runs for that question.
        int lives = getDefaults("lives", getApplicationContext());

        if(lives > 0) {
            // First tick after 1000 ms, then every 1000 ms on the Timer's background thread;
            // runOnUiThread is needed because views may only be changed on the UI thread.
            T.scheduleAtFixedRate(new TimerTask() {

                @Override

                public void run() {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Counts down only while a round is active and unanswered; Endround
                            // checks after each decrement, so from 10 the tenth tick reaches 0 and
                            // starts the next question.
                            if (Roundisactive && Clickstatue) {
                                Remainingtime--;
                                Log.d("time", "Remaning time = " + Remainingtime);
                                timetext.setText(Integer.toString(Remainingtime));
                                Endround();
                            } else if (Remainingtime <= 0) {
                                T.cancel();
                            }
                        }

                    });
                }
            }, 1000, 1000);
        }
    }
    /**
     * Fills myDialog1 with the no-lives text, shows it, and stops the countdown for good, because
     * this Timer cannot be scheduled again.
     */
    public void NoLives(){
        TextView textview = myDialog1.findViewById(R.id.title);
        textview.setText("Ops!");

        TextView textview1 = myDialog1.findViewById(R.id.dialogmessage);
        textview1.setText("No Lives Left! you can earn more free lives by watching ads");

        Button actionbtn = myDialog1.findViewById(R.id.actionbtn);
        actionbtn.setText("Earn Free Lives");

        myDialog1.show();

        if(T != null) {
            T.cancel();
        }

    }
    /**
     * Fills myDialog with the connection message; its Try Again button, wired in onCreate,
     * dismisses it and calls generateQuestion.
     */
    public void NonetDialog(){
        TextView textview = myDialog.findViewById(R.id.title);
        textview.setText("Ops!");

        TextView textview1 = myDialog.findViewById(R.id.dialogmessage);
        textview1.setText("Please Enable Your Internet in Order To Load Quiz and Try Again");

        Button actionbtn = myDialog.findViewById(R.id.actionbtn);
        actionbtn.setText("Try Again");

        myDialog.show();

    }

    /**
     * Called after every tick; the round ends only at zero or below, and generateQuestion at once
     * starts a new round if lives remain.
     */
    public void Endround(){

        if (Remainingtime <= 0) {
            Roundisactive = false;
            generateQuestion();
        }

    }
    //function to change the numbers in the screen with num1 the view we want to change and num2 the target number
    public void setNumText(int num1, String num2 )
    {
        TextView textView = findViewById(num1);
        textView.setText(num2);
    }
    //generate math game questions
    public void generateQuestion(){

        int lives = getDefaults("lives", getApplicationContext());

        if(lives > 0){
            Roundisactive = true;
            Clickstatue = true;
            // Adding 0 leaves the stored score unchanged and only refreshes baltext.
            addScore(0);
            Log.d("time", "click  = "+Clickstatue);
            Log.d("time", "round active = "+ Roundisactive );
            Remainingtime = 10;
            //generate the index of the operator
            Random rn = new Random();
            int range = max - min + 1;
            operateur = rn.nextInt(range) + min;
            //generate index of the correct button
            Random rn1 = new Random();
            int range1 = max - min + 1;
            correctindex = rn1.nextInt(range1) + min;
            //generate the the two first numbers to calculate
            Random rn2 = new Random();
            // 100 - 0 + 1 = 101, so n1 and n2 each fall between 0 and 100.
            int range2 = 100 - 0 + 1;
            n1 = rn2.nextInt(range2) + 0;
            Random rn3 = new Random();
            int range3 = 100 - 0 + 1;
            n2 = rn3.nextInt(range3) + 0;
            //generate the false choices
            Random rn4 = new Random();
            // 10001 possible values, 0 to 10000, drawn without reference to the result.
            int range4 = 10000 - 0 + 1;
            random1 = rn4.nextInt(range4) + 0;
            Random rn5 = new Random();
            int range5 = 10000 - 0 + 1;
            random2 = rn5.nextInt(range5) + 0;
            Random rn6 = new Random();
            int range6 = 10000 - 0 + 1;
            random3 = rn6.nextInt(range6) + 0;
            Random rn7 = new Random();
            int range7 = 10000 - 0 + 1;
            random4 = rn7.nextInt(range7) + 0;

            setNumText(R.id.n1, Integer.toString(n1));
            setNumText(R.id.n2, Integer.toString(n2));

            // The life is spent when the question appears, before any answer: 5 stored becomes 4,
            // which is saved and shown.
            int livesdef = getDefaults("lives", getApplicationContext());
            livesdef = livesdef - 1;
            setDefaults("lives", livesdef, getApplicationContext());
            livestext.setText(Integer.toString(getDefaults("lives", getApplicationContext())));

            b1.setBackgroundColor(grey);
            b2.setBackgroundColor(grey);
            b3.setBackgroundColor(grey);
            b4.setBackgroundColor(grey);

            b1.setEnabled(true);
            b2.setEnabled(true);
            b3.setEnabled(true);
            b4.setEnabled(true);

            // Always true at this point, since Roundisactive was set a few lines above.
            if(Roundisactive == true){

                switch (operateur) {
                    case 0:
                        setNumText(R.id.operateur, "+" );
                        result = n1 + n2;
                        break;
                    case 1:
                        setNumText(R.id.operateur, "-" );
                        // Subtraction can be negative, e.g. 12 - 40 = -28; the division below
                        // truncates toward zero, e.g. 7 / 2 = 3.
                        result = n1 - n2;
                        break;
                    case 2:
                        setNumText(R.id.operateur, "*" );
                        result = n1 * n2;
                        break;
                    case 3:
                        setNumText(R.id.operateur, "/" );
                        // avoid dividing by zero
                        if (n2 == 0) {
                            n2 = 1;
                            setNumText(R.id.n2, Integer.toString(n2));
                        }
                        result = n1 / n2;
                        break;
                }
                Log.d("rag","result ========"+result);
                Log.d("rag","operateur ========"+operateur);


                Log.d("tag", "data change");
                //set the buttons numbers
                if(correctindex == 0){
                    b1.setText(Integer.toString(result));
                }else{
                    b1.setText(Integer.toString(random1));
                }
                if(correctindex == 1){
                    b2.setText(Integer.toString(result));
                }else {
                    b2.setText(Integer.toString(random2) );
                }
                if(correctindex == 2 ){
                    b3.setText(Integer.toString(result));
                }else{
                    b3.setText(Integer.toString(random3));
                }
                if(correctindex == 3){
                    b4.setText(Integer.toString(result));
                }else{
                    b4.setText(Integer.toString(random4));
                }

                // The listeners are replaced for each question and read the correctindex field
                // when clicked, so they always check against the current question.
                b1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        // All four buttons are disabled together so only one answer counts per
                        // question; generateQuestion enables them again.
                        b1.setEnabled(false);
                        b2.setEnabled(false);
                        b3.setEnabled(false);
                        b4.setEnabled(false);

                        if(correctindex == 0){
                            b1.setBackgroundColor(green);
                            // The reward and the next question wait 1500 ms so the green stays
                            // visible; the stored score rises by 2 and points by 15.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    correct++;
                                    points += 15;
                                    addScore(2);
                                    b1.setBackgroundColor(green );
                                    generateQuestion();

                                }
                            },1500);

                        }else{
                            // A wrong pick adds 1 to the stored score right away and takes 5 from
                            // points, marks the pick red and the right button green, then resets
                            // to grey and moves on after 1500 ms.
                            wrong++;
                            addScore(1);
                            points -= 5;
                            b1.setBackgroundColor(red );
                            if(correctindex == 0 ){
                                b1.setBackgroundColor(green );}
                            else if(correctindex == 1 ){
                                b2.setBackgroundColor(green );}
                            else if(correctindex == 2 ){
                                b3.setBackgroundColor(green );}
                            else if(correctindex == 3 ){
                                b4.setBackgroundColor(green );}
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    b1.setBackgroundColor(grey);
                                    b2.setBackgroundColor(grey);
                                    b3.setBackgroundColor(grey);
                                    b4.setBackgroundColor(grey);
                                    generateQuestion();

                                }
                            },1500);

                        }

                        // Clearing this pauses the countdown during the delay; otherwise the timer
                        // could reach zero and start a question, and the delayed runnable would
                        // start another and take a second life.
                        Clickstatue = false;
                    }
                });


                // Same flow as b1, with index 1 marking this button as correct.
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        b1.setEnabled(false);
                        b2.setEnabled(false);
                        b3.setEnabled(false);
                        b4.setEnabled(false);

                        if(correctindex == 1){
                            b2.setBackgroundColor(green );
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    correct++;
                                    points += 15;
                                    addScore(2);
                                    b2.setBackgroundColor(green );
                                    generateQuestion();
                                }
                            },1500);

                        }else{
                            wrong++;
                            addScore(1);
                            points -= 5;
                            b2.setBackgroundColor(red );
                            if(correctindex == 0 ){
                                b1.setBackgroundColor(green );}
                            else if(correctindex == 1 ){
                                b2.setBackgroundColor(green );}
                            else if(correctindex == 2 ){
                                b3.setBackgroundColor(green );}
                            else if(correctindex == 3 ){
                                b4.setBackgroundColor(green );}
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    b1.setBackgroundColor(grey);
                                    b2.setBackgroundColor(grey);
                                    b3.setBackgroundColor(grey);
                                    b4.setBackgroundColor(grey);
                                    generateQuestion();

                                }
                            },1500);

                        }

                        Clickstatue = false;
                    }
                });


                // Same flow as b1, with index 2 marking this button as correct.
                b3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        b1.setEnabled(false);
                        b2.setEnabled(false);
                        b3.setEnabled(false);
                        b4.setEnabled(false);

                        if(correctindex == 2){
                            b3.setBackgroundColor(green );
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    correct++;
                                    points += 15;
                                    addScore(2);
                                    b3.setBackgroundColor(green );
                                    generateQuestion();

                                }
                            },1500);

                        }else{
                            wrong++;
                            addScore(1);
                            points -= 5;
                            b3.setBackgroundColor(red );
                            if(correctindex == 0 ){
                                b1.setBackgroundColor(green );}
                            else if(correctindex == 1 ){
                                b2.setBackgroundColor(green );}
                            else if(correctindex == 2 ){
                                b3.setBackgroundColor(green );}
                            else if(correctindex == 3 ){
                                b4.setBackgroundColor(green );}
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    b1.setBackgroundColor(grey);
                                    b2.setBackgroundColor(grey);
                                    b3.setBackgroundColor(grey);
                                    b4.setBackgroundColor(grey);
                                    generateQuestion();

                                }
                            },1500);

                        }

                        Clickstatue = false;
                    }
                });


                // Same flow as b1, with index 3 marking this button as correct.
                b4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        b1.setEnabled(false);
                        b2.setEnabled(false);
                        b3.setEnabled(false);
                        b4.setEnabled(false);

                        if(correctindex == 3){
                            b4.setBackgroundColor(green );
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    correct++;
                                    points += 15;
                                    addScore(2);
                                    b4.setBackgroundColor(green );
                                    generateQuestion();
                                }
                            },1500);

                        }else{
                            wrong++;
                            addScore(1);
                            points -= 5;
                            b4.setBackgroundColor(red );
                            if(correctindex == 0 ){
                                b1.setBackgroundColor(green );}
                            else if(correctindex == 1 ){
                                b2.setBackgroundColor(green );}
                            else if(correctindex == 2 ){
                                b3.setBackgroundColor(green );}
                            else if(correctindex == 3 ){
                                b4.setBackgroundColor(green );}
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    b1.setBackgroundColor(grey);
                                    b2.setBackgroundColor(grey);
                                    b3.setBackgroundColor(grey);
                                    b4.setBackgroundColor(grey);
                                    generateQuestion();

                                }
                            },1500);


                        }

                        Clickstatue = false;
                    }
                });
            }
        }
        else{
            // A delayed answer callback or timer tick that arrives after onStop only logs, because
            // no dialog is shown unless the activity is between onStart and onStop.
            if(active){ NoLives(); } else { Log.d("activity","activity is not running") ;}
        }



    }





    /**
     * Returns true when any network reported as WIFI or MOBILE is connected; every other type is
     * ignored.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo[] activeNetworkInfo = cm.getAllNetworkInfo();
        boolean isWiFi = false ;
        boolean isMobile = false ;
        boolean net = false;
        for (NetworkInfo ni : activeNetworkInfo ){
            if ((ni.getTypeName().equalsIgnoreCase ( "WIFI" ) )  && ni.isConnected())
                isWiFi= true ;
            if ((ni.getTypeName().equalsIgnoreCase ( "MOBILE" ) )  && ni.isConnected())
                isMobile = true ;
        }

        if(isWiFi || isMobile){
            net = true;
        }else {
            net = false ;
        }
        return net;
    }

    /**
     * Reads, changes and writes the stored score, then shows it again; apply updates the in-memory
     * preferences at once, so the read right after sees the new value, e.g. 7 plus 2 shows 9.
     */
    public void addScore(int nm){
        int score = getDefaults("score", getApplicationContext());
        score = score + nm;
        setDefaults("score", score, getApplicationContext());
        baltext.setText(Integer.toString(getDefaults("score", getApplicationContext())));
    }
    /**
     * Does not call super: it stops the countdown, opens Home and finishes, so pending answer
     * delays are cleared in onDestroy.
     */
    @Override
    public void onBackPressed() {
        T.cancel();
        startActivity(new Intent(Game.this, Home.class));
        finish();
    }

    /**
     * Fills the question text and the four buttons from the "4" node, using the Question getters
     * for its fields.
     */
    public void updateQuestion1(){

        DatabaseReference mRef;

        mRef = FirebaseDatabase.getInstance().getReference("4");

        // addValueEventListener fires again on every later change to the node, not just once;
        // onCancelled ignores errors.
        mRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()){
                    question1 = dataSnapshot.getValue(Question.class);
                    t1_question.setText(question1.getQuestion());

                    Log.d("tag", "data change");
                    b1.setText(question1.getOption1());
                    b2.setText(question1.getOption2());
                    b3.setText(question1.getOption3());
                    b4.setText(question1.getOption4());
                }
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });

    }



    /**
     * Writes an int to the default SharedPreferences; apply saves to disk in the background, while
     * later reads see the value at once.
     */
    public static void setDefaults(String key, int value, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * Returns 0 when the key has never been stored.
     */
    public static int getDefaults(String key, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(key , 0);
    }


    @Override
    public void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        active = false;
    }

    /**
     * Stops the timer and removes pending feedback runnables, so no generateQuestion call, and no
     * life, follows after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        T.cancel();
        handler.removeCallbacksAndMessages(null);
    }


}
