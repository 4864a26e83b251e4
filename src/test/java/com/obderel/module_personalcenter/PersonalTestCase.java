package com.obderel.module_personalcenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obderel.djgj.HomeTestCase;
import com.obderel.module_personalcenter.activity.invitationconfirmation.InvitationConfirmationActivity;
import com.obderel.module_personalcenter.activity.mycollection.MyCollectionActivity;
import com.obderel.module_personalcenter.activity.invitefriends.InviteFriendsActivity;
import com.obderel.module_personalcenter.activity.invitefriends.InviteFriendsFragment;
import com.obderel.module_personalcenter.fragment.PersonalCenter.PersonalCenterFragment;
import com.obderel.server.PersonalState;
import com.obderel.server.Store;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;

/** The personal centre's screens, reached from the launcher's tab 3 (个人中心). */
public abstract class PersonalTestCase extends HomeTestCase {

    /** The invite page's fragment is a static one: the next test's invite page gets a new one. */
    @After
    public void dropInviteFragment() throws Exception {
        Field field = InviteFriendsFragment.class.getDeclaredField("inviteFriendsFragment");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The app started by a user who has signed today already (no points, no notice), then its personal centre tab. */
    protected static View openTab() {
        server.store().users().forEach(user -> user.lastSignDate = LocalDate.now().toString());
        return tab(openHome(), 3, PersonalCenterFragment.class).getView();
    }

    /** Opens the screen behind the tab's row. */
    protected static <T extends Activity> T fromTab(int row, Class<T> type) {
        tap(openTab().findViewById(row));
        return startNext(type);
    }

    /** The list of collections, loaded; its rows: 文章资讯, 视频课程, 供求服务, 活动. */
    protected static MyCollectionActivity collections() {
        MyCollectionActivity hub = fromTab(R.id.my_collection_ll, MyCollectionActivity.class);
        idleUntil(() -> rows(hub, R.id.recycler_view) == 4);
        return hub;
    }

    /** The claim page of the prize on the invite page's tab. */
    protected static InvitationConfirmationActivity claimPage(int tab) {
        InviteFriendsActivity invite = fromTab(R.id.my_shareapp_ll, InviteFriendsActivity.class);
        idleUntil(() -> rows(invite, R.id.rv_gift) == 4);
        tap(row(invite, R.id.rv_gift, tab));
        tap(invite, R.id.tv_num);
        return startNext(InvitationConfirmationActivity.class);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The last activity the screen asked for with startActivityForResult, then started as Android would. */
    protected static <T extends Activity> T startForResult(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Taps the view with the id in the last shown dialog that has one, once there is such a dialog. */
    protected static void tapInDialog(int id) {
        idleUntil(() -> inDialog(id) != null);
        tap(inDialog(id));
    }

    /** The view with the id in the last shown dialog that has one, or null. */
    protected static <T extends View> T inDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i).findViewById(id);
            }
        }
        return null;
    }

    /** The row at the position of the list, laid out. */
    protected static View row(Activity activity, int list, int position) {
        RecyclerView view = activity.findViewById(list);
        return view.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view in the row, or null while the row is not laid out. */
    protected static String textIn(Activity activity, int list, int position, int id) {
        RecyclerView.ViewHolder holder = ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position);
        return holder == null ? null : text(holder.itemView, id);
    }

    protected static int rows(Activity activity, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** An address the user already keeps on the server. */
    protected static PersonalState.Address address(Store.User user, String name, String province, String city, String addr) {
        PersonalState.Address address = new PersonalState.Address();
        address.id = server.store().nextId();
        address.uid = user.uid;
        address.name = name;
        address.phone = "13600001111";
        address.province = province;
        address.city = city;
        address.county = "";
        address.addr = addr;
        address.status = state().addresses(user).isEmpty() ? "1" : "0";
        state().addresses(user).add(address);
        return address;
    }

    protected static PersonalState state() {
        return server.store().state(PersonalState.class);
    }
}
