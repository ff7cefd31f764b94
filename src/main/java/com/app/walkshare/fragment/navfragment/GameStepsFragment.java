package com.app.walkshare.fragment.navfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.walkshare.R;
import com.app.walkshare.fragment.BaseFragment;

/**
 * Base of the card, slot and dice tabs: hosts a game's intro, choice and play steps in
 * game_container, one shown at a time. Steps change only through the step listeners, so the play
 * step never opens without a choice.
 */
public abstract class GameStepsFragment extends BaseFragment {

    private Fragment[] steps;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_game_container, container, false);
    }

    /**
     * Adds the three steps at once with only the intro shown. commitNow lets their views exist
     * before any listener call reaches loadPage or refresh.
     */
    protected void addSteps(Fragment first, Fragment second, Fragment third) {
        steps = new Fragment[]{first, second, third};
        getChildFragmentManager().beginTransaction()
                .add(R.id.game_container, first)
                .add(R.id.game_container, second)
                .add(R.id.game_container, third)
                .hide(second)
                .hide(third)
                .commitNow();
    }

    protected void showStep(Fragment step) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        for (Fragment f : steps) {
            if (f == step) {
                ft.show(f);
            } else {
                ft.hide(f);
            }
        }
        ft.commitNow();
    }
}
