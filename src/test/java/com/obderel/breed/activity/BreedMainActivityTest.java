/*
 * Drives the breeding main screen for three kinds of signed-in account and checks what it builds
 * from the test server: how many tabs, which title each tab shows, how many menu groups there are,
 * and the flock totals. start signs in and marks breeding as paid. startAs does the same and also
 * stores a BreedState account under the user's uid, with the given admin and report flags and two
 * companies. Both do this before the screen opens, so its first requests see that state. The
 * screen's data arrives after open returns, so every check waits with idleUntil rather than
 * asserting at once.
 */
package com.obderel.breed.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.obderel.breed.BreedTestCase;
import com.obderel.breed.R;
import com.obderel.lib_common.utils.SharesPreferencesConfig;
import com.obderel.server.BreedState;

import org.junit.Test;

public class BreedMainActivityTest extends BreedTestCase {

    /**
     * Sets breedPaid on the signed-in user before open, so the screen starts as a paying account.
     */
    private BreedMainActivity start(String phone) {
        user = signIn(phone);
        user.breedPaid = true;
        return open(BreedMainActivity.class, null, null, null);
    }

    /**
     * The title id comes from lib_common's R, not this module's R.
     */
    private static String title(BreedMainActivity main) {
        return ((TextView) main.findViewById(com.obderel.lib_common.R.id.title)).getText().toString();
    }

    @Test
    public void overviewCountsTheFlocksOfTheCompany() throws Exception {
        BreedMainActivity main = start("13900000020");
        TabLayout tabs = main.findViewById(R.id.tabs);
        // The plain account gets four tabs; menuWithoutReportRights expects three for its flags.
        idleUntil(() -> tabs.getTabCount() == 4);
        // The batch kept in shared preferences is already set once the tabs exist.
        assertEquals("11", SharesPreferencesConfig.getBreedBean().getBatch_id());
        // the counts and the house columns come by two calls
        idleUntil(() -> "20110".equals(text(main, R.id.total_tv)) && !text(main, R.id.empty_batch_tv).isEmpty());
        assertEquals("8050", text(main, R.id.young_chicken_tv));
        assertEquals("1", text(main, R.id.empty_batch_tv));
        // The page indicator is waited for rather than asserted, as it may fill in later than the
        // counts.
        idleUntil(() -> "1/1".equals(text(main, R.id.page_tv)));
    }

    /**
     * The account must be in the server state before open; createBy is the uid as a string, and
     * isAdmin and isReport go in exactly as passed.
     */
    private BreedMainActivity startAs(String phone, String isAdmin, String isReport) {
        user = signIn(phone);
        user.breedPaid = true;
        BreedState.Account account = new BreedState.Account();
        account.createBy = String.valueOf(user.uid);
        account.isAdmin = isAdmin;
        account.isReport = isReport;
        account.companies.add("1");
        account.companies.add("2");
        server.store().state(BreedState.class).accounts.put(user.uid, account);
        return open(BreedMainActivity.class, null, null, null);
    }

    @Test
    public void menuWithoutReportRights() throws Exception {
        // With admin "1" and report "0" there are three tabs: tab 1 titled 功能区 and tab 2 titled
        // 环控数据总览.
        BreedMainActivity main = startAs("13900000021", "1", "0");
        TabLayout tabs = main.findViewById(R.id.tabs);
        idleUntil(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(1).select();
        assertEquals("功能区", title(main));
        tabs.getTabAt(2).select();
        assertEquals("环控数据总览", title(main));
        RecyclerView menu = main.findViewById(R.id.router_Recyclerview);
        // five groups of the server's menu and the local supply group (company 1 has supply)
        idleUntil(() -> menu.getAdapter().getItemCount() == 6);
    }

    @Test
    public void groupAccountSeesTheWholeGroup() throws Exception {
        // total_tv is checked for null first, since this account's layout may not be inflated yet
        // when polling starts; the group flag ends up "1" and the menu stays empty.
        BreedMainActivity main = startAs("13900000022", "3", "1");
        idleUntil(() -> main.findViewById(R.id.total_tv) != null && "25150".equals(text(main, R.id.total_tv)));
        assertEquals("1", SharesPreferencesConfig.getBreedBean().getIs_group());
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.router_Recyclerview)).getAdapter().getItemCount());
    }
}
