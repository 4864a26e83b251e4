/*
 * Walks the message centre from the home page's bell to each category and on to a message's page,
 * checking the screens against what the test server holds for the signed-in user. Lists fill from
 * server answers on other threads, so tests wait with idleUntil before reading a RecyclerView.
 * farmer gives a signed-in user both purchases and a saved breeding login, and the last test signs
 * in without it to reach the empty pages.
 */
package com.obderel.moudule_messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obderel.djgj.HomeTestCase;
import com.obderel.djgj.activity.MainActivity;
import com.obderel.lib_common.activity.webview.nosharewebview.NoShareWebViewActivity;
import com.obderel.moudule_messagecenter.activity.breedmsgdetails.BreedMessageDetailsActivity;
import com.obderel.moudule_messagecenter.activity.iotwarningmsg.IOTWarningMessageActivity;
import com.obderel.moudule_messagecenter.activity.messagecenter.MessageCenterActivity;
import com.obderel.moudule_messagecenter.activity.messagedetails.MessageDetailsActivity;
import com.obderel.moudule_messagecenter.activity.warningmsg.WarningMessageActivity;
import com.obderel.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/** On a phone-sized screen, so that whole lists are laid out. */
@Config(qualifiers = "w360dp-h800dp")
public class MessageCenterTest extends HomeTestCase {

    @Test
    public void centreShowsEachCategoryWithItsLatestMessageAndUnreadCount() {
        farmer();
        // openCentre returns only once the category list holds a row, so the count below is of a
        // loaded list.
        RecyclerView rows = openCentre().findViewById(R.id.recycler_view);
        assertEquals(3, rows.getAdapter().getItemCount());   // 活动消息 (id 3) is not listed
        View system = row(rows, 0);
        assertEquals("系统消息", text(system, R.id.msg_title_tv));
        assertEquals("积分到账提醒", text(system, R.id.msg_content));
        assertEquals("2024-06-18 08:05", text(system, R.id.msg_time_tv));
        // msg_red_tv carries each category's unread count: 3, 3 and 2 for rows 0 to 2, which the
        // home badge adds up to 8 in the badge test.
        assertEquals("3", text(system, R.id.msg_red_tv));
        assertEquals("3", text(row(rows, 1), R.id.msg_red_tv));
        assertEquals("2", text(row(rows, 2), R.id.msg_red_tv));

        tap(system);
        MessageDetailsActivity list = startNext(MessageDetailsActivity.class);
        assertEquals("系统消息", text(list, R.id.title));
    }

    @Test
    public void systemMessageOpensItsPageAndIotWarningItsDetail() {
        Store.User user = farmer();
        RecyclerView system = openCategory(0, MessageDetailsActivity.class).findViewById(R.id.recycler_view);
        // The list fills after setup from a server answer, so rows read before it holds all three
        // could have no holder yet.
        idleUntil(() -> system.getAdapter().getItemCount() == 3);
        assertEquals("积分到账提醒", text(row(system, 0), R.id.msg_title_tv));
        assertEquals(View.GONE, row(system, 0).findViewById(R.id.msg_img).getVisibility());
        assertEquals(View.VISIBLE, row(system, 1).findViewById(R.id.msg_img).getVisibility());
        // A start still queued from opening the centre would make the null check below fail;
        // emptying the queue lets null mean this tap started nothing.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tap(row(system, 0));   // a points notice (type_no 183) has no page
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        tap(row(system, 1));
        // Peeking leaves the intent queued, so startNext below can still take it and start the
        // page.
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The URL joins the server's "new" base, the viewDetail path with message id 102, and the
        // signed-in user's ticket as a query parameter.
        assertEquals(server.baseUrl("new") + "v4/message/viewDetail/102?ticket=" + user.ticket, page.getStringExtra("url"));
        startNext(NoShareWebViewActivity.class);

        RecyclerView iot = openCategory(2, MessageDetailsActivity.class).findViewById(R.id.recycler_view);
        idleUntil(() -> iot.getAdapter().getItemCount() == 2);
        tap(row(iot, 0));
        IOTWarningMessageActivity warning = startNext(IOTWarningMessageActivity.class);
        assertEquals("1号舍温度过高", text(warning, R.id.title_tv));
        assertEquals("2024-06-18 13:20", text(warning, R.id.date_tv));
        assertEquals("1号鸡舍温度31.5℃，超过上限30℃，请及时通风降温。", text(warning, R.id.content_tv));
    }

    @Test
    public void breedingMessageOpensTheFarmWarningFromTheBreedingHost() {
        farmer();
        RecyclerView messages = openCategory(1, BreedMessageDetailsActivity.class).findViewById(R.id.rv_advice);
        idleUntil(() -> messages.getAdapter().getItemCount() == 3);
        assertEquals("兴旺蛋鸡场2号舍日增重低于标准", text(row(messages, 0), R.id.title_tv));
        tap(row(messages, 1).findViewById(R.id.item_breed_msg_ll));
        WarningMessageActivity warning = startNext(WarningMessageActivity.class);
        RecyclerView indexes = warning.findViewById(R.id.warning_msg_rv);
        idleUntil(() -> indexes.getAdapter().getItemCount() > 0);
        // The title names 1号舍, not row 0's 2号舍, which shows the screen belongs to the tapped row
        // 1.
        assertEquals("兴旺蛋鸡场1号舍产蛋率下降", text(warning, R.id.title_tv));
        assertEquals("2024-06-17 18:00", text(warning, R.id.date_tv));
        View laying = row(indexes, 0), mortality = row(indexes, 1);
        assertEquals("场区：兴旺蛋鸡场", text(laying, R.id.area_tv));
        assertEquals("栋舍：1号舍", text(laying, R.id.batch_tv));
        assertEquals("异常指标：产蛋率", text(laying, R.id.type_tv));
        assertEquals("实际值：86.3%", text(laying, R.id.s_value_tv));
        assertEquals("标准值：92.0%", text(laying, R.id.b_value_tv));
        assertEquals("查看管家建议", text(laying, R.id.details_tv));
        assertEquals(View.GONE, mortality.findViewById(R.id.details_tv).getVisibility());   // no advice for it
    }

    @Test
    public void readingACategoryClearsItsCountInTheCentreAndOnTheHomeBadge() {
        farmer();
        MainActivity home = openHome();
        // The badge is the bell layout's second child; its content description holds the total
        // unread count, 8 = 3 + 3 + 2 over the three categories.
        View badge = ((ViewGroup) home.findViewById(R.id.message_rl)).getChildAt(1);
        idleUntil(() -> "8".equals(badge.getContentDescription()));
        tap(home.findViewById(R.id.message_rl));
        // Built by a controller instead of startNext so that the test can later drive its
        // lifecycle as Android does when the user returns to it.
        ActivityController<MessageCenterActivity> centre = Robolectric.buildActivity(MessageCenterActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RecyclerView rows = centre.get().findViewById(R.id.recycler_view);
        idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        tap(row(rows, 0));
        RecyclerView system = startNext(MessageDetailsActivity.class).findViewById(R.id.recycler_view);
        // The list has loaded before the centre is resumed; the checks below then expect the
        // system row's count gone.
        idleUntil(() -> system.getAdapter().getItemCount() == 3);
        centre.pause().stop().restart().start().resume();   // back from the list
        idleUntil(() -> row(rows, 0).findViewById(R.id.msg_red_tv).getVisibility() == View.GONE);
        assertEquals("3", text(row(rows, 1), R.id.msg_red_tv));
        // The home badge drops by the three system messages just read: 8 − 3 = 5.
        idleUntil(() -> "5".equals(badge.getContentDescription()));
    }

    @Test
    public void userWithoutTheServicesHasNoWarnings() {
        signIn("13800000002");
        MessageDetailsActivity iot = openCategory(2, MessageDetailsActivity.class);
        idleUntil(() -> iot.findViewById(R.id.no_message_layout).getVisibility() == View.VISIBLE);
        assertEquals("您还没有物联网预警哦~", text(iot, R.id.no_message));

        BreedMessageDetailsActivity breeding = openCategory(1, BreedMessageDetailsActivity.class);
        idleUntil(() -> breeding.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }

    /** A farmer who bought the breeding system and the IoT service, logged in to the breeding host too. */
    private Store.User farmer() {
        // signIn saves BREED from breedPaid before the flags are set below, so that preference
        // keeps its earlier value and only the store's user changes.
        Store.User user = signIn("13800000001");
        user.breedPaid = true;
        user.iotPaid = true;
        // the breeding login as BreedMainActivity leaves it
        RuntimeEnvironment.getApplication().getSharedPreferences("order", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", user.breedToken).putString("COMPANY_ID", user.companyId).commit();
        return user;
    }

    /** The message centre, opened by the home page's bell, with its categories loaded. */
    private static MessageCenterActivity openCentre() {
        // Each call opens a new home page and taps its bell, so openCategory also starts afresh
        // every time.
        tap(openHome().findViewById(R.id.message_rl));
        MessageCenterActivity centre = startNext(MessageCenterActivity.class);
        RecyclerView rows = centre.findViewById(R.id.recycler_view);
        idleUntil(() -> rows.getAdapter().getItemCount() > 0);
        return centre;
    }

    /** The category of the centre's row, tapped. */
    private static <T extends Activity> T openCategory(int row, Class<T> type) {
        MessageCenterActivity centre = openCentre();
        // Rows are taken by adapter position, so this depends on the centre's order: 0 system, 1
        // breeding, 2 IoT.
        tap(row(centre.findViewById(R.id.recycler_view), row));
        return startNext(type);
    }

    private static View row(View list, int position) {
        // Idling runs pending adapter updates and layout first; findViewHolderForAdapterPosition
        // gives null for a position not laid out, which here ends in a NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        // Throws ClassCastException if the view is not a TextView, and NullPointerException if the
        // id is not found under parent.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }
}
