/*
 * Binds offers to rows showing title, credit label and image, and routes taps either to an
 * already-completed dialog or to OffrePage. Both choices read the same per-offer Long marker that
 * OffresScreen and Payment use, where 2 means credited; such rows show "Done" and do not open
 * OffrePage. mData is the list object the caller passed in, so items the caller appends are
 * counted by getItemCount and bound by onBindViewHolder.
 */
package cashapp.makecashapp.app;

import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter< RecyclerViewAdapter.MyViewHolder > {


    Context mContext ;
    List <Data> mData ;
    private Context context;
    public ImageView contact_sms;
    public ImageView contact_call;
   FragmentManager fragmentManager;
    public FragmentActivity g;
    public RecyclerViewAdapter(Context mContext, List<Data> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    public interface FragmentAListener {
        void onInputASent(CharSequence input);
    }

    /**
     * Static, so each value outlives this adapter and holds the last tapped offer until the next
     * tap.
     */
    public static String appname;

    public static String appimg;
    public static String name;
    public static String phone ;
    Dialog myDialog;
    public static String done ;
public static String appurl;
public static String apptitle;
    public static boolean ClickSign;

    private FragmentActivity myContext;
    private FragmentAListener listener;
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View v = inflater.inflate(R.layout.item_contact,parent,false);
        final MyViewHolder vHolder = new MyViewHolder(v);
        // A new dialog is made per view holder and stored in the shared field, so every row's
        // click uses the most recently created one.
        myDialog =new Dialog(mContext);
        myDialog.setContentView(R.layout.nonet_dialog);
        myDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        vHolder.item_contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped offer's name, title, URL and photo go into the static fields before
                // either branch, so they are set even when the offer is already completed.
                appname = mData.get(vHolder.getAdapterPosition()).getName();
                apptitle = mData.get(vHolder.getAdapterPosition()).getTitle();

                appurl = mData.get(vHolder.getAdapterPosition()).getAppurl();
                appimg = mData.get(vHolder.getAdapterPosition()).getPhoto();

                // Keyed by offer name; Addbal sets this marker to 2 after crediting, and any other
                // value, including 0, opens OffrePage.
                Long oldtime = OffresScreen.getDefaults(appname,mContext);
                // 2 marks an offer that has already been credited
                if (oldtime==2) {

                    TextView titletext = myDialog.findViewById(R.id.title);
                    titletext.setText("Offre Completed");
                    TextView messagetext = myDialog.findViewById(R.id.dialogmessage);
                    messagetext.setText("Offre Already Completed. please try another one");
                    Button actionbtn = myDialog.findViewById(R.id.actionbtn);
                    actionbtn.setText("OK");
                    myDialog.show();
                    actionbtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            myDialog.dismiss();
                        }
                    });
                } else {
                    Intent i = new Intent(mContext, OffrePage.class);
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when mContext is not an
                    // Activity.
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(i);
                }


            }
        });




        return vHolder;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Add text to the ViewHolder
        holder.tv_name.setText(mData.get(position).getTitle());


        // Read on every bind, so once Addbal has marked an offer its row shows "Done" the next
        // time it is bound.
        Long oldtime = OffresScreen.getDefaults(mData.get(position).getName(),mContext);
        if (oldtime==2) {

            holder.InstallText.setText("Done");
        } else {
            holder.InstallText.setText(mData.get(position).getCredit());
        }



        // Picasso loads the photo URL asynchronously into the row's image; a new request for the
        // same ImageView replaces a pending one from a recycled row.
        Picasso.get()
                .load(mData.get(position).getPhoto())
                .into(holder.img);

    }

    @Override
    public int getItemCount() {
        // Counts the shared list at call time, so appended offers appear once the adapter is
        // notified or replaced.
        return mData.size();


    }

    /**
     * Looks up the row's views once at creation so binding only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private ImageView img;
        private LinearLayout item_contact;
        private TextView InstallText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            item_contact = itemView.findViewById(R.id.contact_item_id);
            tv_name = itemView.findViewById(R.id.name_contact);
            InstallText = itemView.findViewById(R.id.IntallText);
            img = itemView.findViewById(R.id.avatar);
        }
    }



}
