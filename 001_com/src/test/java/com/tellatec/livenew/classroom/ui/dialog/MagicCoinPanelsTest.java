package com.tellatec.livenew.classroom.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import backend.TestBackend;
import com.tellatec.livenew.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The live room's coin panels as its top navigation opens them (LIVE-011, LIVE-012): the magic
 * coin panel shows this lesson's and the total coins the server counts, the rank panel the
 * student's own place. The magic list panel shows the counts its arguments give.
 */
@RunWith(RobolectricTestRunner.class)
public class MagicCoinPanelsTest {

    @Test
    public void thePanelsShowTheServersCoinsAndRank() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TestBackend.startSignedOut(activity.getApplication());

        MagicCoinDialog coins = MagicCoinDialog.Companion.newInstance("8", "room-1", "sc-2");
        coins.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        TextView lesson = coins.requireView().findViewById(R.id.tv_magicCoin_obtainInLesson);
        TestBackend.idleUntil(() -> "12".contentEquals(lesson.getText()));
        assertEquals("12", lesson.getText().toString());
        assertEquals("340", ((TextView) coins.requireView().findViewById(R.id.tv_magicCoin_total)).getText().toString());

        MagicCoinRankDialog rank = MagicCoinRankDialog.Companion.newInstance("8", "c-1", "s-1", "room-1", "sc-2");
        rank.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        TextView mine = rank.requireView().findViewById(R.id.tvMagicCoinRankMyselfValue);
        TestBackend.idleUntil(() -> "12".contentEquals(mine.getText()));
        assertEquals("12", mine.getText().toString());
    }

    // LIVE-013 (no caller in the tree): the magic list panel shows the coin, card and box counts of its
    // arguments; a count missing from them shows empty, not the panel's default.
    @Test
    public void theMagicListShowsTheCountsOfItsArguments() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MagicListDialog list = new MagicListDialog();
        Bundle counts = new Bundle();
        counts.putString(MagicListDialog.KEY_MAGIC_COIN, "12");
        counts.putString(MagicListDialog.KEY_MAGIC_CARD, "3");
        list.setArguments(counts);
        list.show(activity);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("12", ((TextView) list.requireView().findViewById(R.id.tvMagicListMagicCoinValue)).getText().toString());
        assertEquals("3", ((TextView) list.requireView().findViewById(R.id.tvMagicListMagicCardValue)).getText().toString());
        assertEquals("", ((TextView) list.requireView().findViewById(R.id.tvMagicListMagicBoxValue)).getText().toString());
    }
}
