package com.obderel.breed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.contrarywind.interfaces.IPickerViewData;
import com.obderel.breed.activity.BreedMainActivity;
import com.obderel.lib_common.view.TitleView;
import com.obderel.server.BreedState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Breeding records reached as a user reaches them: breeding management opened from the
 * workbench, an item of its 功能区 menu, the record list, and its detail screen.
 */
public abstract class RecordTestCase extends BreedTestCase {

    protected interface Form<D> {
        void fill(D form) throws Exception;
    }

    /** Opens breeding management, picks the house in 功能区 when given, taps the menu item; the list it opens. */
    protected static <L extends Activity> ActivityController<L> fromMenu(String house, String item, Class<L> type) throws Exception {
        ARouter.getInstance().build("/breed/BreedMainActivity").navigation();
        BreedMainActivity main = startNext(BreedMainActivity.class);
        TabLayout tabs = main.findViewById(R.id.tabs);
        idleUntil(() -> tabs.getTabCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("功能区".equals(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_item_tv)).getText().toString())) {
                tabs.getTabAt(i).select();
            }
        }
        if (house != null) {
            idleUntil(() -> frame() && !text(main, R.id.select_batch_tv).isEmpty());
            choose(main, R.id.select_batch_tv, house);
        }
        RecyclerView menu = main.findViewById(R.id.router_Recyclerview);
        settle(main);
        idleUntil(() -> frame() && menu.getAdapter().getItemCount() > 0);
        for (int i = 0; find(menu, item) == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            frame();
        }
        View cell = find(menu, item);
        while (!(cell.getParent() instanceof RecyclerView)) {
            cell = (View) cell.getParent();
        }
        click(cell);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * A record's round trip from its list: 新增, filled and saved; the new row in the list (label
     * field of the record, after the screen resumes); opened, changed and saved; opened and deleted.
     */
    protected static <D extends Activity> void roundTrip(ActivityController<? extends Activity> list, Class<D> detail,
            String type, String label, Form<D> add, Form<D> edit, Predicate<BreedState.Doc> edited) throws Exception {
        click((View) ((TitleView) list.get().findViewById(R.id.title_view)).getRightButton().getParent());
        D form = startNext(detail);
        idleUntil(() -> !bill(form).isEmpty());
        settle(form);
        String shown = bill(form);
        add.fill(form);
        click(form, R.id.submit_btn);
        idleUntil(form::isFinishing);
        assertEquals(1, docs(type).size());
        BreedState.Doc doc = docs(type).get(0);
        assertEquals(shown, doc.get("vbillcode").isEmpty() ? doc.get("code") : doc.get("vbillcode"));

        list.pause().resume();
        D changed = openRow(list, detail, "：" + doc.get(label));
        assertEquals("修改", text(changed, R.id.submit_btn));
        edit.fill(changed);
        click(changed, R.id.submit_btn);
        idleUntil(changed::isFinishing);
        assertTrue(edited.test(docs(type).get(0)));

        list.pause().resume();
        D gone = openRow(list, detail, "：" + doc.get(label));
        click(gone, R.id.del_btn);
        confirm();
        idleUntil(gone::isFinishing);
        assertEquals(0, docs(type).size());
        list.pause().resume();
        idleUntil(() -> list.get().findViewById(R.id.null_rl).getVisibility() == View.VISIBLE);
    }

    /** Taps the first list row, checks its label ends so, and returns the detail screen, loaded. */
    protected static <D extends Activity> D openRow(ActivityController<? extends Activity> list, Class<D> detail, String labelEnd) throws Exception {
        RecyclerView rows = list.get().findViewById(R.id.report_recyclerview);
        idleUntil(() -> frame() && rows.getChildCount() > 0);
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.label_tv)).getText().toString().endsWith(labelEnd));
        click(rows.getChildAt(0));
        D form = startNext(detail);
        idleUntil(() -> !bill(form).isEmpty());
        settle(form);
        return form;
    }

    /** The bill number a detail screen shows (单据号 of item or flat forms). */
    protected static String bill(Activity form) {
        return text(form, form.findViewById(R.id.vbillcode_inputView) != null ? R.id.vbillcode_inputView : R.id.document_nur_inputView);
    }

    /** The rows the open picker offers (its first level); the picker is closed. */
    protected static List<String> options() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = (ListView) find(dialog.getWindow().getDecorView(), ListView.class);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            out.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item));
        }
        dialog.dismiss();
        return out;
    }

    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Lets a frame pass, so that new rows are laid out; always true. */
    private static boolean frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return true;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
