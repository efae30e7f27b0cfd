/*
 * Shows one offer whose image, title, key and link were left in static fields of
 * RecyclerViewAdapter, and lets the user open the link and then confirm the task. Tapping install
 * stores 1 under the offer's appname key through OffresScreen's preference helpers. Tapping
 * validate checks for exactly that 1 and replaces it with the current time in milliseconds, so
 * install has to come before validate. Both outcomes reuse one dialog, and its title, message and
 * button action are set again on each tap.
 */
package cashapp.makecashapp.app;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import java.util.Date;

public class OffrePage extends AppCompatActivity {

    public Button installbtn;
    public Button validatebtn;
    public ImageView appimg;

    public TextView apptitle;
    Dialog myDialog,myDialog2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offre_page);

        myDialog = new Dialog(this);
        myDialog.setContentView(R.layout.nonet_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        myDialog2 = new Dialog(this);
        myDialog2.setContentView(R.layout.nonet_dialog);
        myDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        appimg = findViewById(R.id.appimg);
        apptitle = findViewById(R.id.apptitle);

        installbtn = findViewById(R.id.installbtn);
        validatebtn = findViewById(R.id.validatebtn);

        // Picasso loads the image in the background and sets it on appimg when it arrives.
        Picasso.get().load(RecyclerViewAdapter.appimg).into(appimg);
        apptitle.setText(RecyclerViewAdapter.apptitle);

        Log.d("fire", "app title "+RecyclerViewAdapter.apptitle);
        Log.d("fire", "app name "+RecyclerViewAdapter.appname);
        Log.d("fire", "app img = " +RecyclerViewAdapter.appimg);
        Log.d("fire", "app url = " +RecyclerViewAdapter.appurl);

        installbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The marker is stored before the link opens, so it is already there when the user
                // comes back to validate.
                OffresScreen.setDefaults(RecyclerViewAdapter.appname,  1L , getApplicationContext());
                String url = RecyclerViewAdapter.appurl;
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        });

        validatebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                long val = OffresScreen.getDefaults(RecyclerViewAdapter.appname, getApplicationContext());
                // Any other value, including a timestamp from an earlier validation, goes to the
                // else branch, so a second validate without a new install tap is refused.
                if(val == 1){
                    Date date = new Date();
                    long timeMilli = date.getTime();
                    // Replaces the marker with milliseconds since the epoch from Date.getTime, so
                    // the stored value is no longer 1.
                    OffresScreen.setDefaults(RecyclerViewAdapter.appname,  timeMilli , getApplicationContext());
                    TextView textview = myDialog.findViewById(R.id.title);
                    textview.setText("Validation");

                    TextView textview1 = myDialog.findViewById(R.id.dialogmessage);
                    textview1.setText("Validation request is sent , you will recieve your money after our system verification , this can take up to 1 hour , please be patient");

                    Button actionbtn = myDialog.findViewById(R.id.actionbtn);
                    actionbtn.setText("More Offres");

                    myDialog.show();

                    // The listener is set again on each tap because the same dialog button serves
                    // both outcomes.
                    actionbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                            Intent i = new Intent(OffrePage.this, OffresScreen.class);
                            startActivity(i);
                            finish();
                        }
                    });

                }
                else{

                    TextView textview = myDialog.findViewById(R.id.title);
                    textview.setText("Ops!");

                    TextView textview1 = myDialog.findViewById(R.id.dialogmessage);
                    textview1.setText("Please Complete the task first. and try again");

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
            }
        });

    }

    /**
     * super already finishes the activity; OffresScreen is then started so back returns to the
     * offer list.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(OffrePage.this, OffresScreen.class));
        finish();
    }
}
