/*
 * Wires the four buttons of activity_home so that each tap starts its own screen: Game, EarnLives,
 * OffresScreen or Payment.
 */
package cashapp.makecashapp.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class Home extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        open(R.id.game, Game.class);
        open(R.id.earnlives, EarnLives.class);
        open(R.id.offres, OffresScreen.class);
        open(R.id.payment, Payment.class);
    }

    /**
     * findViewById must find the id in the layout set just before, or the listener call throws;
     * every tap builds a new Intent, so repeated taps start the screen again.
     */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Home.this, screen));
            }
        });
    }
}
