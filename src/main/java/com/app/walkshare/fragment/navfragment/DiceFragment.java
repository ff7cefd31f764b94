package com.app.walkshare.fragment.navfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.walkshare.R;
import com.app.walkshare.fragment.BaseFragment;
import com.app.walkshare.fragment.navfragment.dice.DiceFirstFragment;
import com.app.walkshare.fragment.navfragment.dice.DiceSecondFragment;
import com.app.walkshare.fragment.navfragment.dice.DiceThirdFragment;
import com.app.walkshare.model.CustomEnum.Dice;

/**
 * Dice game tab: hosts the intro, choice and play steps in game_container, one shown at a time.
 * Steps change only through the step listeners, so the play step never opens without a choice.
 */
public class DiceFragment extends BaseFragment implements DiceFirstFragment.DiceFirstListener,
        DiceSecondFragment.DiceSecListener, DiceThirdFragment.DiceThirdListener {

    /**
     * The dice face picked in the choice step; DiceThirdFragment reads it.
     */
    public static Dice dice;
    private DiceFirstFragment first;
    private DiceSecondFragment second;
    private DiceThirdFragment third;

    public static DiceFragment newInstance() {
        return new DiceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_container, container, false);
    }

    /**
     * Adds the three steps at once with only the intro shown. commitNow lets their views exist
     * before any listener call reaches loadPage or refresh.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        first = DiceFirstFragment.newInstance("first", this);
        second = DiceSecondFragment.newInstance("second", this);
        third = DiceThirdFragment.newInstance("third", this);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.game_container, first)
                .add(R.id.game_container, second)
                .add(R.id.game_container, third)
                .hide(second)
                .hide(third)
                .commitNow();
    }

    @Override
    public void refresh(int option) {
        showStep(second);
    }

    @Override
    public void moveToThirdScreen(Dice selectedCard) {
        dice = selectedCard;
        third.loadPage();
        showStep(third);
    }

    @Override
    public void fromThirdListener(int step) {
        second.refresh();
        showStep(second);
    }

    private void showStep(Fragment step) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (Fragment f : new Fragment[]{first, second, third}) {
            if (f == step) {
                ft.show(f);
            } else {
                ft.hide(f);
            }
        }
        ft.commitNow();
    }
}
