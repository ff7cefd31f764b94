/*
 * Presents four game tiles and lets the user pick one. onCreate wires each tile to onClick and
 * starts a pulse animation that hops from tile to tile, tracked by the mode counter. A tap opens
 * CustomDialogClass with a game index (0 wheel, 1 card, 2 slot, 3 dice) that sets the dialog's
 * image and labels. The dialog's start button launches HomeActivity with that index as the "value"
 * extra, which HomeActivity maps to a bottom navigation item.
 */
package com.app.walkshare.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.walkshare.R;

public class GameSelectorActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout ll_rotate_wheel;
    private RelativeLayout ll_find_card;
    private RelativeLayout ll_spin_slot;
    private RelativeLayout ll_throw_dice;
    /**
     * Index of the tile currently pulsing, 0 to 3; the animation listener advances it and wraps 3
     * back to 0.
     */
    int mode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_selector);
        ll_rotate_wheel = findViewById(R.id.ll_rotate_wheel);
        ll_find_card = findViewById(R.id.ll_find_card);
        ll_spin_slot = findViewById(R.id.ll_spin_slot);
        ll_throw_dice = findViewById(R.id.ll_throw_dice);
        ll_rotate_wheel.setOnClickListener(this);
        ll_find_card.setOnClickListener(this);
        ll_spin_slot.setOnClickListener(this);
        ll_throw_dice.setOnClickListener(this);
        addAnimation();
    }

    private void addAnimation() {

        // Scales from full size to 95% on both axes around the view's centre (pivot 0.5, 0.5
        // relative to itself), so the tile shrinks in place rather than toward a corner.
        final ScaleAnimation scale = new ScaleAnimation(1.0f, 0.95f,
                1.0f, 0.95f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);

        scale.setDuration(1000);
        scale.setInterpolator(new OvershootInterpolator());
        // Each run waits 700 ms and then scales for 1000 ms, and the offset applies again on every
        // restart. A tile that starts at 0 ms scales from 700 to 1700 ms; the next tile starts at
        // 1700 ms and scales from 2400 ms, so the visible pulses are 1.7 s apart.
        scale.setStartOffset(700);
        // The listener is attached after this call, which still works because onAnimationEnd
        // arrives only once this run finishes.
        ll_rotate_wheel.startAnimation(scale);

        // Pulse each game tile in turn, moving to the next one when the animation ends
        scale.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Cycle: at mode 0 the wheel's run has ended and the card tile starts; 1 moves to
                // slot, 2 to dice, and 3 back to the wheel. The one ScaleAnimation instance is
                // moved from view to view rather than creating a new one each time.
                if (mode == 0) {
                    ll_find_card.startAnimation(scale);
                    ll_rotate_wheel.clearAnimation();
                    mode = 1;
                } else if (mode == 1) {
                    ll_spin_slot.startAnimation(scale);
                    ll_find_card.clearAnimation();
                    mode = 2;
                } else if (mode == 2) {
                    ll_throw_dice.startAnimation(scale);
                    ll_spin_slot.clearAnimation();
                    mode = 3;
                } else if (mode == 3) {
                    ll_rotate_wheel.startAnimation(scale);
                    ll_throw_dice.clearAnimation();
                    mode = 0;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Tile ids map to the game indices the dialog and HomeActivity share: find_card 1,
        // rotate_wheel 0, spin_slot 2, throw_dice 3. The case order differs from the index order,
        // so keep the numbers in sync, not the order.
        switch (v.getId()) {
            case R.id.ll_find_card:
                openStartDialog(1);
                break;
            case R.id.ll_rotate_wheel:
                openStartDialog(0);
                break;
            case R.id.ll_spin_slot:
                openStartDialog(2);
                break;
            case R.id.ll_throw_dice:
                openStartDialog(3);
                break;
        }
    }

    private void openStartDialog(int value) {
        // A fresh dialog is built per tap and carries that tap's index.
        new CustomDialogClass(this, value).show();
    }


    /**
     * Inner, non-static class, so the start button can launch from GameSelectorActivity.this; v
     * chooses which game the dialog describes, and its default 2 is replaced by the constructor
     * argument.
     */
    public class CustomDialogClass extends Dialog {

        public Activity c;
        public Dialog d;
        public Button yes, no;
        int v = 2;

        public CustomDialogClass(Activity a, int v) {
            super(a);
            this.c = a;
            this.v = v;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Width fills the screen and height wraps the content; the transparent drawable
            // removes the default window background behind the inflated layout.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestWindowFeature has to come before setContentView, because the window rejects
            // feature requests once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.start_dialog_layout);

            ImageView img_game = findViewById(R.id.img_game);
            TextView start_now = findViewById(R.id.start_now);
            TextView win_text = findViewById(R.id.win_text);
            TextView loss_text = findViewById(R.id.loss_text);
            TextView name = findViewById(R.id.name);

            // Example: v = 2 shows the slot machine image with "+60Rs" and "-10Rs"; a v outside 0
            // to 3 matches no branch and leaves the layout's defaults in place.
            if (v == 0) {
                img_game.setImageResource(R.drawable.demo_wheel_image);
                win_text.setText("+40Rs");
                loss_text.setText("-10Rs");
                name.setText("Rotate Wheel");
            } else if (v == 1) {
                img_game.setImageResource(R.drawable.cards);
                win_text.setText("+30Rs");
                loss_text.setText("-10Rs");
                name.setText("Find Your Card");
            } else if (v == 2) {
                img_game.setImageResource(R.drawable.slotmachine);
                win_text.setText("+60Rs");
                loss_text.setText("-10Rs");
                name.setText("Spin A Shot");

            } else if (v == 3) {
                img_game.setImageResource(R.drawable.dice_five);
                win_text.setText("+60Rs");
                loss_text.setText("-10Rs");
                name.setText("Throw A Dice");
            }


            start_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // HomeActivity reads this "value" extra to choose its bottom navigation item;
                    // for example, 2 selects the slot tab.
                    Intent homeActivityIntent = new Intent(GameSelectorActivity.this, HomeActivity.class);
                    homeActivityIntent.putExtra("value",v);
                    startActivity(homeActivityIntent);
                    // The dialog is dismissed after HomeActivity is started, and
                    // GameSelectorActivity stays on the back stack.
                    dismiss();
                }
            });
        }
    }
}
