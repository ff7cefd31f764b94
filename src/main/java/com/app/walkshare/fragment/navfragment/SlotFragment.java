package com.app.walkshare.fragment.navfragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.walkshare.R;
import com.app.walkshare.fragment.BaseFragment;
import com.app.walkshare.fragment.navfragment.slots.SlotFirstFragment;
import com.app.walkshare.fragment.navfragment.slots.SlotSecondFragment;
import com.app.walkshare.fragment.navfragment.slots.SlotThirdFragment;
import com.app.walkshare.model.CustomEnum.Slots;

/**
 * Slot game tab: hosts the intro, choice and play steps in game_container, one shown at a time.
 * Steps change only through the step listeners, so the play step never opens without a choice.
 */
public class SlotFragment extends BaseFragment implements SlotFirstFragment.SlotFirstListener,
        SlotSecondFragment.SlotSecListener, SlotThirdFragment.SlotThirdListener {

    /**
     * The symbol picked in the choice step; SlotThirdFragment reads it.
     */
    public static Slots slots;
    private SlotFirstFragment first;
    private SlotSecondFragment second;
    private SlotThirdFragment third;

    public static SlotFragment newInstance() {
        return new SlotFragment();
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
        first = SlotFirstFragment.newInstance("first", this);
        second = SlotSecondFragment.newInstance("second", this);
        third = SlotThirdFragment.newInstance("third", this);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.game_container, first)
                .add(R.id.game_container, second)
                .add(R.id.game_container, third)
                .hide(second)
                .hide(third)
                .commitNow();
    }

    @Override
    public void refresh(int step) {
        showStep(second);
    }

    @Override
    public void moveToThirdScreen(Slots data) {
        slots = data;
        third.loadPage();
        showStep(third);
    }

    @Override
    public void fromThirdListener(int position) {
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
