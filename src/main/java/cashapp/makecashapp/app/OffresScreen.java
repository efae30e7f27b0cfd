/*
 * Lists offers read from the "Data" node of Firebase Realtime Database and credits finished ones
 * to the user's score. Each child that arrives is appended to the shared static lstData, Addbal is
 * run, and the RecyclerView gets a fresh RecyclerViewAdapter over that same list. Addbal also
 * reruns every minute from a Timer, posted onto the UI thread. Progress per offer lives in default
 * SharedPreferences as a Long keyed by offer name: 0 when absent, 2 once credited, any other value
 * read as an epoch-millisecond time; the credit itself goes to Payment's int "score" key.
 */
package cashapp.makecashapp.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class OffresScreen extends AppCompatActivity   {

    /**
     * Static and replaced by every new instance in the constructor, so it always refers to the
     * latest screen's list; the adapter built in onCreate holds this same list object, getData
     * appends to it and Addbal iterates it.
     */
    public static List<Data> lstData;
    private RecyclerView myrecyclerview;
    FirebaseDatabase database;
    DatabaseReference myRef ;
    ChildEventListener childEventListener;
    /**
     * Cancelled in onStop; a cancelled java.util.Timer accepts no new tasks, and onStop also
     * finishes this instance, so a later visit gets a new instance with a new Timer.
     */
    final Timer T = new Timer();

    public OffresScreen() {
        // each new screen starts with an empty offer list
        lstData = new ArrayList<>();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offres_screen);

        database = FirebaseDatabase.getInstance();
        myRef = database.getReference("Data");



        myrecyclerview= findViewById(R.id.contact_recyclerview);
        // Child callbacks arrive later on the main thread, so the adapter set below starts on an
        // empty list and is replaced for each added child.
        getData();

        // First run after 60 s, then every 60 s; TimerTask runs on the Timer's own thread, so the
        // work is posted with runOnUiThread to keep list and preference access on the main thread,
        // where the Firebase callbacks also run.
        T.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("fire","offressceen time task runing");
                        Addbal();
                    }
                });
            }
        }, 60 * 1000L, 60 * 1000L);

        RecyclerViewAdapter myAdapter =new RecyclerViewAdapter(this,lstData);

        myrecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        myrecyclerview.setAdapter(myAdapter);
    }



    /**
     * Restarts this screen with its own launching Intent; overridePendingTransition(0,0) around
     * finish plus the NO_ANIMATION flag suppress the close and open animations.
     */
    public void refresh(){
       Intent intent = getIntent();
        overridePendingTransition(0,0);
       intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0,0);
        startActivity(intent);
    }





    /**
     * Credits every offer whose stored marker is a real time at least one second in the past:
     * marker set at t, now t+1500 ms, balance "5", score 300 gives marker 2 and score 300 + 5*100
     * = 800. Markers 0 (never started) and 2 (already credited) are skipped, so each offer is paid
     * once while its marker stays 2.
     */
    public void Addbal(){
if(lstData.size()>0) {
    for (
            int i = 0;
            i < lstData.size(); i++) {
        Long oldtime = getDefaults(lstData.get(i).getName(), getApplicationContext());
        Log.d("bal", "old time  =  " + oldtime);
        if(oldtime!=2) {
            if (Timedeff(oldtime)) {
                // Writing 2 first means later passes, from the timer or the listener, skip this
                // offer.
                OffresScreen.setDefaults(lstData.get(i).getName(), 2L, getApplicationContext());
                String balance = lstData.get(i).getBalance();
                int oldbal = Payment.getDefaults("score", getApplicationContext());
                // balance must be decimal integer text; Integer.parseInt throws
                // NumberFormatException otherwise.
                int integerValue = Integer.parseInt(balance);
                int newbal = (oldbal + (integerValue * 100));
                Log.d("bal", String.valueOf(newbal));

                Payment.setDefaults("score", newbal, getApplicationContext());

            }
        }
    }
}
            }


    /**
     * True only for a nonzero time at least 1000 ms before now; a future time gives a negative
     * difference and returns false. Only minutes is logged and only sec decides.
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


    private void getData() {



        childEventListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {

               // getValue maps the child's fields onto Data; the new item is credited at once if
               // its marker is already due.
               Data myuser = dataSnapshot.getValue(Data.class);
                lstData.add(myuser);
                Addbal();
                // A new adapter and layout manager are set on each added child, so the list
                // redraws including the item just appended.
                RecyclerViewAdapter myadapter =new RecyclerViewAdapter(OffresScreen.this,lstData);
                myrecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                myrecyclerview.setAdapter(myadapter);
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
                // Runs when the database refuses or cancels the read; the list keeps whatever was
                // loaded so far.
                Log.w("tag", "postComments:onCancelled", e.toException());
                Toast.makeText(getApplicationContext(),"Failed to load comments.",Toast.LENGTH_SHORT).show();
            }
        };

        myRef.addChildEventListener(childEventListener);


    }




    /**
     * apply writes in the background, while the in-memory value is visible to the next getDefaults
     * at once.
     */
    public static void setDefaults(String key, Long value, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    /**
     * Missing keys read as 0, the not-started state that Timedeff rejects.
     */
    public static Long getDefaults(String key, Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getLong(key, 0);
    }

    @Override
    public void onStop() {
        super.onStop();
        T.cancel();
        myRef.removeEventListener(childEventListener);
        finish();
    }
}
