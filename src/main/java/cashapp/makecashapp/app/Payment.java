/*
 * Shows the user's score and its dollar value, and offers four payout methods that all open the
 * same "Insufficient Credits" dialog whatever the score is. It keeps its own copy of the offers
 * from the "Data" node and credits due offers exactly as OffresScreen.Addbal does, sharing that
 * class's per-offer Long markers and its own int "score" key in default SharedPreferences, then
 * refreshes the balance views after each credit. Addbal runs when each child arrives and every
 * minute from a Timer; the timer is cancelled on back press and on destroy, where the Firebase
 * listener is also removed.
 */
package cashapp.makecashapp.app;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class Payment extends AppCompatActivity {

    FirebaseDatabase database;
    Dialog myDialog;
    DatabaseReference myRef ;
    ChildEventListener childEventListener;
    /**
     * Instance list, separate from OffresScreen.lstData; filled only by this screen's listener.
     */
    public List<Data> lstData= new ArrayList<>();
    final Timer T = new Timer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        // Runs before any Firebase data so the stored score shows immediately; it needs
        // setContentView above for findViewById to find the views.
        updateTextView();
        database = FirebaseDatabase.getInstance();
        myRef = database.getReference("Data");


        LinearLayout visabtn = findViewById(R.id.visa);
        LinearLayout paypalbtn = findViewById(R.id.paypal);
        LinearLayout webmoneybtn = findViewById(R.id.webmoney);
        LinearLayout bitcoinbtn = findViewById(R.id.bitcoin);
        myDialog =new Dialog(this);
        // One dialog is created here and reused by all four options; each click only rewrites its
        // texts before showing it.
        myDialog.setContentView(R.layout.nonet_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        getData();
        // Firebase delivers child events on the main thread after onCreate returns, so this logs
        // the size before any offer has arrived.
        Log.d("bal","lst data size  =  "+lstData.size());

        // The dialog is shown without reading the score, so the same message appears for any
        // balance.
        visabtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView titletext = myDialog.findViewById(R.id.title);
                titletext.setText("Insufficient Credits");
                TextView messagetext = myDialog.findViewById(R.id.dialogmessage);
                messagetext.setText("Your credit is insufficient to request a payment you can earn more credits and try again.");
                Button actionbtn = myDialog.findViewById(R.id.actionbtn);
                actionbtn.setText("OK");
                myDialog.show();
                // The OK listener is reattached on every click, replacing the previous one on the
                // same button.
                actionbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
            }
        });

        // Same dialog and texts as the card option; only the view it is attached to differs.
        paypalbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView titletext = myDialog.findViewById(R.id.title);
                titletext.setText("Insufficient Credits");
                TextView messagetext = myDialog.findViewById(R.id.dialogmessage);
                messagetext.setText("Your credit is insufficient to request a payment you can earn more credits and try again.");
                Button actionbtn = myDialog.findViewById(R.id.actionbtn);
                actionbtn.setText("OK");
                myDialog.show();
                actionbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
            }
        });

        // Same dialog and texts again, for the third payout view.
        webmoneybtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView titletext = myDialog.findViewById(R.id.title);
                titletext.setText("Insufficient Credits");
                TextView messagetext = myDialog.findViewById(R.id.dialogmessage);
                messagetext.setText("Your credit is insufficient to request a payment you can earn more credits and try again.");
                Button actionbtn = myDialog.findViewById(R.id.actionbtn);
                actionbtn.setText("OK");
                myDialog.show();
                actionbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
            }
        });

        // Same dialog and texts again, for the fourth payout view.
        bitcoinbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView titletext = myDialog.findViewById(R.id.title);
                titletext.setText("Insufficient Credits");
                TextView messagetext = myDialog.findViewById(R.id.dialogmessage);
                messagetext.setText("Your credit is insufficient to request a payment you can earn more credits and try again.");
                Button actionbtn = myDialog.findViewById(R.id.actionbtn);
                actionbtn.setText("OK");
                myDialog.show();
                actionbtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        myDialog.dismiss();
                    }
                });
            }
        });
        // lstData is still empty at this point, so this call credits nothing; the listener and the
        // timer do the crediting.
        Addbal();


        // First run 60 s after creation, then every 60 s; the work is posted to the UI thread
        // because Addbal updates TextViews and TimerTask runs on the Timer thread.
        T.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("fire", "time task runing");
                        Addbal();
                    }
                });
            }
        }, 60 * 1000L, 60 * 1000L);




    }


    /**
     * Same crediting rule as OffresScreen.Addbal: each offer whose marker is neither 0 nor 2 and
     * at least one second old is marked 2 and adds balance*100 to "score", e.g. score 200 and
     * balance "3" give 500, shown as 2.5 dollars. Both screens write the same keys, so an offer
     * credited on one screen is skipped on the other.
     */
    public void Addbal(){
        if(lstData.size()>0) {
        for (
            int i = 0;
        i < lstData.size(); i++) {
            Long oldtime = OffresScreen.getDefaults(lstData.get(i).getName(), getApplicationContext());
            Log.d("bal", "old time  =  " + oldtime);
            // The Long unboxes here, so this compares the value 2 numerically.
            if(oldtime!=2) {
                if (Timedeff(oldtime)) {
                    OffresScreen.setDefaults(lstData.get(i).getName(), 2L, getApplicationContext());
                    String balance = lstData.get(i).getBalance();
                    int oldbal = Payment.getDefaults("score", getApplicationContext());
                    // balance must be decimal integer text; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    int integerValue = Integer.parseInt(balance);
                    int newbal = (oldbal + (integerValue * 100));
                    Log.d("bal", String.valueOf(newbal));

                    Payment.setDefaults("score", newbal, getApplicationContext());

                    // Refreshes both balance views after each credited offer, not once per pass.
                    updateTextView();
                }
            }
        }
        }
    }

    private void getData() {

        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                Log.d("bal","data snapshot");
                // Each existing child, then each new one, arrives here once while the listener is
                // registered; the item is appended and credited straight away if due.
                Data myuser = dataSnapshot.getValue(Data.class);
                lstData.add(myuser);
                Addbal();

            }
            @Override
            public void onChildChanged(DataSnapshot dataSnapshot, String s) {

            }
            @Override
            public void onChildRemoved(DataSnapshot dataSnapshot) {

            }
            @Override
            public void onChildMoved(DataSnapshot dataSnapshot, String s) {

            }
            @Override
            public void onCancelled(DatabaseError e) {
                // Runs when the database refuses or cancels the read; the list keeps what was
                // loaded so far.
                Log.w("tag", "postComments:onCancelled", e.toException());
                Toast.makeText(getApplicationContext(),"Failed to load comments.",Toast.LENGTH_SHORT).show();
            }
        };

        myRef.addChildEventListener(childEventListener);


    }



    /**
     * Same as OffresScreen's: true only when oldtime is nonzero and now minus oldtime is at least
     * 1000 ms, e.g. 1500 ms gives sec 1 and true, 999 ms gives sec 0 and false.
     */
    private boolean Timedeff(Long oldtime) {
        if (oldtime != 0) {
            Date dt = new Date();
            long diff = dt.getTime() - oldtime;
            long days = diff / (24 * 60 * 60 * 1000);
            long hours = diff / (60 * 60 * 1000);
            int minutes = (int) (diff / (60 * 1000));
            int sec = (int) (diff / (1000));

            Log.d("adserror", "minutes = " + minutes);

            if (sec >= 1) {
                return true;
            }
        }
        return false;
    }



    /**
     * Shows the raw score and score/200 in dollars with up to two optional decimals: score 250
     * gives "1.25", score 800 gives "4".
     */
    public void updateTextView() {
        TextView inputText = findViewById(R.id.bal);
        TextView usdbal = findViewById(R.id.usdvalue);
        inputText.setText(Integer.toString(getDefaults("score",getApplicationContext())));
        // The int score is widened to float so the division keeps its fraction; integer division
        // would turn 250/200 into 1.
        float score = getDefaults("score",getApplicationContext());
        float usd = score/200;
        //for two places 777.77 precision
        Log.d("floatnumber","float is  "+usd);
        DecimalFormat df = new DecimalFormat("##.##");
        usdbal.setText(df.format(usd));


    }


    /**
     * The score is an int under "score" in the same default preferences that hold OffresScreen's
     * Long markers; apply writes in the background.
     */
    public static void setDefaults(String key, int value, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * An unset score reads as 0.
     */
    public static int getDefaults(String key, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getInt(key, 0);
    }



    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity; the timer is cancelled here and again
        // in onDestroy, and a second cancel has no effect.
        super.onBackPressed();
        T.cancel();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        T.cancel();
        // Detaches the Firebase listener so no more child events reach this finished activity.
        myRef.removeEventListener(childEventListener);
    }

}
