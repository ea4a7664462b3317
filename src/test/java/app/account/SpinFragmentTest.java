/*
 * Tests the spin tab under Robolectric: starting a spin, the outcome the table gives, the other
 * options' dialogs, and how the stored order and spin position move between spins. The test does
 * not fix the outcome of a spin. It computes it from the same pieces the fragment uses,
 * SpinConfig's combined values read through the order stored in IntArrayPrefs, so the asserts hold
 * whichever order the first run chose. Setup gives the 20 option five spins before the activity
 * starts.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import app.transaction.ViewIds;
import app.ui.list.IntArrayPrefs;
import app.ui.list.SpinConfig;

import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.ContactUs;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.MainActivity;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.Preference;
import com.belvelix.onetofivexwin.spinkdswheel.spinwheel.SplashActivity;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpinFragmentTest {

    MainActivity main;

    @Before
    public void startMain() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
        MainActivity.selectedTab = 1;
        // Set directly because the splash screen is not run in this setup.
        SplashActivity.firebaseAuth = FirebaseAuth.getInstance();
        Preference.setSpin20(5);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the fragment currently in the container, which is SpinFragment while tab 1 is
     * selected.
     */
    SpinFragment spin() {
        return (SpinFragment) main.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer);
    }

    static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void aSpinTakesOneSpinAndShowsTheOutcomeOfTheTable() {
        main.findViewById(ViewIds.spinButton).performClick();
        // With no amount selected, the spin is refused with a toast.
        assertEquals("Please Select Amount", ShadowToast.getTextOfLatestToast());

        // With balance 10 and the 20 option selected, the click takes one of the five spins at
        // once, leaving 4.
        Preference.setBalance(10);
        main.findViewById(ViewIds.option20Layout).performClick();
        main.findViewById(ViewIds.spinButton).performClick();
        assertEquals(4, Preference.getSpin20());
        // Runs the posted work of the next six seconds, after which the result dialog is showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        // Entry 0 of the ordered table is the outcome of the first spin. For example, the combined
        // values are 2, 0, 1, 0, 3, 0, 1, 0, 0, 2, so the first order row gives 2, the second
        // gives values[2] = 1, and the third gives values[4] = 3.
        int value = SpinConfig.selectSlots(IntArrayPrefs.loadIntArray(main), SpinConfig.combineValues(SpinConfig.startValues, SpinConfig.endValues))[0];
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // A win adds 20 times the value to the balance, so value 2 gives 10 + 40 = 50. A loss,
        // value 0, leaves 10.
        assertEquals(10 + 20 * value, Preference.getBalance());
        // The dialog shows the amount won, or the stake of 20 on a loss.
        assertEquals(value == 0 ? "RS. 20" : "RS. " + 20 * value, text(dialog, ViewIds.amountText));
        // Win and loss dialogs use different layouts, told apart by which title view exists.
        assertNotNull(dialog.findViewById(value == 0 ? ViewIds.lossTitle : ViewIds.winTitle));
        assertEquals(String.valueOf(Preference.getBalance()), ((TextView) main.findViewById(ViewIds.balanceText)).getText().toString());
        assertEquals("4 Spin Left", ((TextView) main.findViewById(ViewIds.spins20Text)).getText().toString());
        // The spin moved the stored position from 0 to 1.
        assertEquals(1, Preference.getPosition1());
    }

    @Test
    public void optionsWithoutSpinsOfferPacksAndTheOtherButtonsLeadOn() {
        // The 50 option has no spins, so clicking it offers the 50 pack for sale.
        main.findViewById(ViewIds.option50Layout).performClick();
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog().findViewById(ViewIds.buy50Layout));

        main.findViewById(ViewIds.spinsLeftButton).performClick();
        android.app.Dialog spinsLeft = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("5 Spin Left", text(spinsLeft, ViewIds.spinsLeft20Text));
        assertEquals("0 Spin Left", text(spinsLeft, ViewIds.spinsLeft500Text));

        main.findViewById(ViewIds.contactLayout).performClick();
        assertEquals(ContactUs.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The top-up card swaps in WithdrawFragment and sets the selected tab to 2.
        main.findViewById(ViewIds.topUpLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(ViewIds.fragmentContainer) instanceof WithdrawFragment);
        assertEquals(2, MainActivity.selectedTab);
    }

    @Test
    public void theFirstRunsOrderIsKeptAndThePositionRunsIntoTheSecondPassThenWraps() {
        // Index of the last slot: 5 + 5 - 1 = 9.
        int last = SpinConfig.startValues.length + SpinConfig.endValues.length - 1;
        // The first load picks one of the order rows and stores it, and a second load must keep
        // that same row.
        spin().loadSpinSlices();
        int[] order = IntArrayPrefs.loadIntArray(main);
        assertTrue(java.util.Arrays.asList(SpinConfig.orderOptions).stream().anyMatch(o -> java.util.Arrays.equals(o, order)));
        spin().loadSpinSlices();
        assertTrue(java.util.Arrays.equals(order, IntArrayPrefs.loadIntArray(main)));

        spin().advanceSpinPosition();
        assertEquals(1, Preference.getPosition1());
        // From the last slot, 9, advancing wraps the position to 0 and stores 2 as the selected
        // array.
        Preference.putInt("position1", last);
        spin().loadSpinSlices();
        spin().advanceSpinPosition();
        assertEquals(2, Preference.getSelectedArray1());
        assertEquals(0, Preference.getPosition1());

        // From 8, the position moves to 9 without wrapping. One more advance wraps to 0, and the
        // selected array stays 2.
        Preference.putInt("position1", last - 1);
        spin().loadSpinSlices();
        spin().advanceSpinPosition();
        assertEquals(last, Preference.getPosition1());
        spin().loadSpinSlices();
        spin().advanceSpinPosition();
        assertEquals(0, Preference.getPosition1());
        assertEquals(2, Preference.getSelectedArray1());
    }

    @Test
    public void theTableCombinesBothPassesAndOrdersThemByTheChosenOrder() {
        // combineValues appends the second array to the first; selectSlots picks values by the
        // order, so {2, 0, 1} gives 30, 10, 20.
        assertTrue(java.util.Arrays.equals(new int[]{1, 2, 3, 4}, SpinConfig.combineValues(new int[]{1, 2}, new int[]{3, 4})));
        assertTrue(java.util.Arrays.equals(new int[]{30, 10, 20}, SpinConfig.selectSlots(new int[]{2, 0, 1}, new int[]{10, 20, 30})));
        int slots = SpinConfig.startValues.length + SpinConfig.endValues.length;
        // Sorting each order row must give 0 to 9, which shows it is a permutation of all ten
        // slots, and every ordered value must lie between 0 and 5.
        for (int[] order : SpinConfig.orderOptions) {
            int[] sorted = order.clone();
            java.util.Arrays.sort(sorted);
            for (int i = 0; i < slots; i++) {
                assertEquals(i, sorted[i]);
            }
            for (int value : SpinConfig.selectSlots(order, SpinConfig.combineValues(SpinConfig.startValues, SpinConfig.endValues))) {
                assertTrue(value >= 0 && value <= 5);
            }
        }
    }
}
